package com.taltevo.rest;

/**
 * Holds the request paths as string constants, one per endpoint. Each name is the module and
 * action in upper case with an _URL suffix, and the list is kept in order of constant name.
 * Interface fields are implicitly public, static and final, so the explicit modifiers change
 * nothing. Because every value is a compile-time constant, javac copies it into each class that
 * reads it. After changing a value, recompile those classes too, or they keep the old string.
 */
public interface ApiConstants {
	   /**
	    * Every value starts with a slash and names the module segment before the action. A
	    * constant with no leading slash would break that shared form.
	    */
	   static final String PAYMENT_CONTRACT_UPDATEPAYMENTCONTRACT_URL = "/payment_contract/updatePaymentContract";
    static final String PAYMENT_FREEZECARD_URL = "/payment/freezeCard";
    static final String PAYMENT_GETACCOUNTSETTING_URL = "/payment/getAccountSetting";
    static final String PAYMENT_GETCARDINFO_URL = "/payment/getCardInfo";
    static final String PAYMENT_GETCARDPAIDQRCODE_URL = "/payment/getCardPaidQrCode";
    static final String PAYMENT_GETCARDPAIDRESULT_URL = "/payment/getCardPaidResult";
    static final String PAYMENT_GETCARDUSERSTATISTICS_URL = "/payment/getCardUserStatistics";
    static final String PAYMENT_GETHOTLINE_URL = "/payment/getHotline";
    static final String PAYMENT_LISTCARDINFO_URL = "/payment/listCardInfo";
    static final String PAYMENT_LISTCARDISSUER_URL = "/payment/listCardIssuer";
    static final String PAYMENT_LISTCARDTRANSACTIONS_URL = "/payment/listCardTransactions";
    static final String PAYMENT_LISTPAYEEACCOUNTS_URL = "/payment/listPayeeAccounts";
    static final String PAYMENT_NOTIFYPAIDRESULT_URL = "/payment/notifyPaidResult";
    /**
     * The same action name appears under several modules (payment, pmsy, pmtask). Those paths
     * differ only in the module segment, so they are separate constants and must not be merged or
     * reused across modules.
     */
    static final String PAYMENT_PAYNOTIFY_URL = "/payment/payNotify";
    /**
     * The V2 variant is kept beside the original as a distinct path. Both constants exist at once,
     * so removing or renaming one does not affect the other.
     */
    static final String PAYMENT_RECHARGECARDV2_URL = "/payment/rechargeCardV2";
    static final String PAYMENT_RECHARGECARD_URL = "/payment/rechargeCard";
    /**
     * Only the V2 form of this action is declared here. The constant name carries the same V2
     * suffix as its value.
     */
    static final String PAYMENT_REFUNDCHARGINGORDERV2_URL = "/payment/refundChargingOrderV2";
    static final String PAYMENT_REFUNDNOTIFY_URL = "/payment/refundNotify";
    static final String PAYMENT_RESETCARDPASSWORD_URL = "/payment/resetCardPassword";
    static final String PAYMENT_SEARCHCARDRECHARGEORDER_URL = "/payment/searchCardRechargeOrder";
    static final String PAYMENT_SEARCHCARDTRANSACTIONS_URL = "/payment/searchCardTransactions";
    static final String PAYMENT_SEARCHCARDUSERS_URL = "/payment/searchCardUsers";
    static final String PAYMENT_SENDCARDVERIFYCODE_URL = "/payment/sendCardVerifyCode";
    static final String PAYMENT_SETCARDPASSWORD_URL = "/payment/setCardPassword";
    static final String PAYMENT_UNBUNDLECARD_URL = "/payment/unbundleCard";
    static final String PAYMENT_UPDATEACCOUNTSETTING_URL = "/payment/updateAccountSetting";
    static final String PAYMENT_UPDATECARDRECHARGEORDER_URL = "/payment/updateCardRechargeOrder";
    static final String PAYMENT_UPDATEHOTLINE_URL = "/payment/updateHotline";
    static final String PERSONAL_CENTER_CREATEUSEREMAIL_URL = "/personal_center/createUserEmail";
    static final String PERSONAL_CENTER_GETVERSIONLIST_URL = "/personal_center/getVersionList";
    static final String PERSONAL_CENTER_LISTACTIVEPERSONALCENTERSETTINGS_URL = "/personal_center/listActivePersonalCenterSettings";
    /**
     * Constant names are the value's segments upper-cased with the slash replaced by an
     * underscore. This is why long camel-case actions become single unbroken words in the name.
     */
    static final String PERSONAL_CENTER_LISTPERSONALCENTERSETTINGSBYNAMESPACEIDANDVERSION_URL = "/personal_center/listPersonalCenterSettingsByNamespaceIdAndVersion";
    static final String PERSONAL_CENTER_LISTUSERORGANIZATION_URL = "/personal_center/listUserOrganization";
    static final String PERSONAL_CENTER_PUBLISHPERSONALSETTING_URL = "/personal_center/publishPersonalSetting";
    static final String PERSONAL_CENTER_SHOWPRIVATEFLAG_URL = "/personal_center/showPrivateFlag";
    static final String PERSONAL_CENTER_UPDATESHOWCOMPANYFLAG_URL = "/personal_center/updateShowCompanyFlag";
    static final String PERSONAL_CENTER_UPDATEUSERCOMPANY_URL = "/personal_center/updateUserCompany";
    /**
     * URL paths are case-sensitive, and this module segment keeps its mixed case in the value even
     * though the constant name is all upper case. Lower-casing the value would produce a different
     * path.
     */
    static final String PICTUREVALIDATE_NEWPICTUREBYAPP_URL = "/PictureValidate/newPictureByApp";
    static final String PICTUREVALIDATE_NEWPICTURE_URL = "/PictureValidate/newPicture";
    static final String PICTUREVALIDATE_VALIDATECODE_URL = "/PictureValidate/validateCode";
    static final String PKG_ADD_URL = "/pkg/add";
    static final String PKG_GETUPGRADEFILEINFO_URL = "/pkg/getUpgradeFileInfo";
    static final String PKG_LIST_URL = "/pkg/list";
    static final String PMKEXING_GETPMKEXINGBILLSTAT_URL = "/pmkexing/getPmKeXingBillStat";
    static final String PMKEXING_GETPMKEXINGBILL_URL = "/pmkexing/getPmKeXingBill";
    static final String PMKEXING_LISTORGANIZATIONSBYPMADMIN_URL = "/pmkexing/listOrganizationsByPmAdmin";
    static final String PMKEXING_LISTPMKEXINGBILLS_URL = "/pmkexing/listPmKeXingBills";
    /**
     * Here, too, the V2 path sits next to the plain one. Callers choose between them by constant,
     * not by appending a suffix at run time.
     */
    static final String PMSY_CREATEPMBILLORDERV2_URL = "/pmsy/createPmBillOrderV2";
    static final String PMSY_CREATEPMBILLORDER_URL = "/pmsy/createPmBillOrder";
    static final String PMSY_GETPMPROPERTY_URL = "/pmsy/getPmProperty";
    static final String PMSY_GETPMSYBILLS_URL = "/pmsy/getPmsyBills";
    static final String PMSY_LISTADDRESSES_URL = "/pmsy/listAddresses";
    static final String PMSY_LISTPMBILLS_URL = "/pmsy/listPmBills";
    static final String PMSY_LISTPMPAYERS_URL = "/pmsy/listPmPayers";
    static final String PMSY_NOTIFYPMSYORDERPAYMENT_URL = "/pmsy/notifyPmsyOrderPayment";
    static final String PMSY_PAYNOTIFY_URL = "/pmsy/payNotify";
    static final String PMSY_SEARCHBILLINGORDERS_URL = "/pmsy/searchBillingOrders";
    static final String PMSY_SETPMPROPERTY_URL = "/pmsy/setPmProperty";
    /**
     * This path has an extra admin segment between module and action. The constant name reflects
     * it, so config get and set sit apart from the other pmtask names.
     */
    static final String PMTASK_ADMIN_GETPMTASKCONFIG_URL = "/pmtask/admin/getPmTaskConfig";
    static final String PMTASK_ADMIN_SETPMTASKCONFIG_URL = "/pmtask/admin/setPmTaskConfig";
    static final String PMTASK_CHANGETASKSTATE_URL = "/pmtask/changeTaskState";
    static final String PMTASK_CLEARORDERDETAILS_URL = "/pmtask/clearOrderDetails";
    static final String PMTASK_CREATEORDERDETAILS_URL = "/pmtask/createOrderDetails";
    static final String PMTASK_CREATETASKBYORG_URL = "/pmtask/createTaskByOrg";
    static final String PMTASK_CREATETASKBYUSER_URL = "/pmtask/createTaskByUser";
    static final String PMTASK_CREATETASKCATEGORY_URL = "/pmtask/createTaskCategory";
    static final String PMTASK_CREATETASKHISTORYADDRESS_URL = "/pmtask/createTaskHistoryAddress";
    static final String PMTASK_CREATETHIRDEVALUATION_URL = "/pmtask/createThirdEvaluation";
    static final String PMTASK_CREATETHIRDTASK_URL = "/pmtask/createThirdTask";
    static final String PMTASK_DELETETASKCATEGORY_URL = "/pmtask/deleteTaskCategory";
    static final String PMTASK_DELETETASKHISTORYADDRESS_URL = "/pmtask/deleteTaskHistoryAddress";
    static final String PMTASK_EXPORTTASKSCARD_URL = "/pmtask/exportTasksCard";
    static final String PMTASK_GETEVALSTAT_URL = "/pmtask/getEvalStat";
    static final String PMTASK_GETIFHIDEREPRESENT_URL = "/pmtask/getIfHideRepresent";
    static final String PMTASK_GETNAMESPACEHANDLER_URL = "/pmtask/getNamespaceHandler";
    static final String PMTASK_GETORDERDETAILS_URL = "/pmtask/getOrderDetails";
    static final String PMTASK_GETPRIVILEGES_URL = "/pmtask/getPrivileges";
    static final String PMTASK_GETSTATBYAREA_URL = "/pmtask/getStatByArea";
    static final String PMTASK_GETSTATBYCATEGORY_URL = "/pmtask/getStatByCategory";
    static final String PMTASK_GETSTATBYCREATOR_URL = "/pmtask/getStatByCreator";
    static final String PMTASK_GETSTATBYSTATUS_URL = "/pmtask/getStatByStatus";
    static final String PMTASK_GETSTATISTICS_URL = "/pmtask/getStatistics";
    static final String PMTASK_GETSTATSURVEY_URL = "/pmtask/getStatSurvey";
    static final String PMTASK_GETTASKCATEGORYSTATISTICS_URL = "/pmtask/getTaskCategoryStatistics";
    static final String PMTASK_GETTASKDETAIL_URL = "/pmtask/getTaskDetail";
    static final String PMTASK_GETTHIRDEVALUATION_URL = "/pmtask/getThirdEvaluation";
    static final String PMTASK_GETTHIRDTASKDETAIL_URL = "/pmtask/getThirdTaskDetail";
    static final String PMTASK_GETUSERRELATEDADDRESSESBYCOMMUNITY_URL = "/pmtask/getUserRelatedAddressesByCommunity";
    /**
     * The value is the path exactly as written, and the constant name mirrors its spelling.
     * Changing the letters of either one means changing the other to match.
     */
    static final String PMTASK_LISKPMTASKBUILDINGS_URL = "/pmtask/liskPmtaskBuildings";
    static final String PMTASK_LISTALLTASKCATEGORIES_URL = "/pmtask/listAllTaskCategories";
    static final String PMTASK_LISTAPARTMENTSBYBUILDINGNAME_URL = "/pmtask/listApartmentsByBuildingName";
    static final String PMTASK_LISTOPERATEPERSONNELS_URL = "/pmtask/listOperatePersonnels";
    static final String PMTASK_LISTORGANIZATIONCOMMUNITYBYSCENETOKEN_URL = "/pmtask/listOrganizationCommunityBySceneToken";
    static final String PMTASK_LISTORGANIZATIONCOMMUNITYBYUSER_URL = "/pmtask/listOrganizationCommunityByUser";
    static final String PMTASK_LISTPAYEEACCOUNTS_URL = "/pmtask/listPayeeAccounts";
    static final String PMTASK_LISTTASKCATEGORIES_URL = "/pmtask/listTaskCategories";
    static final String PMTASK_LISTTHIRDTASKS_URL = "/pmtask/listThirdTasks";
    static final String PMTASK_LISTUSERTASKS_URL = "/pmtask/listUserTasks";
    static final String PMTASK_MODIFYORDERDETAILS_URL = "/pmtask/modifyOrderDetails";
    static final String PMTASK_PAYBILLS_URL = "/pmtask/payBills";
    static final String PMTASK_PAYNOTIFY_URL = "/pmtask/payNotify";
    static final String PMTASK_QUERYTHIRDADDRESS_URL = "/pmtask/queryThirdAddress";
    static final String PMTASK_QUERYTHIRDCATEGORIES_URL = "/pmtask/queryThirdCategories";
    static final String PMTASK_QUERYTHIRDPROJECTS_URL = "/pmtask/queryThirdProjects";
    static final String PMTASK_SEARCHORGTASKS_URL = "/pmtask/searchOrgTasks";
    static final String PMTASK_SEARCHTASKCATEGORYSTATISTICS_URL = "/pmtask/searchTaskCategoryStatistics";
    static final String PMTASK_SEARCHTASKSTATISTICS_URL = "/pmtask/searchTaskStatistics";
    static final String PMTASK_SEARCHTASKSWITHOUTAUTH_URL = "/pmtask/searchTasksWithoutAuth";
    static final String PMTASK_SEARCHTASKS_URL = "/pmtask/searchTasks";
    static final String PMTASK_SUBMITTHIRDATTACHMENT_URL = "/pmtask/submitThirdAttachment";
    static final String PMTASK_SYNCCATEGORIES_URL = "/pmtask/syncCategories";
    static final String PMTASK_SYNCFROMDB_URL = "/pmtask/syncFromDb";
    static final String PMTASK_SYNCORDERDETAILS_URL = "/pmtask/syncOrderDetails";
    /**
     * The action segment here is all lower case, unlike most values in this list. The string must
     * be kept as written for the path to stay the same.
     */
    static final String PMTASK_TESTCHECK_URL = "/pmtask/testcheck";
    static final String PMTASK_UPDATETASKBYORG_URL = "/pmtask/updateTaskByOrg";
    /**
     * The pm module mixes upper-case abbreviations inside action names, for example
     * addPMGroupMemberByPhone next to deletePmBill. Each value's casing is part of its path and is
     * not normalized across the module.
     */
    static final String PM_ADDORGANIZATIONOWNERADDRESS_URL = "/pm/addOrganizationOwnerAddress";
    static final String PM_ADDORGANIZATIONOWNERCARUSER_URL = "/pm/addOrganizationOwnerCarUser";
    static final String PM_ADDPMGROUPMEMBERBYPHONE_URL = "/pm/addPMGroupMemberByPhone";
    static final String PM_APPLYPROPERTYMEMBER_URL = "/pm/applyPropertyMember";
    static final String PM_APPROVEPROPFAMILYMEMBER_URL = "/pm/approvePropFamilyMember";
    static final String PM_AUTHORIZEPRICEDETAIL_URL = "/pm/authorizePriceDetail";
    static final String PM_CHARGINGITEMNAMELIST_URL = "/pm/chargingItemNameList";
    static final String PM_CREATEAPARTMENT_URL = "/pm/createApartment";
    static final String PM_CREATEORGANIZATIONOWNERCAR_URL = "/pm/createOrganizationOwnerCar";
    static final String PM_CREATEORGANIZATIONOWNER_URL = "/pm/createOrganizationOwner";
    static final String PM_CREATEPMBILLORDERDEMO_URL = "/pm/createPmBillOrderDemo";
    static final String PM_CREATEPMBILLORDER_URL = "/pm/createPmBillOrder";
    static final String PM_CREATEPMPROPERTYOWNERADDRESS_URL = "/pm/createPMPropertyOwnerAddress";
    static final String PM_DELETEAPARTMENT_URL = "/pm/deleteApartment";
    static final String PM_DELETEAUTHORIZEPRICE_URL = "/pm/deleteAuthorizePrice";
    static final String PM_DELETEDEFAULTCHARGINGITEM_URL = "/pm/deleteDefaultChargingItem";
    static final String PM_DELETEORGANIZATIONOWNERADDRESS_URL = "/pm/deleteOrganizationOwnerAddress";
    static final String PM_DELETEORGANIZATIONOWNERATTACHMENT_URL = "/pm/deleteOrganizationOwnerAttachment";
    static final String PM_DELETEORGANIZATIONOWNERBEHAVIOR_URL = "/pm/deleteOrganizationOwnerBehavior";
    static final String PM_DELETEORGANIZATIONOWNERCARATTACHMENT_URL = "/pm/deleteOrganizationOwnerCarAttachment";
    static final String PM_DELETEORGANIZATIONOWNERCAR_URL = "/pm/deleteOrganizationOwnerCar";
    static final String PM_DELETEORGANIZATIONOWNER_URL = "/pm/deleteOrganizationOwner";
    /**
     * Plural and singular forms (deletePmBills, deletePmBill) are separate paths with separate
     * constants. The same pattern repeats for insertPmBills and insertPmBill.
     */
    static final String PM_DELETEPMBILLS_URL = "/pm/deletePmBills";
    static final String PM_DELETEPMBILL_URL = "/pm/deletePmBill";
    static final String PM_DELETEPMPROPERTYOWNERADDRESS_URL = "/pm/deletePMPropertyOwnerAddress";
    static final String PM_DELETERELATIONOFORGANIZATIONOWNERANDCAR_URL = "/pm/deleteRelationOfOrganizationOwnerAndCar";
    static final String PM_EXPORTAPARTMENTSINBUILDING_URL = "/pm/exportApartmentsInBuilding";
    static final String PM_EXPORTORGANIZATIONOWNERCARS_URL = "/pm/exportOrganizationOwnerCars";
    static final String PM_EXPORTORGANIZATIONOWNERS_URL = "/pm/exportOrganizationOwners";
    static final String PM_FINDBILLBYADDRESSIDANDTIME_URL = "/pm/findBillByAddressIdAndTime";
    static final String PM_FINDFAMILYBILLANDPAYSBYFAMILYIDANDTIME_URL = "/pm/findFamilyBillAndPaysByFamilyIdAndTime";
    static final String PM_FINDFAMILYBYADDRESSID_URL = "/pm/findFamilyByAddressId";
    static final String PM_FINDNEWESTBILLBYADDRESSID_URL = "/pm/findNewestBillByAddressId";
    static final String PM_FINDPMBILLBYORDERNO_URL = "/pm/findPmBillByOrderNo";
    static final String PM_FINDPROPERTYORGANIZATION_URL = "/pm/findPropertyOrganization";
    static final String PM_FINDRESERVATIONS_URL = "/pm/findReservations";
    /**
     * The value is used verbatim. The constant name follows the value's spelling letter for
     * letter.
     */
    static final String PM_FINDUSERBYINDENTIFIER_URL = "/pm/findUserByIndentifier";
    static final String PM_GETAPARTMENTDETAIL_URL = "/pm/getApartmentDetail";
    static final String PM_GETAPARTMENTSTATISTICS_URL = "/pm/getApartmentStatistics";
    static final String PM_GETFAMILYSTATISTIC_URL = "/pm/getFamilyStatistic";
    static final String PM_GETNEWAPARTMENTSTATISTICS_URL = "/pm/getNewApartmentStatistics";
    static final String PM_GETORGANIZATIONOWNERCAR_URL = "/pm/getOrganizationOwnerCar";
    static final String PM_GETORGANIZATIONOWNER_URL = "/pm/getOrganizationOwner";
    static final String PM_GETORGOWNERBYCONTACTTOKEN_URL = "/pm/getOrgOwnerByContactToken";
    static final String PM_GETPMPAYSTATISTICS_URL = "/pm/getPmPayStatistics";
    static final String PM_GETPMTOPICSTATISTICS_URL = "/pm/getPMTopicStatistics";
    static final String PM_GETREQUESTINFO_URL = "/pm/getRequestInfo";
    static final String PM_GETUSEROWNINGPROPERTIES_URL = "/pm/getUserOwningProperties";
    static final String PM_GETWEBTOKEN_URL = "/pm/getWebToken";
    static final String PM_IMPORTADDRESSAUTHORIZEPRICEDATA_URL = "/pm/importAddressAuthorizePriceData";
    static final String PM_IMPORTORGANIZATIONOWNERCARS_URL = "/pm/importOrganizationOwnerCars";
    static final String PM_IMPORTORGANIZATIONOWNERS_URL = "/pm/importOrganizationOwners";
    static final String PM_IMPORTPMADDRESSMAPPING_URL = "/pm/importPMAddressMapping";
    static final String PM_IMPORTPMBILLS_URL = "/pm/importPmBills";
    static final String PM_INSERTPMBILLS_URL = "/pm/insertPmBills";
    static final String PM_INSERTPMBILL_URL = "/pm/insertPmBill";
    static final String PM_LISTAPARTMENTACTIVITY_URL = "/pm/listApartmentActivity";
    static final String PM_LISTAPARTMENTORGANIZATIONOWNERBEHAVIORS_URL = "/pm/listApartmentOrganizationOwnerBehaviors";
    static final String PM_LISTAPARTMENTSINBUILDING_URL = "/pm/listApartmentsInBuilding";
    static final String PM_LISTAPARTMENTS_URL = "/pm/listApartments";
    static final String PM_LISTAUTHORIZEPRICES_URL = "/pm/listAuthorizePrices";
    static final String PM_LISTBILLTXBYADDRESSID_URL = "/pm/listBillTxByAddressId";
    static final String PM_LISTDEFAULTCHARGINGITEMS_URL = "/pm/listDefaultChargingItems";
    static final String PM_LISTFAMILYBILLSANDPAYSBYFAMILYID_URL = "/pm/listFamilyBillsAndPaysByFamilyId";
    static final String PM_LISTORGANIZATIONOWNERADDRESSES_URL = "/pm/listOrganizationOwnerAddresses";
    static final String PM_LISTORGANIZATIONOWNERATTACHMENTS_URL = "/pm/listOrganizationOwnerAttachments";
    static final String PM_LISTORGANIZATIONOWNERBEHAVIORS_URL = "/pm/listOrganizationOwnerBehaviors";
    static final String PM_LISTORGANIZATIONOWNERCARATTACHMENTS_URL = "/pm/listOrganizationOwnerCarAttachments";
    static final String PM_LISTORGANIZATIONOWNERCARSBYADDRESS_URL = "/pm/listOrganizationOwnerCarsByAddress";
    static final String PM_LISTORGANIZATIONOWNERCARSBYORGOWNER_URL = "/pm/listOrganizationOwnerCarsByOrgOwner";
    static final String PM_LISTORGANIZATIONOWNERSBYADDRESS_URL = "/pm/listOrganizationOwnersByAddress";
    static final String PM_LISTORGANIZATIONOWNERSBYCAR_URL = "/pm/listOrganizationOwnersByCar";
    static final String PM_LISTORGANIZATIONOWNERSTATISTICBYAGE_URL = "/pm/listOrganizationOwnerStatisticByAge";
    static final String PM_LISTORGANIZATIONOWNERSTATISTICBYGENDER_URL = "/pm/listOrganizationOwnerStatisticByGender";
    static final String PM_LISTORGANIZATIONOWNERTYPES_URL = "/pm/listOrganizationOwnerTypes";
    static final String PM_LISTORGBILLINGTRANSACTIONSBYCONDITIONS_URL = "/pm/listOrgBillingTransactionsByConditions";
    static final String PM_LISTOWEFAMILYSBYCONDITIONS_URL = "/pm/listOweFamilysByConditions";
    static final String PM_LISTPARKINGCARDCATEGORIES_URL = "/pm/listParkingCardCategories";
    static final String PM_LISTPMADDRESSMAPPING_URL = "/pm/listPMAddressMapping";
    static final String PM_LISTPMBILLSBYCONDITIONS_URL = "/pm/listPmBillsByConditions";
    static final String PM_LISTPMGROUPMEMBERS_URL = "/pm/listPMGroupMembers";
    static final String PM_LISTPMPROPERTYOWNERINFO_URL = "/pm/listPMPropertyOwnerInfo";
    static final String PM_LISTPROPAPARTMENTSBYKEYWORD_URL = "/pm/listPropApartmentsByKeyword";
    static final String PM_LISTPROPAPARTMENTS_URL = "/pm/listPropApartments";
    static final String PM_LISTPROPBUILDINGSBYKEYWORD_URL = "/pm/listPropBuildingsByKeyword";
    static final String PM_LISTPROPFAMILYWAITINGMEMBER_URL = "/pm/listPropFamilyWaitingMember";
    static final String PM_LISTRESERVATIONS_URL = "/pm/listReservations";
    static final String PM_ONLINEPAYPMBILL_URL = "/pm/onlinePayPmBill";
    static final String PM_PAYPMBILLBYADDRESSID_URL = "/pm/payPmBillByAddressId";
    static final String PM_REJECTPROPFAMILYMEMBER_URL = "/pm/rejectPropFamilyMember";
    }
