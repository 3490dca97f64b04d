package com.taltevo.rest;

/**
 * Every field here is implicitly public, static and final, and each value is a compile-time
 * constant String. Java copies such constants into any class that reads them when that class is
 * compiled. A changed value therefore only reaches callers that are compiled again.
 */
public interface ApiConstants {

	/**
	 * Administrative user endpoints for sending messages, test mail and test SMS, and for updating
	 * appeal logs. All values share the "/admin/user/" prefix.
	 */
	public static final String ADMIN_USER_SENDUSERRICHLINKMESSAGE_URL = "/admin/user/sendUserRichLinkMessage";
	public static final String ADMIN_USER_SENDUSERTESTMAIL_URL = "/admin/user/sendUserTestMail";
	public static final String ADMIN_USER_SENDUSERTESTSMS_URL = "/admin/user/sendUserTestSms";
	public static final String ADMIN_USER_UPDATEUSERAPPEALLOG_URL = "/admin/user/updateUserAppealLog";

	/**
	 * Version records live under "/admin/version/", but warningActivity sits directly under
	 * "/admin/". Its name therefore has one segment fewer than its neighbours.
	 */
	public static final String ADMIN_VERSION_CREATEVERSION_URL = "/admin/version/createVersion";
	public static final String ADMIN_VERSION_DELETEVERSIONBYID_URL = "/admin/version/deleteVersionById";
	public static final String ADMIN_VERSION_LISTVERSIONINFO_URL = "/admin/version/listVersionInfo";
	public static final String ADMIN_VERSION_UPDATEVERSION_URL = "/admin/version/updateVersion";
	public static final String ADMIN_VERSION_LISTVERSIONREALM_URL = "/admin/version/listVersionRealm";
	public static final String ADMIN_WARNINGACTIVITY_URL = "/admin/warningActivity";
	/**
	 * The two "/alipayauth/" paths cover the authorization callback and the status check.
	 */
	public static final String ALIPAYAUTH_AUTHCALLBACK_URL = "/alipayauth/authCallback";
	public static final String ALIPAYAUTH_CHECKAUTH_URL = "/alipayauth/checkAuth";

	/**
	 * Announcement paths come in pairs such as like and cancelLike. Each one is a separate route,
	 * not a flag on a shared one.
	 */
	public static final String ANNOUNCEMENT_DELETEANNOUNCEMENT_URL = "/announcement/deleteAnnouncement";
	public static final String ANNOUNCEMENT_CANCELLIKEANNOUNCEMENT_URL = "/announcement/cancelLikeAnnouncement";
	public static final String ANNOUNCEMENT_LISTANNOUNCEMENT_URL = "/announcement/listAnnouncement";
	public static final String ANNOUNCEMENT_LIKEANNOUNCEMENT_URL = "/announcement/likeAnnouncement";
	public static final String ANNOUNCEMENT_GETANNOUNCEMENT_URL = "/announcement/getAnnouncement";
	public static final String ANNOUNCEMENT_NEWANNOUNCEMENT_URL = "/announcement/newAnnouncement";

	/**
	 * This is the only path under "/api/".
	 */
	public static final String API_GENERATEAPIDOCS_URL = "/api/generateApiDocs";

	/**
	 * Application key management lives under "/appkey/", which is lowercase in the value as well.
	 */
	public static final String APPKEY_CREATEAPP_URL = "/appkey/createApp";
	public static final String APPKEY_DELETEAPP_URL = "/appkey/deleteApp";
	public static final String APPKEY_FINDAPP_URL = "/appkey/findApp";
	public static final String APPKEY_ISTRUSTEDAPP_URL = "/appkey/isTrustedApp";
	public static final String APPKEY_ISVALIDAPPURLBINDING_URL = "/appkey/isValidAppUrlBinding";
	public static final String APPKEY_LISTAPPS_URL = "/appkey/listApps";

