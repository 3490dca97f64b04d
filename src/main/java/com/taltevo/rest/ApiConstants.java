package com.taltevo.rest;

/**
 * URL paths of the REST API.
 */
public interface ApiConstants {

    /**
     * Each value here is a compile-time constant string, so the compiler copies it into every
     * class that references it. After changing a value, recompile those classes too, or they keep
     * using the old path. The string, not the constant name, is the request path, so its exact
     * spelling and letter case are what clients and handlers must match.
     */
    public static final String ACLINK_ACTIVE_URL = "/aclink/active";
	
    public static final String ACLINK_ACTIVING_URL = "/aclink/activing";
    
    /**
     * This path is written "disConnected" with a capital C, while the server-side counterpart
     * further down is "serverDisconnected". Only the string decides the path, so keep each casing
     * as it stands.
     */
    public static final String ACLINK_DISCONNECTED_URL = "/aclink/disConnected";
    
    public static final String ACLINK_CONNECTING_URL = "/aclink/connecting";

    public static final String ACLINK_SYNCTIMER_URL = "/aclink/syncTimer";

    public static final String ACLINK_GETUSERKEYINFO_URL = "/aclink/getUserKeyInfo";
    
	// visual call entrance door to open the door
	public static final String ACLINK_REMOTEOPEN_URL = "/aclink/remoteOpen";
	
	// open the door remotely by hardware id
	public static final String ACLINK_REMOTEOPENBYHARDWAREID_URL = "/aclink/remoteOpenByHardwareId";
	
	//get the door access by hardware id
	public static final String ACLINK_GETDOORACCESSBYHARDWAREID_URL = "/aclink/getDoorAccessByHardwareId";
	
	//door access capability of the user on the mobile client
	public static final String ACLINK_GETDOORACCESSCAPAPILITY_URL = "/aclink/getDoorAccessCapapility";
	
	//list the door accesses of the user
	public static final String ACLINK_LISTDOORACCESSBYUSER_URL = "/aclink/listDoorAccessByUser";
	
	//check whether there is the visitor rights
	public static final String ACLINK_CHECKVISITOR_URL = "/aclink/checkVisitor";
	
	//list door access group according to the door access id
	public static final String ACLINK_LISTDOORACCESSGROUP_URL = "/aclink/listDoorAccessGroup";
	
	//list user authorizations
	public static final String ACLINK_LISTUSERAUTH_URL = "/aclink/listUserAuth";
	
	//list the door accesses of a group
	public static final String ACLINK_LISTDOORACCESSBYGROUPID_URL = "/aclink/listDoorAccessByGroupId";
	
	//create an aclink log
	public static final String ACLINK_CREATEACLINKLOG_URL = "/aclink/createAclinkLog";
	
	//create the door access for visitors
	public static final String ACLINK_CREATEDOORVISTOR_URL = "/aclink/createDoorVistor";
	
	//create an authorization
	public static final String ACLINK_CREATEAUTH_URL = "/aclink/createAuth";
	
	//get visitor information
	public static final String ACLINK_GETVISITOR_URL = "/aclink/getVisitor";
	
	//delete door permissions
	public static final String ACLINK_DELETEDOORAUTH_URL = "/aclink/deleteDoorAuth";
	
	//create authorized visitors QR code
	public static final String ACLINK_CREATEZLVISITORQRKEY_URL = "/aclink/createZLVisitorQRKey";
	
	//get the visitor phone number
	public static final String ACLINK_GETVISITORPHONE_URL = "/aclink/getVisitorPhone";
	
	//aes key
	public static final String ACLINK_LISTADMINAESUSERKEY_URL = "/aclink/listAdminAesUserKey";
	
	//aes key
	public static final String ACLINK_LISTAESUSERKEY_URL = "/aclink/listAesUserKey";

	//get the aes user key
	public static final String ACLINK_GETZLAESUSERKEY_URL = "/aclink/getZLAesUserKey";

	//list user QR code
	public static final String ACLINK_LISTBUSACCESSQRKEY_URL = "/aclink/listBusAccessQRKey";

	//get the user's door permissions QR code
	public static final String ACLINK_LISTDOORACCESSQRKEY_URL = "/aclink/listDoorAccessQRKey";

	//update and query the QR code
	public static final String ACLINK_UPDATEANDQUERYQR_URL = "/aclink/updateAndQueryQR";

