package com.taltevo.rest;

/**
 * Route paths shared across the codebase. Each value is "/" + area + "/" + action, and the
 * constant name is the same path upper-cased, with "_" for "/" and "_URL" appended. Fields in an
 * interface are implicitly public static final, so the modifiers here add nothing. Because each
 * value is a compile-time constant, javac copies the string into every class that reads it.
 * Changing a value therefore means recompiling all users, or they keep sending the old path.
 */
public interface ApiConstants {
    /**
     * Constants are sorted by the ASCII order of their names. Since '_' sorts after letters,
     * longer names such as CREATESERVICEMODULEENTRY come before CREATESERVICEMODULE. New entries
     * should keep this order so duplicates are easy to spot.
     */
    public static final String MODULE_CHANGESERVICEMODULEENTRYCATEGORY_URL = "/module/changeServiceModuleEntryCategory";

    public static final String MODULE_CHECKMODULEMANAGE_URL = "/module/checkModuleManage";

    public static final String MODULE_CHECKUSERRELATEDPROJECTALLFLAG_URL = "/module/checkUserRelatedProjectAllFlag";

    public static final String MODULE_CREATEAPPCATEGORY_URL = "/module/createAppCategory";

    public static final String MODULE_CREATESERVICEMODULEENTRY_URL = "/module/createServiceModuleEntry";

    public static final String MODULE_CREATESERVICEMODULE_URL = "/module/createServiceModule";

    public static final String MODULE_DELETEAPPCATEGORY_URL = "/module/deleteAppCategory";

    public static final String MODULE_DELETESERVICEMODULEASSIGNMENTRELATION_URL = "/module/deleteServiceModuleAssignmentRelation";

    public static final String MODULE_DELETESERVICEMODULEENTRY_URL = "/module/deleteServiceModuleEntry";

    public static final String MODULE_DELETESERVICEMODULE_URL = "/module/deleteServiceModule";

    public static final String MODULE_EXPORTSERVICEMODULEENTRIES_URL = "/module/exportServiceModuleEntries";

    public static final String MODULE_FINDSERVICEMODULEAPP_URL = "/module/findServiceModuleApp";

    public static final String MODULE_GETSERVICEMODULE_URL = "/module/getServiceModule";

    public static final String MODULE_LISTALLSERVICEMODULES_URL = "/module/listAllServiceModules";

    public static final String MODULE_LISTAPPCATEGORY_URL = "/module/listAppCategory";

    public static final String MODULE_LISTLEAFAPPCATEGORY_URL = "/module/listLeafAppCategory";

    public static final String MODULE_LISTSERVICEMODULEASSIGNMENTRELATIONS_URL = "/module/listServiceModuleAssignmentRelations";

    public static final String MODULE_LISTSERVICEMODULEENTRIES_URL = "/module/listServiceModuleEntries";

    public static final String MODULE_LISTSERVICEMODULEPRIVILEGES_URL = "/module/listServiceModulePrivileges";

    public static final String MODULE_LISTSERVICEMODULESBYAPPTYPE_URL = "/module/listServiceModulesByAppType";

    public static final String MODULE_LISTSERVICEMODULES_URL = "/module/listServiceModules";

    public static final String MODULE_LISTUSERRELATEDCATEGORYPROJECTBYMODULEID_URL = "/module/listUserRelatedCategoryProjectByModuleId";

    public static final String MODULE_LISTUSERRELATEDPROJECTBYMODULEID_URL = "/module/listUserRelatedProjectByModuleId";

    /**
     * The last segment of this value is "listUserServiceModulefunctions", with a lower-case "f".
     * URL paths are case-sensitive, and the all-caps name does not record casing, so the string
     * itself is the only source for the exact spelling.
     */
    public static final String MODULE_LISTUSERSERVICEMODULEFUNCTIONS_URL = "/module/listUserServiceModulefunctions";

    /**
     * The action segment here is "reorder", all lower case. The office-cubicle entry below uses
     * "reOrderCity". Each value must be kept exactly as written, not normalised to match its
     * neighbours.
     */
    public static final String MODULE_REORDERAPPCATEGORY_URL = "/module/reorderAppCategory";

    public static final String MODULE_REORDERSERVICEMODULEENTRIES_URL = "/module/reorderServiceModuleEntries";

    public static final String MODULE_TREESERVICEMODULEAPPS_URL = "/module/treeServiceModuleApps";

    public static final String MODULE_TREESERVICEMODULES_URL = "/module/treeServiceModules";

