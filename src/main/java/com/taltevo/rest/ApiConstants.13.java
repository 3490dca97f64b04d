package com.taltevo.rest;

/**
 * Every field in an interface is implicitly public, static and final. Each one here is a
 * compile-time constant String, so javac copies its value into any class that reads it. A changed
 * path therefore reaches only the classes recompiled against it. Each name is its path in upper
 * case, with slashes turned into underscores and "_URL" added: "/user/logon" becomes
 * USER_LOGON_URL. Every value starts with "/" and has no host or context path, so callers must
 * prepend a base themselves.
 */
public interface ApiConstants {
    String VERSION_GETUPGRADECONTENT_URL = "/version/getUpgradeContent";
    String VERSION_GETUPGRADEINFO_URL = "/version/getUpgradeInfo";
    String VERSION_GETVERSIONEDCONTENT_URL = "/version/getVersionedContent";
    String VERSION_GETVERSIONURLSWITHOUTCURRENTVERSION_URL = "/version/getVersionUrlsWithoutCurrentVersion";
    String VERSION_GETVERSIONURLS_URL = "/version/getVersionUrls";

    /**
     * Paths under "/ui" are separate strings from the same operation names without it. For
     * example, UI_VISITORSYS_GETFORM_URL is "/ui/visitorsys/getForm" while VISITORSYS_GETFORM_URL
     * is "/visitorsys/getForm". Pick the constant by prefix, not by the trailing operation name.
     */
    String UI_USER_SEARCHCONTENTSBYSCENE_URL = "/ui/user/searchContentsByScene";
    String UI_USER_SETCURRENTCOMMUNITYFORSCENE_URL = "/ui/user/setCurrentCommunityForScene";

    String UI_VISITORSYS_CHECKBLACKLIST_URL = "/ui/visitorsys/checkBlackList";
    String UI_VISITORSYS_CONFIRMPAIRINGCODE_URL = "/ui/visitorsys/confirmPairingCode";
    String UI_VISITORSYS_CONFIRMVERIFICATIONCODE_URL = "/ui/visitorsys/confirmVerificationCode";
    String UI_VISITORSYS_CREATEORUPDATEVISITOR_URL = "/ui/visitorsys/createOrUpdateVisitor";
    String UI_VISITORSYS_GETBOOKEDVISITORBYID_URL = "/ui/visitorsys/getBookedVisitorById";
    String UI_VISITORSYS_GETCONFIGURATION_URL = "/ui/visitorsys/getConfiguration";
    String UI_VISITORSYS_GETFORM_URL = "/ui/visitorsys/getForm";
    String UI_VISITORSYS_GETHOMEPAGECONFIGURATION_URL = "/ui/visitorsys/getHomePageConfiguration";
    String UI_VISITORSYS_GETPAIRINGCODE_URL = "/ui/visitorsys/getPairingCode";
    String UI_VISITORSYS_GETUPLOADFILETOKEN_URL = "/ui/visitorsys/getUploadFileToken";
    String UI_VISITORSYS_LISTCOMMUNITYORGANIZATIONS_URL = "/ui/visitorsys/listCommunityOrganizations";
    String UI_VISITORSYS_LISTOFFICELOCATIONS_URL = "/ui/visitorsys/listOfficeLocations";
    String UI_VISITORSYS_LISTVISITREASONS_URL = "/ui/visitorsys/listVisitReasons";
    String UI_VISITORSYS_SENDSMSVERIFICATIONCODE_URL = "/ui/visitorsys/sendSMSVerificationCode";
    /**
     * The "uniongroup" segment is all lower case, but the operation parts spell it both
     * "Uniongroup" and "UnionGroup" (see switchUnionGroupVersion below). Because names are fully
     * upper-cased, the exact casing lives only in the value. Copy it from here rather than
     * rebuilding it from a constant name.
     */
    String UNIONGROUP_DISTRIBUTIONUNIONGROUPTODETAIL_URL = "/uniongroup/distributionUniongroupToDetail";
    String UNIONGROUP_GETCONFIGURESLISTBYGROUPID_URL = "/uniongroup/getConfiguresListByGroupId";
    String UNIONGROUP_LISTDETAILNOTINUNIONGROUP_URL = "/uniongroup/listDetailNotInUniongroup";
    String UNIONGROUP_LISTUNIONGROUPMEMBERDETAILSBYGROUPID_URL = "/uniongroup/listUniongroupMemberDetailsByGroupId";
    String UNIONGROUP_LISTUNIONGROUPMEMBERDETAILSWITHCONDITION_URL = "/uniongroup/listUniongroupMemberDetailsWithCondition";
    String UNIONGROUP_SAVEUNIONGROUPCONFIGURES_URL = "/uniongroup/saveUniongroupConfigures";
    String UNIONGROUP_SWITCHUNIONGROUPVERSION_URL = "/uniongroup/switchUnionGroupVersion";