	//get the user's door permissions QR code (web)
	public static final String ACLINK_LISTDOORACCESSWEBQRKEY_URL = "/aclink/listDoorAccessWebQRKey";

	//WIFI manage
	public static final String ACLINK_WIFIMGMT_URL = "/aclink/wifiMgmt";

	//upgrade authorization
	public static final String ACLINK_UPGRATEAUTH_URL = "/aclink/upgrateAuth";

	//verify the firmware upgrade
	public static final String ACLINK_UPGRATEVERIFY_URL = "/aclink/upgrateVerify";

	//server detect door connection status
	public static final String ACLINK_SERVERCONNECTING_URL = "/aclink/serverConnecting";

	//server detect door disconnect status
	public static final String ACLINK_SERVERDISCONNECTED_URL = "/aclink/serverDisconnected";

	//execute a message
	public static final String ACLINK_EXCUTEMESSAGE_URL = "/aclink/excuteMessage";

	public static final String ACLINK_GETSHORTMESSAGES_URL = "/aclink/getShortMessages";

	//list local servers of an organization
	public static final String ACLINK_LISTLOCALSERVERBYORG_URL = "/aclink/listLocalServerByOrg";

	//add door administrator
	public static final String ADMIN_ACLINK_ADDDOORMANAGEMENT_URL = "/admin/aclink/addDoorManagement";

	//update authorizations in batch
	public static final String ACLINK_UPDATEAUTHBATCH_URL = "/aclink/updateAuthBatch";

	//add firmware
	public static final String ADMIN_ACLINK_ADDFIRMWARE_URL = "/admin/aclink/addFirmware";

	//query messages
	public static final String ACLINK_QUERYMESSAGES_URL = "/aclink/queryMessages";

	//synchronize websocket messages
	public static final String ACLINK_SYNCWEBSOCKETMESSAGES_URL = "/aclink/syncWebsocketMessages";

	//change the door name
	public static final String ADMIN_ACLINK_CHANGEDOORNAME_URL = "/admin/aclink/changeDoorName";

	//change the update firmware
	public static final String ADMIN_ACLINK_CHANGEUPDATEFIRMWARE_URL = "/admin/aclink/changeUpdateFirmware";

	//create an aclink firmware
	public static final String ADMIN_ACLINK_CREATEACLINKFIRMWARE_URL = "/admin/aclink/createAclinkFirmware";

	//list authorization history
	public static final String ACLINK_LISTAUTHHISTORY_URL = "/aclink/listAuthHistory";

	//list facial recognition photos of the user
	public static final String ACLINK_LISTFACIALRECOGNITIONPHOTOBYUSER_URL = "/aclink/listFacialRecognitionPhotoByUser";

	//list facial recognition keys of the user
	public static final String ACLINK_LISTFACIALRECOGNITIONKEYBYUSER_URL = "/aclink/listFacialRecognitionKeyByUser";

	//set the facial recognition photo
	public static final String ACLINK_SETFACIALRECOGNITIONPHOTO_URL = "/aclink/setFacialRecognitionPhoto";

	//create the authorization list
	public static final String ADMIN_ACLINK_CREATEALLAUTHLIST_URL = "/admin/aclink/createAllAuthList";

	//administrator to view all authorization record
	public static final String ADMIN_ACLINK_CHECKALLAUTHLIST_URL = "/admin/aclink/checkAllAuthList";

	//visitor authorization statistics
	public static final String ADMIN_ACLINK_AUTHVISITORSTATISTIC_URL = "/admin/aclink/authVisitorStatistic";

	//create an authorization level
	public static final String ADMIN_ACLINK_CREATEAUTHLEVEL_URL = "/admin/aclink/createAuthLevel";

	//change the custom fields of temporary authorization
	public static final String ADMIN_ACLINK_CHANGETEMPAUTHCUSTOMFIELD_URL = "/admin/aclink/changeTempAuthCustomField";

	//list door accesses
	public static final String ACLINK_LISTZLDOORACCESS_URL = "/aclink/listZLDoorAccess";

	//check the mobile privilege
	public static final String ADMIN_ACLINK_CHECKMOBILEPRIVILEGE_URL = "/admin/aclink/checkMobilePrivilege";

    /**
     * Interface fields are implicitly public, static and final. These entries without modifiers
     * are therefore the same kind of constant as the ACLINK ones above.
     */
    String ACL_LISTROLES_URL = "/acl/listRoles";

    String ACL_GETPRIVILEGEINFOSBYROLEID_URL = "/acl/getPrivilegeInfosByRoleId";

