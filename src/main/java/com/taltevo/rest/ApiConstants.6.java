package com.taltevo.rest;

/**
 * API endpoint path constants.
 */
public interface ApiConstants {

    /**
     * Fields of an interface are implicitly public, static and final, and these string literals
     * are compile-time constants, so Java copies each value into every class that reads it; after
     * changing a path, rebuild every class that refers to it or that class keeps the old text.
     * Each name is built from its path: the module segment and the method segment are upper-cased,
     * joined by an underscore and followed by _URL, so "/equipment/listTasksByToken" becomes
     * EQUIPMENT_LISTTASKSBYTOKEN_URL. Every value starts with a slash and has exactly two
     * segments, module then method.
     */
    String EQUIPMENT_LISTTASKSBYEQUIPMENTID_URL  = "/equipment/listTasksByEquipmentId" ;
    String EQUIPMENT_LISTTASKSBYTOKEN_URL  = "/equipment/listTasksByToken" ;
    String EQUIPMENT_LISTUSERHISTORYTASKS_URL  = "/equipment/listUserHistoryTasks" ;
    String EQUIPMENT_OFFLINEEQUIPMENTTASKREPORT_URL  = "/equipment/offlineEquipmentTaskReport" ;
    String EQUIPMENT_REPORTEQUIPMENTTASK_URL  = "/equipment/reportEquipmentTask" ;
    String EQUIPMENT_REVIEWEQUIPMENTINSPECTIONPLAN_URL  = "/equipment/reviewEquipmentInspectionplan" ;
    /**
     * This plural path and the singular one just below are separate endpoints whose names differ
     * only by the trailing S. Pick the one that matches the request being handled.
     */
    String EQUIPMENT_REVIEWEQUIPMENTTASKS_URL  = "/equipment/reviewEquipmentTasks" ;

    String EQUIPMENT_REVIEWEQUIPMENTTASK_URL  = "/equipment/reviewEquipmentTask" ;
    String EQUIPMENT_SEARCHEQUIPMENTACCESSORIES_URL  = "/equipment/searchEquipmentAccessories" ;
    String EQUIPMENT_SEARCHEQUIPMENTINSPECTIONPLANS_URL  = "/equipment/searchEquipmentInspectionPlans" ;
    String EQUIPMENT_SEARCHEQUIPMENTSTANDARDRELATIONS_URL  = "/equipment/searchEquipmentStandardRelations" ;
    String EQUIPMENT_SEARCHEQUIPMENTSTANDARDS_URL  = "/equipment/searchEquipmentStandards" ;

