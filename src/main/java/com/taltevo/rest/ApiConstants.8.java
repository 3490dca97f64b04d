package com.taltevo.rest;

/**
 * Fields of an interface are implicitly public, static and final, so every value here is a
 * compile-time String constant. Code that references one gets the literal copied in at compile
 * time, so after changing a value, recompile every module that uses it or it keeps the old path.
 * Any class that implements this interface can use these names unqualified.
 */
public interface ApiConstants {
	/**
	 * A name is the path upper-cased, with each slash after the first turned into an underscore,
	 * plus a _URL suffix. For example, "/org/createOrgContact" becomes ORG_CREATEORGCONTACT_URL.
	 */
	static final String ORG_CREATEORGANIZATIONJOBPOSITION_URL = "/org/createOrganizationJobPosition";
	static final String ORG_CREATEORGCONTACT_URL = "/org/createOrgContact";
	static final String ORG_CREATEUSERAUTHENTICATIONORGANIZATION_URL = "/org/createUserAuthenticationOrganization";
	static final String ORG_DELETECHILDRENORGANIZATIONASLIST_URL = "/org/deleteChildrenOrganizationAsList";
	static final String ORG_DELETECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/deleteChildrenOrganizationJobLevel";
	static final String ORG_DELETECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/deleteChildrenOrganizationJobPosition";
	static final String ORG_DELETEORGANIZATIONCOMMUNITY_URL = "/org/deleteOrganizationCommunity";
	static final String ORG_DELETEORGANIZATIONJOBPOSITIONSBYPOSITIONIDANDDETAILS_URL = "/org/deleteOrganizationJobPositionsByPositionIdAndDetails";
	static final String ORG_DELETEORGANIZATIONJOBPOSITION_URL = "/org/deleteOrganizationJobPosition";
	static final String ORG_DELETEORGANIZATIONMEMBER_URL = "/org/deleteOrganizationMember";
	static final String ORG_DELETEORGCONTACT_URL = "/org/deleteOrgContact";
	static final String ORG_DELETEORGMEMBER_URL = "/org/deleteOrgMember";
	/**
	 * A path with a third segment keeps it as one more underscore part:
	 * "/org/deleteWorkPlaces/edit" becomes ORG_DELETEWORKPLACES_EDIT_URL. Here it sorts after
	 * ORG_DELETEORGMEMBER_URL because 'W' is greater than 'O'.
	 */
	static final String ORG_DELETEWORKPLACES_EDIT_URL = "/org/deleteWorkPlaces/edit";
	static final String ORG_DESTORYORGANIZATIONBYORGID_URL = "/org/destoryOrganizationByOrgId";
	/**
	 * These three share the nested "/org/enterprise/" root. They sort among the other ORG_ names
	 * by the letter E, not as a separate group.
	 */
	static final String ORG_ENTERPRISE_CLOSEOROPENWORKBENCH_URL = "/org/enterprise/closeOrOpenWorkBench";
	static final String ORG_ENTERPRISE_DETAIL_URL = "/org/enterprise/detail";
	static final String ORG_ENTERPRISE_EDIT_URL = "/org/enterprise/edit";
	static final String ORG_FINDORGBYNAME_URL = "/org/findOrgByName";
	static final String ORG_FINDORGPERSONEL_URL = "/org/findOrgPersonel";
	static final String ORG_FINDUSERBYINDENTIFIER_URL = "/org/findUserByIndentifier";
	static final String ORG_GETADMINTYPE_URL = "/org/getAdminType";
	static final String ORG_GETAUTHORGBYPROJECTIDANDAPPID_URL = "/org/getAuthOrgByProjectIdAndAppId";
	static final String ORG_GETCONTACTTOPDEPARTMENT_URL = "/org/getContactTopDepartment";
	static final String ORG_GETCURRENTORGANIZATION_URL = "/org/getCurrentOrganization";
	static final String ORG_GETORGANIZATIONACTIVECOMMUNITYID_URL = "/org/getOrganizationActiveCommunityId";
	static final String ORG_GETORGANIZATIONDETAILBYID_URL = "/org/getOrganizationDetailById";
	static final String ORG_GETORGANIZATIONDETAILFLAG_URL = "/org/getOrganizationDetailFlag";
	static final String ORG_GETORGANIZATIONDETAILS_URL = "/org/getOrganizationDetails";
	static final String ORG_GETORGTOPIC_URL = "/org/getOrgTopic";
	static final String ORG_GETUSERAUTHENTICATIONORGANIZATION_URL = "/org/getUserAuthenticationOrganization";
	static final String ORG_GETUSEROWNINGORGANIZATIONS_URL = "/org/getUserOwningOrganizations";
	static final String ORG_GETUSERRELATEDENTERPRISES_URL = "/org/getUserRelatedEnterprises";
	static final String ORG_LEAVEFORENTERPRISECONTACT_URL = "/org/leaveForEnterpriseContact";
	static final String ORG_LEAVETHEJOB_URL = "/org/leaveTheJob";
	static final String ORG_LIKEORGTOPIC_URL = "/org/likeOrgTopic";
	static final String ORG_LISTALLPMORGANIZATIONS_URL = "/org/listAllPmOrganizations";
	static final String ORG_LISTALLTREEORGANIZATIONS_URL = "/org/listAllTreeOrganizations";
	static final String ORG_LISTCHILDRENORGANIZATIONJOBLEVELS_URL = "/org/listChildrenOrganizationJobLevels";
	static final String ORG_LISTCHILDRENORGANIZATIONJOBPOSITIONS_URL = "/org/listChildrenOrganizationJobPositions";
	static final String ORG_LISTCOMMUNITIESBYORGANIZATIONID_URL = "/org/listCommunitiesByOrganizationId";
	static final String ORG_LISTCOMMUNITYORGANIZATIONTREE_URL = "/org/listCommunityOrganizationTree";
	static final String ORG_LISTENTERPRISEBYNAMESPACEIDS_URL = "/org/listEnterpriseByNamespaceIds";
	static final String ORG_LISTENTERPRISES_URL = "/org/listEnterprises";
	static final String ORG_LISTMODULEORGANIZATIONCONTACTBYJOBPOSITIONID_URL = "/org/listModuleOrganizationContactByJobPositionId";
	static final String ORG_LISTMODULEORGANIZATIONMANAGERS_URL = "/org/listModuleOrganizationManagers";
	static final String ORG_LISTORGANIZATIONADDRESSES_URL = "/org/listOrganizationAddresses";
	static final String ORG_LISTORGANIZATIONALLMANAGERS_URL = "/org/listOrganizationAllManagers";
	/**
	 * The V2 name comes before the plain one because 'V' (86) is lower than '_' (95). The two are
	 * separate paths, and neither one stands in for the other.
	 */
	static final String ORG_LISTORGANIZATIONCOMMUNITIESV2_URL = "/org/listOrganizationCommunitiesV2";
	static final String ORG_LISTORGANIZATIONCOMMUNITIES_URL = "/org/listOrganizationCommunities";
	static final String ORG_LISTORGANIZATIONCONTACTBYJOBPOSITIONID_URL = "/org/listOrganizationContactByJobPositionId";
	static final String ORG_LISTORGANIZATIONCONTACTS_URL = "/org/listOrganizationContacts";
	static final String ORG_LISTORGANIZATIONJOBPOSITIONS_URL = "/org/listOrganizationJobPositions";
	static final String ORG_LISTORGANIZATIONMANAGERS_URL = "/org/listOrganizationManagers";
	static final String ORG_LISTORGANIZATIONPERSONNELSBYROLEIDS_URL = "/org/listOrganizationPersonnelsByRoleIds";
	static final String ORG_LISTORGANIZATIONPERSONNELSWITHDOWNSTREAM_URL = "/org/listOrganizationPersonnelsWithDownStream";
	static final String ORG_LISTORGANIZATIONSBYEMAIL_URL = "/org/listOrganizationsByEmail";
	static final String ORG_LISTORGANIZATIONSBYMODULEID_URL = "/org/listOrganizationsByModuleId";
	static final String ORG_LISTORGANIZATIONSCONTACTBYMODULEID_URL = "/org/listOrganizationsContactByModuleId";
	static final String ORG_LISTORGANIZATIONTOPICS_URL = "/org/listOrganizationTopics";
	static final String ORG_LISTORGCONTACT_URL = "/org/listOrgContact";
	static final String ORG_LISTORGMEMBERS_URL = "/org/listOrgMembers";
	static final String ORG_LISTORGMIXTOPICS_URL = "/org/listOrgMixTopics";
	static final String ORG_LISTORGTOPICCOMMENTS_URL = "/org/listOrgTopicComments";
	static final String ORG_LISTORGTOPICS_URL = "/org/listOrgTopics";
	/**
	 * Upper-casing hides the case of the path. This value uses "listPm", while the next one uses
	 * "listPMOrganizations". Copy the exact value when adding a similar endpoint rather than
	 * rebuilding it from the name.
	 */
	static final String ORG_LISTPMORGANIZATIONSBYNAMESPACEID_URL = "/org/listPmOrganizationsByNamespaceId";
	static final String ORG_LISTPMORGANIZATIONS_URL = "/org/listPMOrganizations";
	static final String ORG_LISTTOPICSBYTYPE_URL = "/org/listTopicsByType";
	static final String ORG_LISTUSERORGANIZATIONS_URL = "/org/listUserOrganizations";
	static final String ORG_LISTUSERRELATEDENTERPRISES_URL = "/org/listUserRelatedEnterprises";
	static final String ORG_LISTUSERRELATEDORGANIZATIONADDRESSES_URL = "/org/listUserRelatedOrganizationAddresses";
	static final String ORG_LISTUSERRELATEDORGANIZATIONS_URL = "/org/listUserRelatedOrganizations";
	static final String ORG_LISTUSERTASK_URL = "/org/listUserTask";
	static final String ORG_MODIFYPHONENUMBERBYDETAILID_URL = "/org/modifyPhoneNumberByDetailId";
	static final String ORG_NEWCOOPERATION_URL = "/org/newCooperation";
	static final String ORG_NEWORGCOMMENT_URL = "/org/newOrgComment";
	static final String ORG_NEWORGTOPIC_URL = "/org/newOrgTopic";
	static final String ORG_PROCESSUSERFORMEMBER_URL = "/org/processUserForMember";
	static final String ORG_QUERYORGTOPICSBYCATEGORY_URL = "/org/queryOrgTopicsByCategory";
	static final String ORG_REJECTORGANIZATIONMEMBER_URL = "/org/rejectOrganizationMember";
	static final String ORG_REJECTORGANIZATION_URL = "/org/rejectOrganization";
	static final String ORG_SEARCHENTERPRISE_URL = "/org/searchEnterprise";
	static final String ORG_SEARCHORGANIZATION_URL = "/org/searchOrganization";
	static final String ORG_SEARCHTOPICSBYTYPE_URL = "/org/searchTopicsByType";
	static final String ORG_SENDORGMESSAGE_URL = "/org/sendOrgMessage";
	static final String ORG_SETCURRENTORGANIZATION_URL = "/org/setCurrentOrganization";
	static final String ORG_SETORGANIZATIONDETAILFLAG_URL = "/org/setOrganizationDetailFlag";
	static final String ORG_SETORGTOPICSTATUS_URL = "/org/setOrgTopicStatus";
	static final String ORG_SORTORGANIZATIONSATSAMELEVEL_URL = "/org/sortOrganizationsAtSameLevel";
	static final String ORG_SUPERADMIN_EDIT_URL = "/org/superAdmin/edit";
	static final String ORG_SYNCINDEX_URL = "/org/syncIndex";
	static final String ORG_SYNCORGANIZATIONMEMBERSTATUS_URL = "/org/syncOrganizationMemberStatus";
	static final String ORG_UPDATECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/updateChildrenOrganizationJobLevel";
	static final String ORG_UPDATECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/updateChildrenOrganizationJobPosition";
	static final String ORG_UPDATEORGANIZATIONCONTACTVISIBLEFLAG_URL = "/org/updateOrganizationContactVisibleFlag";
	static final String ORG_UPDATEORGANIZATIONJOBPOSITION_URL = "/org/updateOrganizationJobPosition";
	static final String ORG_UPDATEORGCONTACT_URL = "/org/updateOrgContact";
	static final String ORG_UPDATETOPICPRIVACY_URL = "/org/updateTopicPrivacy";
	static final String ORG_UPDATEWHOLEADDRESSNAME_URL = "/org/updateWholeAddressName";
	static final String ORG_USEREXITORGANIZATION_URL = "/org/userExitOrganization";
	static final String ORG_USERJOINORGANIZATION_URL = "/org/userJoinOrganization";
	static final String ORG_VERIFYENTERPRISECONTACT_URL = "/org/verifyEnterpriseContact";
	static final String ORG_WORKPLACE_EDIT_URL = "/org/workplace/edit";