    String ACL_GETPRIVILEGEIDSBYROLEID_URL = "/acl/getPrivilegeIdsByRoleId";

    String ACL_GETPRIVILEGEBYROLEID_URL = "/acl/getPrivilegeByRoleId";

    String ACL_CREATEROLE_URL = "/acl/createRole";

    String ACL_DELETEROLEPRIVILEGES_URL = "/acl/deleteRolePrivileges";

    String ACL_UPDATEROLE_URL = "/acl/updateRole";

    String ACL_UPDATEROLEPRIVILEGES_URL = "/acl/updateRolePrivileges";

    String ACL_LISTROLEADMINISTRATORS_URL = "/acl/listRoleAdministrators";

    String ACL_DELETEROLEADMINISTRATORS_URL = "/acl/deleteRoleAdministrators";

    String ACL_CREATEROLEADMINISTRATORS_URL = "/acl/createRoleAdministrators";

    String ACL_UPDATEROLEADMINISTRATORS_URL = "/acl/updateRoleAdministrators";

    String ACL_CHECKROLEADMINISTRATORS_URL = "/acl/checkRoleAdministrators";

    String ACL_LISTORGANIZATIONSYSTEMADMINISTRATORS_URL = "/acl/listOrganizationSystemAdministrators";

    String ACL_LISTORGANIZATIONTOPADMINISTRATOR_URL = "/acl/listOrganizationTopAdministrator";

    String ACL_CREATESYSTEMADMINSTRATOR_URL = "/acl/createSystemAdminstrator";

    String ACL_TRANSFERORGANIZATIONSUPERADMIN_URL = "/acl/transferOrganizationSuperAdmin";

    String ACL_UPDATETOPADMINSTRATOR_URL = "/acl/updateTopAdminstrator";
    
    String ACL_LISTORGANIZATIONSUPERADMINISTRATORS_URL = "/acl/listOrganizationSuperAdministrators";

    String ACL_CREATEORGANIZATIONSUPERADMINS_URL = "/acl/createOrganizationSuperAdmins";

    String ACL_DELETEORGANIZATIONSUPERADMINISTRATORS_URL = "/acl/deleteOrganizationSuperAdministrators";

    String ACL_CREATEORGANIZATIONSUPERADMIN_URL = "/acl/createOrganizationSuperAdmin";

    String ACL_LISTSERVICEMODULES_URL = "/acl/listServiceModules";

    String ACL_LISTSERVICEMODULEADMINISTRATORS_URL = "/acl/listServiceModuleAdministrators";
    
    String ACL_DELETESERVICEMODULEADMINISTRATORS_URL = "/acl/deleteServiceModuleAdministrators";

    String ACL_RESETSERVICEMODULEADMINISTRATORS_URL = "/acl/resetServiceModuleAdministrators";

    String ACL_GETPERSONELINFOBYTOKEN_URL = "/acl/getPersonelInfoByToken";

    String ACL_GETADMINISTRATORINFOSBYUSERID_URL = "/acl/getAdministratorInfosByUserId";


    String ACL_LISTTREESERVICEMODULES_URL = "/acl/listTreeServiceModules";

    String ACL_CREATESUPERADMIN_URL = "/acl/createSuperAdmin";
    
    String ACL_LISTSERVICEMODULEAPPSADMINISTRATORS_URL = "/acl/listServiceModuleAppsAdministrators";

    String ACL_DELETESERVICEMODULEAPPSADMINISTRATORS_URL = "/acl/deleteServiceModuleAppsAdministrators";

    String ACL_LISTSERVICEMODULESBYTARGET_URL = "/acl/listServiceModulesByTarget";

    String ACL_LISTSERVICEMODULEPRIVILEGESBYTARGET_URL = "/acl/listServiceModulePrivilegesByTarget";

    String ACL_LISTSERVICEMODULEAPPSADMINISTRATORTARGETIDS_URL = "/acl/listServiceModuleAppsAdministratorTargetIds";

    String ACL_LISTUSERRELATEDPROJECTBYMENUID_URL = "/acl/listUserRelatedProjectByMenuId";

    String ACL_LISTUSERRELATEDPRIVILEGEBYMODULEID_URL = "/acl/listUserRelatedPrivilegeByModuleId";
    
    String ACL_AUTHORIZATIONSERVICEMODULE_URL = "/acl/authorizationServiceModule";
    
