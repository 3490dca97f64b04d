package com.taltevo.rest;

/**
 * Fields of an interface are implicitly public, static and final, so the explicit final adds
 * nothing. Each value is a compile-time constant String, which Java inlines into every class that
 * reads it. A changed path only reaches a caller once that caller is recompiled too.
 */
public interface ApiConstants {
	/**
	 * The path segment here is "updateSampleScoreStatTest". Its name follows the same rule as the
	 * rest: segments uppercased and joined by underscores.
	 */
	final String QUALITY_UPDATESAMPLESCORESTATTEST_URL = "/quality/updateSampleScoreStatTest";
	final String QUESTIONNAIRE_CREATEQUESTIONNAIRE_URL = "/questionnaire/createQuestionnaire";
	final String QUESTIONNAIRE_CREATETARGETQUESTIONNAIRE_URL = "/questionnaire/createTargetQuestionnaire";
	final String QUESTIONNAIRE_DELETEQUESTIONNAIRE_URL = "/questionnaire/deleteQuestionnaire";
	final String QUESTIONNAIRE_EXPORTQUESTIONNAIRERESULTDETAIL_URL = "/questionnaire/exportQuestionnaireResultDetail";
	final String QUESTIONNAIRE_GETANSWEREDQUESTIONNAIREDETAIL_URL = "/questionnaire/getAnsweredQuestionnaireDetail";
	final String QUESTIONNAIRE_GETQUESTIONNAIREDETAIL_URL = "/questionnaire/getQuestionnaireDetail";
	final String QUESTIONNAIRE_GETQUESTIONNAIRERESULTDETAIL_URL = "/questionnaire/getQuestionnaireResultDetail";
	final String QUESTIONNAIRE_GETQUESTIONNAIRERESULTSUMMARY_URL = "/questionnaire/getQuestionnaireResultSummary";
	final String QUESTIONNAIRE_GETTARGETQUESTIONNAIREDETAIL_URL = "/questionnaire/getTargetQuestionnaireDetail";
	final String QUESTIONNAIRE_LISTBLANKQUESTIONANSWERS_URL = "/questionnaire/listBlankQuestionAnswers";
	final String QUESTIONNAIRE_LISTOPTIONTARGETS_URL = "/questionnaire/listOptionTargets";
	final String QUESTIONNAIRE_LISTQUESTIONNAIRES_URL = "/questionnaire/listQuestionnaires";
	final String QUESTIONNAIRE_LISTRANGEORG_URL = "/questionnaire/listRangeOrg";
	final String QUESTIONNAIRE_LISTTARGETQUESTIONNAIRES_URL = "/questionnaire/listTargetQuestionnaires";
	/**
	 * The lowercase "by" in the path is part of the exact value. The uppercased name cannot show
	 * case, so check the string itself, not the name, when matching or copying this path.
	 */
	final String QUESTIONNAIRE_LISTUSERSBYIDENTIFIERS_URL = "/questionnaire/listUsersbyIdentifiers";
	/**
	 * The name and the path both spell "Quesionnaire" this way. A path is matched character for
	 * character, so any respelling changes which path the constant holds and no longer matches the
	 * old string.
	 */
	final String QUESTIONNAIRE_RESCOPEQUESIONNAIRERANGES_URL = "/questionnaire/reScopeQuesionnaireRanges";
	final String QUESTIONNAIRE_RESENDQUESIONNAIREMESSAGES_URL = "/questionnaire/reSendQuesionnaireMessages";
	/**
	 * The final segment "post" gives REALESTATE_POST_URL. A one-word segment keeps the same shape:
	 * module, segment, then _URL.
	 */
	final String REALESTATE_POST_URL = "/realestate/post";
	final String RECOMMEND_IGNORERECOMMEND_URL = "/recommend/ignoreRecommend";
	final String RECOMMEND_RECOMMENDBANNERS_URL = "/recommend/recommendBanners";
	final String RECOMMEND_RECOMMENDUSERS_URL = "/recommend/recommendUsers";
	final String REGION_CREATEREGIONCODE_URL = "/region/createRegionCode";
	final String REGION_GETREGION_URL = "/region/getRegion";
	final String REGION_LISTACTIVEREGION_URL = "/region/listActiveRegion";
	final String REGION_LISTCHILDREN_URL = "/region/listChildren";
	final String REGION_LISTDESCENDANTS_URL = "/region/listDescendants";
	final String REGION_LISTREGIONBYKEYWORD_URL = "/region/listRegionByKeyword";
	final String REGION_LISTREGIONCODES_URL = "/region/listRegionCodes";
	/**
	 * This entry sorts after REGION_LISTREGIONCODES_URL because the names first differ at '_' (95)
	 * against 'R' (82) in ASCII. A shorter path can therefore land below longer ones that share
	 * its prefix.
	 */
	final String REGION_LIST_URL = "/region/list";
	final String REGION_REGIONTREE_URL = "/region/regionTree";
	final String REGION_UPDATEREGIONCODE_URL = "/region/updateRegionCode";
	final String RELOCATION_ADMIN_GETRELOCATIONCONFIG_URL = "/relocation/admin/getRelocationConfig";
	final String RELOCATION_ADMIN_SETRELOCATIONCONFIG_URL = "/relocation/admin/setRelocationConfig";
	final String RELOCATION_GETRELOCATIONREQUESTDETAIL_URL = "/relocation/getRelocationRequestDetail";
	final String RELOCATION_GETRELOCATIONUSERINFO_URL = "/relocation/getRelocationUserInfo";
	final String RELOCATION_REQUESTRELOCATION_URL = "/relocation/requestRelocation";
	final String RELOCATION_SEARCHRELOCATIONREQUESTS_URL = "/relocation/searchRelocationRequests";
	final String REMIND_BATCHSORTREMINDCATEGORIES_URL = "/remind/batchSortRemindCategories";
	final String REMIND_BATCHSORTREMINDS_URL = "/remind/batchSortReminds";
	final String REMIND_CREATEORUPDATEREMINDCATEGORY_URL = "/remind/createOrUpdateRemindCategory";
	final String REMIND_CREATEORUPDATEREMIND_URL = "/remind/createOrUpdateRemind";
	final String REMIND_DELETEREMINDCATEGORY_URL = "/remind/deleteRemindCategory";
	final String REMIND_DELETEREMIND_URL = "/remind/deleteRemind";
	final String REMIND_EVICTREMINDSETTINGSCACHE_URL = "/remind/evictRemindSettingsCache";
	final String REMIND_GETCURRENTUSERCONTACTSIMPLEINFO_URL = "/remind/getCurrentUserContactSimpleInfo";
	final String REMIND_GETREMINDCATEGORYCOLORS_URL = "/remind/getRemindCategoryColors";
	final String REMIND_GETREMINDCATEGORYDETAIL_URL = "/remind/getRemindCategoryDetail";
	final String REMIND_GETREMINDDETAIL_URL = "/remind/getRemindDetail";
	final String REMIND_GETREMINDSETTINGS_URL = "/remind/getRemindSettings";
	final String REMIND_LISTREMINDCATEGORIES_URL = "/remind/listRemindCategories";
	final String REMIND_LISTSELFREMINDS_URL = "/remind/listSelfReminds";
	final String REMIND_LISTSHAREREMINDS_URL = "/remind/listShareReminds";
	final String REMIND_LISTSHARINGPERSONS_URL = "/remind/listSharingPersons";
	final String REMIND_SUBSCRIBESHAREREMIND_URL = "/remind/subscribeShareRemind";
	final String REMIND_UNSUBSCRIBESHAREREMIND_URL = "/remind/unSubscribeShareRemind";
	final String REMIND_UPDATEREMINDSTATUS_URL = "/remind/updateRemindStatus";
	final String RENTAL_ADDRENTALBILL_URL = "/rental/addRentalBill";
	/**
	 * The V2 and V3 entries come before the plain RENTAL_ADDRENTALITEMBILL_URL because 'V' (86)
	 * sorts below '_' (95). Each version is its own constant with its own path, so changing one
	 * leaves the others untouched.
	 */
	final String RENTAL_ADDRENTALITEMBILLV2_URL = "/rental/addRentalItemBillV2";
	final String RENTAL_ADDRENTALITEMBILLV3_URL = "/rental/addRentalItemBillV3";
	final String RENTAL_ADDRENTALITEMBILL_URL = "/rental/addRentalItemBill";
	final String RENTAL_ADDRENTALORDERUSINGINFOV2_URL = "/rental/addRentalOrderUsingInfoV2";
	final String RENTAL_ADDRENTALORDERUSINGINFO_URL = "/rental/addRentalOrderUsingInfo";
	/**
	 * The "admin" path segment is carried into the name as ADMIN_. So
	 * "/rental/admin/getRentalBill" and a non-admin "/rental/getRentalBill" could both exist with
	 * names that do not collide.
	 */
	final String RENTAL_ADMIN_ADDITEM_URL = "/rental/admin/addItem";
	final String RENTAL_ADMIN_ADDRENTALSITERULES_URL = "/rental/admin/addRentalSiteRules";
	final String RENTAL_ADMIN_ADDRESOURCE_URL = "/rental/admin/addResource";
	final String RENTAL_ADMIN_CONFIRMREFUND_URL = "/rental/admin/confirmRefund";
	final String RENTAL_ADMIN_DELETEITEM_URL = "/rental/admin/deleteItem";
	final String RENTAL_ADMIN_DELETERESOURCEACCOUNTSETTING_URL = "/rental/admin/deleteResourceAccountSetting";
	final String RENTAL_ADMIN_DELETERESOURCE_URL = "/rental/admin/deleteResource";
	final String RENTAL_ADMIN_GETGENERALACCOUNTSETTING_URL = "/rental/admin/getGeneralAccountSetting";
	final String RENTAL_ADMIN_GETHOLIDAYCLOSEDATES_URL = "/rental/admin/getHolidayCloseDates";
	final String RENTAL_ADMIN_GETITEMLIST_URL = "/rental/admin/getItemList";
	final String RENTAL_ADMIN_GETREFUNDORDERLIST_URL = "/rental/admin/getRefundOrderList";
	final String RENTAL_ADMIN_GETREFUNDURL_URL = "/rental/admin/getRefundUrl";
	final String RENTAL_ADMIN_GETRENTALBILL_URL = "/rental/admin/getRentalBill";
	final String RENTAL_ADMIN_GETRENTALORDERBYID_URL = "/rental/admin/getRentalOrderById";
	final String RENTAL_ADMIN_GETRESOURCEACCOUNTSETTING_URL = "/rental/admin/getResourceAccountSetting";
	final String RENTAL_ADMIN_GETRESOURCEATTACHMENT_URL = "/rental/admin/getResourceAttachment";
	final String RENTAL_ADMIN_GETRESOURCELIST_URL = "/rental/admin/getResourceList";
	final String RENTAL_ADMIN_GETRESOURCEORDERRULE_URL = "/rental/admin/getResourceOrderRule";
	final String RENTAL_ADMIN_GETRESOURCEPRICERULE_URL = "/rental/admin/getResourcePriceRule";
	final String RENTAL_ADMIN_GETRESOURCERENTALRULE_URL = "/rental/admin/getResourceRentalRule";
	final String RENTAL_ADMIN_GETRESOURCERULE_URL = "/rental/admin/getResourceRule";
	final String RENTAL_ADMIN_GETRESOURCESITENUMBERS_URL = "/rental/admin/getResourceSiteNumbers";
	final String RENTAL_ADMIN_GETRESOURCETIMERULE_URL = "/rental/admin/getResourceTimeRule";
	final String RENTAL_ADMIN_GETRESOURCETYPELIST_URL = "/rental/admin/getResourceTypeList";
	final String RENTAL_ADMIN_GETRESOURCETYPE_URL = "/rental/admin/getResourceType";
	final String RENTAL_ADMIN_GETSTRUCTURELIST_URL = "/rental/admin/getStructureList";
	final String RENTAL_ADMIN_LISTACTIVERENTALBILLS_URL = "/rental/admin/listActiveRentalBills";
	final String RENTAL_ADMIN_LISTPAYEEACCOUNTS_URL = "/rental/admin/listPayeeAccounts";
	final String RENTAL_ADMIN_LISTRENTALBILLS_URL = "/rental/admin/listRentalBills";
	final String RENTAL_ADMIN_QUERYDEFAULTRULE_URL = "/rental/admin/queryDefaultRule";
	final String RENTAL_ADMIN_QUERYORGRENTALSTATISTICS_URL = "/rental/admin/queryOrgRentalStatistics";
	final String RENTAL_ADMIN_QUERYRENTALSTATISTICS_URL = "/rental/admin/queryRentalStatistics";
	final String RENTAL_ADMIN_SEARCHRENTALORDERS_URL = "/rental/admin/searchRentalOrders";
	final String RENTAL_ADMIN_UPDATEDEFAULTATTACHMENTRULE_URL = "/rental/admin/updateDefaultAttachmentRule";
	final String RENTAL_ADMIN_UPDATEDEFAULTDATERULE_URL = "/rental/admin/updateDefaultDateRule";
	final String RENTAL_ADMIN_UPDATEDEFAULTRULE_URL = "/rental/admin/updateDefaultRule";
	final String RENTAL_ADMIN_UPDATEGENERALACCOUNTSETTING_URL = "/rental/admin/updateGeneralAccountSetting";
	final String RENTAL_ADMIN_UPDATEITEMS_URL = "/rental/admin/updateItems";
	final String RENTAL_ADMIN_UPDATEITEM_URL = "/rental/admin/updateItem";
	final String RENTAL_ADMIN_UPDATERENTALDATE_URL = "/rental/admin/updateRentalDate";
	final String RENTAL_ADMIN_UPDATERENTALSITERULES_URL = "/rental/admin/updateRentalSiteRules";
	final String RENTAL_ADMIN_UPDATERESOURCEACCOUNTSETTING_URL = "/rental/admin/updateResourceAccountSetting";
	final String RENTAL_ADMIN_UPDATERESOURCEATTACHMENT_URL = "/rental/admin/updateResourceAttachment";
	final String RENTAL_ADMIN_UPDATERESOURCEORDERRULE_URL = "/rental/admin/updateResourceOrderRule";
	final String RENTAL_ADMIN_UPDATERESOURCEORDER_URL = "/rental/admin/updateResourceOrder";
	final String RENTAL_ADMIN_UPDATERESOURCEPRICERULE_URL = "/rental/admin/updateResourcePriceRule";
	final String RENTAL_ADMIN_UPDATERESOURCERENTALRULE_URL = "/rental/admin/updateResourceRentalRule";
	final String RENTAL_ADMIN_UPDATERESOURCESITENUMBERS_URL = "/rental/admin/updateResourceSiteNumbers";
	final String RENTAL_ADMIN_UPDATERESOURCESTATUS_URL = "/rental/admin/updateResourceStatus";
	final String RENTAL_ADMIN_UPDATERESOURCETIMERULE_URL = "/rental/admin/updateResourceTimeRule";
	final String RENTAL_ADMIN_UPDATERESOURCE_URL = "/rental/admin/updateResource";
	final String RENTAL_ADMIN_UPDATESTRUCTURES_URL = "/rental/admin/updateStructures";
	final String RENTAL_ADMIN_UPDATESTRUCTURE_URL = "/rental/admin/updateStructure";
	final String RENTAL_CANCELRENTALBILL_URL = "/rental/cancelRentalBill";
	final String RENTAL_CHANGERENTALBILLPAYINFO_URL = "/rental/changeRentalBillPayInfo";
	final String RENTAL_COMPLETERENTALORDER_URL = "/rental/completeRentalOrder";
	final String RENTAL_DELETERENTALBILL_URL = "/rental/deleteRentalBill";
	final String RENTAL_FINDAUTOASSIGNRENTALSITEDAYSTATUS_URL = "/rental/findAutoAssignRentalSiteDayStatus";
	final String RENTAL_FINDAUTOASSIGNRENTALSITEMONTHSTATUSBYWEEK_URL = "/rental/findAutoAssignRentalSiteMonthStatusByWeek";
	final String RENTAL_FINDAUTOASSIGNRENTALSITEMONTHSTATUS_URL = "/rental/findAutoAssignRentalSiteMonthStatus";
	final String RENTAL_FINDAUTOASSIGNRENTALSITEWEEKSTATUS_URL = "/rental/findAutoAssignRentalSiteWeekStatus";
	final String RENTAL_FINDAUTOASSIGNRENTALSITEYEARSTATUS_URL = "/rental/findAutoAssignRentalSiteYearStatus";
	final String RENTAL_FINDRENTALSITEBYID_URL = "/rental/findRentalSiteById";
	final String RENTAL_FINDRENTALSITEITEMSANDATTACHMENTS_URL = "/rental/findRentalSiteItemsAndAttachments";
	final String RENTAL_FINDRENTALSITEMONTHSTATUSBYWEEK_URL = "/rental/findRentalSiteMonthStatusByWeek";
	final String RENTAL_FINDRENTALSITEMONTHSTATUS_URL = "/rental/findRentalSiteMonthStatus";
	final String RENTAL_FINDRENTALSITES_URL = "/rental/findRentalSites";
	final String RENTAL_FINDRENTALSITEWEEKSTATUS_URL = "/rental/findRentalSiteWeekStatus";
	final String RENTAL_FINDRENTALSITEYEARSTATUS_URL = "/rental/findRentalSiteYearStatus";
	final String RENTAL_FINDUSERRENTALBILLS_URL = "/rental/findUserRentalBills";
	final String RENTAL_GETCANCELORDERTIP_URL = "/rental/getCancelOrderTip";
	final String RENTAL_GETRENEWRENTALORDERINFO_URL = "/rental/getRenewRentalOrderInfo";
	/**
	 * Three pay-info paths exist side by side: the unsuffixed one, V2 and V3. Any of them can be
	 * changed or dropped without affecting the other two, because none is derived from another.
	 */
	final String RENTAL_GETRENTALBILLPAYINFOV2_URL = "/rental/getRentalBillPayInfoV2";
	final String RENTAL_GETRENTALBILLPAYINFOV3_URL = "/rental/getRentalBillPayInfoV3";
	final String RENTAL_GETRENTALBILLPAYINFO_URL = "/rental/getRentalBillPayInfo";
	final String RENTAL_GETRENTALORDERDETAIL_URL = "/rental/getRentalOrderDetail";
	final String RENTAL_GETRESOURCERULEBYID_URL = "/rental/getResourceRuleById";
	final String RENTAL_GETRESOURCERULEV2_URL = "/rental/getResourceRuleV2";
	final String RENTAL_GETRESOURCEUSINGINFO_URL = "/rental/getResourceUsingInfo";
	final String RENTAL_GETUSERCLOSESTBILL_URL = "/rental/getUserClosestBill";
	final String RENTAL_LISTRENTALBILLS_URL = "/rental/listRentalBills";
	final String RENTAL_LISTRENTALORDERS_URL = "/rental/listRentalOrders";
	final String RENTAL_OFFLINEPAYORDER_URL = "/rental/offlinePayOrder";
	final String RENTAL_ONLINEPAYCALLBACK_URL = "/rental/onlinePayCallback";
	final String RENTAL_PAYNOTIFY_URL = "/rental/payNotify";
	final String RENTAL_REFUNDNOTIFY_URL = "/rental/refundNotify";
	final String RENTAL_RENEWRENTALORDERV2_URL = "/rental/renewRentalOrderV2";
	final String RENTAL_RENEWRENTALORDER_URL = "/rental/renewRentalOrder";
	/**
	 * This is the only entry under "/repeat". It sorts between RENTAL_ and REQUISITION_ by name,
	 * as the ASCII rule requires.
	 */
	final String REPEAT_TESTEXPRESSIONANALYZE_URL = "/repeat/testExpressionAnalyze";
	final String REQUISITION_CREATEREQUISITION_URL = "/requisition/createRequisition";
	final String REQUISITION_GETAPPROVALRUNNINGFORM_URL = "/requisition/getApprovalRunningForm";
	final String REQUISITION_GETGENERALFORMBYCUSTOMERID_URL = "/requisition/getGeneralFormByCustomerId";
	final String REQUISITION_GETREQUISITIONDETAIL_URL = "/requisition/getRequisitionDetail";
	final String REQUISITION_GETRUNNINGREQUISITIONFLOW_URL = "/requisition/getRunningRequisitionFlow";
	final String REQUISITION_GETRUNNINGREQUISITIONFORM_URL = "/requisition/getRunningRequisitionForm";
	final String REQUISITION_GETSELECTEDREQUISITIONFORM_URL = "/requisition/getSelectedRequisitionForm";
	final String REQUISITION_LISTREQUISITIONSFORSECONDPARTY_URL = "/requisition/listRequisitionsForSecondParty";
	final String REQUISITION_LISTREQUISITIONS_URL = "/requisition/listRequisitions";
	final String REQUISITION_LISTREQUISITIONTYPES_URL = "/requisition/listRequisitionTypes";
	final String REQUISITION_SAVEREQUISITION_URL = "/requisition/saveRequisition";
	final String REQUISITION_UPDATEREQUISITIONAPPROVALACTIVEFORM_URL = "/requisition/updateRequisitionApprovalActiveForm";
	final String REQUISITION_UPDATEREQUISITIONAPPROVALACTIVESTATUS_URL = "/requisition/updateRequisitionApprovalActiveStatus";
	final String RESERVER_CREATERESERVERORDER_URL = "/reserver/createReserverOrder";
	/**
	 * The path segment "richText" is camelCase, but the name flattens it to RICHTEXT. Two paths
	 * that differ only by case would map to the same name and could not both be declared here.
	 */
	final String RICHTEXT_GETRICHTEXTBYTOKEN_URL = "/richText/getRichTextByToken";
	final String RICHTEXT_GETRICHTEXT_URL = "/richText/getRichText";
	final String RICHTEXT_UPDATERICHTEXT_URL = "/richText/updateRichText";
	final String SALARY_CONFIRMPAYSLIP_URL = "/salary/confirmPayslip";
	final String SALARY_DELETEPAYSLIP_URL = "/salary/deletePayslip";
	final String SALARY_EXPORTEMPLOYEESALARY_URL = "/salary/exportEmployeeSalary";
	final String SALARY_EXPORTSALARYREPORT_URL = "/salary/exportSalaryReport";
	final String SALARY_FILESALARYGROUP_URL = "/salary/fileSalaryGroup";
	final String SALARY_GETEMPLOYEEENTITIES_URL = "/salary/getEmployeeEntities";
	final String SALARY_GETIMPORTRESULT_URL = "/salary/getImportResult";
	final String SALARY_GETSALARYGROUPSTATUS_URL = "/salary/getSalaryGroupStatus";
	final String SALARY_GETSALARYTASKSTATUS_URL = "/salary/getSalaryTaskStatus";
	final String SALARY_IMPORTEMPLOYEESALARY_URL = "/salary/importEmployeeSalary";
	final String SALARY_IMPORTPAYSLIP_URL = "/salary/importPayslip";
	final String SALARY_LISTENTERPRISES_URL = "/salary/listEnterprises";
	final String SALARY_LISTGROUPENTITIES_URL = "/salary/listGroupEntities";
	final String SALARY_LISTMONTHPAYSLIPSUMMARY_URL = "/salary/listMonthPayslipSummary";
	final String SALARY_LISTPAYSLIPSDETAIL_URL = "/salary/listPayslipsDetail";
	final String SALARY_LISTSALARYEMPLOYEES_URL = "/salary/listSalaryEmployees";
	final String SALARY_LISTSENDPAYSLIPDETAILS_URL = "/salary/listSendPayslipDetails";
	final String SALARY_LISTUSERPAYSLIPS_URL = "/salary/listUserPayslips";
	final String SALARY_LISTYEARPAYSLIPSUMMARY_URL = "/salary/listYearPayslipSummary";
	final String SALARY_NEWSALARYMONTH_URL = "/salary/newSalaryMonth";
	final String SALARY_RESENDPAYSLIP_URL = "/salary/resendPayslip";
	final String SALARY_REVOKEPAYSLIP_URL = "/salary/revokePayslip";
	final String SALARY_SENDPAYSLIP_URL = "/salary/sendPayslip";
	final String SALARY_UPDATEGROUPENTITIES_URL = "/salary/updateGroupEntities";
	/**
	 * The module segment "sensitiveFilterRecord" also loses its case in the name. Look up the
	 * exact path in the value, not the constant name.
	 */
	final String SENSITIVEFILTERRECORD_GETSENSITIVEFILTERRECORD_URL = "/sensitiveFilterRecord/getSensitiveFilterRecord";
	final String SENSITIVEFILTERRECORD_GETSENSITIVEWORDURL_URL = "/sensitiveFilterRecord/getSensitiveWordUrl";
}