    public static final String MODULE_UPDATEAPPCATEGORY_URL = "/module/updateAppCategory";

    public static final String MODULE_UPDATESERVICEMODULEENTRIES_URL = "/module/updateServiceModuleEntries";

    public static final String MODULE_UPDATESERVICEMODULEENTRY_URL = "/module/updateServiceModuleEntry";

    public static final String MODULE_UPDATESERVICEMODULE_URL = "/module/updateServiceModule";

    public static final String NAMESPACE_GETNAMESPACEDETAIL_URL = "/namespace/getNamespaceDetail";

    public static final String NAMESPACE_LISTCOMMUNITYBYNAMESPACE_URL = "/namespace/listCommunityByNamespace";

    /**
     * The "ForWeb" variants of add-comment, list-news and set-like-flag are separate paths from
     * the plain ones. Each value needs its own route, so removing one does not remove the other.
     */
    public static final String NEWS_ADDNEWSCOMMENTFORWEB_URL = "/news/addNewsCommentForWeb";

    public static final String NEWS_ADDNEWSCOMMENT_URL = "/news/addNewsComment";

    public static final String NEWS_CREATENEWS_URL = "/news/createNews";

    public static final String NEWS_DELETENEWSCOMMENT_URL = "/news/deleteNewsComment";

    public static final String NEWS_DELETENEWS_URL = "/news/deleteNews";

    public static final String NEWS_DISABLESELFDEFINEDCONFIG_URL = "/news/disableSelfDefinedConfig";

    public static final String NEWS_ENABLESELFDEFINEDCONFIG_URL = "/news/enableSelfDefinedConfig";

    public static final String NEWS_GETCATEGORYIDBYENTRYID_URL = "/news/getCategoryIdByEntryId";

    public static final String NEWS_GETNEWSCONTENT_URL = "/news/getNewsContent";

    public static final String NEWS_GETNEWSDETAILINFO_URL = "/news/getNewsDetailInfo";

    public static final String NEWS_GETNEWSDETAIL_URL = "/news/getNewsDetail";

    public static final String NEWS_GETNEWSPREVIEW_URL = "/news/getNewsPreview";

    public static final String NEWS_GETNEWSQR_URL = "/news/getNewsQR";

    public static final String NEWS_GETNEWSTAG_URL = "/news/getNewsTag";

    public static final String NEWS_GETSELFDEFINEDSTATE_URL = "/news/getSelfDefinedState";

    public static final String NEWS_LISTNEWSCOMMENT_URL = "/news/listNewsComment";

    public static final String NEWS_LISTNEWSFORWEB_URL = "/news/listNewsForWeb";

    public static final String NEWS_LISTNEWS_URL = "/news/listNews";

    public static final String NEWS_PUBLISHNEWS_URL = "/news/publishNews";

    public static final String NEWS_SETNEWSLIKEFLAGFORWEB_URL = "/news/setNewsLikeFlagForWeb";

    public static final String NEWS_SETNEWSLIKEFLAG_URL = "/news/setNewsLikeFlag";

    public static final String NEWS_SETNEWSTOPFLAG_URL = "/news/setNewsTopFlag";

    public static final String NEWS_SYNCNEWS_URL = "/news/syncNews";

    public static final String NEWS_UPDATENEWSTAG_URL = "/news/updateNewsTag";

    public static final String NEWS_UPDATENEWS_URL = "/news/updateNews";

    public static final String OAUTH2API_GETUSERINFO_URL = "/oauth2api/getUserInfo";

    /**
     * Two underscores in a name mean two path levels. OAUTH2API_TRD_USERINFO_URL maps to
     * "/oauth2api/trd/userInfo". Within a single segment, words are joined with no separator.
     */
    public static final String OAUTH2API_TRD_AUTHENTICATIONINFO_URL = "/oauth2api/trd/authenticationInfo";

    public static final String OAUTH2API_TRD_USERINFO_URL = "/oauth2api/trd/userInfo";

    public static final String OAUTH2CLI_CREATEOAUTH2SERVER_URL = "/oauth2cli/createOAuth2Server";

    public static final String OAUTH2CLI_GETOAUTH2SERVER_URL = "/oauth2cli/getOAuth2Server";

    public static final String OAUTH2CLI_UPDATEOAUTH2SERVER_URL = "/oauth2cli/updateOAuth2Server";

    public static final String OFFICECUBICLE_ADDSPACEORDER_URL = "/officecubicle/addSpaceOrder";