    String ACL_DELETEAUTHORIZATIONSERVICEMODULE_URL = "/acl/deleteAuthorizationServiceModule";
    
    String ACL_LISTAUTHORIZATIONSERVICEMODULES_URL = "/acl/listAuthorizationServiceModules";
    
    String ACL_LISTAUTHORIZATIONSERVICEMODULEMEMBERS_URL = "/acl/listAuthorizationServiceModuleMembers";

    String ACL_CREATEAUTHORIZATIONRELATION_URL = "/acl/createAuthorizationRelation";

    String ACL_LISTAUTHORIZATIONRELATIONS_URL = "/acl/listAuthorizationRelations";

    String ACL_DELETEAUTHORIZATIONRELATION_URL = "/acl/deleteAuthorizationRelation";

    String ACL_UPDATEAUTHORIZATIONRELATION_URL = "/acl/updateAuthorizationRelation";

    /**
     * The "/activityTest/" prefix is its own path root, not a sub-path of "/activity/", so code
     * that groups paths by the "/activity/" prefix does not cover these two.
     */
    String ACTIVITYTEST_TESTCOOKIE_URL = "/activityTest/testCookie";

    String ACTIVITYTEST_ADDCOOKIE_URL = "/activityTest/addCookie";

    String ACTIVITY_CANCELSIGNUP_URL = "/activity/cancelSignup";

    String ACTIVITY_CHECKIN_URL = "/activity/checkin";

    String ACTIVITY_CONFIRM_URL = "/activity/confirm";

    String ACTIVITY_REJECT_URL = "/activity/reject";

    String ACTIVITY_SIGNUP_URL = "/activity/signup";

    String ACTIVITY_LISTACTIVITIESBYCATEGORYID_URL = "/activity/listActivitiesByCategoryId";

    String ACTIVITY_LISTNEARBYACTIVITIES_URL = "/activity/listNearbyActivities";

    String ACTIVITY_LISTACTIVITIESBYTAG_URL = "/activity/listActivitiesByTag";

    String ACTIVITY_FINDACTIVITYDETAILS_URL = "/activity/findActivityDetails";

    String ACTIVITY_LISTACTIVITYCATEGORIES_URL = "/activity/listActivityCategories";

    /**
     * This is a separate path from ACTIVITY_LISTNEARBYACTIVITIES_URL, and both stay declared. Each
     * caller picks one by constant, and changing one leaves the other untouched. The same holds
     * for the other V2 paths in this interface.
     */
    String ACTIVITY_LISTNEARBYACTIVITIESV2_URL = "/activity/listNearbyActivitiesV2";

    String ACTIVITY_LIST_URL = "/activity/list";

    String ACTIVITY_LISTOFFICIALACTIVITYBYNAMESPACE_URL = "/activity/listOfficialActivityByNamespace";

    String ACTIVITY_CREATESIGNUPORDERV2_URL = "/activity/createSignupOrderV2";

    String ACTIVITY_DELETESIGNUPINFO_URL = "/activity/deleteSignupInfo";

    String ACTIVITY_LISTSIGNUPINFO_URL = "/activity/listSignupInfo";

    String ACTIVITY_EXPORTACTIVITYSIGNUPTEMPLATE_URL = "/activity/exportActivitySignupTemplate";

    String ACTIVITY_IMPORTSIGNUPINFO_URL = "/activity/importSignupInfo";

    String ACTIVITY_UPDATESIGNUPINFO_URL = "/activity/updateSignupInfo";

    String ACTIVITY_CREATESIGNUPORDER_URL = "/activity/createSignupOrder";

    String ACTIVITY_MANUALSIGNUP_URL = "/activity/manualSignup";

    String ACTIVITY_LISTACTIVITIESBYNAMESPACEIDANDTAG_URL = "/activity/listActivitiesByNamespaceIdAndTag";

    String ACTIVITY_LISTCITYACTIVITIES_URL = "/activity/listCityActivities";
    
    

    String ACTIVITY_GETACTIVITYVIDEOINFO_URL = "/activity/getActivityVideoInfo";

    String ACTIVITY_SETACTIVITYVIDEOINFO_URL = "/activity/setActivityVideoInfo";

    String ACTIVITY_GETVIDEOCAPABILITY_URL = "/activity/getVideoCapability";

    /**
     * Unlike the camelCase paths around it, this one is all lower case. The string is used exactly
     * as given, so the constant name gives no hint of its casing.
     */
    String ACTIVITY_DEVICECHANGE_URL = "/activity/devicechange";
    