    String UNIONGROUP_SYNCUNIONGROUPDETAILSINDEX_URL = "/uniongroup/syncUniongroupDetailsIndex";
    /**
     * This segment is camel-cased as "userCurrentScene", unlike the lower-case "uniongroup" and
     * "visitorsys" segments. Its casing cannot be recovered from the constant name.
     */
    String USERCURRENTSCENE_GETUSERCURRENTSCENEBYUID_URL = "/userCurrentScene/getUserCurrentSceneByUid";
    String USERCURRENTSCENE_SAVEUSERCURRENTSCENE_URL = "/userCurrentScene/saveUserCurrentScene";

    String USER_ADDANYDAYACTIVE_URL = "/user/addAnyDayActive";
    String USER_ADDCUSTOMREQUEST_URL = "/user/addCustomRequest";
    String USER_ADMINLOGON_URL = "/user/adminLogon";
    String USER_APPAGREEMENTS_URL = "/user/appAgreements";
    String USER_APPIDSTATUS_URL = "/user/appIdStatus";
    String USER_APPSERVICEACCESS_URL = "/user/appServiceAccess";
    /**
     * The value ends in lower-case "appversion", while the other user paths camel-case their
     * operation part. The upper-cased name hides this, so edit the string, not a reconstruction of
     * it.
     */
    String USER_APPVERSION_URL = "/user/appversion";
    String USER_ASSUMEPORTALROLE_URL = "/user/assumePortalRole";
    String USER_BINDPHONEBYAPP_URL = "/user/bindPhoneByApp";
    String USER_BINDPHONE_URL = "/user/bindPhone";
    String USER_CANCELFAVORITE_URL = "/user/cancelFavorite";
    String USER_CHECKUSERTEMPORARYTOKEN_URL = "/user/checkUserTemporaryToken";
    /**
     * This name begins with the whole of the name on the next line, and likewise its path. They
     * are two separate endpoints. Code that matches paths by prefix would pick up both.
     */
    String USER_CHECKVERIFYCODEANDRESETPASSWORDWITHOUTIDENTIFYTOKEN_URL = "/user/checkVerifyCodeAndResetPasswordWithoutIdentifyToken";
    String USER_CHECKVERIFYCODEANDRESETPASSWORD_URL = "/user/checkVerifyCodeAndResetPassword";
    String USER_CHECKVERIFYCODE_URL = "/user/checkVerifyCode";
    String USER_CREATEINVITATIONCODE_URL = "/user/createInvitationCode";
    String USER_CREATERESETIDENTIFIERAPPEAL_URL = "/user/createResetIdentifierAppeal";
    String USER_DELETEUSERIDENTIFIER_URL = "/user/deleteUserIdentifier";
    String USER_FEEDBACK_URL = "/user/feedback";
    String USER_FETCHPASTTORECENTMESSAGES_URL = "/user/fetchPastToRecentMessages";
    String USER_FETCHRECENTTOPASTMESSAGES_URL = "/user/fetchRecentToPastMessages";
    String USER_FINDINITBIZINFO_URL = "/user/findInitBizInfo";
    String USER_FINDTARGETBYNAMEANDADDRESS_URL = "/user/findTargetByNameAndAddress";
    String USER_FINDTOKENBYUSERID_URL = "/user/findTokenByUserId";
    String USER_FINDUSERSBYPHONES_URL = "/user/findUsersByPhones";
    String USER_GENAPPKEY_URL = "/user/genAppKey";
    String USER_GENERATESMARTCARDCODE_URL = "/user/generateSmartCardCode";
    String USER_GETBIZSIGNATURE_URL = "/user/getBizSignature";
    String USER_GETCUSTOMREQUESTINFO_URL = "/user/getCustomRequestInfo";
    String USER_GETCUSTOMREQUESTTEMPLATEBYNAMESPACE_URL = "/user/getCustomRequestTemplateByNamespace";
    String USER_GETCUSTOMREQUESTTEMPLATE_URL = "/user/getCustomRequestTemplate";
    String USER_GETFAMILYMEMBERINFO_URL = "/user/getFamilyMemberInfo";
    String USER_GETMESSAGESESSIONINFO_URL = "/user/getMessageSessionInfo";
    String USER_GETPRINTMERCHANTURL_URL = "/user/getPrintMerchantUrl";
    String USER_GETSERCETKEYFORSCAN_URL = "/user/getSercetKeyForScan";
    String USER_GETTOPADMINISTRATOR_URL = "/user/getTopAdministrator";
    String USER_GETUSERBYPHONE_URL = "/user/getUserByPhone";
    String USER_GETUSERCONFIGAFTERSTARTUP_URL = "/user/getUserConfigAfterStartup";
    String USER_GETUSERINFO_URL = "/user/getUserInfo";
    String USER_GETUSERNOTIFICATIONSETTING_URL = "/user/getUserNotificationSetting";
    String USER_GETUSERRELATESERVICEADDRESS_URL = "/user/getUserRelateServiceAddress";
    String USER_GETUSERSNAPSHOTINFO_URL = "/user/getUserSnapshotInfo";
    String USER_GETUSERTREASUREFORRUIAN_URL = "/user/getUserTreasureForRuiAn";
    String USER_GETUSERTREASURENEW_URL = "/user/getUserTreasureNew";
    String USER_GETUSERTREASURE_URL = "/user/getUserTreasure";
    String USER_GETVIDEOPERMISSION_URL = "/user/getVideoPermission";