	/**
	 * The parking group follows the same naming and sort rules. A "ForWeb" name sorts before its
	 * plain name, since 'F' is lower than '_': DOWNPARKINGSPACELOCKFORWEB before
	 * DOWNPARKINGSPACELOCK_.
	 */
	static final String PARKING_ADDPARKINGSPACE_URL = "/parking/addParkingSpace";
	static final String PARKING_CREATEORUPDATEBUSINESSPAYEEACCOUNT_URL = "/parking/createOrUpdateBusinessPayeeAccount";
	static final String PARKING_CREATEORUPDATEPARKINGHUB_URL = "/parking/createOrUpdateParkingHub";
	static final String PARKING_CREATEPARKINGRECHARGEGENERALORDER_URL = "/parking/createParkingRechargeGeneralOrder";
	/**
	 * V2 order paths sit just before the matching plain ones. Each is a distinct route, so
	 * removing one does not redirect calls to the other.
	 */
	static final String PARKING_CREATEPARKINGRECHARGEORDERV2_URL = "/parking/createParkingRechargeOrderV2";
	static final String PARKING_CREATEPARKINGRECHARGEORDER_URL = "/parking/createParkingRechargeOrder";
	static final String PARKING_CREATEPARKINGRECHARGERATE_URL = "/parking/createParkingRechargeRate";
	static final String PARKING_CREATEPARKINGTEMPGENERALORDER_URL = "/parking/createParkingTempGeneralOrder";
	static final String PARKING_CREATEPARKINGTEMPORDERV2_URL = "/parking/createParkingTempOrderV2";
	static final String PARKING_CREATEPARKINGTEMPORDER_URL = "/parking/createParkingTempOrder";
	static final String PARKING_DELBUSINESSPAYEEACCOUNT_URL = "/parking/delBusinessPayeeAccount";
	static final String PARKING_DELETECARVERIFICATION_URL = "/parking/deleteCarVerification";
	static final String PARKING_DELETEPARKINGHUB_URL = "/parking/deleteParkingHub";
	static final String PARKING_DELETEPARKINGRECHARGEORDER_URL = "/parking/deleteParkingRechargeOrder";
	static final String PARKING_DELETEPARKINGRECHARGERATE_URL = "/parking/deleteParkingRechargeRate";
	static final String PARKING_DELETEPARKINGSPACE_URL = "/parking/deleteParkingSpace";
	static final String PARKING_DOWNPARKINGSPACELOCKFORWEB_URL = "/parking/downParkingSpaceLockForWeb";
	static final String PARKING_DOWNPARKINGSPACELOCK_URL = "/parking/downParkingSpaceLock";
	static final String PARKING_EXPORTPARKINGCARDREQUESTS_URL = "/parking/exportParkingCardRequests";
	static final String PARKING_EXPORTPARKINGCARVERIFICATIONS_URL = "/parking/exportParkingCarVerifications";
	static final String PARKING_EXPORTPARKINGSPACELOGS_URL = "/parking/exportParkingSpaceLogs";
	static final String PARKING_GETCARLOCATION_URL = "/parking/getCarLocation";
	static final String PARKING_GETEXPIREDRECHARGEINFO_URL = "/parking/getExpiredRechargeInfo";
	static final String PARKING_GETFREESPACENUM_URL = "/parking/getFreeSpaceNum";
	static final String PARKING_GETINVOICEURL_URL = "/parking/getInvoiceUrl";
	static final String PARKING_GETOPENCARDINFO_URL = "/parking/getOpenCardInfo";
	static final String PARKING_GETPARKINGBUSSNESSSTATUS_URL = "/parking/getParkingBussnessStatus";
	static final String PARKING_GETPARKINGCARDS_URL = "/parking/getParkingCards";
	static final String PARKING_GETPARKINGCARLOCKINFO_URL = "/parking/getParkingCarLockInfo";
	static final String PARKING_GETPARKINGCARNUMS_URL = "/parking/getParkingCarNums";
	static final String PARKING_GETPARKINGCARVERIFICATIONBYID_URL = "/parking/getParkingCarVerificationById";
	static final String PARKING_GETPARKINGLOTBYTOKEN_URL = "/parking/getParkingLotByToken";
	static final String PARKING_GETPARKINGREQUESTCARDAGREEMENT_URL = "/parking/getParkingRequestCardAgreement";
	static final String PARKING_GETPARKINGREQUESTCARDCONFIG_URL = "/parking/getParkingRequestCardConfig";
	static final String PARKING_GETPARKINGSPACELOCKFULLSTATUS_URL = "/parking/getParkingSpaceLockFullStatus";
	static final String PARKING_GETPARKINGTEMPFEE_URL = "/parking/getParkingTempFee";
	static final String PARKING_GETRECHARGEORDERRESULT_URL = "/parking/getRechargeOrderResult";
	static final String PARKING_GETRECHARGERESULT_URL = "/parking/getRechargeResult";
	static final String PARKING_GETREQUESTPARKINGCARDDETAIL_URL = "/parking/getRequestParkingCardDetail";
	static final String PARKING_GETSURPLUSCARDCOUNT_URL = "/parking/getSurplusCardCount";
	static final String PARKING_GETWXPARKINGQRCODE_URL = "/parking/getWxParkingQrcode";
	static final String PARKING_INITFUNCLISTS_URL = "/parking/initFuncLists";
	static final String PARKING_INITPAYEEACCOUNT_URL = "/parking/initPayeeAccount";
	static final String PARKING_ISSUEPARKINGCARDS_URL = "/parking/issueParkingCards";
	static final String PARKING_LISTBUSINESSPAYEEACCOUNT_URL = "/parking/listBusinessPayeeAccount";
	static final String PARKING_LISTCARDTYPE_URL = "/parking/listCardType";
	static final String PARKING_LISTPARKINGCARDREQUESTS_URL = "/parking/listParkingCardRequests";
	static final String PARKING_LISTPARKINGCARDREQUESTTYPES_URL = "/parking/listParkingCardRequestTypes";
	static final String PARKING_LISTPARKINGCARDS_URL = "/parking/listParkingCards";
	static final String PARKING_LISTPARKINGCARSERIES_URL = "/parking/listParkingCarSeries";
	static final String PARKING_LISTPARKINGCARVERIFICATIONS_URL = "/parking/listParkingCarVerifications";
	static final String PARKING_LISTPARKINGINVOICETYPES_URL = "/parking/listParkingInvoiceTypes";
	static final String PARKING_LISTPARKINGLOTS_URL = "/parking/listParkingLots";
	static final String PARKING_LISTPARKINGRECHARGEORDERS_URL = "/parking/listParkingRechargeOrders";
	static final String PARKING_LISTPARKINGRECHARGERATES_URL = "/parking/listParkingRechargeRates";
	static final String PARKING_LISTPARKINGSPACELOGS_URL = "/parking/listParkingSpaceLogs";
	static final String PARKING_LISTPAYEEACCOUNT_URL = "/parking/listPayeeAccount";
	static final String PARKING_LOCKPARKINGCAR_URL = "/parking/lockParkingCar";
	static final String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENTV2_URL = "/parking/notifyParkingRechargeOrderPaymentV2";
	static final String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENT_URL = "/parking/notifyParkingRechargeOrderPayment";
	static final String PARKING_PAYNOTIFY_URL = "/parking/payNotify";
	static final String PARKING_RAISEPARKINGSPACELOCKFORWEB_URL = "/parking/raiseParkingSpaceLockForWeb";
	static final String PARKING_RAISEPARKINGSPACELOCK_URL = "/parking/raiseParkingSpaceLock";
	static final String PARKING_RECHARGEORDERMIGRATION_URL = "/parking/rechargeOrderMigration";
	static final String PARKING_REFRESHTOKEN_URL = "/parking/refreshToken";
	static final String PARKING_REFUNDPARKINGORDER_URL = "/parking/refundParkingOrder";
	static final String PARKING_REQUESTCARVERIFICATION_URL = "/parking/requestCarVerification";
	static final String PARKING_REQUESTPARKINGCARD_URL = "/parking/requestParkingCard";
	static final String PARKING_SEARCHPARKINGCARDREQUESTS_URL = "/parking/searchParkingCardRequests";
	static final String PARKING_SEARCHPARKINGCARVERIFICATIONS_URL = "/parking/searchParkingCarVerifications";
	static final String PARKING_SEARCHPARKINGHUBS_URL = "/parking/searchParkingHubs";
	static final String PARKING_SEARCHPARKINGRECHARGEORDERS_URL = "/parking/searchParkingRechargeOrders";
	static final String PARKING_SEARCHPARKINGSPACES_URL = "/parking/searchParkingSpaces";
	static final String PARKING_SETPARKINGLOTCONFIG_URL = "/parking/setParkingLotConfig";
	static final String PARKING_SETPARKINGREQUESTCARDCONFIG_URL = "/parking/setParkingRequestCardConfig";
	static final String PARKING_SYNCHRONIZEDDATA_URL = "/parking/synchronizedData";
	static final String PARKING_TRANSFORMTOKEN_URL = "/parking/transformToken";
	static final String PARKING_UPDATEPARKINGORDER_URL = "/parking/updateParkingOrder";
	static final String PARKING_UPDATEPARKINGSPACESTATUS_URL = "/parking/updateParkingSpaceStatus";
	static final String PARKING_UPDATEPARKINGSPACE_URL = "/parking/updateParkingSpace";
	static final String PARKING_UPDATEUSERNOTICE_URL = "/parking/updateUserNotice";