    String ACTIVITY_PAYNOTIFY_URL = "/activity/payNotify";
    
    
    String ACTIVITY_GETACTIVITYSHAREDETAIL_URL = "/activity/getActivityShareDetail";

    String ACTIVITY_GETACTIVITYGOODS_URL = "/activity/getActivityGoods";

    String ACTIVITY_LISTACTIVITYGOODS_URL = "/activity/listActivityGoods";

    String ACTIVITY_UPDATEACTIVITYGOODS_URL = "/activity/updateActivityGoods";

    String ACTIVITY_CREATEACTIVITYGOODS_URL = "/activity/createActivityGoods";

    String ACTIVITY_DELETEACTIVITYGOODS_URL = "/activity/deleteActivityGoods";

    

    String ACTIVITY_CHECKPAYEEISUSEFUL_URL = "/activity/checkPayeeIsUseful";

    String ACTIVITY_CREATEWECHATJSSIGNUPORDER_URL = "/activity/createWechatJsSignupOrder";

    String ACTIVITY_LISTACTIVITYENTRYCATEGORIES_URL = "/activity/listActivityEntryCategories";

    String ACTIVITY_LISTACTIVITYPAYEE_URL = "/activity/listActivityPayee";

    String ACTIVITY_SETACTIVITYPAYEE_URL = "/activity/setActivityPayee";

    String ACTIVITY_GETACTIVITYPAYEE_URL = "/activity/getActivityPayee";

    String ACTIVITY_VERTIFYPERSONBYPHONE_URL = "/activity/vertifyPersonByPhone";
    
    String ACTIVITY_VIDEOCALLBACK_URL = "/activity/videoCallback";

    String ACTIVITY_GETACTIVITYACHIEVEMENT_URL = "/activity/getActivityAchievement";

    String ACTIVITY_SETACTIVITYACHIEVEMENT_URL = "/activity/setActivityAchievement";

    String ACTIVITY_GETACTIVITYWARNING_URL = "/activity/getActivityWarning";

    String ACTIVITY_SETACTIVITYWARNING_URL = "/activity/setActivityWarning";

    String ACTIVITY_GETACTIVITYTIME_URL = "/activity/getActivityTime";

    String ACTIVITY_SETACTIVITYTIME_URL = "/activity/setActivityTime";

    String ACTIVITY_GETROSTERORDERSETTING_URL = "/activity/getRosterOrderSetting";

    String ACTIVITY_SETROSTERORDERSETTING_URL = "/activity/setRosterOrderSetting";

    String ACTIVITY_LISTACTIVITYCATEGORY_URL = "/activity/listActivityCategory";

    String ACTIVITY_LISTACTIVITYFORMS_URL = "/activity/listActivityForms";

    String ACTIVITY_UPDATEACTIVITYFORM_URL = "/activity/updateActivityForm";

    String ACTIVITY_GETACTIVITYDETAILBYID_URL = "/activity/getActivityDetailById";

    String ACTIVITY_LISTACTIVITYATTACHMENTS_URL = "/activity/listActivityAttachments";
    
    String ACTIVITY_CREATEACTIVITYATTACHMENT_URL = "/activity/createActivityAttachment";
    
    String ACTIVITY_DOWNLOADACTIVITYATTACHMENT_URL = "/activity/downloadActivityAttachment";


    String ACTIVITY_STATISTICSTAG_URL = "/activity/statisticsTag";

    String ACTIVITY_STATISTICSSUMMARY_URL = "/activity/statisticsSummary";

    String ACTIVITY_STATISTICSORGANIZATION_URL = "/activity/statisticsOrganization";

    String ACTIVITY_STATISTICSACTIVITY_URL = "/activity/statisticsActivity";

    String ADDRESS_LISTCOMMUNITIESBYKEYWORD_URL = "/address/listCommunitiesByKeyword";

    String ADDRESS_LISTPOPULARCOMMUNITIESWITHTYPE_URL = "/address/listPopularCommunitiesWithType";

    String ADDRESS_LISTAPARTMENTSBYBUILDINGNAME_URL = "/address/listApartmentsByBuildingName";

    String ADDRESS_CREATESERVICEADDRESS_URL = "/address/createServiceAddress";

    String ADDRESS_DELETESERVICEADDRESS_URL = "/address/deleteServiceAddress";

