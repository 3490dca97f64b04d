package com.taltevo.rest;

/**
 * Every field here is implicitly public, static and final, so each is a compile-time constant.
 * Java copies such a value into each class that uses it. If a value changes, classes built against
 * the old string keep using it until they are recompiled.
 */
public interface ApiConstants {

	/**
	 * Each name is made from its path. Drop the leading slash, turn every other slash into an
	 * underscore, uppercase the rest and append _URL. So "/pm/reportForm/exportBuildingReportForm"
	 * becomes PM_REPORTFORM_EXPORTBUILDINGREPORTFORM_URL. Keep the name in step when a path
	 * changes.
	 */
	public static final String PM_REPORTFORM_EXPORTBUILDINGREPORTFORM_URL = "/pm/reportForm/exportBuildingReportForm";
	public static final String PM_REPORTFORM_EXPORTCOMMUNITYREPORTFORM_URL = "/pm/reportForm/exportCommunityReportForm";
	public static final String PM_REPORTFORM_GETBUILDINGREPORTFORM_URL = "/pm/reportForm/getBuildingReportForm";
	public static final String PM_REPORTFORM_GETCOMMUNITYREPORTFORM_URL = "/pm/reportForm/getCommunityReportForm";
	public static final String PM_REPORTFORM_GETTOTALBUILDINGSTATICS_URL = "/pm/reportForm/getTotalBuildingStatics";
	public static final String PM_REPORTFORM_GETTOTALCOMMUNITYSTATICS_URL = "/pm/reportForm/getTotalCommunityStatics";
	public static final String PM_REPORTFORM_TESTREPORTFORMJOB_URL = "/pm/reportForm/testReportFormJob";
	public static final String PM_REVOKEPROPFAMILYMEMBER_URL = "/pm/revokePropFamilyMember";
	public static final String PM_SEARCHORGANIZATIONOWNERCARS_URL = "/pm/searchOrganizationOwnerCars";
	/**
	 * '_' sorts after every uppercase letter. So a name that extends another comes before it. Here
	 * ...OWNERSBYCONDITION_URL is placed ahead of ...OWNERS_URL.
	 */
	public static final String PM_SEARCHORGANIZATIONOWNERSBYCONDITION_URL = "/pm/searchOrganizationOwnersBycondition";
	public static final String PM_SEARCHORGANIZATIONOWNERS_URL = "/pm/searchOrganizationOwners";
	public static final String PM_SENDMSGTOPMGROUP_URL = "/pm/sendMsgToPMGroup";
	public static final String PM_SENDNOTICETOORGANIZATIONMEMBER_URL = "/pm/sendNoticeToOrganizationMember";
	public static final String PM_SENDNOTICETOPMADMIN_URL = "/pm/sendNoticeToPmAdmin";
	public static final String PM_SENDNOTICE_URL = "/pm/sendNotice";
	public static final String PM_SENDPMPAYMESSAGEBYADDRESSID_URL = "/pm/sendPmPayMessageByAddressId";
	public static final String PM_SENDPMPAYMESSAGETOALLOWEFAMILIES_URL = "/pm/sendPmPayMessageToAllOweFamilies";
	public static final String PM_SETAPARTMENTSTATUS_URL = "/pm/setApartmentStatus";
	public static final String PM_SETORGANIZATIONOWNERASCARPRIMARY_URL = "/pm/setOrganizationOwnerAsCarPrimary";
	public static final String PM_SETPROPCURRENTCOMMUNITY_URL = "/pm/setPropCurrentCommunity";
	public static final String PM_SYNCOWNERCARINDEX_URL = "/pm/syncOwnerCarIndex";
	public static final String PM_SYNCOWNERINDEX_URL = "/pm/syncOwnerIndex";
	public static final String PM_UPDATEAPARTMENT_URL = "/pm/updateApartment";
	public static final String PM_UPDATEAUTHORIZEPRICE_URL = "/pm/updateAuthorizePrice";
	public static final String PM_UPDATEDEFAULTCHARGINGITEM_URL = "/pm/updateDefaultChargingItem";
	public static final String PM_UPDATEORGANIZATIONOWNERADDRESSAUTHTYPE_URL = "/pm/updateOrganizationOwnerAddressAuthType";
	public static final String PM_UPDATEORGANIZATIONOWNERADDRESSSTATUS_URL = "/pm/updateOrganizationOwnerAddressStatus";
	public static final String PM_UPDATEORGANIZATIONOWNERCAR_URL = "/pm/updateOrganizationOwnerCar";
	public static final String PM_UPDATEORGANIZATIONOWNER_URL = "/pm/updateOrganizationOwner";
	/**
	 * The same rule applies here: PM_UPDATEPMBILLS_URL sorts before PM_UPDATEPMBILL_URL, because
	 * 'S' comes before '_'.
	 */
	public static final String PM_UPDATEPMBILLS_URL = "/pm/updatePmBills";
	public static final String PM_UPDATEPMBILL_URL = "/pm/updatePmBill";
	public static final String PM_UPLOADORGANIZATIONOWNERATTACHMENT_URL = "/pm/uploadOrganizationOwnerAttachment";
	public static final String PM_UPLOADORGANIZATIONOWNERCARATTACHMENT_URL = "/pm/uploadOrganizationOwnerCarAttachment";
	/**
	 * The module prefix changes from PM to POINT. The ordering continues across module boundaries
	 * by the same character-code comparison.
	 */
	public static final String POINT_GETPOINTSYSTEM_URL = "/point/getPointSystem";
	public static final String POINT_GETUSERPOINT_URL = "/point/getUserPoint";
	public static final String POINT_LISTPOINTGOODS_URL = "/point/listPointGoods";
	public static final String POINT_LISTPOINTLOGSFORMALL_URL = "/point/listPointLogsForMall";
	public static final String POINT_LISTPOINTLOGS_URL = "/point/listPointLogs";
	public static final String POINT_LISTPOINTMALLBANNERS_URL = "/point/listPointMallBanners";
	public static final String POINT_LISTPOINTTUTORIALDETAIL_URL = "/point/listPointTutorialDetail";
	public static final String POINT_LISTPOINTTUTORIALS_URL = "/point/listPointTutorials";
	/**
	 * Paths may have more than two segments. Each extra segment adds one underscore-separated part
	 * to the name, as with "/policy/admin/searchPolicyAgentRule".
	 */
	public static final String POLICY_ADMIN_SEARCHPOLICYAGENTRULE_URL = "/policy/admin/searchPolicyAgentRule";
	public static final String POLICY_ADMIN_SETPOLICYAGENT_URL = "/policy/admin/setPolicyAgent";
	public static final String POLICY_CREATEPOLICY_URL = "/policy/createPolicy";
	public static final String POLICY_DELETEPOLICY_URL = "/policy/deletePolicy";
	public static final String POLICY_LISTPOLICIES_URL = "/policy/listPolicies";
	public static final String POLICY_SEARCHPOLICIES_URL = "/policy/searchPolicies";
	public static final String POLICY_SEARCHPOLICYBYID_URL = "/policy/searchPolicyById";
	public static final String POLICY_SEARCHPOLICYRECORDSBYID_URL = "/policy/searchPolicyRecordsById";
	public static final String POLICY_SEARCHPOLICYRECORDS_URL = "/policy/searchPolicyRecords";
	public static final String POLICY_UPDATEPOLICY_URL = "/policy/updatePolicy";
	public static final String POLL_SHOWRESULT_URL = "/poll/showResult";
	public static final String POLL_VOTE_URL = "/poll/vote";
	/**
	 * The method part of a path keeps its own spelling exactly, and the name copies it letter for
	 * letter after uppercasing. Matching a name to a path should therefore be done on the string
	 * itself, not on a tidied form of it.
	 */
	public static final String PORTAL_BATCHCREATESERVICEMODULEAPP_URL = "/portal/batchCreateServiceModuleApp";
	public static final String PORTAL_CREATEPORTALITEMCATEGORY_URL = "/portal/createPortalItemCategory";
	public static final String PORTAL_CREATEPORTALITEMGROUP_URL = "/portal/createPortalItemGroup";
	public static final String PORTAL_CREATEPORTALITEM_URL = "/portal/createPortalItem";
	public static final String PORTAL_CREATEPORTALLAYOUT_URL = "/portal/createPortalLayout";
	public static final String PORTAL_CREATEPORTALNAVIGATIONBAR_URL = "/portal/createPortalNavigationBar";
	public static final String PORTAL_CREATESERVICEMODULEAPP_URL = "/portal/createServiceModuleApp";
	public static final String PORTAL_DELETEPORTALITEMCATEGORY_URL = "/portal/deletePortalItemCategory";
	public static final String PORTAL_DELETEPORTALITEMGROUP_URL = "/portal/deletePortalItemGroup";
	public static final String PORTAL_DELETEPORTALITEM_URL = "/portal/deletePortalItem";
	public static final String PORTAL_DELETEPORTALLAYOUT_URL = "/portal/deletePortalLayout";
	public static final String PORTAL_DELETEPORTALNAVIGATIONBAR_URL = "/portal/deletePortalNavigationBar";
	public static final String PORTAL_DELETESERVICEMODULEAPP_URL = "/portal/deleteServiceModuleApp";
	public static final String PORTAL_FINDINDEXPORTALLAYOUT_URL = "/portal/findIndexPortalLayout";
	public static final String PORTAL_GETALLORMOREITEM_URL = "/portal/getAllOrMoreItem";
	public static final String PORTAL_GETPORTALITEMBYID_URL = "/portal/getPortalItemById";
	public static final String PORTAL_GETPORTALITEMCATEGORY_URL = "/portal/getPortalItemCategory";
	public static final String PORTAL_GETPORTALITEMGROUPBYID_URL = "/portal/getPortalItemGroupById";
	public static final String PORTAL_GETPORTALITEMSBYITEMGROUPID_URL = "/portal/getPortalItemsByItemGroupId";
	public static final String PORTAL_GETPORTALPUBLISHLOG_URL = "/portal/getPortalPublishLog";
	public static final String PORTAL_LISTPORTALITEMCATEGORIES_URL = "/portal/listPortalItemCategories";
	public static final String PORTAL_LISTPORTALITEMGROUPS_URL = "/portal/listPortalItemGroups";
	public static final String PORTAL_LISTPORTALITEMS_URL = "/portal/listPortalItems";
	public static final String PORTAL_LISTPORTALLAYOUTS_URL = "/portal/listPortalLayouts";
	public static final String PORTAL_LISTPORTALLAYOUTTEMPLATES_URL = "/portal/listPortalLayoutTemplates";
	public static final String PORTAL_LISTPORTALNAVIGATIONBARS_URL = "/portal/listPortalNavigationBars";
	public static final String PORTAL_LISTPORTALVERSIONS_URL = "/portal/listPortalVersions";
	public static final String PORTAL_LISTPORTALVERSIONUSERS_URL = "/portal/listPortalVersionUsers";
	public static final String PORTAL_LISTSCOPES_URL = "/portal/listScopes";
	public static final String PORTAL_LISTSERVICEMODULEAPPSBYMODULEID_URL = "/portal/listServiceModuleAppsByModuleId";
	public static final String PORTAL_LISTSERVICEMODULEAPPSWITHCONDITON_URL = "/portal/listServiceModuleAppsWithConditon";
	public static final String PORTAL_LISTSERVICEMODULEAPPS_URL = "/portal/listServiceModuleApps";
	public static final String PORTAL_PUBLISH_URL = "/portal/publish";
	public static final String PORTAL_RANKPORTALITEMCATEGORY_URL = "/portal/rankPortalItemCategory";
	public static final String PORTAL_REORDERPORTALITEMCATEGORY_URL = "/portal/reorderPortalItemCategory";
	public static final String PORTAL_REORDERPORTALITEMGROUP_URL = "/portal/reorderPortalItemGroup";
	public static final String PORTAL_REORDERPORTALITEM_URL = "/portal/reorderPortalItem";
	public static final String PORTAL_REVERTVERSION_URL = "/portal/revertVersion";
	public static final String PORTAL_SEARCHSCOPES_URL = "/portal/searchScopes";
	public static final String PORTAL_SETITEMCATEGORYDEFSTYLE_URL = "/portal/setItemCategoryDefStyle";
	public static final String PORTAL_SETPORTALITEMACTIONDATA_URL = "/portal/setPortalItemActionData";
	public static final String PORTAL_SETPORTALITEMSTATUS_URL = "/portal/setPortalItemStatus";
	public static final String PORTAL_SETSERVICEMODULEAPPINSTANCECONFIG_URL = "/portal/setServiceModuleAppInstanceConfig";
	public static final String PORTAL_SYNCLAUNCHPADDATA_URL = "/portal/syncLaunchPadData";
	public static final String PORTAL_UPDATEPORTALITEMCATEGORY_URL = "/portal/updatePortalItemCategory";
	public static final String PORTAL_UPDATEPORTALITEMGROUP_URL = "/portal/updatePortalItemGroup";
	public static final String PORTAL_UPDATEPORTALITEM_URL = "/portal/updatePortalItem";
	public static final String PORTAL_UPDATEPORTALLAYOUT_URL = "/portal/updatePortalLayout";
	public static final String PORTAL_UPDATEPORTALNAVIGATIONBAR_URL = "/portal/updatePortalNavigationBar";
	public static final String PORTAL_UPDATEPORTALVERSIONUSER_URL = "/portal/updatePortalVersionUser";
	public static final String PORTAL_UPDATESERVICEMODULEAPP_URL = "/portal/updateServiceModuleApp";
	public static final String PREVIEW_ADDPREVIEW_URL = "/preview/addPreview";
	public static final String PREVIEW_GETPREVIEW_URL = "/preview/getPreview";
	/**
	 * A path with only one segment after the module still follows the naming rule:
	 * "/promotion/test2" becomes PROMOTION_TEST2_URL.
	 */
	public static final String PROMOTION_TEST2_URL = "/promotion/test2";
	public static final String PUNCH_ADDPUNCHGROUP_URL = "/punch/addPunchGroup";
	public static final String PUNCH_ADDPUNCHLOGSHOULDPUNCHTIME_URL = "/punch/addPunchLogShouldPunchTime";
	public static final String PUNCH_BATCHUPDATEVACATIONBALANCES_URL = "/punch/batchUpdateVacationBalances";
	public static final String PUNCH_DELETEPUNCHGROUP_URL = "/punch/deletePunchGroup";
	public static final String PUNCH_DELETETARGETPUNCHALLRULE_URL = "/punch/deleteTargetPunchAllRule";
	public static final String PUNCH_EXPORTVACATIONBALANCES_URL = "/punch/exportVacationBalances";
	/**
	 * This is another case of a name that extends another. PUNCH_GETPUNCHGROUPSCOUNT_URL precedes
	 * PUNCH_GETPUNCHGROUP_URL because 'S' sorts before '_'.
	 */
	public static final String PUNCH_GETPUNCHGROUPSCOUNT_URL = "/punch/getPunchGroupsCount";
	public static final String PUNCH_GETPUNCHGROUP_URL = "/punch/getPunchGroup";
	/**
	 * Case in a path is lost once it is uppercased. Here "getPunchQRCodeResult" and
	 * "getPunchQRCode" still sort by the remaining letters, with RESULT ahead of '_'.
	 */
	public static final String PUNCH_GETPUNCHQRCODERESULT_URL = "/punch/getPunchQRCodeResult";
	public static final String PUNCH_GETPUNCHQRCODE_URL = "/punch/getPunchQRCode";
	public static final String PUNCH_GETUSERPUNCHRULEINFO_URL = "/punch/getUserPunchRuleInfo";
	public static final String PUNCH_IMPORTPUNCHSCHEDULING_URL = "/punch/importPunchScheduling";
	public static final String PUNCH_IMPORTVACATIONBALANCES_URL = "/punch/importVacationBalances";
	public static final String PUNCH_INVALIDPUNCHQRCODE_URL = "/punch/invalidPunchQRCode";
	public static final String PUNCH_LISTORGANIZATIONPUNCHLOGS_URL = "/punch/listOrganizationPunchLogs";
	public static final String PUNCH_LISTPUNCHDETAILS_URL = "/punch/listPunchDetails";
	public static final String PUNCH_LISTPUNCHGROUPS_URL = "/punch/listPunchGroups";
	public static final String PUNCH_LISTPUNCHLOGS_URL = "/punch/listPunchLogs";
	public static final String PUNCH_LISTPUNCHMONTHLOGS_URL = "/punch/listPunchMonthLogs";
	public static final String PUNCH_LISTPUNCHSCHEDULING_URL = "/punch/listPunchScheduling";
	public static final String PUNCH_LISTPUNCHSTATISTICS_URL = "/punch/listPunchStatistics";
	public static final String PUNCH_LISTVACATIONBALANCELOGS_URL = "/punch/listVacationBalanceLogs";
	public static final String PUNCH_LISTVACATIONBALANCES_URL = "/punch/listVacationBalances";
	public static final String PUNCH_PUNCHDAYLOGINITIALIZEBYMONTH_URL = "/punch/punchDayLogInitializeByMonth";
	public static final String PUNCH_PUNCHDAYLOGINITIALIZE_URL = "/punch/punchDayLogInitialize";
	public static final String PUNCH_REFRESHDAYSTATISTICS_URL = "/punch/refreshDayStatistics";
	public static final String PUNCH_REFRESHMONTHDAYLOGS_URL = "/punch/refreshMonthDayLogs";
	public static final String PUNCH_REFRESHPUNCHDAYLOGS_URL = "/punch/refreshPunchDayLogs";
	public static final String PUNCH_REFRESHPUNCHGROUPSCHEDULED_URL = "/punch/refreshPunchGroupScheduled";
	public static final String PUNCH_TESTIMPORTPUNCHLOGS_URL = "/punch/testimportPunchLogs";
	public static final String PUNCH_TESTIMPORTPUNCHSCHEDULING_URL = "/punch/testimportPunchScheduling";
	public static final String PUNCH_TESTPUNCHDAYREFRESH_URL = "/punch/testPunchDayRefresh";
	public static final String PUNCH_TRANSFORSCENETOKEN_URL = "/punch/transforSceneToken";
	public static final String PUNCH_UPDATEPUNCHGROUP_URL = "/punch/updatePunchGroup";
	public static final String PUNCH_UPDATEPUNCHSCHEDULINGS_URL = "/punch/updatePunchSchedulings";
	public static final String PUNCH_UPDATETARGETPUNCHALLRULE_URL = "/punch/updateTargetPunchAllRule";
	public static final String PUNCH_UPDATEVACATIONBALANCES_URL = "/punch/updateVacationBalances";
	/**
	 * Each distinct path needs its own constant, even when one call both creates and updates, as
	 * "createOrUpdatePurchaseOrder" does.
	 */
	public static final String PURCHASE_CREATEORUPDATEPURCHASEORDER_URL = "/purchase/createOrUpdatePurchaseOrder";
	public static final String PURCHASE_DELETEPURCHASEORDER_URL = "/purchase/deletePurchaseOrder";
	public static final String PURCHASE_ENTRYWAREHOUSE_URL = "/purchase/entryWarehouse";
	public static final String PURCHASE_GETPURCHASEORDER_URL = "/purchase/getPurchaseOrder";
	public static final String PURCHASE_GETWAREHOUSEMATERIALPURCHASEHISTORY_URL = "/purchase/getWarehouseMaterialPurchaseHistory";
	public static final String PURCHASE_SEARCHPURCHASES_URL = "/purchase/searchPurchases";
	public static final String PUSHER_CREATECERT_URL = "/pusher/createCert";
	public static final String PUSHER_FLUSHAPNSCLIENTCACHE_URL = "/pusher/flushApnsClientCache";
	public static final String PUSHER_PUSH_URL = "/pusher/push";
	public static final String PUSHER_RECENTMESSAGES_URL = "/pusher/recentMessages";
	public static final String PUSHER_REGISTDEVICE_URL = "/pusher/registDevice";
	public static final String PUSHER_SERVERLIST_URL = "/pusher/serverList";
	public static final String PUSHER_THIRDPARTPUSHMESSAGE_URL = "/pusher/thirdPartPushMessage";
	public static final String QRCODE_GETQRCODEINFO_URL = "/qrcode/getQRCodeInfo";
	public static final String QRCODE_NEWQRCODEFORACTIVITY_URL = "/qrcode/newQRCodeForActivity";
	public static final String QRCODE_NEWQRCODE_URL = "/qrcode/newQRCode";
	/**
	 * The QUALITY entries follow the same order as the rest. Any call that needs a path not listed
	 * here has no constant until one is added under these rules.
	 */
	public static final String QUALITY_BATCHUPDATEQUALITYSPECIFICATION_URL = "/quality/batchUpdateQualitySpecification";
	public static final String QUALITY_COUNTSAMPLETASKCOMMUNITYSCORES_URL = "/quality/countSampleTaskCommunityScores";
	public static final String QUALITY_COUNTSAMPLETASKSCORES_URL = "/quality/countSampleTaskScores";
	public static final String QUALITY_COUNTSAMPLETASKSPECIFICATIONITEMSCORES_URL = "/quality/countSampleTaskSpecificationItemScores";
	public static final String QUALITY_COUNTSAMPLETASKS_URL = "/quality/countSampleTasks";
	public static final String QUALITY_COUNTSCORES_URL = "/quality/countScores";
	public static final String QUALITY_COUNTTASKS_URL = "/quality/countTasks";
	public static final String QUALITY_CREATEQUALITYINSPECTIONTASK_URL = "/quality/createQualityInspectionTask";
	public static final String QUALITY_CREATEQUALITYSPECIFICATION_URL = "/quality/createQualitySpecification";
	public static final String QUALITY_CREATESAMPLEQUALITYINSPECTION_URL = "/quality/createSampleQualityInspection";
	public static final String QUALITY_CREATETASKBYSTANDARD_URL = "/quality/createTaskByStandard";
	public static final String QUALITY_CREATQUALITYSTANDARD_URL = "/quality/creatQualityStandard";
	public static final String QUALITY_DELETEPMNOTIFYPARAMS_URL = "/quality/deletePmNotifyParams";
	public static final String QUALITY_DELETEQUALITYSPECIFICATION_URL = "/quality/deleteQualitySpecification";
	public static final String QUALITY_DELETEQUALITYSTANDARD_URL = "/quality/deleteQualityStandard";
	public static final String QUALITY_DELETESAMPLEQUALITYINSPECTION_URL = "/quality/deleteSampleQualityInspection";
	public static final String QUALITY_FINDQUALITYINSPECTIONTASK_URL = "/quality/findQualityInspectionTask";
	public static final String QUALITY_FINDSAMPLEQUALITYINSPECTION_URL = "/quality/findSampleQualityInspection";
	public static final String QUALITY_GETCURRENTUSERINFO_URL = "/quality/getCurrentUserInfo";
	public static final String QUALITY_GETOFFLINETASKDETAIL_URL = "/quality/getOfflineTaskDetail";
	public static final String QUALITY_GETQUALITYSPECIFICATION_URL = "/quality/getQualitySpecification";
	public static final String QUALITY_GETQUALITYSTANDARDS_URL = "/quality/getQualityStandards";
	public static final String QUALITY_LISTPMNOTIFYPARAMS_URL = "/quality/listPmNotifyParams";
	public static final String QUALITY_LISTQUALITYINSPECTIONLOGS_URL = "/quality/listQualityInspectionLogs";
	public static final String QUALITY_LISTQUALITYINSPECTIONTASKS_URL = "/quality/listQualityInspectionTasks";
	public static final String QUALITY_LISTQUALITYSPECIFICATIONS_URL = "/quality/listQualitySpecifications";
	public static final String QUALITY_LISTQUALITYSTANDARDS_URL = "/quality/listQualityStandards";
	public static final String QUALITY_LISTRECORDSBYTASKID_URL = "/quality/listRecordsByTaskId";
	public static final String QUALITY_LISTSAMPLEQUALITYINSPECTIONTASKS_URL = "/quality/listSampleQualityInspectionTasks";
	public static final String QUALITY_LISTSAMPLEQUALITYINSPECTION_URL = "/quality/listSampleQualityInspection";
	public static final String QUALITY_LISTUSERHISTORYTASKS_URL = "/quality/listUserHistoryTasks";
	public static final String QUALITY_LISTUSERRELATEDPROJECTBYMODULEID_URL = "/quality/listUserRelatedProjectByModuleId";
	public static final String QUALITY_OFFLINETASKREPORT_URL = "/quality/offlineTaskReport";
	public static final String QUALITY_REPORTRECTIFYRESULT_URL = "/quality/reportRectifyResult";
	public static final String QUALITY_REPORTVERIFICATIONRESULT_URL = "/quality/reportVerificationResult";
	public static final String QUALITY_REVIEWQUALITYSTANDARD_URL = "/quality/reviewQualityStandard";
	public static final String QUALITY_REVIEWVERIFICATIONRESULT_URL = "/quality/reviewVerificationResult";
	public static final String QUALITY_SEARCHSAMPLEQUALITYINSPECTION_URL = "/quality/searchSampleQualityInspection";
	public static final String QUALITY_SETPMNOTIFYPARAMS_URL = "/quality/setPmNotifyParams";
	public static final String QUALITY_STARTCRONTABTASK_URL = "/quality/startCrontabTask";
	public static final String QUALITY_SYNCQUALITYSAMPLEINDEX_URL = "/quality/syncQualitySampleIndex";
	public static final String QUALITY_SYNCQUALITYTASKINDEX_URL = "/quality/syncQualityTaskIndex";
	public static final String QUALITY_UPDATEQUALITYSPECIFICATION_URL = "/quality/updateQualitySpecification";
	public static final String QUALITY_UPDATEQUALITYSTANDARD_URL = "/quality/updateQualityStandard";
	/**
	 * This is the last entry. A module whose prefix sorts after QUALITY_ belongs after this line.
	 */
	public static final String QUALITY_UPDATESAMPLEQUALITYINSPECTION_URL = "/quality/updateSampleQualityInspection";
}