	/**
	 * All approval category, flow, rule and request paths share the "/approval/" prefix.
	 */
	public static final String APPROVAL_APPROVEAPPROVALREQUEST_URL = "/approval/approveApprovalRequest";
	public static final String APPROVAL_CREATEAPPROVALCATEGORY_URL = "/approval/createApprovalCategory";
	public static final String APPROVAL_CREATEAPPROVALFLOWINFO_URL = "/approval/createApprovalFlowInfo";
	public static final String APPROVAL_CREATEAPPROVALFLOWLEVEL_URL = "/approval/createApprovalFlowLevel";
	public static final String APPROVAL_CREATEAPPROVALRULE_URL = "/approval/createApprovalRule";
	public static final String APPROVAL_DELETEAPPROVALCATEGORY_URL = "/approval/deleteApprovalCategory";
	public static final String APPROVAL_DELETEAPPROVALFLOW_URL = "/approval/deleteApprovalFlow";
	public static final String APPROVAL_DELETEAPPROVALRULE_URL = "/approval/deleteApprovalRule";
	public static final String APPROVAL_DELETETARGETAPPROVALRULE_URL = "/approval/deleteTargetApprovalRule";
	/**
	 * The name is the uppercased path, so long operation names such as
	 * getApprovalBasicInfoOfRequest run together without separators.
	 */
	public static final String APPROVAL_GETAPPROVALBASICINFOOFREQUEST_URL = "/approval/getApprovalBasicInfoOfRequest";
	public static final String APPROVAL_GETAPPROVALCATEGORYDETAIL_URL = "/approval/getApprovalCategoryDetail";
	public static final String APPROVAL_GETTARGETAPPROVALRULE_URL = "/approval/getTargetApprovalRule";
	public static final String APPROVAL_LISTAPPROVALCATEGORY_URL = "/approval/listApprovalCategory";
	public static final String APPROVAL_LISTAPPROVALFLOWOFREQUEST_URL = "/approval/listApprovalFlowOfRequest";
	public static final String APPROVAL_LISTAPPROVALFLOW_URL = "/approval/listApprovalFlow";
	public static final String APPROVAL_LISTAPPROVALLOGANDFLOWOFREQUEST_URL = "/approval/listApprovalLogAndFlowOfRequest";
	public static final String APPROVAL_LISTAPPROVALLOGOFREQUEST_URL = "/approval/listApprovalLogOfRequest";
	public static final String APPROVAL_LISTAPPROVALREQUEST_URL = "/approval/listApprovalRequest";
	public static final String APPROVAL_LISTAPPROVALRULE_URL = "/approval/listApprovalRule";
	public static final String APPROVAL_LISTAPPROVALUSER_URL = "/approval/listApprovalUser";
	public static final String APPROVAL_LISTBRIEFAPPROVALFLOW_URL = "/approval/listBriefApprovalFlow";
	public static final String APPROVAL_LISTBRIEFAPPROVALRULE_URL = "/approval/listBriefApprovalRule";
	public static final String APPROVAL_LISTTARGETUSERS_URL = "/approval/listTargetUsers";
	public static final String APPROVAL_REJECTAPPROVALREQUEST_URL = "/approval/rejectApprovalRequest";
	public static final String APPROVAL_UPDATEAPPROVALCATEGORY_URL = "/approval/updateApprovalCategory";
	public static final String APPROVAL_UPDATEAPPROVALFLOWINFO_URL = "/approval/updateApprovalFlowInfo";
	public static final String APPROVAL_UPDATEAPPROVALFLOWLEVEL_URL = "/approval/updateApprovalFlowLevel";
	public static final String APPROVAL_UPDATEAPPROVALRULE_URL = "/approval/updateApprovalRule";
	public static final String APPROVAL_UPDATETARGETAPPROVALRULE_URL = "/approval/updateTargetApprovalRule";
	/**
	 * The value keeps the mixed case of "appUrl", while the name is all uppercase. Only the value
	 * shows the real casing of the path.
	 */
	public static final String APPURL_CREATEAPPINFO_URL = "/appUrl/createAppInfo";
	public static final String APPURL_GETAPPINFOBYNAMESPACEID_URL = "/appUrl/getAppInfoByNamespaceId";
	public static final String APPURL_GETAPPINFO_URL = "/appUrl/getAppInfo";
	/**
	 * Unlike "/appUrl/", the "/appwhitelist/" segment is lowercase in the value.
	 */
	public static final String APPWHITELIST_LISTAPPWHITELIST_URL = "/appwhitelist/listAppWhiteList";
	/**
	 * These paths have three segments, "/app/authorizaiton/...", so the name prefix is
	 * APP_AUTHORIZAITON. The name copies the segment exactly as it appears in the value, so
	 * searching for the path text finds the constant.
	 */
	public static final String APP_AUTHORIZAITON_CREATEAPPPROFILE_URL = "/app/authorizaiton/createAppProfile";
	public static final String APP_AUTHORIZAITON_DISTRIBUTESERVICEMODULEAPPAUTHORIZATION_URL = "/app/authorizaiton/distributeServiceModuleAppAuthorization";
	public static final String APP_AUTHORIZAITON_GETAPPPROFILE_URL = "/app/authorizaiton/getAppProfile";
	/**
	 * The final path segment is copied into the name letter for letter, including "Organizatioin".
	 */
	public static final String APP_AUTHORIZAITON_LISTAPPAUTHORIZATIONSBYORGANIZATIOINID_URL = "/app/authorizaiton/listAppAuthorizationsByOrganizatioinId";
	public static final String APP_AUTHORIZAITON_LISTAPPAUTHORIZATIONSBYOWNERID_URL = "/app/authorizaiton/listAppAuthorizationsByOwnerId";
	public static final String APP_AUTHORIZAITON_LISTCOMMUNITYAPPIDOFORGID_URL = "/app/authorizaiton/listCommunityAppIdOfOrgId";
	public static final String APP_AUTHORIZAITON_LISTCOMMUNITYRELATIONOFORGID_URL = "/app/authorizaiton/listCommunityRelationOfOrgId";
	public static final String APP_AUTHORIZAITON_LISTPROJECTIDSBYAPPIDANDORGANIZATIONID_URL = "/app/authorizaiton/listProjectIdsByAppIdAndOrganizationId";
	public static final String APP_AUTHORIZAITON_UPDATEAPPPROFILE_URL = "/app/authorizaiton/updateAppProfile";
	/**
	 * Employee and contact archive paths all share "/archives/". Several of them are bulk forms,
	 * such as deleteArchivesEmployees and transferArchivesContacts.
	 */
	public static final String ARCHIVES_ADDARCHIVESCONTACT_URL = "/archives/addArchivesContact";
	public static final String ARCHIVES_ADDARCHIVESEMPLOYEE_URL = "/archives/addArchivesEmployee";
	public static final String ARCHIVES_CHECKARCHIVESOPERATION_URL = "/archives/checkArchivesOperation";
	public static final String ARCHIVES_CLEANREDUNDANTARCHIVESDETAILS_URL = "/archives/cleanRedundantArchivesDetails";
	public static final String ARCHIVES_DELETEARCHIVESCONTACTS_URL = "/archives/deleteArchivesContacts";
	public static final String ARCHIVES_DELETEARCHIVESEMPLOYEES_URL = "/archives/deleteArchivesEmployees";
	public static final String ARCHIVES_DISMISSARCHIVESEMPLOYEES_URL = "/archives/dismissArchivesEmployees";
	public static final String ARCHIVES_EMPLOYARCHIVESEMPLOYEES_URL = "/archives/employArchivesEmployees";
	public static final String ARCHIVES_EXECUTEARCHIVESCONFIGURATION_URL = "/archives/executeArchivesConfiguration";
	public static final String ARCHIVES_EXPORTARCHIVESCONTACTS_URL = "/archives/exportArchivesContacts";
	/**
	 * The template export path and the employee data export path are distinct routes, even though
	 * their names share a prefix.
	 */
	public static final String ARCHIVES_EXPORTARCHIVESEMPLOYEESTEMPLATE_URL = "/archives/exportArchivesEmployeesTemplate";
	public static final String ARCHIVES_EXPORTARCHIVESEMPLOYEES_URL = "/archives/exportArchivesEmployees";
	public static final String ARCHIVES_EXPORTIMPORTFILEFAILRESULTS_URL = "/archives/exportImportFileFailResults";
	public static final String ARCHIVES_GETARCHIVESEMPLOYEE_URL = "/archives/getArchivesEmployee";
	public static final String ARCHIVES_GETARCHIVESFORM_URL = "/archives/getArchivesForm";
	public static final String ARCHIVES_GETARCHIVESNOTIFICATION_URL = "/archives/getArchivesNotification";
	/**
	 * Importing and fetching import results use separate paths for contacts and employees. The
	 * get...Result paths are separate routes from the import... paths.
	 */
	public static final String ARCHIVES_GETIMPORTCONTACTSRESULT_URL = "/archives/getImportContactsResult";
	public static final String ARCHIVES_GETIMPORTEMPLOYEESRESULT_URL = "/archives/getImportEmployeesResult";
	public static final String ARCHIVES_IMPORTARCHIVESCONTACTS_URL = "/archives/importArchivesContacts";
	public static final String ARCHIVES_IMPORTARCHIVESEMPLOYEES_URL = "/archives/importArchivesEmployees";
	public static final String ARCHIVES_LISTARCHIVESCONTACTS_URL = "/archives/listArchivesContacts";
	public static final String ARCHIVES_LISTARCHIVESDISMISSCATEGORIES_URL = "/archives/listArchivesDismissCategories";
	public static final String ARCHIVES_LISTARCHIVESDISMISSEMPLOYEES_URL = "/archives/listArchivesDismissEmployees";
	public static final String ARCHIVES_LISTARCHIVESEMPLOYEES_URL = "/archives/listArchivesEmployees";
	public static final String ARCHIVES_MAKEARCHIVESCHECKINTIME_URL = "/archives/makeArchivesCheckInTime";
	public static final String ARCHIVES_SETARCHIVESNOTIFICATION_URL = "/archives/setArchivesNotification";
	public static final String ARCHIVES_STICKARCHIVESCONTACT_URL = "/archives/stickArchivesContact";
	public static final String ARCHIVES_TRANSFERARCHIVESCONTACTS_URL = "/archives/transferArchivesContacts";
	public static final String ARCHIVES_TRANSFERARCHIVESEMPLOYEES_URL = "/archives/transferArchivesEmployees";
	public static final String ARCHIVES_UPDATEARCHIVESEMPLOYEEAVATAR_URL = "/archives/updateArchivesEmployeeAvatar";
	public static final String ARCHIVES_UPDATEARCHIVESEMPLOYEE_URL = "/archives/updateArchivesEmployee";
	public static final String ARCHIVES_UPDATEARCHIVESFORM_URL = "/archives/updateArchivesForm";
	public static final String ARCHIVES_VERIFYPERSONNELBYPASSWORD_URL = "/archives/verifyPersonnelByPassword";
	/**
	 * This is the largest group. Billing, charging standards, notices and door access paths all
	 * share the "/asset/" prefix.
	 */
	public static final String ASSET_ADDORMODIFYRULEFORBILLGROUP_URL = "/asset/addOrModifyRuleForBillGroup";
	public static final String ASSET_ADJUSTBILLGROUPORDER_URL = "/asset/adjustBillGroupOrder";
	public static final String ASSET_AUTONOTICECONFIG_URL = "/asset/autoNoticeConfig";
	public static final String ASSET_BATCHIMPORTBILLS_URL = "/asset/batchImportBills";
	public static final String ASSET_BATCHMODIFYBILLSUBITEM_URL = "/asset/batchModifyBillSubItem";
	public static final String ASSET_BATCHUPDATEBILLSTOPAID_URL = "/asset/batchUpdateBillsToPaid";
	public static final String ASSET_BATCHUPDATEBILLSTOSETTLED_URL = "/asset/batchUpdateBillsToSettled";
	public static final String ASSET_BILLSTATICS_URL = "/asset/billStatics";
	public static final String ASSET_CANCELGENERALBILL_URL = "/asset/cancelGeneralBill";
	public static final String ASSET_CHECKENTERPRISEHASARREARAGE_URL = "/asset/checkEnterpriseHasArrearage";
	public static final String ASSET_CHECKTOKENREGISTER_URL = "/asset/checkTokenRegister";
	public static final String ASSET_CONFIGCHARGINGITEMS_URL = "/asset/configChargingItems";
	public static final String ASSET_CREATEBILLGROUP_URL = "/asset/createBillGroup";
	public static final String ASSET_CREATEBILL_URL = "/asset/createBill";
	public static final String ASSET_CREATECHARGINGITEM_URL = "/asset/createChargingItem";
	public static final String ASSET_CREATECHARGINGSTANDARD_URL = "/asset/createChargingStandard";
	public static final String ASSET_CREATEGENERALBILL_URL = "/asset/createGeneralBill";
	/**
	 * Under the naming rule, "/asset/deletBillItem" becomes ASSET_DELETBILLITEM_URL. The name
	 * follows the value, not the word "delete".
	 */
	public static final String ASSET_DELETBILLITEM_URL = "/asset/deletBillItem";
	public static final String ASSET_DELETEBILLGROUP_URL = "/asset/deleteBillGroup";
	public static final String ASSET_DELETEBILL_URL = "/asset/deleteBill";
	public static final String ASSET_DELETECHARGINGITEMFORBILLGROUP_URL = "/asset/deleteChargingItemForBillGroup";
	public static final String ASSET_DELETECHARGINGSTANDARD_URL = "/asset/deleteChargingStandard";
	/**
	 * The same rule turns "/asset/deletExemptionItem" into ASSET_DELETEXEMPTIONITEM_URL. Search by
	 * the path text rather than by the name.
	 */
	public static final String ASSET_DELETEXEMPTIONITEM_URL = "/asset/deletExemptionItem";
	public static final String ASSET_DOCTOR_URL = "/asset/doctor";
	/**
	 * The name keeps the path spelling "excute" exactly as the value has it.
	 */
	public static final String ASSET_EXCUTEDOORACCESSSCHEDULE_URL = "/asset/excuteDoorAccessSchedule";
	/**
	 * The statistic export paths are split by address, building and community, with one route for
	 * each grouping.
	 */
	public static final String ASSET_EXPORTBILLSTATISTICBYADDRESS_URL = "/asset/exportBillStatisticByAddress";
	public static final String ASSET_EXPORTBILLSTATISTICBYBUILDING_URL = "/asset/exportBillStatisticByBuilding";
	public static final String ASSET_EXPORTBILLSTATISTICBYCOMMUNITY_URL = "/asset/exportBillStatisticByCommunity";
	public static final String ASSET_EXPORTPAYMENTBILLS_URL = "/asset/exportPaymentBills";
	/**
	 * "ForEnt" paths are separate routes from their plain counterparts, for example
	 * listPaymentBillForEnt and listPaymentBill.
	 */
	public static final String ASSET_EXPORTSETTLEDBILLSFORENT_URL = "/asset/exportSettledBillsForEnt";
	public static final String ASSET_FINDASSETBILL_URL = "/asset/findAssetBill";
	public static final String ASSET_FINDUSERINFOFORPAYMENT_URL = "/asset/findUserInfoForPayment";
	public static final String ASSET_FUNCTIONDISABLELIST_URL = "/asset/functionDisableList";
	public static final String ASSET_GETAREAANDADDRESSBYCONTRACT_URL = "/asset/getAreaAndAddressByContract";
	public static final String ASSET_GETASSETBILLSTAT_URL = "/asset/getAssetBillStat";
	public static final String ASSET_GETCHARGINGSTANDARDDETAIL_URL = "/asset/getChargingStandardDetail";
	public static final String ASSET_GETDOORACCESSINFO_URL = "/asset/getDoorAccessInfo";
	public static final String ASSET_GETDOORACCESSPARAM_URL = "/asset/getDoorAccessParam";
	public static final String ASSET_GETPAYBILLSFORENTRESULT_URL = "/asset/getPayBillsForEntResult";
	public static final String ASSET_IMPORTBILLS_URL = "/asset/importBills";
	public static final String ASSET_ISPROJECTNAVIGATEDEFAULT_URL = "/asset/isProjectNavigateDefault";
	public static final String ASSET_ISUSEREXISTINADDRESS_URL = "/asset/isUserExistInAddress";
	public static final String ASSET_LISTALLBILLSFORCLIENT_URL = "/asset/listAllBillsForClient";
	public static final String ASSET_LISTALLCHARGINGITEMS_URL = "/asset/listAllChargingItems";
	public static final String ASSET_LISTAUTONOTICECONFIG_URL = "/asset/listAutoNoticeConfig";
	public static final String ASSET_LISTAVAILABLEVARIABLES_URL = "/asset/listAvailableVariables";
	public static final String ASSET_LISTBILLDETAILONDATECHANGE_URL = "/asset/listBillDetailOnDateChange";
	public static final String ASSET_LISTBILLEXEMPTIONITEMS_URL = "/asset/listBillExemptionItems";
	public static final String ASSET_LISTBILLEXPECTANCIESONCONTRACT_URL = "/asset/listBillExpectanciesOnContract";
	public static final String ASSET_LISTBILLGROUPSFORENT_URL = "/asset/listBillGroupsForEnt";
	public static final String ASSET_LISTBILLGROUPS_URL = "/asset/listBillGroups";
	public static final String ASSET_LISTBILLITEMS_URL = "/asset/listBillItems";
	/**
	 * Each statistic grouping has a "...Total" route alongside the list route. Both forms exist
	 * for address, building and community.
	 */
	public static final String ASSET_LISTBILLSTATISTICBYADDRESSTOTAL_URL = "/asset/listBillStatisticByAddressTotal";
	public static final String ASSET_LISTBILLSTATISTICBYADDRESS_URL = "/asset/listBillStatisticByAddress";
	public static final String ASSET_LISTBILLSTATISTICBYBUILDINGTOTAL_URL = "/asset/listBillStatisticByBuildingTotal";
	public static final String ASSET_LISTBILLSTATISTICBYBUILDING_URL = "/asset/listBillStatisticByBuilding";
	public static final String ASSET_LISTBILLSTATISTICBYCOMMUNITYTOTAL_URL = "/asset/listBillStatisticByCommunityTotal";
	public static final String ASSET_LISTBILLSTATISTICBYCOMMUNITY_URL = "/asset/listBillStatisticByCommunity";
	public static final String ASSET_LISTCHARGINGITEMDETAILFORBILLGROUP_URL = "/asset/listChargingItemDetailForBillGroup";
	public static final String ASSET_LISTCHARGINGITEMS_URL = "/asset/listChargingItems";
	public static final String ASSET_LISTCHARGINGSTANDARDFORBILLGROUP_URL = "/asset/listChargingStandardForBillGroup";
	public static final String ASSET_LISTCHARGINGSTANDARDS_URL = "/asset/listChargingStandards";
	public static final String ASSET_LISTLATEFINESTANDARDS_URL = "/asset/listLateFineStandards";
	public static final String ASSET_LISTNOTSETTLEDBILLDETAIL_URL = "/asset/listNotSettledBillDetail";
	public static final String ASSET_LISTNOTSETTLEDBILL_URL = "/asset/listNotSettledBill";
	/**
	 * listOnlyChargingStandards, listChargingStandards and listChargingStandardForBillGroup are
	 * three distinct paths.
	 */
	public static final String ASSET_LISTONLYCHARGINGSTANDARDS_URL = "/asset/listOnlyChargingStandards";
	public static final String ASSET_LISTORGANIZATIONSBYPMADMIN_URL = "/asset/listOrganizationsByPmAdmin";
	public static final String ASSET_LISTPAYEEACCOUNTS_URL = "/asset/listPayeeAccounts";
	public static final String ASSET_LISTPAYMENTBILLDETAIL_URL = "/asset/listPaymentBillDetail";
	public static final String ASSET_LISTPAYMENTBILLFORENT_URL = "/asset/listPaymentBillForEnt";
	public static final String ASSET_LISTPAYMENTBILL_URL = "/asset/listPaymentBill";
	public static final String ASSET_LISTSETTLEDBILLFORENT_URL = "/asset/listSettledBillForEnt";
	/**
	 * listSettledBillWithCertificate is a separate route from listSettledBill and
	 * listSettledBillForEnt.
	 */
	public static final String ASSET_LISTSETTLEDBILLWITHCERTIFICATE_URL = "/asset/listSettledBillWithCertificate";
	public static final String ASSET_LISTSETTLEDBILL_URL = "/asset/listSettledBill";
	public static final String ASSET_LISTSIMPLEASSETBILLS_URL = "/asset/listSimpleAssetBills";
	public static final String ASSET_LISTUPLOADCERTIFICATES_URL = "/asset/listUploadCertificates";
	public static final String ASSET_MODIFYBILLGROUP_URL = "/asset/modifyBillGroup";
	public static final String ASSET_MODIFYBILLSTATUS_URL = "/asset/modifyBillStatus";
	public static final String ASSET_MODIFYCHARGINGSTANDARD_URL = "/asset/modifyChargingStandard";
	public static final String ASSET_MODIFYNOTSETTLEDBILL_URL = "/asset/modifyNotSettledBill";
	public static final String ASSET_MODIFYSETTLEDBILL_URL = "/asset/modifySettledBill";
	public static final String ASSET_ONEKEYNOTICE_URL = "/asset/oneKeyNotice";
	/**
	 * Bill payment has payBillsForEnt, payBills and the payNotify path, each as its own route.
	 */
	public static final String ASSET_PAYBILLSFORENT_URL = "/asset/payBillsForEnt";
	public static final String ASSET_PAYBILLS_URL = "/asset/payBills";
	public static final String ASSET_PAYNOTIFY_URL = "/asset/payNotify";
	public static final String ASSET_PUBLICTRANSFERBILL_URL = "/asset/publicTransferBill";
	public static final String ASSET_SELECTEDNOTICE_URL = "/asset/selectedNotice";
	public static final String ASSET_SETDOORACCESSPARAM_URL = "/asset/setDoorAccessParam";
	public static final String ASSET_SHOWBILLDETAILFORCLIENT_URL = "/asset/showBillDetailForClient";
	/**
	 * showBillForClientV2 is its own path, and the unsuffixed showBillForClient path still exists
	 * alongside it.
	 */
	public static final String ASSET_SHOWBILLFORCLIENTV2_URL = "/asset/showBillForClientV2";
	public static final String ASSET_SHOWBILLFORCLIENT_URL = "/asset/showBillForClient";
	public static final String ASSET_SHOWCREATEBILLSUBITEMLIST_URL = "/asset/showCreateBillSubItemList";
	public static final String ASSET_SHOWCREATEBILL_URL = "/asset/showCreateBill";
	public static final String ASSET_UPDATEBILLSTOSETTLED_URL = "/asset/updateBillsToSettled";
	public static final String ASSET_UPLOADCERTIFICATE_URL = "/asset/uploadCertificate";
	/**
	 * The "/banner/" paths cover clicks and owner-scoped creation and deletion.
	 * getBannerByIdCommand keeps "Command" as part of the path itself.
	 */
	public static final String BANNER_CLICKBANNER_URL = "/banner/clickBanner";
	public static final String BANNER_CREATEBANNERBYOWNER_URL = "/banner/createBannerByOwner";
	public static final String BANNER_DELETEBANNERBYOWNER_URL = "/banner/deleteBannerByOwner";
	public static final String BANNER_GETBANNERBYIDCOMMAND_URL = "/banner/getBannerByIdCommand";
}