    String ADDRESS_LISTNEARBYCOMMUNITIES_URL = "/address/listNearbyCommunities";

    String ADDRESS_UPDATEADDRESSARRANGEMENT_URL = "/address/updateAddressArrangement";

    String ADDRESS_LISTADDRESSARRANGEMENT_URL = "/address/listAddressArrangement";

    String ADDRESS_LISTAPARTMENTENTERPRISECUSTOMERS_URL = "/address/listApartmentEnterpriseCustomers";

    String ADDRESS_CREATEADDRESSARRANGEMENT_URL = "/address/createAddressArrangement";

    String ADDRESS_DELETEADDRESSARRANGEMENT_URL = "/address/deleteAddressArrangement";

    String ADDRESS_LISTBUILDINGSBYKEYWORD_URL = "/address/listBuildingsByKeyword";

    String ADDRESS_LISTAPARTMENTSBYKEYWORD_URL = "/address/listApartmentsByKeyword";
    
    String ADDRESS_LISTNEARBYMIXCOMMUNITIES_URL = "/address/listNearbyMixCommunities";

    /**
     * This is a separate path alongside ADDRESS_LISTNEARBYMIXCOMMUNITIES_URL, and both are
     * declared. Removing either one changes which endpoints callers can reach.
     */
    String ADDRESS_LISTNEARBYMIXCOMMUNITIESV2_URL = "/address/listNearbyMixCommunitiesV2";

    String ADDRESS_CLAIMADDRESS_URL = "/address/claimAddress";

    /**
     * This is a separate path alongside ADDRESS_CLAIMADDRESS_URL, and both stay declared, so
     * callers choose one by constant.
     */
    String ADDRESS_CLAIMADDRESSV2_URL = "/address/claimAddressV2";

    String ADDRESS_DISCLAIMADDRESS_URL = "/address/disclaimAddress";

    String ADDRESS_BETCHDISCLAIMADDRESS_URL = "/address/betchDisclaimAddress";

    String ADDRESS_SUGGESTCOMMUNITY_URL = "/address/suggestCommunity";

    String ADDRESS_LISTAPARTMENTATTACHMENTS_URL = "/address/listApartmentAttachments";

    String ADDRESS_CREATEOFFICESITE_URL = "/address/createOfficeSite";

    String ADDRESS_GETHISTORYAPARTMENT_URL = "/address/getHistoryApartment";

    String ADDRESS_LISTCOMMUNITYAPARTMENTSBYBUILDINGNAME_URL = "/address/listCommunityApartmentsByBuildingName";

    String ADDRESS_SEARCHCOMMUNITIES_URL = "/address/searchCommunities";

    String ADDRESS_LISTSUGGESTEDCOMMUNITIES_URL = "/address/listSuggestedCommunities";

    String ADDRESS_FINDNEARYCOMMUNITYBYID_URL = "/address/findNearyCommunityById";

    String ADDRESS_GETAPARTMENTNAMEBYBUILDINGNAME_URL = "/address/getApartmentNameByBuildingName";

    String ADDRESS_LISTADDRESSBYKEYWORD_URL = "/address/listAddressByKeyword";

    String ADDRESS_FIXINVALIDCITYINADDRESSES_URL= "/address/fixInvalidCityInAddresses";

    String ADDRESS_UPLOADAPARTMENTATTACHMENT_URL = "/address/uploadApartmentAttachment";
    String ADDRESS_DELETEAPARTMENTATTACHMENT_URL = "/address/deleteApartmentAttachment";
    String ADDRESS_DOWNLOADAPARTMENTATTACHMENT_URL = "/address/downloadApartmentAttachment";
    String ADDRESS_LISTUNASSIGNEDAPARTMENTSBYBUILDINGNAME_URL = "/address/listUnassignedApartmentsByBuildingName";
    String ADDRESS_GETAPARTMENTBYBUILDINGAPARTMENTNAME_URL  = "/address/getApartmentByBuildingApartmentName";
    String ADDRESS_EXCUTEADDRESSARRANGEMENT_URL = "/address/excuteAddressArrangement";
    
    /**
     * This constant sits after the ADDRESS block, apart from the other ACTIVITY_ attachment paths.
     * Declaration order in an interface has no effect on the values, so it can be moved next to
     * ACTIVITY_CREATEACTIVITYATTACHMENT_URL without changing any path.
     */
    String ACTIVITY_DELETEACTIVITYATTACHMENT_URL = "/activity/deleteActivityAttachment";

}