    String USER_ISUSERAUTH_URL = "/user/isUserAuth";
    String USER_LISTACTIVESTAT_URL = "/user/listActiveStat";
    String USER_LISTACTIVITYFAVORITE_URL = "/user/listActivityFavorite";
    String USER_LISTBORDERANDCONTENT_URL = "/user/listBorderAndContent";
    String USER_LISTBORDERS_URL = "/user/listBorders";
    String USER_LISTBUSINESSTREASURE_URL = "/user/listBusinessTreasure";
    String USER_LISTCONTACTS_URL = "/user/listContacts";
    String USER_LISTFEEDBACKS_URL = "/user/listFeedbacks";
    String USER_LISTPOSTEDACTIVITIES_URL = "/user/listPostedActivities";

    String USER_LISTPOSTEDTOPICS_URL = "/user/listPostedTopics";
    String USER_LISTRECIPIENT_URL = "/user/listRecipient";
    String USER_LISTRESETIDENTIFIERCODE_URL = "/user/listResetIdentifierCode";
    String USER_LISTSCENETYPEBYOWNER_URL = "/user/listSceneTypeByOwner";
    String USER_LISTSIGNUPACTIVITIES_URL = "/user/listSignupActivities";
    String USER_LISTTOPICFAVORITE_URL = "/user/listTopicFavorite";
    String USER_LISTTREASURE_URL = "/user/listTreasure";
    String USER_LISTUSERADDRESS_URL = "/user/listUserAddress";
    String USER_LISTUSERIDENTIFIERS_URL = "/user/listUserIdentifiers";
    String USER_LISTUSERRELATEDCARDS_URL = "/user/listUserRelatedCards";
    String USER_LISTUSERSINCURRENTCOMMUNITY_URL = "/user/listUsersInCurrentCommunity";
    String USER_LOGOFF_URL = "/user/logoff";
    String USER_LOGONBYSCAN_URL = "/user/logonByScan";
    String USER_LOGONBYTOKEN_URL = "/user/logonByToken";
    String USER_LOGONINFO_URL = "/user/logonInfo";
    String USER_LOGON_URL = "/user/logon";
    String USER_OAUTH2AUTHORIZE_URL = "/user/oauth2Authorize";
    String USER_POINTCHECKVERIFICATIONCODE_URL = "/user/pointCheckVerificationCode";
    String USER_QUERYSUBJECTIDFORSCAN_URL = "/user/querySubjectIdForScan";
    String USER_REPORTAPPLOGS_URL = "/user/reportAppLogs";
    String USER_REQUESTVIDEOPERMISSION_URL = "/user/requestVideoPermission";
    /**
     * These four resend paths share a stem and differ only by suffix: plain, ByIdentifier,
     * ByAppKey and ByIdentifierAndAppKey. Each is its own endpoint.
     */
    String USER_RESENDVERIFICATIONCODEBYAPPKEY_URL = "/user/resendVerificationCodeByAppKey";
    String USER_RESENDVERIFICATIONCODEBYIDENTIFIERANDAPPKEY_URL = "/user/resendVerificationCodeByIdentifierAndAppKey";
    String USER_RESENDVERIFICATIONCODEBYIDENTIFIER_URL = "/user/resendVerificationCodeByIdentifier";
    String USER_RESENDVERIFICATIONCODE_URL = "/user/resendVerificationCode";
    String USER_RESETPASSWORD_URL = "/user/resetPassword";
    String USER_SEARCHUSERS_URL = "/user/searchUsers";
    String USER_SENDCODEWITHPICTUREVALIDATEBYAPP_URL = "/user/sendCodeWithPictureValidateByApp";
    String USER_SENDCODEWITHPICTUREVALIDATE_URL = "/user/sendCodeWithPictureValidate";
    String USER_SENDMESSAGE_URL = "/user/sendMessage";
    String USER_SENDVERIFICATIONCODEBYPHONE_URL = "/user/sendVerificationCodeByPhone";
    String USER_SENDVERIFICATIONCODEBYRESETIDENTIFIER_URL = "/user/sendVerificationCodeByResetIdentifier";
    String USER_SENDVERIFICATIONCODESMS_URL = "/user/sendVerificationCodeSms";
    String USER_SETCURRENTCOMMUNITY_URL = "/user/setCurrentCommunity";
    String USER_SETPASSWORD_URL = "/user/setPassword";
    String USER_SETUSERACCOUNTINFO_URL = "/user/setUserAccountInfo";
    String USER_SETUSERDEFAULTCOMMUNITYFORWX_URL = "/user/setUserDefaultCommunityForWx";
    String USER_SETUSERDEFAULTCOMMUNITY_URL = "/user/setUserDefaultCommunity";
    String USER_SETUSERINFO_URL = "/user/setUserInfo";
    String USER_SIGNUPBYAPPKEY_URL = "/user/signupByAppKey";
    String USER_SIGNUPFORCODEREQUEST_URL = "/user/signupForCodeRequest";
    String USER_SIGNUP_URL = "/user/signup";
    String USER_SMARTCARDBARCODEVERIFY_URL = "/user/smartCardBarcodeVerify";
    String USER_SMARTCARDVERIFY_URL = "/user/smartCardVerify";
    String USER_SYNCACTIVITY_URL = "/user/syncActivity";
    String USER_SYNCBEHAVIOR_URL = "/user/syncBehavior";
    String USER_SYNCCONTACTS_URL = "/user/syncContacts";
    String USER_SYNCINSTALLEDAPPS_URL = "/user/syncInstalledApps";
    String USER_SYNCLOCATION_URL = "/user/syncLocation";
    String USER_SYSTEMINFO_URL = "/user/systemInfo";
    String USER_UPDATEFEEDBACK_URL = "/user/updateFeedback";
    String USER_UPDATESHAKEOPENDOOR_URL = "/user/updateShakeOpenDoor";
    String USER_UPDATEUSERCURRENTCOMMUNITYTOPROFILE_URL = "/user/updateUserCurrentCommunityToProfile";
    String USER_UPDATEUSERNOTIFICATIONSETTING_URL = "/user/updateUserNotificationSetting";
    String USER_USERFAVORITE_URL = "/user/userFavorite";
    String USER_VALIDATETOKEN_URL = "/user/validateToken";
    /**
     * The spelling in this value is what the constant carries. Renaming the constant does not
     * change the path, and changing the path breaks callers built with the old value.
     */
    String USER_VERFIYANDRESETPASSWORD_URL = "/user/verfiyAndResetPassword";
    String USER_VERIFICATIONCODEFORBINDPHONEBYAPP_URL = "/user/verificationCodeForBindPhoneByApp";
    String USER_VERIFICATIONCODEFORBINDPHONE_URL = "/user/verificationCodeForBindPhone";
    String USER_VERIFYANDLOGONBYIDENTIFIER_URL = "/user/verifyAndLogonByIdentifier";
    String USER_VERIFYANDLOGON_URL = "/user/verifyAndLogon";
    String USER_VERIFYRESETIDENTIFIERCODE_URL = "/user/verifyResetIdentifierCode";
    String USER_WAITSCANFORLOGON_URL = "/user/waitScanForLogon";
    /**
     * The "varField" segment keeps its inner capital F. The constant prefix VARFIELD does not show
     * it.
     */
    String VARFIELD_IMPORTFIELDSEXCEL_URL = "/varField/importFieldsExcel";
    String VARFIELD_LISTFIELDGROUPS_URL = "/varField/listFieldGroups";
    String VARFIELD_LISTFIELDITEMS_URL = "/varField/listFieldItems";
    String VARFIELD_LISTFIELDSTATISTICS_URL = "/varField/listFieldStatistics";
    String VARFIELD_LISTFIELDS_URL = "/varField/listFields";
    String VARFIELD_LISTSCOPEFIELDITEMS_URL = "/varField/listScopeFieldItems";
    String VARFIELD_LISTSYSTEMFIELDGROUPS_URL = "/varField/listSystemFieldGroups";
    String VARFIELD_LISTSYSTEMFIELDITEMS_URL = "/varField/listSystemFieldItems";
    String VARFIELD_LISTSYSTEMFIELDS_URL = "/varField/listSystemFields";
    String VARFIELD_UPDATEFIELDGROUPS_URL = "/varField/updateFieldGroups";
    String VARFIELD_UPDATEFIELDITEMS_URL = "/varField/updateFieldItems";
    String VARFIELD_UPDATEFIELDS_URL = "/varField/updateFields";
    /**
     * Many visitorsys operations exist in up to three forms: a plain path, a "ForWeb" path and a
     * "ForManage" path. getBookedVisitorById is one example, and the "/ui/visitorsys" form adds a
     * fourth. Each is a distinct string, so changing one leaves the others as they were.
     */
    String VISITORSYS_ADDDEVICE_URL = "/visitorsys/addDevice";
    String VISITORSYS_ADDMESSAGERECEIVERFORMANAGE_URL = "/visitorsys/addMessageReceiverForManage";
    String VISITORSYS_CHECKBLACKLISTFORWEB_URL = "/visitorsys/checkBlackListForWeb";
    String VISITORSYS_CONFIRMVERIFICATIONCODEFORWEB_URL = "/visitorsys/confirmVerificationCodeForWeb";
    String VISITORSYS_CONFIRMVISITORFORMANAGE_URL = "/visitorsys/confirmVisitorForManage";
    String VISITORSYS_CONFIRMVISITOR_URL = "/visitorsys/confirmVisitor";
    String VISITORSYS_CREATEDOORACCESS_URL = "/visitorsys/createDoorAccess";
    String VISITORSYS_CREATEORUPDATEBLACKLIST_URL = "/visitorsys/createOrUpdateBlackList";
    String VISITORSYS_CREATEORUPDATEOFFICELOCATION_URL = "/visitorsys/createOrUpdateOfficeLocation";
    String VISITORSYS_CREATEORUPDATEVISITORFORMANAGE_URL = "/visitorsys/createOrUpdateVisitorForManage";
    String VISITORSYS_CREATEORUPDATEVISITORFORWEB_URL = "/visitorsys/createOrUpdateVisitorForWeb";
    String VISITORSYS_CREATEORUPDATEVISITOR_URL = "/visitorsys/createOrUpdateVisitor";
    String VISITORSYS_DELETEBLACKLIST_URL = "/visitorsys/deleteBlackList";
    String VISITORSYS_DELETEDEVICE_URL = "/visitorsys/deleteDevice";
    String VISITORSYS_DELETEDOORACCESS_URL = "/visitorsys/deleteDoorAccess";
    String VISITORSYS_DELETEOFFICELOCATION_URL = "/visitorsys/deleteOfficeLocation";
    String VISITORSYS_DELETEVISITORAPPOINTFORWEB_URL = "/visitorsys/deleteVisitorAppointForWeb";
    String VISITORSYS_DELETEVISITORAPPOINT_URL = "/visitorsys/deleteVisitorAppoint";
    String VISITORSYS_DELETEVISITOR_URL = "/visitorsys/deleteVisitor";
    String VISITORSYS_EXPORTBOOKEDVISITORS_URL = "/visitorsys/exportBookedVisitors";
    String VISITORSYS_GETBOOKEDVISITORBYIDFORMANAGE_URL = "/visitorsys/getBookedVisitorByIdForManage";
    String VISITORSYS_GETBOOKEDVISITORBYIDFORWEB_URL = "/visitorsys/getBookedVisitorByIdForWeb";
    String VISITORSYS_GETBOOKEDVISITORBYID_URL = "/visitorsys/getBookedVisitorById";
    String VISITORSYS_GETCONFIGURATIONFORMANAGE_URL = "/visitorsys/getConfigurationForManage";
    String VISITORSYS_GETCONFIGURATIONFORWEB_URL = "/visitorsys/getConfigurationForWeb";
    String VISITORSYS_GETCONFIGURATION_URL = "/visitorsys/getConfiguration";
    String VISITORSYS_GETFORMFORWEB_URL = "/visitorsys/getFormForWeb";
    String VISITORSYS_GETFORM_URL = "/visitorsys/getForm";
    String VISITORSYS_GETIDCARDINFO_URL = "/visitorsys/getIDCardInfo";
    String VISITORSYS_GETINVITATIONLETTERFORWEB_URL = "/visitorsys/getInvitationLetterForWeb";
    String VISITORSYS_GETMESSAGERECEIVERFORMANAGE_URL = "/visitorsys/getMessageReceiverForManage";
    String VISITORSYS_GETSTATISTICS_URL = "/visitorsys/getStatistics";
    String VISITORSYS_GETUPLOADFILETOKENFORWEB_URL = "/visitorsys/getUploadFileTokenForWeb";
    String VISITORSYS_LISTBLACKLISTS_URL = "/visitorsys/listBlackLists";
    String VISITORSYS_LISTBOOKEDVISITORSFORMANAGE_URL = "/visitorsys/listBookedVisitorsForManage";
    String VISITORSYS_LISTBOOKEDVISITORSFORWEB_URL = "/visitorsys/listBookedVisitorsForWeb";
    String VISITORSYS_LISTBOOKEDVISITORS_URL = "/visitorsys/listBookedVisitors";
    String VISITORSYS_LISTCOMMUNITYORGANIZATIONSFORWEB_URL = "/visitorsys/listCommunityOrganizationsForWeb";
    String VISITORSYS_LISTCOMMUNITYORGANIZATIONS_URL = "/visitorsys/listCommunityOrganizations";
    String VISITORSYS_LISTDEVICES_URL = "/visitorsys/listDevices";
    String VISITORSYS_LISTDOORACCESSFORMANAGE_URL = "/visitorsys/listDoorAccessForManage";
    String VISITORSYS_LISTDOORACCESS_URL = "/visitorsys/listDoorAccess";
    String VISITORSYS_LISTDOORGUARDS_URL = "/visitorsys/listDoorGuards";
    String VISITORSYS_LISTOFFICELOCATIONSFORWEB_URL = "/visitorsys/listOfficeLocationsForWeb";
    String VISITORSYS_LISTOFFICELOCATIONS_URL = "/visitorsys/listOfficeLocations";
    String VISITORSYS_LISTVISITREASONSFORMANAGE_URL = "/visitorsys/listVisitReasonsForManage";
    String VISITORSYS_LISTVISITREASONSFORWEB_URL = "/visitorsys/listVisitReasonsForWeb";
    String VISITORSYS_LISTVISITREASONS_URL = "/visitorsys/listVisitReasons";
}