	/**
	 * "/paymentAuths" is its own root. It sorts before every PAYMENT_ name because 'A' (65) is
	 * lower than '_' (95) at the eighth character.
	 */
	static final String PAYMENTAUTHS_CHECKUSERAUTHS_URL = "/paymentAuths/checkUserAuths";
	static final String PAYMENTAUTHS_LISTENTERPRISEPAYMENTAUTHS_URL = "/paymentAuths/listEnterprisePaymentAuths";
	static final String PAYMENTAUTHS_UPDATEENTERPRISEPAYMENTAUTHS_URL = "/paymentAuths/updateEnterprisePaymentAuths";

	/**
	 * The PAYMENT_ prefix alone does not give the path root. PAYMENT_APPLICATION_* names map to
	 * "/payment_application/", while PAYMENT_CONTRACT_* names map to "/payment_contract/". Read
	 * the value, not the name, to find the root.
	 */
	static final String PAYMENT_APPLICATION_CREATEPAYMENTAPPLICATION_URL = "/payment_application/createPaymentApplication";
	static final String PAYMENT_APPLICATION_GENERATEPAYMENTAPPLICATIONNUMBER_URL = "/payment_application/generatePaymentApplicationNumber";
	static final String PAYMENT_APPLICATION_GETPAYMENTAPPLICATION_URL = "/payment_application/getPaymentApplication";
	static final String PAYMENT_APPLICATION_LISTPAYMENTAPPLICATIONBYCONTRACT_URL = "/payment_application/listPaymentApplicationByContract";
	static final String PAYMENT_APPLICATION_SEARCHPAYMENTAPPLICATIONS_URL = "/payment_application/searchPaymentApplications";
	static final String PAYMENT_APPLICATION_SYNCINDEX_URL = "/payment_application/syncIndex";