    public static final String OFFICECUBICLE_ADDSPACE_URL = "/officecubicle/addSpace";

    public static final String OFFICECUBICLE_COPYCITIES_URL = "/officecubicle/copyCities";

    public static final String OFFICECUBICLE_CREATEORUPDATECITY_URL = "/officecubicle/createOrUpdateCity";

    public static final String OFFICECUBICLE_DELETECITY_URL = "/officecubicle/deleteCity";

    public static final String OFFICECUBICLE_DELETESPACE_URL = "/officecubicle/deleteSpace";

    public static final String OFFICECUBICLE_DELETEUSERSPACEORDER_URL = "/officecubicle/deleteUserSpaceOrder";

    public static final String OFFICECUBICLE_GETCITYBYID_URL = "/officecubicle/getCityById";

    public static final String OFFICECUBICLE_GETCURRENTPROJECTONLYFLAG_URL = "/officecubicle/getCurrentProjectOnlyFlag";

    public static final String OFFICECUBICLE_GETPROJECTCUSTOMIZE_URL = "/officecubicle/getProjectCustomize";

    public static final String OFFICECUBICLE_GETSPACEDETAIL_URL = "/officecubicle/getSpaceDetail";

    public static final String OFFICECUBICLE_GETUSERORDERS_URL = "/officecubicle/getUserOrders";

    public static final String OFFICECUBICLE_LISTCITIES_URL = "/officecubicle/listCities";

    /**
     * The path is spelled "listProvinceAndCites" and the name mirrors it. Both must stay as they
     * are for the path to match.
     */
    public static final String OFFICECUBICLE_LISTPROVINCEANDCITES_URL = "/officecubicle/listProvinceAndCites";

    public static final String OFFICECUBICLE_LISTREGIONS_URL = "/officecubicle/listRegions";

    public static final String OFFICECUBICLE_QUERYCITIES_URL = "/officecubicle/queryCities";

    public static final String OFFICECUBICLE_QUERYSPACES_URL = "/officecubicle/querySpaces";

    public static final String OFFICECUBICLE_REMOVECUSTOMIZEDCITIES_URL = "/officecubicle/removeCustomizedCities";

    /**
     * The value keeps the capital "O" in "reOrderCity". Spelling it "reorderCity" gives a
     * different, case-sensitive path.
     */
    public static final String OFFICECUBICLE_REORDERCITY_URL = "/officecubicle/reOrderCity";

    public static final String OFFICECUBICLE_SEARCHSPACEORDERS_URL = "/officecubicle/searchSpaceOrders";

    public static final String OFFICECUBICLE_SEARCHSPACES_URL = "/officecubicle/searchSpaces";

    public static final String OFFICECUBICLE_UPDATESPACE_URL = "/officecubicle/updateSpace";

    /**
     * Names with a third part, such as OPENAPI_ACLINK_*, sit one level deeper, under
     * "/openapi/aclink/". This is not the same as an OPENAPI_* entry whose action merely begins
     * with the same letters.
     */
    public static final String OPENAPI_ACLINK_BATCHCREATEVISITORS_URL = "/openapi/aclink/batchCreateVisitors";

    public static final String OPENAPI_ACLINK_INVALIDVISTORAUTHS_URL = "/openapi/aclink/invalidVistorAuths";

    public static final String OPENAPI_ACLINK_QUERYLOGS_URL = "/openapi/aclink/queryLogs";

    public static final String OPENAPI_ADDUSERORDERCOUNT_URL = "/openapi/addUserOrderCount";

    public static final String OPENAPI_ASSET_CREATEENTERPRISADMIN_URL = "/openapi/asset/createEnterprisAdmin";

    public static final String OPENAPI_ASSET_CREATEENTERPRISE_URL = "/openapi/asset/createEnterprise";

    public static final String OPENAPI_ASSET_DELETEENTERPRISADMIN_URL = "/openapi/asset/deleteEnterprisAdmin";

    public static final String OPENAPI_ASSET_DELETEENTERPRISE_URL = "/openapi/asset/deleteEnterprise";

    public static final String OPENAPI_ASSET_LISTADDRESSES_URL = "/openapi/asset/listAddresses";

    public static final String OPENAPI_ASSET_LISTBUILDINGS_URL = "/openapi/asset/listBuildings";

    public static final String OPENAPI_ASSET_LISTCOMMUNITIES_URL = "/openapi/asset/listCommunities";

    public static final String OPENAPI_ASSET_SIGNATUREGEN_URL = "/openapi/asset/signatureGen";