    String EQUIPMENT_SEARCHEQUIPMENTS_URL  = "/equipment/searchEquipments" ;
    String EQUIPMENT_SEARCHEQUIPMENTTASKS_URL  = "/equipment/searchEquipmentTasks" ;
    String EQUIPMENT_SETPMNOTIFYPARAMS_URL  = "/equipment/setPmNotifyParams" ;
    String EQUIPMENT_SETREVIEWEXPIREDAYS_URL  = "/equipment/setReviewExpireDays" ;
    String EQUIPMENT_STARTCRONTABTASK_URL  = "/equipment/startCrontabTask" ;
    String EQUIPMENT_STATEQUIPMENTTASKS_URL  = "/equipment/statEquipmentTasks" ;
    String EQUIPMENT_STATINTERVALALLEQUIPMENTTASKS_URL  = "/equipment/statIntervalAllEquipmentTasks" ;
    String EQUIPMENT_STATLASTDAYSEQUIPMENTTASKS_URL  = "/equipment/statLastDaysEquipmentTasks" ;
    String EQUIPMENT_STATTODAYEQUIPMENTTASKS_URL  = "/equipment/statTodayEquipmentTasks" ;
    String EQUIPMENT_SYNCEQUIPMENTACCESSORIESINDEX_URL  = "/equipment/syncEquipmentAccessoriesIndex" ;
    String EQUIPMENT_SYNCEQUIPMENTINDEX_URL  = "/equipment/syncEquipmentIndex" ;
    String EQUIPMENT_SYNCEQUIPMENTPLANSINDEX_URL  = "/equipment/syncEquipmentPlansIndex" ;
    String EQUIPMENT_SYNCEQUIPMENTSTANDARDINDEX_URL  = "/equipment/syncEquipmentStandardIndex" ;
    String EQUIPMENT_SYNCEQUIPMENTSTANDARDMAPINDEX_URL  = "/equipment/syncEquipmentStandardMapIndex" ;
    String EQUIPMENT_SYNCEQUIPMENTTASKSINDEX_URL  = "/equipment/syncEquipmentTasksIndex" ;
    String EQUIPMENT_UPDATEEQUIPMENTACCESSORIES_URL  = "/equipment/updateEquipmentAccessories" ;
    String EQUIPMENT_UPDATEEQUIPMENTINSPECTIONPLAN_URL = "/equipment/updateEquipmentInspectionPlan";
    String EQUIPMENT_UPDATEEQUIPMENTSTANDARD_URL = "/equipment/updateEquipmentStandard";
    String EQUIPMENT_UPDATEEQUIPMENTSTATUS_URL = "/equipment/updateEquipmentStatus";
    String EQUIPMENT_UPDATEEQUIPMENTS_URL  = "/equipment/updateEquipments" ;
    String EQUIPMENT_VERIFYEQUIPMENTLOCATION_URL  = "/equipment/verifyEquipmentLocation" ;
    String EXPRESS_ADDEXPRESSUSER_URL = "/express/addExpressUser";
    String EXPRESS_CANCELEXPRESSORDER_URL  = "/express/cancelExpressOrder" ;
    String EXPRESS_CLEAREXPRESSQUERYHISTORY_URL = "/express/clearExpressQueryHistory";
    String EXPRESS_CREATEEXPRESSORDER_URL = "/express/createExpressOrder";
    String EXPRESS_CREATEORUPDATEBUSINESSPAYEEACCOUNT_URL  = "/express/createOrUpdateBusinessPayeeAccount" ;
    String EXPRESS_CREATEORUPDATEEXPRESSADDRESS_URL = "/express/createOrUpdateExpressAddress";
    String EXPRESS_CREATEORUPDATEEXPRESSHOTLINE_URL = "/express/createOrUpdateExpressHotline";
    String EXPRESS_DELETEEXPRESSADDRESS_URL = "/express/deleteExpressAddress";
    String EXPRESS_DELETEEXPRESSHOTLINE_URL = "/express/deleteExpressHotline";
    String EXPRESS_DELETEEXPRESSUSER_URL = "/express/deleteExpressUser";
    String EXPRESS_GETBUSINESSPAYEEACCOUNT_URL  = "/express/getBusinessPayeeAccount" ;
    String EXPRESS_GETEXPRESSBUSINESSNOTE_URL = "/express/getExpressBusinessNote";
    String EXPRESS_GETEXPRESSHOTLINEANDBUSINESSNOTEFLAG_URL  = "/express/getExpressHotlineAndBusinessNoteFlag" ;
    String EXPRESS_GETEXPRESSINSUREDDOCUMENTS_URL = "/express/getExpressInsuredDocuments";
    String EXPRESS_GETEXPRESSLOGISTICSDETAIL_URL  = "/express/getExpressLogisticsDetail" ;
    String EXPRESS_GETEXPRESSORDERDETAIL_URL = "/express/getExpressOrderDetail";
    String EXPRESS_GETEXPRESSPARAMSETTING_URL = "/express/getExpressParamSetting";
    String EXPRESS_LISTEXPRESSADDRESS_URL = "/express/listExpressAddress";
    String EXPRESS_LISTEXPRESSCOMPANY_URL = "/express/listExpressCompany";
    String EXPRESS_LISTEXPRESSHOTLINES_URL  = "/express/listExpressHotlines" ;
    /**
     * Three express order-list paths share a stem: listExpressOrderStatus, listExpressOrder and
     * listPersonalExpressOrder are separate values, not variants of one.
     */
    String EXPRESS_LISTEXPRESSORDERSTATUS_URL = "/express/listExpressOrderStatus";
    String EXPRESS_LISTEXPRESSORDER_URL = "/express/listExpressOrder";
    String EXPRESS_LISTEXPRESSPACKAGETYPES_URL  = "/express/listExpressPackageTypes" ;
    String EXPRESS_LISTEXPRESSQUERYHISTORY_URL = "/express/listExpressQueryHistory";
    String EXPRESS_LISTEXPRESSSENDMODES_URL = "/express/listExpressSendModes";
    String EXPRESS_LISTEXPRESSSENDTYPES_URL  = "/express/listExpressSendTypes" ;
    String EXPRESS_LISTEXPRESSUSER_URL = "/express/listExpressUser";
    String EXPRESS_LISTPAYEEACCOUNT_URL = "/express/listPayeeAccount";
    String EXPRESS_LISTPERSONALEXPRESSORDER_URL = "/express/listPersonalExpressOrder";
    String EXPRESS_LISTSERVICEADDRESS_URL = "/express/listServiceAddress";
    /**
     * The V2 payment-notification and V2 payment paths are distinct strings from
     * EXPRESS_PAYEXPRESSORDER_URL further down. Editing one value does not affect the others.
     */
    String EXPRESS_NOTIFYEXPRESSORDERPAYMENTV2_URL  = "/express/notifyExpressOrderPaymentV2" ;
    String EXPRESS_PAYEXPRESSORDERV2_URL = "/express/payExpressOrderV2";
    String EXPRESS_PREPAYEXPRESSORDER_URL  = "/express/prePayExpressOrder" ;
    String EXPRESS_PRINTEXPRESSORDER_URL  = "/express/printExpressOrder" ;
    String EXPRESS_UPDATEEXPRESSBUSINESSNOTE_URL = "/express/updateExpressBusinessNote";
    String EXPRESS_UPDATEEXPRESSHOTLINEFLAG_URL = "/express/updateExpressHotlineFlag";
    String EXPRESS_UPDATEPAYSUMMARY_URL = "/express/updatePaySummary";
    /**
     * This entry sits apart from the other express payment names but belongs to the same module.
     * Its value has no V2 suffix and differs from EXPRESS_PAYEXPRESSORDERV2_URL.
     */
    String EXPRESS_PAYEXPRESSORDER_URL = "/express/payExpressOrder";
    String FAMILY_APPROVEMEMBER_URL = "/family/approveMember";
    String FAMILY_DELETEHISTORYBYID_URL = "/family/deleteHistoryById";
    String FAMILY_FINDFAMILYBYADDRESSID_URL = "/family/findFamilyByAddressId";
    String FAMILY_FINDFAMILYBYKEYWORD_URL = "/family/findFamilyByKeyword";
    String FAMILY_GETOWNINGFAMILYBYID_URL = "/family/getOwningFamilyById";
    String FAMILY_GETUSEROWNINGFAMILIES_URL = "/family/getUserOwningFamilies";
    /**
     * The one-word method "get" follows the same naming rule, giving FAMILY_GET_URL for
     * "/family/get".
     */
    String FAMILY_GET_URL = "/family/get";
    String FAMILY_JOIN_URL = "/family/join";
    String FAMILY_LEAVE_URL = "/family/leave";
    String FAMILY_LISTFAMILYMEMBERSBYCITYID_URL = "/family/listFamilyMembersByCityId";
    String FAMILY_LISTFAMILYMEMBERSBYCOMMUNITYID_URL = "/family/listFamilyMembersByCommunityId";
    String FAMILY_LISTFAMILYMEMBERSBYFAMILYID_URL  = "/family/listFamilyMembersByFamilyId" ;
    String FAMILY_LISTFAMILYREQUESTS_URL  = "/family/listFamilyRequests" ;
    String FAMILY_LISTNEARBYNEIGHBORUSERS_URL  = "/family/listNearbyNeighborUsers" ;
    String FAMILY_LISTNEIGHBORUSERS_URL = "/family/listNeighborUsers";
    String FAMILY_LISTOWNINGFAMILYMEMBERS_URL = "/family/listOwningFamilyMembers";
    String FAMILY_LISTUSERFAMILYBYCOMMUNITYID_URL  = "/family/listUserFamilyByCommunityId" ;
    String FAMILY_REJECTMEMBER_URL = "/family/rejectMember";
    String FAMILY_REVOKEMEMBER_URL = "/family/revokeMember";
    String FAMILY_SETCURRENTFAMILY_URL = "/family/setCurrentFamily";
    String FAMILY_TESTLOCKAQUIRING_URL = "/family/testLockAquiring";
    String FAMILY_UPDATEFAMILYINFO_URL = "/family/updateFamilyInfo";
    String FAVORITE_ADDFAVORITE_URL = "/favorite/addFavorite";
    String FAVORITE_LISTFAVORITES_URL = "/favorite/listFavorites";
    String FAVORITE_REMOVEFAVORITE_URL = "/favorite/removeFavorite";
    /**
     * Camel-case module segments lose their case in the name: "fileDownloadTask" becomes
     * FILEDOWNLOADTASK and "fixedAsset" becomes FIXEDASSET. The name alone cannot restore the
     * path's letter case, so read the value when matching a request.
     */
    String FILEDOWNLOADTASK_CANCELTASK_URL = "/fileDownloadTask/cancelTask";
    String FILEDOWNLOADTASK_GETFILEDOWNLOADREADSTATUS_URL = "/fileDownloadTask/getFileDownloadReadStatus";
    String FILEDOWNLOADTASK_LISTFILEDOWNLOADTASKS_URL = "/fileDownloadTask/listFileDownloadTasks";
    String FILEDOWNLOADTASK_UPDATEFILEDOWNLOADREADSTATUS_URL = "/fileDownloadTask/updateFileDownloadReadStatus";
    String FILEDOWNLOADTASK_UPDATEFILEDOWNLOADTIMES_URL = "/fileDownloadTask/updateFileDownloadTimes";
    String FILEMANAGEMENT_ADDFILECATALOG_URL = "/fileManagement/addFileCatalog";
    String FILEMANAGEMENT_ADDFILECONTENT_URL = "/fileManagement/addFileContent";
    String FILEMANAGEMENT_DELETEFILECATALOG_URL = "/fileManagement/deleteFileCatalog";
    String FILEMANAGEMENT_DELETEFILECONTENTS_URL = "/fileManagement/deleteFileContents";
    String FILEMANAGEMENT_GETFILECATALOG_URL = "/fileManagement/getFileCatalog";
    String FILEMANAGEMENT_GETFILEICONLIST_URL = "/fileManagement/getFileIconList";
    String FILEMANAGEMENT_LISTALLFLODERS_URL = "/fileManagement/listAllFloders";
    String FILEMANAGEMENT_LISTAVAILABLEFILECATALOGS_URL = "/fileManagement/listAvailableFileCatalogs";
    String FILEMANAGEMENT_LISTFILECATALOGS_URL = "/fileManagement/listFileCatalogs";
    String FILEMANAGEMENT_LISTFILECONTENTS_URL = "/fileManagement/listFileContents";
    String FILEMANAGEMENT_MOVEFILECONTENT_URL = "/fileManagement/moveFileContent";
    String FILEMANAGEMENT_SEARCHFILES_URL = "/fileManagement/searchFiles";
    String FILEMANAGEMENT_UPDATEFILECATALOG_URL = "/fileManagement/updateFileCatalog";
    String FILEMANAGEMENT_UPDATEFILECONTENTNAME_URL = "/fileManagement/updateFileContentName";
    String FIXEDASSET_BATCHDELETEFIXEDASSET_URL = "/fixedAsset/batchDeleteFixedAsset";
    String FIXEDASSET_BATCHUPDATEFIXEDASSET_URL = "/fixedAsset/batchUpdateFixedAsset";
    String FIXEDASSET_CREATEFIXEDASSETCATEGORY_URL = "/fixedAsset/createFixedAssetCategory";
    String FIXEDASSET_CREATEORUPDATEFIXEDASSET_URL = "/fixedAsset/createOrUpdateFixedAsset";
    String FIXEDASSET_DELETEFIXEDASSETCATEGORY_URL = "/fixedAsset/deleteFixedAssetCategory";
    String FIXEDASSET_DELETEFIXEDASSET_URL = "/fixedAsset/deleteFixedAsset";
    String FIXEDASSET_EXPORTIMPORTFILEFAILRESULTS_URL = "/fixedAsset/exportImportFileFailResults";
    String FIXEDASSET_GETFIXEDASSETDETAIL_URL = "/fixedAsset/getFixedAssetDetail";
    String FIXEDASSET_GETFIXEDASSETOPERATIONLOGS_URL  = "/fixedAsset/getFixedAssetOperationLogs" ;
    String FIXEDASSET_GETFIXEDASSETSSTATISTIC_URL = "/fixedAsset/getFixedAssetsStatistic";
    String FIXEDASSET_GETIMPORTFIXEDASSETSRESULT_URL  = "/fixedAsset/getImportFixedAssetsResult" ;
    String FIXEDASSET_IMPORTFIXEDASSETS_URL = "/fixedAsset/importFixedAssets";
    String FIXEDASSET_LISTFIXEDASSETCATEGORIES_URL = "/fixedAsset/listFixedAssetCategories";
    String FIXEDASSET_LISTFIXEDASSETDICTIONARIES_URL  = "/fixedAsset/listFixedAssetDictionaries" ;
    String FIXEDASSET_LISTFIXEDASSETS_URL = "/fixedAsset/listFixedAssets";
    String FIXEDASSET_UPDATEFIXEDASSETCATEGORY_URL = "/fixedAsset/updateFixedAssetCategory";
    String FLEAMARKET_POST_URL = "/fleamarket/post";
    String FLEAMARKET_UPDATE_URL = "/fleamarket/update";
    String FLOW_DELETEFLOWCASE_URL = "/flow/deleteFlowCase";
    String FLOW_FIREBUTTON_URL = "/flow/fireButton";
    String FLOW_GETEVALUATEINFO_URL = "/flow/getEvaluateInfo";
    String FLOW_GETFLOWCASEBRIEF_URL = "/flow/getFlowCaseBrief";
    String FLOW_GETFLOWCASECOUNT_URL = "/flow/getFlowCaseCount";
    /**
     * The V2 detail path and the unsuffixed one below are separate values, not aliases. Changing
     * one leaves the other as it is.
     */
    String FLOW_GETFLOWCASEDETAILBYIDV2_URL  = "/flow/getFlowCaseDetailByIdV2" ;
    String FLOW_GETFLOWCASEDETAILBYID_URL = "/flow/getFlowCaseDetailById";
    String FLOW_GETFLOWCASETRACK_URL = "/flow/getFlowCaseTrack";
    String FLOW_GETSUBJECTBYID_URL = "/flow/getSubjectById";
    String FLOW_LISTBUTTONPROCESSORSELECTIONS_URL  = "/flow/listButtonProcessorSelections" ;
    String FLOW_LISTFLOWSERVICETYPES_URL = "/flow/listFlowServiceTypes";
    String FLOW_LISTMODULES_URL = "/flow/listModules";
    String FLOW_LISTNEXTBRANCHES_URL = "/flow/listNextBranches";
    String FLOW_LISTSELECTUSERS_URL = "/flow/listSelectUsers";
    String FLOW_POSTEVALUATE_URL = "/flow/postEvaluate";
    String FLOW_POSTSUBJECT_URL = "/flow/postSubject";
    String FLOW_SEARCHFLOWCASES_URL = "/flow/searchFlowCases";
    String FLOW_SEARCHFLOWOPERATELOGS_URL  = "/flow/searchFlowOperateLogs" ;
    String FLOW_TESTCASE_URL = "/flow/testCase";
    String FORUM_CANCELLIKETOPIC_URL = "/forum/cancelLikeTopic";
    String FORUM_CHECKFORUMMODULEAPPADMIN_URL = "/forum/checkForumModuleAppAdmin";
    String FORUM_CHECKUSERPOSTSTATUS_URL = "/forum/checkUserPostStatus";
    String FORUM_DELETECOMMENT_URL = "/forum/deleteComment";
    String FORUM_DELETETOPIC_URL = "/forum/deleteTopic";
    String FORUM_FINDDEFAULTFORUM_URL = "/forum/findDefaultForum";
    String FORUM_FINDFORUMCATEGORY_URL = "/forum/findForumCategory";
    String FORUM_GETFORUMSETTING_URL = "/forum/getForumSetting";
    String FORUM_GETINTERACTSETTING_URL = "/forum/getInteractSetting";
    String FORUM_GETPREVIEWTOPIC_URL = "/forum/getPreviewTopic";
    String FORUM_GETTOPIC_URL = "/forum/getTopic";
    String FORUM_INCREASEPOSTVIEWCOUNT_URL = "/forum/increasePostViewCount";
    String FORUM_LIKETOPIC_URL = "/forum/likeTopic";
    String FORUM_LISTFORUMCATEGORY_URL = "/forum/listForumCategory";
    String FORUM_LISTFORUMSERVICETYPES_URL = "/forum/listForumServiceTypes";
    String FORUM_LISTTOPICCOMMENTS_URL = "/forum/listTopicComments";
    String FORUM_LISTTOPICSBYFORUMENTRYID_URL  = "/forum/listTopicsByForumEntryId" ;
    String FORUM_LISTTOPICS_URL = "/forum/listTopics";
    String FORUM_LISTUSERRELATEDTOPICS_URL = "/forum/listUserRelatedTopics";
    String FORUM_MAKETOP_URL = "/forum/makeTop";
    String FORUM_NEWCOMMENT_URL = "/forum/newComment";
    String FORUM_NEWTOPIC_URL = "/forum/newTopic";
    String FORUM_PUBLISHTOPIC_URL = "/forum/publishTopic";
    String FORUM_QUERYTOPICSBYCATEGORY_URL = "/forum/queryTopicsByCategory";
    String FORUM_QUERYTOPICSBYENTITYANDCATEGORY_URL  = "/forum/queryTopicsByEntityAndCategory" ;
    String FORUM_SEARCH_URL = "/forum/search";
    String FORUM_STICKPOST_URL = "/forum/stickPost";
    String FORUM_SYNCTEST_URL = "/forum/syncTest";
    String FORUM_UPDATEFORUMSETTING_URL = "/forum/updateForumSetting";
    String FORUM_UPDATEFREESTUFF_URL = "/forum/updateFreeStuff";
    String FORUM_UPDATEINTERACTSETTING_URL = "/forum/updateInteractSetting";
    String FORUM_UPDATELOSTANDFOUND_URL = "/forum/updateLostAndFound";
    String FORUM_UPDATEUSEDANDRENTAL_URL = "/forum/updateUsedAndRental";
    /**
     * Here the module segment itself contains an underscore, so the name has two underscores
     * before the method part: "/general_approval/postApprovalForm" maps to
     * GENERAL_APPROVAL_POSTAPPROVALFORM_URL. Splitting a name at its first underscore therefore
     * does not yield the module.
     */
    String GENERAL_APPROVAL_CREATEORUPDATEGENERALFORMVALUESWITHFLOW_URL  = "/general_approval/createOrUpdateGeneralFormValuesWithFlow" ;
    String GENERAL_APPROVAL_GETGENERALFORMSANDVALUESBYFLOWNODE_URL  = "/general_approval/getGeneralFormsAndValuesByFlowNode" ;
    String GENERAL_APPROVAL_GETTEMPLATEBYAPPROVALID_URL  = "/general_approval/getTemplateByApprovalId" ;
    String GENERAL_APPROVAL_GETUSERREALNAME_URL = "/general_approval/getUserRealName";
    String GENERAL_APPROVAL_LISTACTIVEGENERALAPPROVAL_URL  = "/general_approval/listActiveGeneralApproval" ;
    String GENERAL_APPROVAL_LISTAVAILABLEGENERALAPPROVALS_URL  = "/general_approval/listAvailableGeneralApprovals" ;
    String GENERAL_APPROVAL_POSTAPPROVALFORM_URL  = "/general_approval/postApprovalForm" ;
    /**
     * The general_form module uses the same two-underscore prefix, and the method part is copied
     * letter for letter from the path, as "doFormMirror" gives GENERAL_FORM_DOFORMMIRROR_URL. Keep
     * the name and the value in step when either one changes.
     */
    String GENERAL_FORM_CREATEGENERALFROMPRINTTEMPLATE_URL  = "/general_form/createGeneralFromPrintTemplate" ;
    String GENERAL_FORM_DELETEGENERALFORMVAL_URL  = "/general_form/deleteGeneralFormVal" ;
    String GENERAL_FORM_DISABLEPROJECTCUSTOMIZE_URL  = "/general_form/disableProjectCustomize" ;
    String GENERAL_FORM_DOFORMMIRROR_URL  = "/general_form/doFormMirror" ;
    String GENERAL_FORM_ENABLEPROJECTCUSTOMIZE_URL  = "/general_form/enableProjectCustomize" ;
    String GENERAL_FORM_GETGENERALFORMREMINDER_URL  = "/general_form/getGeneralFormReminder" ;
}