	/**
	 * This is the one constant under "/payment/" itself. It has no blank line of its own because
	 * ASCII order puts APPLYCARD between APPLICATION_ and CONTRACT_ ('I' < 'Y' < '_'... compared
	 * at the first differing character). Moving it would break the file's sort order.
	 */
	static final String PAYMENT_APPLYCARD_URL = "/payment/applyCard";
	/**
	 * From here to the end, every name maps to "/payment_contract/". A new contract endpoint
	 * belongs in this run, at its ASCII position.
	 */
	static final String PAYMENT_CONTRACT_CREATEPAYMENTCONTRACT_URL = "/payment_contract/createPaymentContract";
	static final String PAYMENT_CONTRACT_DELETEPAYMENTCONTRACT_URL = "/payment_contract/deletePaymentContract";
	static final String PAYMENT_CONTRACT_DENUNCIATIONCONTRACT_URL = "/payment_contract/denunciationContract";
	static final String PAYMENT_CONTRACT_FINDCONTRACT_URL = "/payment_contract/findContract";
	static final String PAYMENT_CONTRACT_GETUSERGROUPS_URL = "/payment_contract/getUserGroups";
	static final String PAYMENT_CONTRACT_REVIEWCONTRACT_URL = "/payment_contract/reviewContract";
	static final String PAYMENT_CONTRACT_SEARCHCONTRACTS_URL = "/payment_contract/searchContracts";
}