    public static final String OPENAPI_ASSET_UPDATEENTERPRISE_URL = "/openapi/asset/updateEnterprise";

    public static final String OPENAPI_CHECKPAYMENTUSER_URL = "/openapi/checkPaymentUser";

    public static final String OPENAPI_CLOSEBIZNAMESPACEVISIBLE_URL = "/openapi/closeBizNamespaceVisible";

    public static final String OPENAPI_CREATEBUSINESSGROUP_URL = "/openapi/createBusinessGroup";

    public static final String OPENAPI_CREATERESERVERORDER_URL = "/openapi/createReserverOrder";

    public static final String OPENAPI_FINDBUSINESSFAVORITESTATUS_URL = "/openapi/findBusinessFavoriteStatus";

    public static final String OPENAPI_FINDSERVERINFO_URL = "/openapi/findServerInfo";

    public static final String OPENAPI_FINDTOKENBYUSERID_URL = "/openapi/findTokenByUserId";

    public static final String OPENAPI_FINDUSERCOUPONCOUNT_URL = "/openapi/findUserCouponCount";

    public static final String OPENAPI_FINDUSERORDERCOUNT_URL = "/openapi/findUserOrderCount";

    public static final String OPENAPI_GETACCESSTOKEN_URL = "/openapi/getAccessToken";

    public static final String OPENAPI_GETCOMMUNITIESBYNAMEANDCITYID_URL = "/openapi/getCommunitiesByNameAndCityId";

    public static final String OPENAPI_GETCOMMUNITYBYID_URL = "/openapi/getCommunityById";

    public static final String OPENAPI_GETJSAPITICKET_URL = "/openapi/getJsapiTicket";

    public static final String OPENAPI_GETORGCHECKINDATA_URL = "/openapi/getOrgCheckInData";

    public static final String OPENAPI_GETRECEIVEDCOUPONCOUNT_URL = "/openapi/getReceivedCouponCount";

    public static final String OPENAPI_GETUSERADDRESS_URL = "/openapi/getUserAddress";

    public static final String OPENAPI_GETUSERDEFAULTADDRESS_URL = "/openapi/getUserDefaultAddress";

    public static final String OPENAPI_GETUSERDETAILBYUUID_URL = "/openapi/getUserDetailByUuid";

    public static final String OPENAPI_GETUSERINFOBYID_URL = "/openapi/getUserInfoById";

    public static final String OPENAPI_GETUSERINFOBYUUID_URL = "/openapi/getUserInfoByUuid";

    public static final String OPENAPI_GETUSERORGANIZATIONS_URL = "/openapi/getUserOrganizations";

    public static final String OPENAPI_GETUSERSERVICEADDRESS_URL = "/openapi/getUserServiceAddress";

    public static final String OPENAPI_INITBIZINFO_URL = "/openapi/initBizInfo";

    public static final String OPENAPI_INVALIDCOUPON_URL = "/openapi/invalidCoupon";

    public static final String OPENAPI_JOINBUSINESSGROUP_URL = "/openapi/joinBusinessGroup";

    public static final String OPENAPI_LISTANBANGRELATEDSCENES_URL = "/openapi/listAnbangRelatedScenes";

    public static final String OPENAPI_LISTAPARTMENTFLOOR_URL = "/openapi/listApartmentFloor";

    public static final String OPENAPI_LISTAPARTMENTSBYKEYWORD_URL = "/openapi/listApartmentsByKeyword";

    public static final String OPENAPI_LISTBIZCATEGORIES_URL = "/openapi/listBizCategories";

    public static final String OPENAPI_LISTBUILDINGSBYKEYWORDANDNAMESPACE_URL = "/openapi/listBuildingsByKeywordAndNameSpace";

    public static final String OPENAPI_LISTBUILDINGSBYKEYWORD_URL = "/openapi/listBuildingsByKeyword";

    public static final String OPENAPI_LISTBUSINESSBYCOMMONITYID_URL = "/openapi/listBusinessByCommonityId";

    public static final String OPENAPI_LISTREGIONBYKEYWORD_URL = "/openapi/listRegionByKeyword";

    public static final String OPENAPI_LISTREGION_URL = "/openapi/listRegion";

    public static final String OPENAPI_LISTUSERBYIDENTIFIER_URL = "/openapi/listUserByIdentifier";

    public static final String OPENAPI_LISTUSERBYKEYWORD_URL = "/openapi/listUserByKeyword";

    public static final String OPENAPI_LISTUSERSOFENTERPRISE_URL = "/openapi/listUsersOfEnterprise";

    public static final String OPENAPI_LISTUSER_URL = "/openapi/listUser";

    public static final String OPENAPI_NEWS_CREATENEWS_URL = "/openapi/news/createNews";

    public static final String OPENAPI_NEWS_DELETENEWS_URL = "/openapi/news/deleteNews";

    public static final String OPENAPI_NEWS_GETNEWSDETAIL_URL = "/openapi/news/getNewsDetail";

    public static final String OPENAPI_NEWS_LISTAPPLICATIONS_URL = "/openapi/news/listApplications";

    public static final String OPENAPI_NEWS_LISTNEWSTAGS_URL = "/openapi/news/listNewsTags";

    public static final String OPENAPI_NEWS_LISTNEWS_URL = "/openapi/news/listNews";

    public static final String OPENAPI_NEWS_LISTPROJECTS_URL = "/openapi/news/listProjects";

    public static final String OPENAPI_NEWS_UPDATENEWS_URL = "/openapi/news/updateNews";

    public static final String OPENAPI_NOTIFYDOORLOCK_URL = "/openapi/notifyDoorLock";

    public static final String OPENAPI_NOTIFYMESSAGE_URL = "/openapi/notifyMessage";

    public static final String OPENAPI_NOTIFYTASKRESULT_URL = "/openapi/notifyTaskResult";

    public static final String OPENAPI_OPENBIZNAMESPACEVISIBLE_URL = "/openapi/openBizNamespaceVisible";

    public static final String OPENAPI_ORG_GETARCHIVESCONTACT_URL = "/openapi/org/getArchivesContact";

    public static final String OPENAPI_ORG_LISTALLCHILDRENORGANIZATIONS_URL = "/openapi/org/listAllChildrenOrganizations";

    public static final String OPENAPI_ORG_LISTARCHIVESCONTACTS_URL = "/openapi/org/listArchivesContacts";

    public static final String OPENAPI_POINT_GETENABLEDPOINTSYSTEM_URL = "/openapi/point/getEnabledPointSystem";

    public static final String OPENAPI_POINT_GETUSERPOINT_URL = "/openapi/point/getUserPoint";

    public static final String OPENAPI_POINT_PUBLISHEVENTTEST_URL = "/openapi/point/publishEventTest";

    public static final String OPENAPI_POINT_PUBLISHEVENT_URL = "/openapi/point/publishEvent";

    public static final String OPENAPI_PUSHUSERS_URL = "/openapi/pushUsers";

    public static final String OPENAPI_RECEIVECOUPON_URL = "/openapi/receiveCoupon";

    public static final String OPENAPI_REDUCEUSERORDERCOUNT_URL = "/openapi/reduceUserOrderCount";

    public static final String OPENAPI_RESYNCBUSINESS_URL = "/openapi/reSyncBusiness";

    public static final String OPENAPI_SENDMESSAGETOCUSTOMUSER_URL = "/openapi/sendMessageToCustomUser";

    /**
     * "sendMessageToUserV2" and "sendMessageToUser" are both present as separate values. Adding a
     * V2 path leaves the original in place.
     */
    public static final String OPENAPI_SENDMESSAGETOUSERV2_URL = "/openapi/sendMessageToUserV2";

    public static final String OPENAPI_SENDMESSAGETOUSER_URL = "/openapi/sendMessageToUser";

    public static final String OPENAPI_SYNCBUSINESS_URL = "/openapi/syncBusiness";

    public static final String OPENAPI_SYNCDELETEBUSINESS_URL = "/openapi/syncDeleteBusiness";

    public static final String OPENAPI_SYNCUSERADDSHOPSTATUS_URL = "/openapi/syncUserAddShopStatus";

    public static final String OPENAPI_SYNCUSERCANCELFAVORITE_URL = "/openapi/syncUserCancelFavorite";

    public static final String OPENAPI_SYNCUSERDELSHOPSTATUS_URL = "/openapi/syncUserDelShopStatus";

    public static final String OPENAPI_SYNCUSERFAVORITE_URL = "/openapi/syncUserFavorite";

    /**
     * This value is entirely lower case ("/openapi/syncuserinfo"), unlike the camel-cased paths
     * around it. Copying the casing of neighbouring entries would produce a path that does not
     * match.
     */
    public static final String OPENAPI_SYNCUSERINFO_URL = "/openapi/syncuserinfo";

    public static final String OPENAPI_UPDATERECEIVEDCOUPONCOUNT_URL = "/openapi/updateReceivedCouponCount";

    public static final String OPENAPI_UPDATEUSERCOUPONCOUNT_URL = "/openapi/updateUserCouponCount";

    public static final String OPENAPI_UPDATEUSERORDERCOUNT_URL = "/openapi/updateUserOrderCount";

    public static final String OPENAPI_USER_CANCELAUTHFEEDBACK_URL = "/openapi/user/cancelAuthFeedback";

    public static final String OPENAPI_USER_INITCOUPON_URL = "/openapi/user/initCoupon";

    public static final String OPENAPI_USER_TESTGETTHIRDSIGNATURE_URL = "/openapi/user/testGetThirdSignature";

    public static final String OPENAPI_VALIDATEUSERPASS_URL = "/openapi/validateUserPass";

    public static final String OPENAPI_VISITORSYS_CREATEVISITOR_URL = "/openapi/visitorsys/createVisitor";

    public static final String OPENAPI_VISITORSYS_LISTORGANIZATIONS_URL = "/openapi/visitorsys/listOrganizations";

    /**
     * Both order callback paths are plain constants like the rest. Because their values are
     * inlined at compile time, changing the string only takes effect where the using classes are
     * rebuilt.
     */
    public static final String ORDER_PAYCALLBACK_URL = "/order/payCallback";

    public static final String ORDER_REFUNDCALLBACK_URL = "/order/refundCallback";

    /**
     * ORGFILE_* sorts before ORG_* because 'F' (0x46) is lower than '_' (0x5F) in ASCII. That is
     * why the "/orgfile/" group appears ahead of the "/org/" group.
     */
    public static final String ORGFILE_CREATEORGANIZATIONFILEDOWNLOADLOG_URL = "/orgfile/createOrganizationFileDownloadLog";

    public static final String ORGFILE_CREATEORGANIZATIONFILE_URL = "/orgfile/createOrganizationFile";

    public static final String ORGFILE_DELETEORGANIZATIONFILE_URL = "/orgfile/deleteOrganizationFile";

    public static final String ORGFILE_LISTORGANIZATIONFILEDOWNLOADLOGS_URL = "/orgfile/listOrganizationFileDownloadLogs";

    public static final String ORGFILE_SEARCHORGANIZATIONFILEBYCOMMUNITY_URL = "/orgfile/searchOrganizationFileByCommunity";

    public static final String ORGFILE_SEARCHORGANIZATIONFILEBYORGANIZATION_URL = "/orgfile/searchOrganizationFileByOrganization";

    public static final String ORG_ADDORGMEMBERBYPHONE_URL = "/org/addOrgMemberByPhone";

    public static final String ORG_APPLYFORENTERPRISECONTACTBYEMAIL_URL = "/org/applyForEnterpriseContactByEmail";

    /**
     * The "New" and "ByEmail" variants stand beside the plain applyForEnterpriseContact path as
     * three separate values. Each one is a route of its own.
     */
    public static final String ORG_APPLYFORENTERPRISECONTACTNEW_URL = "/org/applyForEnterpriseContactNew";

    public static final String ORG_APPLYFORENTERPRISECONTACT_URL = "/org/applyForEnterpriseContact";

    public static final String ORG_APPLYORGANIZATIONMEMBER_URL = "/org/applyOrganizationMember";

    public static final String ORG_APPROVEORGANIZATIONMEMBER_URL = "/org/approveOrganizationMember";

    public static final String ORG_ASSIGNORGTOPIC_URL = "/org/assignOrgTopic";

    public static final String ORG_BATCHUPDATEORGANIZATIONCONTACTVISIBLEFLAG_URL = "/org/batchUpdateOrganizationContactVisibleFlag";

    public static final String ORG_CANCELLIKEORGTOPIC_URL = "/org/cancelLikeOrgTopic";

    public static final String ORG_CHECKOFFICALPRIVILEGEBYSCENE_URL = "/org/checkOfficalPrivilegeByScene";

    public static final String ORG_CHECKOFFICALPRIVILEGE_URL = "/org/checkOfficalPrivilege";

    public static final String ORG_CLEANWRONGSTATUSORGANIZATIONMEMBERS_URL = "/org/cleanWrongStatusOrganizationMembers";

    public static final String ORG_CREATECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/createChildrenOrganizationJobLevel";

    public static final String ORG_CREATECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/createChildrenOrganizationJobPosition";

    public static final String ORG_CREATEORGANIZATIONCOMMUNITY_URL = "/org/createOrganizationCommunity";
}
