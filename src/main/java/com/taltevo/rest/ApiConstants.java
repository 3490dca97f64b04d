/*
 * Holds the URL paths of the REST API as String constants in one interface with no methods and no
 * state. Every value is a path that starts with a slash and has no scheme, host or query string,
 * and the first segment groups related paths (aclink, acl, activity, address, admin, asset, org,
 * parking, pm, user, visitorsys and others). Fields declared in an interface are implicitly
 * public, static and final, so the mixed modifiers below all mean the same thing. Each value is a
 * compile-time constant that javac copies into every class that reads it, so after a path changes
 * those classes must be recompiled or they keep the old string.
 */
package com.taltevo.rest;

/**
 * URL paths of the REST API.
 */
public interface ApiConstants {

    /**
     * The name follows from the path by one rule: drop the leading slash, turn each remaining
     * slash into an underscore, upper-case everything and append _URL. For example, /aclink/active
     * becomes ACLINK_ACTIVE_URL. Upper-casing throws away the path's letter case, so the string is
     * the only record of how the path is spelled. A new constant that keeps this rule can be found
     * by searching for its path.
     */
    public static final String ACLINK_ACTIVE_URL = "/aclink/active";
	
    /**
     * Differs from ACLINK_ACTIVE_URL only in its last segment, activing against active. They are
     * two separate paths, and a request has to carry the exact spelling stored here.
     */
    public static final String ACLINK_ACTIVING_URL = "/aclink/activing";
    
    /**
     * The last segment is mixed case, disConnected, which the upper-case name hides. Copy the path
     * from the string rather than rebuilding it from the name. The server-side counterpart,
     * ACLINK_SERVERDISCONNECTED_URL, spells its segment serverDisconnected with a lower-case c.
     */
    public static final String ACLINK_DISCONNECTED_URL = "/aclink/disConnected";
    
    /**
     * Forms a pair with ACLINK_DISCONNECTED_URL as the connecting/disconnected reports under
     * /aclink. The server-initiated pair further down is ACLINK_SERVERCONNECTING_URL and
     * ACLINK_SERVERDISCONNECTED_URL, whose segments carry a server prefix, so the four paths do
     * not collide.
     */
    public static final String ACLINK_CONNECTING_URL = "/aclink/connecting";

    /**
     * A plain path like its neighbours. The constant fixes only the path; the HTTP method, body
     * format and base address come from wherever the path is used, not from this interface.
     */
    public static final String ACLINK_SYNCTIMER_URL = "/aclink/syncTimer";

    /**
     * Sits in the /aclink group, which holds user-facing and device-facing paths. The
     * administrative counterparts live under /admin/aclink further down, for example
     * ADMIN_ACLINK_LISTUSERKEY_URL, and differ by that prefix.
     */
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

	/**
	 * Has an admin counterpart with the same last segment, ADMIN_ACLINK_GETSHORTMESSAGES_URL
	 * (/admin/aclink/getShortMessages). The two strings differ only by the /admin prefix, so they
	 * are distinct paths and cannot be swapped.
	 */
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
     * From here on the declarations omit public static final. In an interface that changes
     * nothing: these /acl constants are just as public, static and final as the aclink ones above,
     * and any class can read them through ApiConstants.
     */
    String ACL_LISTROLES_URL = "/acl/listRoles";

    /**
     * One of three lookups keyed by role id whose last segments differ only after the word get:
     * getPrivilegeInfosByRoleId, getPrivilegeIdsByRoleId and getPrivilegeByRoleId. The names keep
     * the same distinction, so choose by the exact name when calling.
     */
    String ACL_GETPRIVILEGEINFOSBYROLEID_URL = "/acl/getPrivilegeInfosByRoleId";

    /**
     * Sibling of ACL_GETPRIVILEGEINFOSBYROLEID_URL and ACL_GETPRIVILEGEBYROLEID_URL. The three
     * differ in the segment text, PrivilegeIds against PrivilegeInfos against Privilege, and
     * nothing else.
     */
    String ACL_GETPRIVILEGEIDSBYROLEID_URL = "/acl/getPrivilegeIdsByRoleId";

    /**
     * The shortest of the three role-id privilege paths. Its name is a prefix of neither sibling
     * name once _URL is appended, so an autocomplete on ACL_GETPRIVILEGE does not select it
     * uniquely.
     */
    String ACL_GETPRIVILEGEBYROLEID_URL = "/acl/getPrivilegeByRoleId";

    /**
     * Create and update of a role are separate paths (createRole, and updateRole below). The
     * privileges attached to a role have their own update and delete paths,
     * ACL_UPDATEROLEPRIVILEGES_URL and ACL_DELETEROLEPRIVILEGES_URL.
     */
    String ACL_CREATEROLE_URL = "/acl/createRole";

    /**
     * Targets the privileges of a role rather than the role itself. Deleting the role's privileges
     * and updating them use two different segments, deleteRolePrivileges and updateRolePrivileges.
     */
    String ACL_DELETEROLEPRIVILEGES_URL = "/acl/deleteRolePrivileges";

    /**
     * Updates the role record. The string stays separate from updateRolePrivileges two lines down
     * even though both names begin ACL_UPDATEROLE.
     */
    String ACL_UPDATEROLE_URL = "/acl/updateRole";

    /**
     * Shares the ACL_UPDATEROLE prefix with ACL_UPDATEROLE_URL; only the PRIVILEGES part of the
     * name tells them apart, matching the path segment updateRolePrivileges.
     */
    String ACL_UPDATEROLEPRIVILEGES_URL = "/acl/updateRolePrivileges";

    /**
     * First of five role-administrator paths whose verbs are list, delete, create, update and
     * check. All five end in RoleAdministrators, so the verb is the only part that changes in both
     * path and name.
     */
    String ACL_LISTROLEADMINISTRATORS_URL = "/acl/listRoleAdministrators";

    /**
     * Plural segment, deleteRoleAdministrators. No singular form of this path is declared in the
     * acl block.
     */
    String ACL_DELETEROLEADMINISTRATORS_URL = "/acl/deleteRoleAdministrators";

    /**
     * Creation path for role administrators; it forms a create/update pair with
     * ACL_UPDATEROLEADMINISTRATORS_URL just below.
     */
    String ACL_CREATEROLEADMINISTRATORS_URL = "/acl/createRoleAdministrators";

    /**
     * Update counterpart of ACL_CREATEROLEADMINISTRATORS_URL; both carry the same
     * RoleAdministrators suffix.
     */
    String ACL_UPDATEROLEADMINISTRATORS_URL = "/acl/updateRoleAdministrators";

    /**
     * The check verb completes the list, delete, create, update and check set for role
     * administrators under /acl.
     */
    String ACL_CHECKROLEADMINISTRATORS_URL = "/acl/checkRoleAdministrators";

    /**
     * Starts the organization administrator paths. The segment levels used in this block are
     * System, Top and Super, and each level has its own list and change paths.
     */
    String ACL_LISTORGANIZATIONSYSTEMADMINISTRATORS_URL = "/acl/listOrganizationSystemAdministrators";

    /**
     * Uses the singular TopAdministrator, while the system and super lists use plural
     * Administrators. The spelling in the string is what counts.
     */
    String ACL_LISTORGANIZATIONTOPADMINISTRATOR_URL = "/acl/listOrganizationTopAdministrator";

    /**
     * Keep the segment exactly as written, createSystemAdminstrator; the upper-case name matches
     * that spelling letter for letter, so a search by the longer word Administrator does not find
     * it.
     */
    String ACL_CREATESYSTEMADMINSTRATOR_URL = "/acl/createSystemAdminstrator";

    /**
     * Transfers the organization super admin. Related super-admin paths are list, create (singular
     * and plural) and delete, declared a few lines below.
     */
    String ACL_TRANSFERORGANIZATIONSUPERADMIN_URL = "/acl/transferOrganizationSuperAdmin";

    /**
     * The segment reads updateTopAdminstrator, the same short spelling as
     * createSystemAdminstrator. An /admin/acl path for top admins also exists,
     * ADMIN_ACL_FINDTOPADMINBYORGID_URL, under a different prefix.
     */
    String ACL_UPDATETOPADMINSTRATOR_URL = "/acl/updateTopAdminstrator";
    
    /**
     * Lists organization super administrators. The plural segment matches the delete path,
     * deleteOrganizationSuperAdministrators, two entries below.
     */
    String ACL_LISTORGANIZATIONSUPERADMINISTRATORS_URL = "/acl/listOrganizationSuperAdministrators";

    /**
     * Differs from ACL_CREATEORGANIZATIONSUPERADMIN_URL by one trailing letter,
     * createOrganizationSuperAdmins against createOrganizationSuperAdmin. They are two paths, so
     * the plural and singular names cannot be used in place of each other.
     */
    String ACL_CREATEORGANIZATIONSUPERADMINS_URL = "/acl/createOrganizationSuperAdmins";

    /**
     * Plural delete for organization super administrators; no singular delete is declared here.
     */
    String ACL_DELETEORGANIZATIONSUPERADMINISTRATORS_URL = "/acl/deleteOrganizationSuperAdministrators";

    /**
     * Singular create; compare ACL_CREATEORGANIZATIONSUPERADMINS_URL above and
     * ACL_CREATESUPERADMIN_URL below, which drops the word Organization from the segment. All
     * three are distinct strings.
     */
    String ACL_CREATEORGANIZATIONSUPERADMIN_URL = "/acl/createOrganizationSuperAdmin";

    /**
     * Starts the service-module paths under /acl. Related paths with a /module prefix are declared
     * much later (for example MODULE_LISTSERVICEMODULES_URL); they share the last segment
     * listServiceModules but differ in prefix, so they are different paths.
     */
    String ACL_LISTSERVICEMODULES_URL = "/acl/listServiceModules";

    /**
     * Lists administrators of service modules; the delete and reset paths that follow take the
     * same ServiceModuleAdministrators suffix.
     */
    String ACL_LISTSERVICEMODULEADMINISTRATORS_URL = "/acl/listServiceModuleAdministrators";
    
    /**
     * Deletes service-module administrators. The app-level variant adds Apps to the segment,
     * ACL_DELETESERVICEMODULEAPPSADMINISTRATORS_URL.
     */
    String ACL_DELETESERVICEMODULEADMINISTRATORS_URL = "/acl/deleteServiceModuleAdministrators";

    /**
     * Reset verb for the same set of administrators that the list and delete paths above work on.
     */
    String ACL_RESETSERVICEMODULEADMINISTRATORS_URL = "/acl/resetServiceModuleAdministrators";

    /**
     * The segment is spelled getPersonelInfoByToken with a single n. Paths elsewhere spell the
     * word both ways (for example /org/findOrgPersonel and /admin/org/listOrgAuthPersonnels), so
     * copy each one from its own constant.
     */
    String ACL_GETPERSONELINFOBYTOKEN_URL = "/acl/getPersonelInfoByToken";

    /**
     * Keyed by user id where the path just above is keyed by token; the two names differ in both
     * the noun and the key.
     */
    String ACL_GETADMINISTRATORINFOSBYUSERID_URL = "/acl/getAdministratorInfosByUserId";


    /**
     * A tree form of the service-module list; compare ACL_LISTSERVICEMODULES_URL, which has no
     * Tree in its segment.
     */
    String ACL_LISTTREESERVICEMODULES_URL = "/acl/listTreeServiceModules";

    /**
     * Has no Organization in its segment, unlike ACL_CREATEORGANIZATIONSUPERADMIN_URL, so the two
     * paths differ in length and are not aliases.
     */
    String ACL_CREATESUPERADMIN_URL = "/acl/createSuperAdmin";
    
    /**
     * Starts the app-level service-module administrator paths; each of them inserts Apps after
     * ServiceModule in both the name and the segment.
     */
    String ACL_LISTSERVICEMODULEAPPSADMINISTRATORS_URL = "/acl/listServiceModuleAppsAdministrators";

    /**
     * Delete counterpart of ACL_LISTSERVICEMODULEAPPSADMINISTRATORS_URL.
     */
    String ACL_DELETESERVICEMODULEAPPSADMINISTRATORS_URL = "/acl/deleteServiceModuleAppsAdministrators";

    /**
     * Lists service modules by target. The next path lists privileges by the same target and
     * shares the ByTarget ending.
     */
    String ACL_LISTSERVICEMODULESBYTARGET_URL = "/acl/listServiceModulesByTarget";

    /**
     * Privilege list by target; the ByTarget suffix pairs it with
     * ACL_LISTSERVICEMODULESBYTARGET_URL.
     */
    String ACL_LISTSERVICEMODULEPRIVILEGESBYTARGET_URL = "/acl/listServiceModulePrivilegesByTarget";

    /**
     * Lists target ids for app administrators; the segment ends in TargetIds, not Targets.
     */
    String ACL_LISTSERVICEMODULEAPPSADMINISTRATORTARGETIDS_URL = "/acl/listServiceModuleAppsAdministratorTargetIds";

    /**
     * User-related projects by menu id. The next path keys user-related privileges by module id
     * instead, and a /module path keys projects by module id
     * (MODULE_LISTUSERRELATEDPROJECTBYMODULEID_URL).
     */
    String ACL_LISTUSERRELATEDPROJECTBYMENUID_URL = "/acl/listUserRelatedProjectByMenuId";

    /**
     * Keyed by module id; compare ACL_LISTUSERRELATEDPROJECTBYMENUID_URL above, which is keyed by
     * menu id.
     */
    String ACL_LISTUSERRELATEDPRIVILEGEBYMODULEID_URL = "/acl/listUserRelatedPrivilegeByModuleId";
    
    /**
     * Starts authorization of service modules: authorize, delete, list modules and list members.
     * Each segment ends in a singular or plural form of ServiceModule, as spelled in its string.
     */
    String ACL_AUTHORIZATIONSERVICEMODULE_URL = "/acl/authorizationServiceModule";
    
    /**
     * Singular deleteAuthorizationServiceModule, while the list path below is plural,
     * listAuthorizationServiceModules.
     */
    String ACL_DELETEAUTHORIZATIONSERVICEMODULE_URL = "/acl/deleteAuthorizationServiceModule";
    
    /**
     * Plural list of authorized service modules.
     */
    String ACL_LISTAUTHORIZATIONSERVICEMODULES_URL = "/acl/listAuthorizationServiceModules";
    
    /**
     * Lists the members of an authorization. The segment ends in Members, after ServiceModule.
     */
    String ACL_LISTAUTHORIZATIONSERVICEMODULEMEMBERS_URL = "/acl/listAuthorizationServiceModuleMembers";

    /**
     * Starts the create, list, delete and update paths for authorization relations; only the verb
     * and the plural on the list path differ.
     */
    String ACL_CREATEAUTHORIZATIONRELATION_URL = "/acl/createAuthorizationRelation";

    /**
     * The plural list path; the other three verbs use the singular AuthorizationRelation.
     */
    String ACL_LISTAUTHORIZATIONRELATIONS_URL = "/acl/listAuthorizationRelations";

    /**
     * Delete verb for a single relation.
     */
    String ACL_DELETEAUTHORIZATIONRELATION_URL = "/acl/deleteAuthorizationRelation";

    /**
     * Update verb; with create, list and delete it completes the set for authorization relations.
     */
    String ACL_UPDATEAUTHORIZATIONRELATION_URL = "/acl/updateAuthorizationRelation";

    /**
     * Lives under its own first segment, /activityTest, not /activity, so it does not share a
     * prefix with the activity paths that follow.
     */
    String ACTIVITYTEST_TESTCOOKIE_URL = "/activityTest/testCookie";

    /**
     * Pairs with ACTIVITYTEST_TESTCOOKIE_URL under /activityTest.
     */
    String ACTIVITYTEST_ADDCOOKIE_URL = "/activityTest/addCookie";

    /**
     * Starts the signup lifecycle under /activity. The last segments are short verbs:
     * cancelSignup, checkin, confirm, reject and signup.
     */
    String ACTIVITY_CANCELSIGNUP_URL = "/activity/cancelSignup";

    /**
     * The segment checkin is all lower case; the upper-case name looks the same for every casing,
     * so use the string.
     */
    String ACTIVITY_CHECKIN_URL = "/activity/checkin";

    /**
     * One of two one-word decision paths, confirm and reject, under /activity.
     */
    String ACTIVITY_CONFIRM_URL = "/activity/confirm";

    /**
     * Counterpart of ACTIVITY_CONFIRM_URL.
     */
    String ACTIVITY_REJECT_URL = "/activity/reject";

    /**
     * The plain signup path. Separate order-creating signups exist as createSignupOrder,
     * createSignupOrderV2 and createWechatJsSignupOrder, and a manual path as manualSignup.
     */
    String ACTIVITY_SIGNUP_URL = "/activity/signup";

    /**
     * Lists by category id. Other listings in this block key by tag, by namespace and tag, by city
     * or by location.
     */
    String ACTIVITY_LISTACTIVITIESBYCATEGORYID_URL = "/activity/listActivitiesByCategoryId";

    /**
     * The original nearby listing; a V2 path exists as ACTIVITY_LISTNEARBYACTIVITIESV2_URL, and
     * both strings are declared, so both paths are available at once.
     */
    String ACTIVITY_LISTNEARBYACTIVITIES_URL = "/activity/listNearbyActivities";

    /**
     * Lists by tag only; ACTIVITY_LISTACTIVITIESBYNAMESPACEIDANDTAG_URL adds a namespace id to the
     * key.
     */
    String ACTIVITY_LISTACTIVITIESBYTAG_URL = "/activity/listActivitiesByTag";

    /**
     * Uses find with the plural Details; a separate detail path keyed by id is
     * ACTIVITY_GETACTIVITYDETAILBYID_URL. The two segments differ, so they are two paths.
     */
    String ACTIVITY_FINDACTIVITYDETAILS_URL = "/activity/findActivityDetails";

    /**
     * Plural listActivityCategories. ACTIVITY_LISTACTIVITYCATEGORY_URL further down uses the
     * singular and is a different path, and ACTIVITY_LISTACTIVITYENTRYCATEGORIES_URL adds Entry.
     */
    String ACTIVITY_LISTACTIVITYCATEGORIES_URL = "/activity/listActivityCategories";

    /**
     * The V2 suffix is part of the segment, listNearbyActivitiesV2; the string without V2 is
     * ACTIVITY_LISTNEARBYACTIVITIES_URL.
     */
    String ACTIVITY_LISTNEARBYACTIVITIESV2_URL = "/activity/listNearbyActivitiesV2";

    /**
     * The shortest activity path, /activity/list. An admin path with the same last segment is
     * ADMIN_ACTIVITY_LIST_URL (/admin/activity/list).
     */
    String ACTIVITY_LIST_URL = "/activity/list";

    /**
     * Lists official activities by namespace; the scene-based listing of official activities lives
     * under /ui/activity (UI_ACTIVITY_LISTOFFICIALACTIVITIESBYSCENE_URL).
     */
    String ACTIVITY_LISTOFFICIALACTIVITYBYNAMESPACE_URL = "/activity/listOfficialActivityByNamespace";

    /**
     * V2 of the signup order path. The unsuffixed ACTIVITY_CREATESIGNUPORDER_URL is declared a few
     * lines below and stays a separate path.
     */
    String ACTIVITY_CREATESIGNUPORDERV2_URL = "/activity/createSignupOrderV2";

    /**
     * Starts delete, list, update, import and export of signup info. Update and delete use the
     * singular SignupInfo, and the import path uses importSignupInfo.
     */
    String ACTIVITY_DELETESIGNUPINFO_URL = "/activity/deleteSignupInfo";

    /**
     * List path for signup info; no paging or filter is fixed in the path.
     */
    String ACTIVITY_LISTSIGNUPINFO_URL = "/activity/listSignupInfo";

    /**
     * Exports a signup template. Its import counterpart is ACTIVITY_IMPORTSIGNUPINFO_URL, whose
     * segment names SignupInfo rather than the template.
     */
    String ACTIVITY_EXPORTACTIVITYSIGNUPTEMPLATE_URL = "/activity/exportActivitySignupTemplate";

    /**
     * Import path; pairs with the export template path just above.
     */
    String ACTIVITY_IMPORTSIGNUPINFO_URL = "/activity/importSignupInfo";

    /**
     * Update verb for signup info, with delete and list above.
     */
    String ACTIVITY_UPDATESIGNUPINFO_URL = "/activity/updateSignupInfo";

    /**
     * The unsuffixed order path; see ACTIVITY_CREATESIGNUPORDERV2_URL and
     * ACTIVITY_CREATEWECHATJSSIGNUPORDER_URL for the other two order-creating signups.
     */
    String ACTIVITY_CREATESIGNUPORDER_URL = "/activity/createSignupOrder";

    /**
     * Manual signup path, separate from the plain signup path and the order paths.
     */
    String ACTIVITY_MANUALSIGNUP_URL = "/activity/manualSignup";

    /**
     * Keyed by namespace id and tag; the tag-only listing is ACTIVITY_LISTACTIVITIESBYTAG_URL.
     */
    String ACTIVITY_LISTACTIVITIESBYNAMESPACEIDANDTAG_URL = "/activity/listActivitiesByNamespaceIdAndTag";

    /**
     * City listing; the empty lines after it do not change anything, since blank lines between
     * interface fields have no meaning.
     */
    String ACTIVITY_LISTCITYACTIVITIES_URL = "/activity/listCityActivities";
    
    

    /**
     * Starts the video paths: getActivityVideoInfo and setActivityVideoInfo form a get/set pair,
     * followed by getVideoCapability and devicechange.
     */
    String ACTIVITY_GETACTIVITYVIDEOINFO_URL = "/activity/getActivityVideoInfo";

    /**
     * Set counterpart of ACTIVITY_GETACTIVITYVIDEOINFO_URL.
     */
    String ACTIVITY_SETACTIVITYVIDEOINFO_URL = "/activity/setActivityVideoInfo";

    /**
     * The segment drops the word Activity: getVideoCapability, not getActivityVideoCapability.
     */
    String ACTIVITY_GETVIDEOCAPABILITY_URL = "/activity/getVideoCapability";

    /**
     * The segment devicechange is all lower case, unlike most camel-case segments in this file.
     */
    String ACTIVITY_DEVICECHANGE_URL = "/activity/devicechange";
    
    /**
     * The same last segment, payNotify, also appears under /asset, /parking, /payment, /pmsy,
     * /pmtask and /rental. The prefix is the only difference, so each is a distinct path.
     */
    String ACTIVITY_PAYNOTIFY_URL = "/activity/payNotify";
    
    
    /**
     * Share detail for an activity; unrelated to ACTIVITY_GETACTIVITYDETAILBYID_URL apart from the
     * shared words.
     */
    String ACTIVITY_GETACTIVITYSHAREDETAIL_URL = "/activity/getActivityShareDetail";

    /**
     * Starts get, list, update, create and delete of activity goods. Each segment ends in
     * ActivityGoods, so the verb is the only changing part.
     */
    String ACTIVITY_GETACTIVITYGOODS_URL = "/activity/getActivityGoods";

    /**
     * List verb for activity goods.
     */
    String ACTIVITY_LISTACTIVITYGOODS_URL = "/activity/listActivityGoods";

    /**
     * Update verb for activity goods.
     */
    String ACTIVITY_UPDATEACTIVITYGOODS_URL = "/activity/updateActivityGoods";

    /**
     * Create verb for activity goods.
     */
    String ACTIVITY_CREATEACTIVITYGOODS_URL = "/activity/createActivityGoods";

    /**
     * Delete verb; it completes the five goods paths.
     */
    String ACTIVITY_DELETEACTIVITYGOODS_URL = "/activity/deleteActivityGoods";

    

    /**
     * Starts the payee paths. checkPayeeIsUseful is followed by list, set and get of the activity
     * payee.
     */
    String ACTIVITY_CHECKPAYEEISUSEFUL_URL = "/activity/checkPayeeIsUseful";

    /**
     * A third order-creating signup path, beside createSignupOrder and createSignupOrderV2. All
     * three are separate strings.
     */
    String ACTIVITY_CREATEWECHATJSSIGNUPORDER_URL = "/activity/createWechatJsSignupOrder";

    /**
     * Adds Entry to the category listing: listActivityEntryCategories, distinct from
     * listActivityCategories and listActivityCategory.
     */
    String ACTIVITY_LISTACTIVITYENTRYCATEGORIES_URL = "/activity/listActivityEntryCategories";

    /**
     * List verb for the activity payee.
     */
    String ACTIVITY_LISTACTIVITYPAYEE_URL = "/activity/listActivityPayee";

    /**
     * Set verb for the activity payee; its getter is ACTIVITY_GETACTIVITYPAYEE_URL.
     */
    String ACTIVITY_SETACTIVITYPAYEE_URL = "/activity/setActivityPayee";

    /**
     * Get verb for the activity payee.
     */
    String ACTIVITY_GETACTIVITYPAYEE_URL = "/activity/getActivityPayee";

    /**
     * Keep the segment exactly as written, vertifyPersonByPhone; an /admin/org path with a similar
     * purpose is spelled verifyPersonnelByPhone, so the two are not spelled alike.
     */
    String ACTIVITY_VERTIFYPERSONBYPHONE_URL = "/activity/vertifyPersonByPhone";
    
    /**
     * A callback path named videoCallback, separate from the video get/set paths above.
     */
    String ACTIVITY_VIDEOCALLBACK_URL = "/activity/videoCallback";

    /**
     * Starts three get/set pairs: achievement, warning and time. In each pair only get and set
     * differ.
     */
    String ACTIVITY_GETACTIVITYACHIEVEMENT_URL = "/activity/getActivityAchievement";

    /**
     * Set counterpart of ACTIVITY_GETACTIVITYACHIEVEMENT_URL.
     */
    String ACTIVITY_SETACTIVITYACHIEVEMENT_URL = "/activity/setActivityAchievement";

    /**
     * Get verb of the warning pair.
     */
    String ACTIVITY_GETACTIVITYWARNING_URL = "/activity/getActivityWarning";

    /**
     * Set verb of the warning pair.
     */
    String ACTIVITY_SETACTIVITYWARNING_URL = "/activity/setActivityWarning";

    /**
     * Get verb of the time pair.
     */
    String ACTIVITY_GETACTIVITYTIME_URL = "/activity/getActivityTime";

    /**
     * Set verb of the time pair.
     */
    String ACTIVITY_SETACTIVITYTIME_URL = "/activity/setActivityTime";

    /**
     * Roster order setting get path; the set path follows.
     */
    String ACTIVITY_GETROSTERORDERSETTING_URL = "/activity/getRosterOrderSetting";

    /**
     * Set counterpart of ACTIVITY_GETROSTERORDERSETTING_URL.
     */
    String ACTIVITY_SETROSTERORDERSETTING_URL = "/activity/setRosterOrderSetting";

    /**
     * Singular listActivityCategory; a different path from the plural
     * ACTIVITY_LISTACTIVITYCATEGORIES_URL declared earlier, although the names differ by only a
     * few letters.
     */
    String ACTIVITY_LISTACTIVITYCATEGORY_URL = "/activity/listActivityCategory";

    /**
     * Plural list of forms; the update path below is singular, updateActivityForm.
     */
    String ACTIVITY_LISTACTIVITYFORMS_URL = "/activity/listActivityForms";

    /**
     * Singular update for a form.
     */
    String ACTIVITY_UPDATEACTIVITYFORM_URL = "/activity/updateActivityForm";

    /**
     * Detail by id. The older detail path, findActivityDetails, uses find and a plural.
     */
    String ACTIVITY_GETACTIVITYDETAILBYID_URL = "/activity/getActivityDetailById";

    /**
     * Starts list, create and download of attachments. The delete path for the same attachments is
     * declared much later, as ACTIVITY_DELETEACTIVITYATTACHMENT_URL.
     */
    String ACTIVITY_LISTACTIVITYATTACHMENTS_URL = "/activity/listActivityAttachments";
    
    /**
     * Singular create for an attachment.
     */
    String ACTIVITY_CREATEACTIVITYATTACHMENT_URL = "/activity/createActivityAttachment";
    
    /**
     * Download verb for an attachment.
     */
    String ACTIVITY_DOWNLOADACTIVITYATTACHMENT_URL = "/activity/downloadActivityAttachment";


    /**
     * Starts four statistics paths: statisticsTag, statisticsSummary, statisticsOrganization and
     * statisticsActivity. Each segment is statistics followed by a noun.
     */
    String ACTIVITY_STATISTICSTAG_URL = "/activity/statisticsTag";

    /**
     * Summary statistics.
     */
    String ACTIVITY_STATISTICSSUMMARY_URL = "/activity/statisticsSummary";

    /**
     * Statistics by organization.
     */
    String ACTIVITY_STATISTICSORGANIZATION_URL = "/activity/statisticsOrganization";

    /**
     * Statistics by activity; the last of the four.
     */
    String ACTIVITY_STATISTICSACTIVITY_URL = "/activity/statisticsActivity";

    /**
     * Starts the /address group. Admin address paths live under /admin/address and open-API
     * address paths under /openapi, so similar last segments may appear there with other prefixes.
     */
    String ADDRESS_LISTCOMMUNITIESBYKEYWORD_URL = "/address/listCommunitiesByKeyword";

    /**
     * Lists popular communities with a type; the segment ends in WithType.
     */
    String ADDRESS_LISTPOPULARCOMMUNITIESWITHTYPE_URL = "/address/listPopularCommunitiesWithType";

    /**
     * Lists apartments by building name. Similar paths: listCommunityApartmentsByBuildingName,
     * listUnassignedApartmentsByBuildingName and getApartmentNameByBuildingName. All are separate
     * strings.
     */
    String ADDRESS_LISTAPARTMENTSBYBUILDINGNAME_URL = "/address/listApartmentsByBuildingName";

    /**
     * Create verb for a service address; the delete path follows.
     */
    String ADDRESS_CREATESERVICEADDRESS_URL = "/address/createServiceAddress";

    /**
     * Delete counterpart of ADDRESS_CREATESERVICEADDRESS_URL.
     */
    String ADDRESS_DELETESERVICEADDRESS_URL = "/address/deleteServiceAddress";

    /**
     * The plain nearby listing. listNearbyMixCommunities and its V2 are different paths.
     */
    String ADDRESS_LISTNEARBYCOMMUNITIES_URL = "/address/listNearbyCommunities";

    /**
     * Update verb for address arrangements. List, create, delete and excute paths for arrangements
     * are declared nearby; the excute one (ADDRESS_EXCUTEADDRESSARRANGEMENT_URL) is much further
     * down.
     */
    String ADDRESS_UPDATEADDRESSARRANGEMENT_URL = "/address/updateAddressArrangement";

    /**
     * List verb for address arrangements.
     */
    String ADDRESS_LISTADDRESSARRANGEMENT_URL = "/address/listAddressArrangement";

    /**
     * Lists enterprise customers of an apartment.
     */
    String ADDRESS_LISTAPARTMENTENTERPRISECUSTOMERS_URL = "/address/listApartmentEnterpriseCustomers";

    /**
     * Create verb for address arrangements.
     */
    String ADDRESS_CREATEADDRESSARRANGEMENT_URL = "/address/createAddressArrangement";

    /**
     * Delete verb for address arrangements.
     */
    String ADDRESS_DELETEADDRESSARRANGEMENT_URL = "/address/deleteAddressArrangement";

    /**
     * Keyword search over buildings; the apartment keyword search follows.
     */
    String ADDRESS_LISTBUILDINGSBYKEYWORD_URL = "/address/listBuildingsByKeyword";

    /**
     * Keyword search over apartments. An /openapi path has the same last segment,
     * OPENAPI_LISTAPARTMENTSBYKEYWORD_URL, under a different prefix.
     */
    String ADDRESS_LISTAPARTMENTSBYKEYWORD_URL = "/address/listApartmentsByKeyword";
    
    /**
     * Mixed nearby listing; the V2 path below is declared alongside it, so both are live strings.
     */
    String ADDRESS_LISTNEARBYMIXCOMMUNITIES_URL = "/address/listNearbyMixCommunities";

    /**
     * V2 of the mixed nearby listing.
     */
    String ADDRESS_LISTNEARBYMIXCOMMUNITIESV2_URL = "/address/listNearbyMixCommunitiesV2";

    /**
     * Claim verb; the V2 path follows as a separate string.
     */
    String ADDRESS_CLAIMADDRESS_URL = "/address/claimAddress";

    /**
     * V2 of claimAddress.
     */
    String ADDRESS_CLAIMADDRESSV2_URL = "/address/claimAddressV2";

    /**
     * Singular disclaim; the batch form uses the segment betchDisclaimAddress.
     */
    String ADDRESS_DISCLAIMADDRESS_URL = "/address/disclaimAddress";

    /**
     * Keep the segment exactly as written, betchDisclaimAddress; the name matches it letter for
     * letter.
     */
    String ADDRESS_BETCHDISCLAIMADDRESS_URL = "/address/betchDisclaimAddress";

    /**
     * Suggest a community; compare listSuggestedCommunities below, which lists rather than
     * suggests.
     */
    String ADDRESS_SUGGESTCOMMUNITY_URL = "/address/suggestCommunity";

    /**
     * Lists apartment attachments. Upload, delete and download paths follow later, at
     * ADDRESS_UPLOADAPARTMENTATTACHMENT_URL and its neighbours.
     */
    String ADDRESS_LISTAPARTMENTATTACHMENTS_URL = "/address/listApartmentAttachments";

    /**
     * Creates an office site.
     */
    String ADDRESS_CREATEOFFICESITE_URL = "/address/createOfficeSite";

    /**
     * History apartment lookup.
     */
    String ADDRESS_GETHISTORYAPARTMENT_URL = "/address/getHistoryApartment";

    /**
     * Adds Community to the apartment-by-building-name listing. It is a separate path from
     * ADDRESS_LISTAPARTMENTSBYBUILDINGNAME_URL.
     */
    String ADDRESS_LISTCOMMUNITYAPARTMENTSBYBUILDINGNAME_URL = "/address/listCommunityApartmentsByBuildingName";

    /**
     * Searches communities. An /enterprise path has the same last segment,
     * ENTERPRISE_SEARCHCOMMUNITIES_URL, under another prefix.
     */
    String ADDRESS_SEARCHCOMMUNITIES_URL = "/address/searchCommunities";

    /**
     * Lists suggested communities.
     */
    String ADDRESS_LISTSUGGESTEDCOMMUNITIES_URL = "/address/listSuggestedCommunities";

    /**
     * Keep the segment exactly as written, findNearyCommunityById; the upper-case name follows
     * that spelling.
     */
    String ADDRESS_FINDNEARYCOMMUNITYBYID_URL = "/address/findNearyCommunityById";

    /**
     * Gets apartment names by building name; compare the list paths keyed the same way.
     */
    String ADDRESS_GETAPARTMENTNAMEBYBUILDINGNAME_URL = "/address/getApartmentNameByBuildingName";

    /**
     * Keyword search over addresses.
     */
    String ADDRESS_LISTADDRESSBYKEYWORD_URL = "/address/listAddressByKeyword";

    /**
     * The missing space before the equals sign has no effect; Java ignores whitespace around it.
     */
    String ADDRESS_FIXINVALIDCITYINADDRESSES_URL= "/address/fixInvalidCityInAddresses";

    /**
     * Starts upload, delete and download for apartment attachments; the list path was declared
     * earlier as ADDRESS_LISTAPARTMENTATTACHMENTS_URL.
     */
    String ADDRESS_UPLOADAPARTMENTATTACHMENT_URL = "/address/uploadApartmentAttachment";
    /**
     * Delete verb for apartment attachments.
     */
    String ADDRESS_DELETEAPARTMENTATTACHMENT_URL = "/address/deleteApartmentAttachment";
    /**
     * Download verb for apartment attachments.
     */
    String ADDRESS_DOWNLOADAPARTMENTATTACHMENT_URL = "/address/downloadApartmentAttachment";
    /**
     * Adds Unassigned to the apartment-by-building-name listing, giving another distinct path.
     */
    String ADDRESS_LISTUNASSIGNEDAPARTMENTSBYBUILDINGNAME_URL = "/address/listUnassignedApartmentsByBuildingName";
    /**
     * Keyed by both building and apartment name; the two spaces before the equals sign have no
     * effect.
     */
    String ADDRESS_GETAPARTMENTBYBUILDINGAPARTMENTNAME_URL  = "/address/getApartmentByBuildingApartmentName";
    /**
     * Keep the segment exactly as written, excuteAddressArrangement; other paths in this file also
     * use excute, such as /aclink/excuteMessage and /asset/excuteDoorAccessSchedule.
     */
    String ADDRESS_EXCUTEADDRESSARRANGEMENT_URL = "/address/excuteAddressArrangement";
    
    /**
     * Belongs with the /activity attachment paths declared earlier (list, create and download).
     * Where a field sits in the interface has no effect, because constants are looked up by name.
     */
    String ACTIVITY_DELETEACTIVITYATTACHMENT_URL = "/activity/deleteActivityAttachment";




    /**
     * Starts a long /admin/aclink block written with public static final again; the modifiers are
     * redundant in an interface and behave the same as the bare declarations above.
     */
    public static final String ADMIN_ACLINK_GENERATEMARCHUUID_URL = "/admin/aclink/generateMarchUUID";
    /**
     * Starts a run of sync paths: syncLocalServer, syncLocalUserData, syncLocalPhotoByUserId and
     * syncLocalVistorData, each followed by update paths for sync time or state.
     */
    public static final String ADMIN_ACLINK_SYNCLOCALSERVER_URL = "/admin/aclink/syncLocalServer";
    /**
     * Sync of local user data; its time counterpart is ADMIN_ACLINK_UPDATEUSERSYNCTIME_URL.
     */
    public static final String ADMIN_ACLINK_SYNCLOCALUSERDATA_URL = "/admin/aclink/syncLocalUserData";
    /**
     * Sync of a local photo keyed by user id.
     */
    public static final String ADMIN_ACLINK_SYNCLOCALPHOTOBYUSERID_URL = "/admin/aclink/syncLocalPhotoByUserId";
    /**
     * Update of user sync time; pairs with ADMIN_ACLINK_SYNCLOCALUSERDATA_URL.
     */
    public static final String ADMIN_ACLINK_UPDATEUSERSYNCTIME_URL = "/admin/aclink/updateUserSyncTime";
    /**
     * Keep the segment exactly as written, syncLocalVistorData; the two paths that follow spell it
     * the same way (updateVistorSyncTime, updateVistorSyncState).
     */
    public static final String ADMIN_ACLINK_SYNCLOCALVISTORDATA_URL = "/admin/aclink/syncLocalVistorData";
    /**
     * Updates the sync time for the Vistor data above.
     */
    public static final String ADMIN_ACLINK_UPDATEVISTORSYNCTIME_URL = "/admin/aclink/updateVistorSyncTime";
    /**
     * Updates the sync state, not the time; compare the previous line.
     */
    public static final String ADMIN_ACLINK_UPDATEVISTORSYNCSTATE_URL = "/admin/aclink/updateVistorSyncState";
    /**
     * Server sync time update, the server-side match for the user and Vistor time updates.
     */
    public static final String ADMIN_ACLINK_UPDATESERVERSYNCTIME_URL = "/admin/aclink/updateServerSyncTime";
    /**
     * Starts door access group paths: create, list, update, list relations and delete relations.
     * The segment nouns vary between DoorAccessGroup, DoorGroup and AccessGroupRel, so use each
     * string as given.
     */
    public static final String ADMIN_ACLINK_CREATEDOORACCESSGROUP_URL = "/admin/aclink/createDoorAccessGroup";
    /**
     * Lists door access groups under /admin/aclink. A path without the admin prefix,
     * ACLINK_LISTDOORACCESSGROUP_URL, has the same last segment.
     */
    public static final String ADMIN_ACLINK_LISTDOORACCESSGROUP_URL = "/admin/aclink/listDoorAccessGroup";
    public static final String ADMIN_ACLINK_CREATEDOORACCESSLINGLING_URL = "/admin/aclink/createDoorAccessLingLing";
    /**
     * Updates a door group; the noun is DoorGroup, not DoorAccessGroup.
     */
    public static final String ADMIN_ACLINK_UPDATEDOORGROUP_URL = "/admin/aclink/updateDoorGroup";
    /**
     * Lists access group relations; the delete counterpart uses DoorGroupRel.
     */
    public static final String ADMIN_ACLINK_LISTACCESSGROUPREL_URL = "/admin/aclink/listAccessGroupRel";
    /**
     * Deletes door group relations; compare listAccessGroupRel above, whose noun differs.
     */
    public static final String ADMIN_ACLINK_DELETEDOORGROUPREL_URL = "/admin/aclink/deleteDoorGroupRel";
    /**
     * Starts camera paths: query, list, create, delete and update for local cameras. A batch
     * update of cameras and pads is ADMIN_ACLINK_UPDATECAMERAIPADBATCH_URL.
     */
    public static final String ADMIN_ACLINK_QUERYLOCALCAMERAS_URL = "/admin/aclink/queryLocalCameras";
    /**
     * List verb for local cameras; query is a separate path above.
     */
    public static final String ADMIN_ACLINK_LISTLOCALCAMERAS_URL = "/admin/aclink/listLocalCameras";
    /**
     * Create verb for local cameras.
     */
    public static final String ADMIN_ACLINK_CREATELOCALCAMERAS_URL = "/admin/aclink/createLocalCameras";
    /**
     * Delete verb for local cameras.
     */
    public static final String ADMIN_ACLINK_DELETELOCALCAMERAS_URL = "/admin/aclink/deleteLocalCameras";
    /**
     * Update verb for local cameras.
     */
    public static final String ADMIN_ACLINK_UPDATELOCALCAMERAS_URL = "/admin/aclink/updateLocalCameras";
    /**
     * Admin log query. The /openapi path OPENAPI_ACLINK_QUERYLOGS_URL has the same last segment,
     * queryLogs, under another prefix.
     */
    public static final String ADMIN_ACLINK_QUERYLOGS_URL = "/admin/aclink/queryLogs";
    /**
     * Deletes a log by id; the admin log export path is ADMIN_ACLINK_EXPORTACLINKLOGSXLS_URL.
     */
    public static final String ADMIN_ACLINK_DELETELOGBYID_URL = "/admin/aclink/deleteLogById";
    
    /**
     * Set verb for temporary authorization settings; the get path follows.
     */
    public static final String ADMIN_ACLINK_SETTEMPAUTHSETTINGS_URL = "/admin/aclink/setTempAuthSettings";
    /**
     * Get counterpart of ADMIN_ACLINK_SETTEMPAUTHSETTINGS_URL.
     */
    public static final String ADMIN_ACLINK_GETTEMPAUTHSETTINGS_URL = "/admin/aclink/getTempAuthSettings";
    /**
     * Creates a temporary authorization. Related temp-auth paths include listTempAuth,
     * createTempAuthPriority and the custom-field paths.
     */
    public static final String ADMIN_ACLINK_CREATETEMPAUTH_URL = "/admin/aclink/createTempAuth";
    
    /**
     * Update verb for local pads. Query, list, create and delete appear later, at
     * ADMIN_ACLINK_QUERYLOCALIPAD_URL and its neighbours.
     */
    public static final String ADMIN_ACLINK_UPDATELOCALIPAD_URL = "/admin/aclink/updateLocalIpad";
    
    /**
     * Creates a local visitor authorization.
     */
    public static final String ADMIN_ACLINK_CREATELOCALVISITORAUTH_URL = "/admin/aclink/createLocalVisitorAuth";
    /**
     * Deletes local servers. Create, update and list for local servers are declared further down,
     * at ADMIN_ACLINK_CREATELOCALSERVERS_URL.
     */
    public static final String ADMIN_ACLINK_DELETELOCALSERVERS_URL = "/admin/aclink/deleteLocalServers";
    /**
     * Batch update covering cameras and pads in one path.
     */
    public static final String ADMIN_ACLINK_UPDATECAMERAIPADBATCH_URL = "/admin/aclink/updateCameraIpadBatch";
    
    /**
     * Starts paths whose segments end in Eh: doorStatisticEh, listDoorAccessEh and
     * deleteDoorAccessEh. The plain doorStatistic and listDoorAccess paths are separate strings.
     */
    public static final String ADMIN_ACLINK_DOORSTATISTICEH_URL = "/admin/aclink/doorStatisticEh";
    /**
     * List path with the Eh ending; ADMIN_ACLINK_LISTDOORACCESS_URL is the plain form.
     */
    public static final String ADMIN_ACLINK_LISTDOORACCESSEH_URL = "/admin/aclink/listDoorAccessEh";
    /**
     * Delete path with the Eh ending; ADMIN_ACLINK_DELETEDOORACCESS_URL is the plain form.
     */
    public static final String ADMIN_ACLINK_DELETEDOORACCESSEH_URL = "/admin/aclink/deleteDoorAccessEh";
    /**
     * Searches visitor door authorization; ADMIN_ACLINK_SEARCHDOORAUTH_URL searches door
     * authorization without the Visitor word.
     */
    public static final String ADMIN_ACLINK_SEARCHVISITORDOORAUTH_URL = "/admin/aclink/searchVisitorDoorAuth";
    /**
     * Exports aclink logs. The Xls ending is part of the path segment.
     */
    public static final String ADMIN_ACLINK_EXPORTACLINKLOGSXLS_URL = "/admin/aclink/exportAclinkLogsXls";
     /**
      * The extra leading space has no effect; the constant is declared like its neighbours.
      */
     public static final String ADMIN_ACLINK_LISTDOORGROUPNEW_URL = "/admin/aclink/listDoorGroupNew";
    
    /**
     * Lists aclink users; the export path follows with an Xls ending.
     */
    public static final String ADMIN_ACLINK_LISTACLINKUSERS_URL = "/admin/aclink/listAclinkUsers";
    /**
     * Export counterpart of ADMIN_ACLINK_LISTACLINKUSERS_URL.
     */
    public static final String ADMIN_ACLINK_EXPORTACLINKUSERSXLS_URL = "/admin/aclink/exportAclinkUsersXls";
    
    /**
     * Lists door authorization logs.
     */
    public static final String ADMIN_ACLINK_LISTDOORAUTHLOGS_URL = "/admin/aclink/listDoorAuthLogs";
    /**
     * Door statistics by time; the temporary-auth version follows.
     */
    public static final String ADMIN_ACLINK_DOORSTATISTICBYTIME_URL = "/admin/aclink/doorStatisticByTime";
    /**
     * Temporary statistics by time, the counterpart of doorStatisticByTime.
     */
    public static final String ADMIN_ACLINK_TEMPSTATISTICBYTIME_URL = "/admin/aclink/tempStatisticByTime";
    
    /**
     * Lists door authorization levels; the delete path follows. Creation is at
     * ADMIN_ACLINK_CREATEAUTHLEVEL_URL, declared earlier.
     */
    public static final String ADMIN_ACLINK_LISTDOORAUTHLEVEL_URL = "/admin/aclink/listDoorAuthLevel";
    /**
     * Delete counterpart of ADMIN_ACLINK_LISTDOORAUTHLEVEL_URL.
     */
    public static final String ADMIN_ACLINK_DELETEDOORAUTHLEVEL_URL = "/admin/aclink/deleteDoorAuthLevel";
    /**
     * Admin form of short messages; ACLINK_GETSHORTMESSAGES_URL is the path without the /admin
     * prefix.
     */
    public static final String ADMIN_ACLINK_GETSHORTMESSAGES_URL = "/admin/aclink/getShortMessages";
    
    /**
     * Starts the core admin door paths: list door access, door management, get by id, create
     * group, delete management, delete access and door types.
     */
    public static final String ADMIN_ACLINK_LISTDOORACCESS_URL = "/admin/aclink/listDoorAccess";
    /**
     * Lists door management entries; ADMIN_ACLINK_ADDDOORMANAGEMENT_URL adds them and
     * ADMIN_ACLINK_DELETEDOORMANAGEMENT_URL removes them.
     */
    public static final String ADMIN_ACLINK_LISTDOORMANAGEMENT_URL = "/admin/aclink/listDoorManagement";
    /**
     * Single door access lookup by id.
     */
    public static final String ADMIN_ACLINK_GETDOORACCESSBYID_URL = "/admin/aclink/getDoorAccessById";
    /**
     * Creates a door group; ADMIN_ACLINK_CREATEDOORACCESSGROUP_URL above creates a door access
     * group and is a different path.
     */
    public static final String ADMIN_ACLINK_CREATEDOORGROUP_URL = "/admin/aclink/createDoorGroup";
    /**
     * Delete counterpart of the door management add path.
     */
    public static final String ADMIN_ACLINK_DELETEDOORMANAGEMENT_URL = "/admin/aclink/deleteDoorManagement";
    /**
     * Deletes door access; the Eh variant is ADMIN_ACLINK_DELETEDOORACCESSEH_URL.
     */
    public static final String ADMIN_ACLINK_DELETEDOORACCESS_URL = "/admin/aclink/deleteDoorAccess";
    /**
     * Lists door types.
     */
    public static final String ADMIN_ACLINK_LISTDOORTYPE_URL = "/admin/aclink/listDoorType";
    /**
     * Starts firmware paths: current firmware, list, package upload, delete and list, and delete
     * firmware. Add, change and create firmware paths are declared earlier in the aclink block.
     */
    public static final String ADMIN_ACLINK_GETCURRENTFIRMWARE_URL = "/admin/aclink/getCurrentFirmware";
    /**
     * Lists firmware; firmware packages have their own list path.
     */
    public static final String ADMIN_ACLINK_LISTFIRMWARE_URL = "/admin/aclink/listFirmware";
    /**
     * Uploads a firmware package.
     */
    public static final String ADMIN_ACLINK_UPLOADFIRMWAREPACKAGE_URL = "/admin/aclink/uploadFirmwarePackage";
    /**
     * Deletes a firmware package, not firmware itself; ADMIN_ACLINK_DELETEFIRMWARE_URL does the
     * latter.
     */
    public static final String ADMIN_ACLINK_DELETEFIRMWAREPACKAGE_URL = "/admin/aclink/deleteFirmwarePackage";
    /**
     * Lists firmware packages.
     */
    public static final String ADMIN_ACLINK_LISTFIRMWAREPACKAGE_URL = "/admin/aclink/listFirmwarePackage";
    /**
     * Deletes firmware; compare the package delete path two lines up.
     */
    public static final String ADMIN_ACLINK_DELETEFIRMWARE_URL = "/admin/aclink/deleteFirmware";
    /**
     * Updates door access.
     */
    public static final String ADMIN_ACLINK_UPDATEDOORACCESS_URL = "/admin/aclink/updateDoorAccess";
    /**
     * Creates a temporary-auth custom field. The list path follows, and the change path is
     * ADMIN_ACLINK_CHANGETEMPAUTHCUSTOMFIELD_URL.
     */
    public static final String ADMIN_ACLINK_CREATETEMPAUTHCUSTOMFIELD_URL = "/admin/aclink/createTempAuthCustomField";
    /**
     * Lists temporary-auth custom fields.
     */
    public static final String ADMIN_ACLINK_LISTTEMPAUTHCUSTOMFIELD_URL = "/admin/aclink/listTempAuthCustomField";
    /**
     * Lists user keys under the admin prefix.
     */
    public static final String ADMIN_ACLINK_LISTUSERKEY_URL = "/admin/aclink/listUserKey";
    /**
     * Queries server relations.
     */
    public static final String ADMIN_ACLINK_QUERYSERVERRELATIONS_URL = "/admin/aclink/queryServerRelations";
    /**
     * Searches door authorization; the visitor form is ADMIN_ACLINK_SEARCHVISITORDOORAUTH_URL.
     */
    public static final String ADMIN_ACLINK_SEARCHDOORAUTH_URL = "/admin/aclink/searchDoorAuth";
    /**
     * Admin delete of door authorization; ACLINK_DELETEDOORAUTH_URL is the same last segment
     * without /admin.
     */
    public static final String ADMIN_ACLINK_DELETEDOORAUTH_URL = "/admin/aclink/deleteDoorAuth";
    
    /**
     * Starts delete and download paths for bluetooth and wifi entries; each verb exists for both.
     */
    public static final String ADMIN_ACLINK_DELETEBLUETOOTH_URL = "/admin/aclink/deleteBluetooth";
    /**
     * Delete verb for wifi entries; compare ACLINK_WIFIMGMT_URL, a management path without /admin.
     */
    public static final String ADMIN_ACLINK_DELETEWIFI_URL = "/admin/aclink/deleteWifi";
    
    /**
     * Download verb for bluetooth entries.
     */
    public static final String ADMIN_ACLINK_DOWNLOADBLUETOOTH_URL = "/admin/aclink/downloadBluetooth";
    /**
     * Download verb for wifi entries.
     */
    public static final String ADMIN_ACLINK_DOWNLOADWIFI_URL = "/admin/aclink/downloadWifi";
    
    /**
     * Starts the local pad paths: query, list, create and delete. Update was declared earlier as
     * ADMIN_ACLINK_UPDATELOCALIPAD_URL.
     */
    public static final String ADMIN_ACLINK_QUERYLOCALIPAD_URL = "/admin/aclink/queryLocalIpad";
    /**
     * List verb for local pads.
     */
    public static final String ADMIN_ACLINK_LISTLOCALIPAD_URL = "/admin/aclink/listLocalIpad";
    /**
     * Create verb for local pads.
     */
    public static final String ADMIN_ACLINK_CREATELOCALIPAD_URL = "/admin/aclink/createLocalIpad";
    /**
     * Delete verb for local pads.
     */
    public static final String ADMIN_ACLINK_DELETELOCALIPAD_URL = "/admin/aclink/deleteLocalIpad";
    
    /**
     * Queries door access by server.
     */
    public static final String ADMIN_ACLINK_QUERYDOORACCESSBYSERVER_URL = "/admin/aclink/queryDoorAccessByServer";
    /**
     * Pairs a local server.
     */
    public static final String ADMIN_ACLINK_PAIRLOCALSERVER_URL = "/admin/aclink/pairLocalServer";
    /**
     * Plain door statistics; the Eh and by-time forms are separate paths.
     */
    public static final String ADMIN_ACLINK_DOORSTATISTIC_URL = "/admin/aclink/doorStatistic";
    
    /**
     * Lists selectable doors.
     */
    public static final String ADMIN_ACLINK_LISTSELECTDOORS_URL = "/admin/aclink/listSelectDoors";
    /**
     * Starts the QR user permission paths: delete, create and list.
     */
    public static final String ADMIN_ACLINK_DELETEQRUSERPERMISSION_URL = "/admin/aclink/deleteQRUserPermission";
    /**
     * Create verb for QR user permissions.
     */
    public static final String ADMIN_ACLINK_CREATEQRUSERPERMISSION_URL = "/admin/aclink/createQRUserPermission";
    /**
     * List verb for QR user permissions.
     */
    public static final String ADMIN_ACLINK_LISTQRUSERPERMISSION_URL = "/admin/aclink/listQRUserPermission";
    /**
     * Door authorization statistics. The segment begins with qry, not query.
     */
    public static final String ADMIN_ACLINK_QRYDOORAUTHSTATISTICS_URL = "/admin/aclink/qryDoorAuthStatistics";
    /**
     * Exports visitor door authorization from the admin side.
     */
    public static final String ADMIN_ACLINK_EXPORTVISITORDOORAUTHBYADMIN_URL = "/admin/aclink/exportVisitorDoorAuthByAdmin";
    
    /**
     * Lists temporary authorizations; the formal ones follow with a batch create and a list.
     */
    public static final String ADMIN_ACLINK_LISTTEMPAUTH_URL = "/admin/aclink/listTempAuth";
    /**
     * Batch creation of formal authorizations.
     */
    public static final String ADMIN_ACLINK_CREATEFORMALAUTHBATCH_URL = "/admin/aclink/createFormalAuthBatch";
    /**
     * Batch creation of visitors.
     */
    public static final String ADMIN_ACLINK_CREATEVISITORBATCH_URL = "/admin/aclink/createVisitorBatch";
    /**
     * Lists formal authorizations.
     */
    public static final String ADMIN_ACLINK_LISTFORMALAUTH_URL = "/admin/aclink/listFormalAuth";
    /**
     * Gets the server key.
     */
    public static final String ADMIN_ACLINK_GETSERVERKEY_URL = "/admin/aclink/getServerKey";
    
    /**
     * Starts create, update and list for local servers; delete is
     * ADMIN_ACLINK_DELETELOCALSERVERS_URL, declared earlier.
     */
    public static final String ADMIN_ACLINK_CREATELOCALSERVERS_URL = "/admin/aclink/createLocalServers";
    /**
     * Update verb for local servers.
     */
    public static final String ADMIN_ACLINK_UPDATELOCALSERVERS_URL = "/admin/aclink/updateLocalServers";
    /**
     * List verb for local servers. ACLINK_LISTLOCALSERVERBYORG_URL lists by organization without
     * the admin prefix.
     */
    public static final String ADMIN_ACLINK_LISTLOCALSERVERS_URL = "/admin/aclink/listLocalServers";
    /**
     * Keep the segment exactly as written, createLingingVistor; the name matches it letter for
     * letter.
     */
    public static final String ADMIN_ACLINK_CREATELINGINGVISTOR_URL = "/admin/aclink/createLingingVistor";
    
    /**
     * Creates a temporary authorization priority.
     */
    public static final String ADMIN_ACLINK_CREATETEMPAUTHPRIORITY_URL = "/admin/aclink/createTempAuthPriority";
    
    /**
     * Admin create of authorization; ACLINK_CREATEAUTH_URL is the same last segment without
     * /admin.
     */
    public static final String ADMIN_ACLINK_CREATEAUTH_URL = "/admin/aclink/createAuth";
    /**
     * Searches door access.
     */
    public static final String ADMIN_ACLINK_SEARCHDOORACCESS_URL = "/admin/aclink/searchDoorAccess";
    
    /**
     * Creates an authorization list; ADMIN_ACLINK_CREATEALLAUTHLIST_URL, declared earlier, adds
     * All and is a different path.
     */
    public static final String ADMIN_ACLINK_CREATEAUTHLIST_URL = "/admin/aclink/createAuthList";
    /**
     * Updates the access type.
     */
    public static final String ADMIN_ACLINK_UPDATEACCESSTYPE_URL = "/admin/aclink/updateAccessType";
    /**
     * Admin batch update of authorizations; ACLINK_UPDATEAUTHBATCH_URL is the form without /admin.
     */
    public static final String ADMIN_ACLINK_UPDATEAUTHBATCH_URL = "/admin/aclink/updateAuthBatch";
    
    /**
     * Starts /admin/community paths for approving communities and buildings.
     */
    public static final String ADMIN_COMMUNITY_APPROVECOMMUNITY_URL = "/admin/community/approveCommunity";
    /**
     * Approves a building under /admin/community.
     */
    public static final String ADMIN_COMMUNITY_APPROVEBUILDING_URL = "/admin/community/approveBuilding";
    
    /**
     * The second segment is Community_approve, with a capital C and an underscore. The name
     * flattens it to COMMUNITY_APPROVE, the same words as the /admin/community paths above, so
     * only the string tells the two prefixes apart.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_CREATECOMMUNITYAPPROVE_URL = "/admin/Community_approve/createCommunityApprove";
    /**
     * Update verb under /admin/Community_approve; keep the capital C when building the path by
     * hand.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_UPDATECOMMUNITYAPPROVE_URL = "/admin/Community_approve/updateCommunityApprove";
    /**
     * Lists community approves; the next path lists their values.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_LISTCOMMUNITYAPPROVES_URL = "/admin/Community_approve/listCommunityApproves";
    /**
     * Lists approve values, not approves.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_LISTCOMMUNITYAPPROVEVALS_URL = "/admin/Community_approve/listCommunityApproveVals";
    /**
     * Delete verb under /admin/Community_approve.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_DELETECOMMUNITYAPPROVE_URL = "/admin/Community_approve/deleteCommunityApprove";
    /**
     * Enables community approval; the segment uses Approval, while create, update and delete use
     * Approve.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_ENABLECOMMUNITYAPPROVAL_URL = "/admin/Community_approve/enableCommunityApproval";
    /**
     * Disable counterpart of the enable path above.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_DISABLECOMMUNITYAPPROVAL_URL = "/admin/Community_approve/disableCommunityApproval";
    /**
     * Exports approve values.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_EXPORTAPPROVEVALS_URL = "/admin/Community_approve/exportApproveVals";


    /**
     * Starts /admin/business paths: create, delete, keyword listing, promote, delete promotion and
     * recommend.
     */
    public static final String ADMIN_BUSINESS_CREATEBUSINESS_URL = "/admin/business/createBusiness";
    /**
     * Delete verb for a business.
     */
    public static final String ADMIN_BUSINESS_DELETEBUSINESS_URL = "/admin/business/deleteBusiness";
    /**
     * Keyword listing of businesses.
     */
    public static final String ADMIN_BUSINESS_LISTBUSINESSESBYKEYWORD_URL = "/admin/business/listBusinessesByKeyword";
    /**
     * Promotes a business; deletePromoteBusiness follows.
     */
    public static final String ADMIN_BUSINESS_PROMOTEBUSINESS_URL = "/admin/business/promoteBusiness";
    /**
     * Removes a business promotion.
     */
    public static final String ADMIN_BUSINESS_DELETEPROMOTEBUSINESS_URL = "/admin/business/deletePromoteBusiness";
    /**
     * Recommends a business.
     */
    public static final String ADMIN_BUSINESS_RECOMMENDBUSINESS_URL = "/admin/business/recommendBusiness";
    
    /**
     * Starts the /admin/address paths. Their last segments differ from the /address ones declared
     * earlier.
     */
    public static final String ADMIN_ADDRESS_IMPORTADDRESSDATA_URL = "/admin/address/importAddressData";
    /**
     * The double space before String has no effect.
     */
    public static final String  ADMIN_ADDRESS_CORRECTADDRESS_URL = "/admin/address/correctAddress";
    /**
     * Exports the apartments in a building. /pm/exportApartmentsInBuilding has the same last
     * segment under the /pm prefix.
     */
    public static final String ADMIN_ADDRESS_EXPORTAPARTMENTSINBUILDING_URL = "/admin/address/exportApartmentsInBuilding";
    /**
     * Imports park address data, separate from importAddressData.
     */
    public static final String ADMIN_ADDRESS_IMPORTPARKADDRESSDATA_URL = "/admin/address/importParkAddressData";
    /**
     * Imports address infos.
     */
    public static final String ADMIN_ADDRESS_IMPORTADDRESSINFOS_URL = "/admin/address/importAddressInfos";
    /**
     * Imports community infos.
     */
    public static final String ADMIN_ADDRESS_IMPORTCOMMUNITYINFOS_URL = "/admin/address/importCommunityInfos";
    
    //ACL
    public static final String ADMIN_ACL_LISTACLROLES_URL = "/admin/acl/listAclRoles";
    /**
     * Starts the /admin/acl paths. They are distinct from the /acl paths declared near the top
     * even where the words overlap.
     */
    public static final String ADMIN_ACL_ADDACLROLEASSIGNMENT_URL = "/admin/acl/addAclRoleAssignment";
    /**
     * Deletes an acl role assignment; the add path is one line up.
     */
    public static final String ADMIN_ACL_DELETEACLROLEASSIGNMENT_URL = "/admin/acl/deleteAclRoleAssignment";
    /**
     * Lists the roles of a user; assign and delete follow.
     */
    public static final String ADMIN_ACL_LISTUSERROLES_URL = "/admin/acl/listUserRoles";
    /**
     * Assigns a role to a user.
     */
    public static final String ADMIN_ACL_ASSIGNUSERROLE_URL = "/admin/acl/assignUserRole";
    /**
     * Removes a role from a user.
     */
    public static final String ADMIN_ACL_DELETEUSERROLE_URL = "/admin/acl/deleteUserRole";
    /**
     * Imports role assignment personnel; the Xls ending is part of the segment.
     */
    public static final String ADMIN_ACL_IMPORTROLEASSIGNMENTPERSONNELXLS_URL = "/admin/acl/importRoleAssignmentPersonnelXls";
    /**
     * Export counterpart of the import path above.
     */
    public static final String ADMIN_ACL_EXPORTROLEASSIGNMENTPERSONNELXLS_URL = "/admin/acl/exportRoleAssignmentPersonnelXls";
    
    /**
     * Finds the top admin by organization id; the update paths that follow distinguish super and
     * ordinary admins.
     */
    public static final String ADMIN_ACL_FINDTOPADMINBYORGID_URL = "/admin/acl/findTopAdminByOrgId";
    /**
     * Updates the organization super admin.
     */
    public static final String ADMIN_ACL_UPDATEORGANIZATIONSUPERADMIN_URL = "/admin/acl/updateOrganizationSuperAdmin";
    /**
     * Updates an ordinary organization admin.
     */
    public static final String ADMIN_ACL_UPDATEORGANIZATIONORDINARYADMIN_URL = "/admin/acl/updateOrganizationOrdinaryAdmin";
    /**
     * Lists organization administrators.
     */
    public static final String ADMIN_ACL_LISTORGANIZATIONADMINISTRATORS_URL = "/admin/acl/listOrganizationAdministrators";
    
    /**
     * Lists acl roles by organization id.
     */
    public static final String ADMIN_ACL_LISTACLROLEBYORGANIZATIONID_URL = "/admin/acl/listAclRoleByOrganizationId";
    /**
     * An /admin/activity path placed among the acl paths; declaration order has no meaning in an
     * interface.
     */
    public static final String ADMIN_ACTIVITY_SYNCACTIVITYSIGNUPATTENDEECOUNT_URL = "/admin/activity/syncActivitySignupAttendeeCount";
    /**
     * Admin activity list; the user-side form is ACTIVITY_LIST_URL.
     */
    public static final String ADMIN_ACTIVITY_LIST_URL = "/admin/activity/list";
    
    /**
     * Queries role privileges. The segment begins with qry.
     */
    public static final String ADMIN_ACL_QRYROLEPRIVILEGES_URL = "/admin/acl/qryRolePrivileges";
    /**
     * Lists the web menu; the privilege form follows.
     */
    public static final String ADMIN_ACL_LISTWEBMENU_URL = "/admin/acl/listWebMenu";
    /**
     * Lists web menu privileges.
     */
    public static final String ADMIN_ACL_LISTWEBMENUPRIVILEGE_URL = "/admin/acl/listWebMenuPrivilege";
    /**
     * Batch-adds target roles.
     */
    public static final String ADMIN_ACL_BATCHADDTARGETROLES_URL = "/admin/acl/batchAddTargetRoles";
    
    /**
     * Starts /admin/banner paths: count, create, delete, instance config, list, status update,
     * update and reorder.
     */
    public static final String ADMIN_BANNER_COUNTENABLEDBANNERSBYSCOPE_URL = "/admin/banner/countEnabledBannersByScope";
    /**
     * Create verb for banners.
     */
    public static final String ADMIN_BANNER_CREATEBANNER_URL = "/admin/banner/createBanner";
    /**
     * Delete verb for banners.
     */
    public static final String ADMIN_BANNER_DELETEBANNER_URL = "/admin/banner/deleteBanner";
    /**
     * Keep the segment exactly as written, getBannerInstanconfig, with a lower-case c.
     */
    public static final String ADMIN_BANNER_GETBANNERINSTANCONFIG_URL = "/admin/banner/getBannerInstanconfig";
    /**
     * Lists banners.
     */
    public static final String ADMIN_BANNER_LISTBANNERS_URL = "/admin/banner/listBanners";
    /**
     * Updates banner status only; a full update is the next path.
     */
    public static final String ADMIN_BANNER_UPDATEBANNERSTATUS_URL = "/admin/banner/updateBannerStatus";
    /**
     * Full banner update.
     */
    public static final String ADMIN_BANNER_UPDATEBANNER_URL = "/admin/banner/updateBanner";
    /**
     * Reorders banners. A separate reorder exists for point banners at
     * ADMIN_POINT_REORDERPOINTBANNERS_URL.
     */
    public static final String ADMIN_BANNER_REORDERBANNERS_URL = "/admin/banner/reorderBanners";
    
    /**
     * The path segment is buttScriptConfig while the last segment reads addButtScriptConfing; both
     * spellings are kept exactly in the string and the name.
     */
    public static final String ADMIN_BUTTSCRIPTCONFIG_ADDBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/addButtScriptConfing";
    /**
     * Update verb; the same Confing spelling as the add path.
     */
    public static final String ADMIN_BUTTSCRIPTCONFIG_UPDATEBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/updateButtScriptConfing";
    /**
     * Find verb with the Confing spelling.
     */
    public static final String ADMIN_BUTTSCRIPTCONFIG_FINDBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/findButtScriptConfing";
    /**
     * Updates only the status of the config.
     */
    public static final String ADMIN_BUTTSCRIPTCONFIG_UPDATEBUTTSCRIPTCONFINGSTATUS_URL = "/admin/buttScriptConfig/updateButtScriptConfingStatus";
    
    /**
     * Starts add, update, delete and find for butt event mappings.
     */
    public static final String ADMIN_BUTTEVENTMAPPING_ADDBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/addButtEventMapping";
    /**
     * Update verb for event mappings.
     */
    public static final String ADMIN_BUTTEVENTMAPPING_UPDATEBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/updateButtEventMapping";
    /**
     * Delete verb for event mappings.
     */
    public static final String ADMIN_BUTTEVENTMAPPING_DELETEBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/deleteButtEventMapping";
    /**
     * Find verb for event mappings.
     */
    public static final String ADMIN_BUTTEVENTMAPPING_FINDBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/findButtEventMapping";
    
    
    /**
     * Starts /admin/buttScript paths: find info type, save, publish version, cancel publish, find
     * version info by namespace id and get script by namespace.
     */
    public static final String ADMIN_BUTTSCRIPT_FINDSCRIPTINFOTYPE_URL = "/admin/buttScript/findScriptInfoType";
    /**
     * Saves a script.
     */
    public static final String ADMIN_BUTTSCRIPT_SAVESCRIPT_URL = "/admin/buttScript/saveScript";
    /**
     * Publishes a script version; the cancel path follows.
     */
    public static final String ADMIN_BUTTSCRIPT_PUBLISHSCRIPTVERSION_URL = "/admin/buttScript/publishScriptVersion";
    /**
     * Cancels a publish; the segment appends Cancel to the publish segment.
     */
    public static final String ADMIN_BUTTSCRIPT_PUBLISHSCRIPTVERSIONCANCEL_URL = "/admin/buttScript/publishScriptVersionCancel";
    /**
     * Finds script version info by namespace id.
     */
    public static final String ADMIN_BUTTSCRIPT_FINDSCRIPTVERSIONINFOBYNAMESPACEID_URL = "/admin/buttScript/findScriptVersionInfoByNamespaceId";
    /**
     * Gets a script by namespace; the previous path returns version info rather than the script.
     */
    public static final String ADMIN_BUTTSCRIPT_GETSCRIPTBYNAMESPACE_URL = "/admin/buttScript/getScriptByNamespace";
    
    /**
     * Sits directly under /admin with no further group segment.
     */
    public static final String ADMIN_CHECKCPNSTATUS_URL = "/admin/checkCpnStatus";
    
    /**
     * Starts /admin/adminServiceAgreement paths for protocols, protocol templates and the service
     * agreement.
     */
    public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOL_URL = "/admin/adminServiceAgreement/saveProtocol";
    /**
     * Gets a protocol; the detail form follows.
     */
    public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOL_URL = "/admin/adminServiceAgreement/getProtocol";
    /**
     * Protocol detail.
     */
    public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLDETAIL_URL = "/admin/adminServiceAgreement/getProtocolDetail";
    /**
     * Saves a protocol template.
     */
    public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOLTEMPLATE_URL = "/admin/adminServiceAgreement/saveProtocolTemplate";
    /**
     * Gets a protocol template.
     */
    public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLTEMPLATE_URL = "/admin/adminServiceAgreement/getProtocolTemplate";
    /**
     * Saves the service agreement.
     */
    public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVESERVICEAGREEMENT_URL = "/admin/adminServiceAgreement/saveServiceAgreement";
    /**
     * Gets the admin service agreement.
     */
    public static final String ADMIN_ADMINSERVICEAGREEMENT_GETADMINSERVICEAGREEMENT_URL = "/admin/adminServiceAgreement/getAdminServiceAgreement";
    
    /**
     * Starts short paths directly under /admin: codegen, addBorder and addNamespace.
     */
    public static final String ADMIN_CODEGEN_URL = "/admin/codegen";
    /**
     * Adds a border; list, update, ping and remove are declared later, at ADMIN_LISTBORDER_URL and
     * its neighbours.
     */
    public static final String ADMIN_ADDBORDER_URL = "/admin/addBorder";
    /**
     * Adds a namespace directly under /admin. The /admin/namespace paths, such as createNamespace,
     * are separate strings.
     */
    public static final String ADMIN_ADDNAMESPACE_URL = "/admin/addNamespace";
    
    /**
     * Adds a persist server; list and update are ADMIN_LISTPERSISTSERVER_URL and
     * ADMIN_UPDATEPERSISTSERVER_URL.
     */
    public static final String ADMIN_ADDPERSISTSERVER_URL = "/admin/addPersistServer";
    
    



    /**
     * These declarations use static final without public; in an interface they are public anyway.
     */
    static final String ADMIN_LAUNCHPAD_LISTLAUNCHPADLAYOUTBYKEYWORD_URL = "/admin/launchpad/listLaunchPadLayoutByKeyword";
    /**
     * Updates a launch pad layout.
     */
    static final String ADMIN_LAUNCHPAD_UPDATELAUNCHPADLAYOUT_URL = "/admin/launchpad/updateLaunchPadLayout";
    /**
     * Gets a launch pad layout.
     */
    static final String ADMIN_LAUNCHPAD_GETLAUNCHPADLAYOUT_URL = "/admin/launchpad/getLaunchPadLayout";
    /**
     * Updates a launch pad item.
     */
    static final String ADMIN_LAUNCHPAD_UPDATELAUNCHPADITEM_URL = "/admin/launchpad/updateLaunchPadItem";
    /**
     * Gets launch pad items by keyword.
     */
    static final String ADMIN_LAUNCHPAD_GETLAUNCHPADITEMSBYKEYWORD_URL = "/admin/launchpad/getLaunchPadItemsByKeyword";
    /**
     * Gets a launch pad item by id.
     */
    static final String ADMIN_LAUNCHPAD_GETLAUNCHPADITEMBYID_URL = "/admin/launchpad/getLaunchPadItemById";;

    //namespace
    static final String ADMIN_NAMESPACE_CREATENAMESPACE_URL = "/admin/namespace/createNamespace";
    /**
     * Update verb under /admin/namespace. /admin/updateNamespace is a different, shorter path.
     */
    static final String ADMIN_NAMESPACE_UPDATENAMESPACE_URL = "/admin/namespace/updateNamespace";
    /**
     * Lists namespaces under /admin/namespace; ADMIN_LISTNAMESPACE_URL is /admin/listNamespace
     * without the group segment.
     */
    static final String ADMIN_NAMESPACE_LISTNAMESPACE_URL = "/admin/namespace/listNamespace";
    /**
     * Lists namespaces by module id.
     */
    static final String ADMIN_NAMESPACE_LISTNAMESPACEBYMODULEID_URL = "/admin/namespace/listNamespaceByModuleId";


    /**
     * Sits directly under /admin.
     */
    static final String ADMIN_MESSAGETEST_URL = "/admin/messageTest";

    /**
     * Three segments, /admin/message/send, unlike the two-segment /admin/messageTest above.
     */
    static final String ADMIN_MESSAGE_SEND_URL = "/admin/message/send";

    //clean the up/down sequence
    static final String ADMIN_SYNCSEQUENCE_URL = "/admin/syncSequence";

    //展示系统常量
    static final String ADMIN_LISTVERSIONREALMTYPEINCODEENUM_URL ="/admin/listVersionRealmTypeInCodeEnum";

    // locale template
    static final String ADMIN_LOCALE_LISTLOCALETEMPLATE_URL = "/admin/locale/listLocaleTemplate";
    /**
     * Update counterpart of the locale template list path.
     */
    static final String ADMIN_LOCALE_UPDATELOCALETEMPLATE_URL = "/admin/locale/updateLocaleTemplate";

    //sample
    static final String ADMIN_SAMPLE_URL = "/admin/sample";

    /**
     * Sits directly under /admin.
     */
    static final String ADMIN_TESTSENDMAIL_URL = "/admin/testSendMail";

    //Job调度
    static final String ADMIN_SCHEDULE_LISTJOBINFOS_URL = "/admin/schedule/listJobInfos";
    /**
     * Reads a running flag; the set path follows.
     */
    static final String ADMIN_SCHEDULE_GETRUNNINGFLAG_URL = "/admin/schedule/getRunningFlag";
    /**
     * Sets the running flag.
     */
    static final String ADMIN_SCHEDULE_SETRUNNINGFLAG_URL = "/admin/schedule/setRunningFlag";
    /**
     * Schedules a job at a time.
     */
    static final String ADMIN_SCHEDULE_SCHEDULEATTIME_URL = "/admin/schedule/scheduleAtTime";
    /**
     * Schedules a repeating job.
     */
    static final String ADMIN_SCHEDULE_SCHEDULEREPEATJOB_URL = "/admin/schedule/scheduleRepeatJob";
    /**
     * Schedules a cron job.
     */
    static final String ADMIN_SCHEDULE_SCHEDULECRONJOB_URL = "/admin/schedule/scheduleCronJob";

    static final String ADMIN_SYNCUSERSFROMANBANGWUYE_URL = "/admin/syncUsersFromAnBangWuYe";
    
    //推送消息
    // 创建推送消息
    static final String ADMIN_PUSHMESSAGE_CREATEPUSHMESSAGE_URL = "/admin/pushmessage/createPushMessage";
    // 删除推送消息
    static final String ADMIN_PUSHMESSAGE_DELETEPUSHMESSAGE_URL = "/admin/pushmessage/deletePushMessage";
    // 列出推送消息
    static final String ADMIN_PUSHMESSAGE_LISTPUSHMESSAGE_URL = "/admin/pushmessage/listPushMessage";
    // 列出推送结果
    static final String ADMIN_PUSHMESSAGE_LISTPUSHMESSAGERESULT_URL = "/admin/pushmessage/listPushMessageResult";
    // 编辑推送消息
    static final String ADMIN_PUSHMESSAGE_UPDATEPUSHMESSAGE_URL = "/admin/pushmessage/updatePushMessage";

    /**
     * The second segment is pushMessageLog in camel case, while the push message paths above use
     * the lower-case pushmessage.
     */
    static final String ADMIN_PUSHMESSAGELOG_LISTPUSHMESSAGELOGBYNAMESPACEIDANDOPERATOR_URL = "/admin/pushMessageLog/listPushMessageLogByNamespaceIdAndOperator";

    /**
     * Sits directly under /admin.
     */
    static final String ADMIN_PUSHUSERDEMO_URL = "/admin/pushUserDemo";

    //发送测试推送
    static final String ADMIN_PUSHTEST_URL = "/admin/pushTest";


    //===============================机构start================================

    //admin-pmmanagement
    static final String ADMIN_ORG_LISTPMMANAGEMENTCOMUNITES_URL = "/admin/org/listPmManagementComunites";

    //admin-pmbuilding
    static final String ADMIN_ORG_LISTPMBUILDINGS_URL = "/admin/org/listPmBuildings";

    //admin-addpmbuilding
    static final String ADMIN_ORG_ADDPMBUILDING_URL = "/admin/org/addPmBuilding";

    //admin-pmmanagement
    static final String ADMIN_ORG_LISTPMMANAGEMENTS_URL = "/admin/org/listPmManagements";

    //admin-deletepmcommunity
    static final String ADMIN_ORG_DELETEPMCOMMUNITY_URL = "/admin/org/deletePmCommunity";

    //admin-org-createchildrenorgananization
    static final String ADMIN_ORG_CREATECHILDRENORGANIZATION_URL = "/admin/org/createChildrenOrganization";

    //admin-org-createchildrenenterprise
    static final String ADMIN_ORG_CREATECHILDRENENTERPRISE_URL = "/admin/org/createChildrenEnterprise";

    //admin-org-importenterprisedata
    static final String ADMIN_ORG_IMPORTENTERPRISEDATA_URL = "/admin/org/importEnterpriseData";

    //admin-org-importorgdata
    static final String ADMIN_ORG_IMPORTORGANIZATION_URL = "/admin/org/importOrganization";

    //admin-org-listorganizations
    static final String ADMIN_ORG_LISTORGANIZATIONS_URL = "/admin/org/listOrganizations";

    //admin-org-listenterprisebycommunityid
    static final String ADMIN_ORG_LISTENTERPRISEBYCOMMUNITYID_URL = "/admin/org/listEnterpriseByCommunityId";

    //admin-org-exportenterprisebycommunityid
    static final String ADMIN_ORG_EXPORTENTERPRISEBYCOMMUNITYID_URL = "/admin/org/exportEnterpriseByCommunityId";


    //admin-org-createenterprise
    static final String ADMIN_ORG_CREATEENTERPRISE_URL = "/admin/org/createEnterprise";

    //admin-org-deleteenterprisebyid
    static final String ADMIN_ORG_DELETEENTERPRISEBYID_URL = "/admin/org/deleteEnterpriseById";

    //admin-org-listorganizationbyname
    static final String ADMIN_ORG_LISTORGANIZATIONBYNAME_URL = "/admin/org/listOrganizationByName";

    //admin-org-listchildrenorganization
    static final String ADMIN_ORG_LISTCHILDRENORGANIZATIONS_URL = "/admin/org/listChildrenOrganizations";

    //admin-org-updateenterprise
    static final String ADMIN_ORG_UPDATEENTERPRISE_URL = "/admin/org/updateEnterprise";


    //admin-org-listallchildorganization
    static final String ADMIN_ORG_LISTALLCHILDRENORGANIZATIONS_URL = "/admin/org/listAllChildrenOrganizations";
    //admin-org-listallchildorganizationpersonnel
    static final String ADMIN_ORG_LISTALLCHILDORGANIZATIONPERSONNEL_URL = "/admin/org/listAllChildOrganizationPersonnel";


    //admin-org-createstandardenterprise
    static final String ADMIN_ORG_CREATESTANDARDENTERPRISE_URL = "/admin/org/createStandardEnterprise";

    //admin-org-createsettledenterprise
    static final String ADMIN_ORG_CREATESETTLEDENTERPRISE_URL = "/admin/org/createSettledEnterprise";


    //admin-org-deleteorganizationpersonnel
    static final String ADMIN_ORG_DELETEORGANIZATIONPERSONNEL_URL = "/admin/org/deleteOrganizationPersonnel";


    //admin-organization-createorganization
    static final String ADMIN_ORG_CREATEORGANIZATION_URL = "/admin/org/createOrganization";

    //===============================机构end================================


    //列出场景类型
    static final String ADMIN_SCENE_LISTSCENETYPES_URL = "/admin/scene/listSceneTypes";

    // 获取用户列表，包含地址
    static final String ADMIN_USER_LISTUSERSWITHADDR_URL = "/admin/user/listUsersWithAddr";

    // 模糊查询用户
    static final String ADMIN_USER_SEARCHUSERSWITHADDR_URL = "/admin/user/searchUsersWithAddr";


    // 邀请的用户列表
    static final String ADMIN_USER_LISTINVITATEDUSER_URL = "/admin/user/listInvitatedUser";

    // 模糊查询邀请的用户
    static final String ADMIN_USER_SEARCHINVITATEDUSER_URL = "/admin/user/searchInvitatedUser";


    //申诉记录
    static final String ADMIN_USER_LISTUSERAPPEALLOGS_URL = "/admin/user/listUserAppealLogs";

    /**
     * Unregisters a login; the register path follows.
     */
    static final String ADMIN_UNREGISTERLOGIN_URL="/admin/unregisterLogin";      // 取消注册
    /**
     * Registers a login.
     */
    static final String ADMIN_REGISTERLOGIN_URL = "/admin/registerLogin";
    /**
     * Pings a border.
     */
    static final String ADMIN_PINGBORDER_URL = "/admin/pingBorder";
    /**
     * Removes a border.
     */
    static final String ADMIN_REMOVEBORDER_URL = "/admin/removeBorder";
    /**
     * Lists logins; the phone-keyed form follows.
     */
    static final String ADMIN_LISTLOGIN_URL = "/admin/listLogin";
    /**
     * Lists logins by phone.
     */
    static final String ADMIN_LISTLOGINBYPHONE_URL = "/admin/listLoginByPhone";
    /**
     * Lists borders.
     */
    static final String ADMIN_LISTBORDER_URL = "/admin/listBorder";
    /**
     * Lists persist servers.
     */
    static final String ADMIN_LISTPERSISTSERVER_URL = "/admin/listPersistServer";
    /**
     * Updates a persist server; no space before the string, which has no effect.
     */
    static final String ADMIN_UPDATEPERSISTSERVER_URL ="/admin/updatePersistServer";

    /**
     * Updates a border.
     */
    static final String ADMIN_UPDATEBORDER_URL = "/admin/updateBorder";
    /**
     * The two-segment /admin/updateNamespace; compare ADMIN_NAMESPACE_UPDATENAMESPACE_URL, which
     * has three segments.
     */
    static final String ADMIN_UPDATENAMESPACE_URL = "/admin/updateNamespace";
    /**
     * The two-segment /admin/listNamespace; compare ADMIN_NAMESPACE_LISTNAMESPACE_URL.
     */
    static final String ADMIN_LISTNAMESPACE_URL = "/admin/listNamespace";


    /**
     * Lists org auth personnels under /admin/org.
     */
    static final String ADMIN_ORG_LISTORGAUTHPERSONNELS_URL = "/admin/org/listOrgAuthPersonnels";

    /**
     * Checks the set-admin privilege.
     */
    static final String ADMIN_ORG_CHECKSETADMINPRIVILEGE_URL = "/admin/org/checkSetAdminPrivilege";

    /**
     * Imports owner data.
     */
    static final String ADMIN_ORG_IMPORTOWNERDATA_URL = "/admin/org/importOwnerData";

    /**
     * Lists all task topics; the next path lists only the caller's own.
     */
    static final String ADMIN_ORG_LISTALLTASKTOPICS_URL = "/admin/org/listAllTaskTopics";

    // 获取正在处理中的任务
    static final String ADMIN_ORG_LISTMYTASKTOPICS_URL = "/admin/org/listMyTaskTopics";

    // 任务认领
    static final String ADMIN_ORG_GRABTASK_URL = "/admin/org/grabTask";

    // 转入处理中
    static final String ADMIN_ORG_ACCEPTTASK_URL = "/admin/org/acceptTask";

    // 处理任务
    static final String ADMIN_ORG_PROCESSINGTASK_URL = "/admin/org/processingTask";

    // 创建机构账号
    static final String ADMIN_ORG_CREATEORGANIZATIONACCOUNT_URL = "/admin/org/createOrganizationAccount";

    // 创建机构负责人
    static final String ADMIN_ORG_CREATEORGANIZATIONOWNER_URL = "/admin/org/createOrganizationOwner";

    // 创建机构成员
    static final String ADMIN_ORG_CREATEORGANIZATIONMEMBER_URL = "/admin/org/createOrganizationMember";

    // 删除机构负责人
    static final String ADMIN_ORG_DELETEORGANIZATIONOWNER_URL = "/admin/org/deleteOrganizationOwner";

    // 删除机构成员
    static final String ADMIN_ORG_DELETEORGANIZATIONMEMBER_URL = "/admin/org/deleteOrganizationMember";

    // 检查是否为节点上的最后一个
    static final String ADMIN_ORG_CHECKIFLASTONNODE_URL = "/admin/org/checkIfLastOnNode";

    // 获取用户资源权限
    static final String ADMIN_ORG_GETUSERRESOURCEPRIVILEGE_URL = "/admin/org/getUserResourcePrivilege";

    /**
     * Adds personnels to a group.
     */
    static final String ADMIN_ORG_ADDPERSONNELSTOGROUP_URL = "/admin/org/addPersonnelsToGroup";

    /**
     * Lists organization personnels; ADMIN_ORG_LISTALLORGANIZATIONPERSONNELS_URL adds All.
     */
    static final String ADMIN_ORG_LISTORGANIZATIONPERSONNELS_URL = "/admin/org/listOrganizationPersonnels";

    /**
     * Deletes a personnel by contact token.
     */
    static final String ADMIN_ORG_DELETEORGANIZATIONPERSONNELBYCONTACTTOKEN_URL = "/admin/org/deleteOrganizationPersonnelByContactToken";

    /**
     * Verifies a personnel by phone.
     */
    static final String ADMIN_ORG_VERIFYPERSONNELBYPHONE_URL = "/admin/org/verifyPersonnelByPhone";

    /**
     * Adds an organization personnel.
     */
    static final String ADMIN_ORG_ADDORGANIZATIONPERSONNEL_URL = "/admin/org/addOrganizationPersonnel";

    /**
     * Updates an organization personnel.
     */
    static final String ADMIN_ORG_UPDATEORGANIZATIONPERSONNEL_URL = "/admin/org/updateOrganizationPersonnel";

    /**
     * Moves personnels to a department.
     */
    static final String ADMIN_ORG_UPDATEPERSONNELSTODEPARTMENT_URL = "/admin/org/updatePersonnelsToDepartment";

    /**
     * Lists departments.
     */
    static final String ADMIN_ORG_LISTDEPARTMENTS_URL = "/admin/org/listDepartments";

    /**
     * Lists acl roles by user id under /admin/org; compare
     * ADMIN_ACL_LISTACLROLEBYORGANIZATIONID_URL under /admin/acl.
     */
    static final String ADMIN_ORG_LISTACLROLEBYUSERID_URL = "/admin/org/listAclRoleByUserId";

    /**
     * Sets an organization personnel role.
     */
    static final String ADMIN_ORG_SETORGANIZATIONPERSONNELROLE_URL = "/admin/org/setOrganizationPersonnelRole";

    /**
     * Sets an organization role.
     */
    static final String ADMIN_ORG_SETORGANIZATIONROLE_URL = "/admin/org/setOrganizationRole";

    /**
     * Adds a new organization.
     */
    static final String ADMIN_ORG_ADDNEWORGANIZATION_URL = "/admin/org/addNewOrganization";

    /**
     * Deletes an organization by id.
     */
    static final String ADMIN_ORG_DELETEORGANIZATIONBYID_URL = "/admin/org/deleteOrganizationById";

    /**
     * Lists personnels not in groups.
     */
    static final String ADMIN_ORG_LISTPERSONNELNOTJOINGROUPS_URL = "/admin/org/listPersonnelNotJoinGroups";

    /**
     * Creates a department; the children form follows.
     */
    static final String ADMIN_ORG_CREATEDEPARTMENT_URL = "/admin/org/createDepartment";

    /**
     * Creates a child department.
     */
    static final String ADMIN_ORG_CREATECHILDRENDEPARTMENT_URL = "/admin/org/createChildrenDepartment";

    /**
     * Creates a property organization.
     */
    static final String ADMIN_ORG_CREATEPROPERTYORGANIZATION_URL = "/admin/org/createPropertyOrganization";

    /**
     * Creates a child group.
     */
    static final String ADMIN_ORG_CREATECHILDRENGROUP_URL = "/admin/org/createChildrenGroup";

    /**
     * Creates an organization community under /admin/org; /org/createOrganizationCommunity is the
     * same last segment with a shorter prefix.
     */
    static final String ADMIN_ORG_CREATEORGANIZATIONCOMMUNITY_URL = "/admin/org/createOrganizationCommunity";

    /**
     * Updates an organization.
     */
    static final String ADMIN_ORG_UPDATEORGANIZATION_URL = "/admin/org/updateOrganization";

    /**
     * Exports organization personnel; the segment ends in Xls.
     */
    static final String ADMIN_ORG_EXPORTORGANIZATIONPERSONNELXLS_URL = "/admin/org/exportOrganizationPersonnelXls";

    /**
     * Imports organization personnel data; the import result is read through
     * ADMIN_ORG_GETIMPORTFILERESULT_URL.
     */
    static final String ADMIN_ORG_IMPORTORGANIZATIONPERSONNELDATA_URL = "/admin/org/importOrganizationPersonnelData";

    /**
     * Reads an import file result.
     */
    static final String ADMIN_ORG_GETIMPORTFILERESULT_URL = "/admin/org/getImportFileResult";

    /**
     * Lists all organization personnels.
     */
    static final String ADMIN_ORG_LISTALLORGANIZATIONPERSONNELS_URL = "/admin/org/listAllOrganizationPersonnels";

    /**
     * Lists org members under /admin/org; /org/listOrgMembers has the same last segment.
     */
    static final String ADMIN_ORG_LISTORGMEMBERS_URL = "/admin/org/listOrgMembers";

    /**
     * Lists unassigned buildings.
     */
    static final String ADMIN_ORG_LISTUNASSIGNEDBUILDING_URL = "/admin/org/listUnassignedBuilding";

    /**
     * Exports the failed results of an import file.
     */
    static final String ADMIN_ORG_EXPORTIMPORTFILEFAILRESULTXLS_URL = "/admin/org/exportImportFileFailResultXls";

    /**
     * Adds an org address.
     */
    static final String ADMIN_ORG_ADDORGADDRESS_URL = "/admin/org/addOrgAddress";

    /**
     * Adds an org contact.
     */
    static final String ADMIN_ORG_ADDORGCONTACT_URL = "/admin/org/addOrgContact";

    /**
     * Refuses a task; UI_ORG_REFUSETASK_URL is the same last segment under /ui/org.
     */
    static final String ADMIN_ORG_REFUSETASK_URL = "/admin/org/refuseTask";

    /**
     * Keep the segment exactly as written, findUserByIndentifier; the same spelling appears under
     * /org and /pm.
     */
    static final String ADMIN_ORG_FINDUSERBYINDENTIFIER_URL = "/admin/org/findUserByIndentifier";

    /**
     * Imports org posts.
     */
    static final String ADMIN_ORG_IMPORTORGPOST_URL = "/admin/org/importOrgPost";

    /** 验证企业联系人 */
    static final String ADMIN_ORG_VERIFYENTERPRISECONTACT_URL = "/admin/org/verifyEnterpriseContact";

    /** 审批通过企业联系人 */
    static final String ADMIN_ORG_APPROVEFORENTERPRISECONTACT_URL = "/admin/org/approveForEnterpriseContact";

    /** 批量审批通过企业联系人 */
    static final String ADMIN_ORG_BATCHAPPROVEFORENTERPRISECONTACT_URL = "/admin/org/batchApproveForEnterpriseContact";

    /** 驳回企业联系人 */
    static final String ADMIN_ORG_REJECTFORENTERPRISECONTACT_URL = "/admin/org/rejectForEnterpriseContact";

    /** 批量驳回企业联系人 */
    static final String ADMIN_ORG_BATCHREJECTFORENTERPRISECONTACT_URL = "/admin/org/batchRejectForEnterpriseContact";

    /** 获取成员的顶级部门 */
    static final String ADMIN_ORG_GETMEMBERTOPDEPARTMENT_URL = "/admin/org/getMemberTopDepartment";

    //===============================积分管理start================================

    //积分管理-查询积分日志
    static final String ADMIN_POINT_LISTPOINTLOGS_URL = "/admin/point/listPointLogs";

    //积分管理-检查用户信息
    static final String ADMIN_POINT_CHECKUSERINFO_URL = "/admin/point/checkUserInfo";

    //积分管理-查询人工入账
    static final String ADMIN_POINT_LISTMANUALLYPOINTLOGS_URL = "/admin/point/listManuallyPointLogs";

    //积分管理-系统设置
    static final String ADMIN_POINT_LISTPOINTSYSTEMS_URL = "/admin/point/listPointSystems";

    //积分管理-系统设置 - 创建积分系统
    static final String ADMIN_POINT_CREATEPOINTSYSTEM_URL = "/admin/point/createPointSystem";

    //积分管理-系统设置 - 删除积分系统
    static final String ADMIN_POINT_DELETEPOINTSYSTEM_URL = "/admin/point/deletePointSystem";

    //积分管理-系统设置 - 更新积分系统
    static final String ADMIN_POINT_UPDATEPOINTSYSTEM_URL = "/admin/point/updatePointSystem";


    //积分管理-系统设置 - 启用积分系统
    static final String ADMIN_POINT_ENABLEPOINTSYSTEM_URL = "/admin/point/enablePointSystem";

    //积分管理-系统设置 - 禁用积分系统
    static final String ADMIN_POINT_DISABLEPOINTSYSTEM_URL = "/admin/point/disablePointSystem";

    //积分管理-积分明细 - 获取积分系统
    static final String ADMIN_POINT_GETPOINTSYSTEM_URL = "/admin/point/getPointSystem";

    //积分管理-重启事件日志调度
    static final String ADMIN_POINT_RESTARTEVENTLOGSCHEDULER_URL = "/admin/point/restartEventLogScheduler";

    //积分管理-重新加载事件映射
    static final String ADMIN_POINT_RELOADEVENTMAPPING_URL = "/admin/point/reloadEventMapping";

    //积分管理-商品列表
    static final String ADMIN_POINT_LISTPOINTGOODS_URL = "/admin/point/listPointGoods";

    //积分管理-更新商品
    static final String ADMIN_POINT_UPDATEPOINTGOOD_URL = "/admin/point/updatePointGood";

    //积分管理-规则设置
    static final String ADMIN_POINT_LISTPOINTRULES_URL = "/admin/point/listPointRules";

    //积分管理-规则设置 - CREATE
    static final String ADMIN_POINT_CREATEPOINTRULE_URL = "/admin/point/createPointRule";

    //积分管理-规则设置 - UPDATE
    static final String ADMIN_POINT_UPDATEPOINTRULE_URL = "/admin/point/updatePointRule";

    //积分管理-规则分类
    static final String ADMIN_POINT_LISTPOINTRULECATEGORIES_URL = "/admin/point/listPointRuleCategories";

    //积分管理-规则设置-关联事件-ADD MAPPING
    static final String ADMIN_POINT_CREATEPOINTRULETOEVENTMAPPING_URL = "/admin/point/createPointRuleToEventMapping";

    //积分管理-功能引导
    static final String ADMIN_POINT_LISTPOINTTUTORIALS_URL = "/admin/point/listPointTutorials";

    //积分管理-新增或编辑功能引导
    static final String ADMIN_POINT_CREATEORUPDATEPOINTTUTORIAL_URL = "/admin/point/createOrUpdatePointTutorial";

    //积分管理-功能引导-删除
    static final String ADMIN_POINT_DELETEPOINTTUTORIAL_URL = "/admin/point/deletePointTutorial";

    //积分管理-新增横幅
    static final String ADMIN_POINT_CREATEPOINTBANNER_URL = "/admin/point/createPointBanner";

    //积分管理-删除横幅
    static final String ADMIN_POINT_DELETEPOINTBANNER_URL = "/admin/point/deletePointBanner";

    //积分管理-更新横幅状态
    static final String ADMIN_POINT_UPDATEPOINTBANNERSTATUS_URL = "/admin/point/updatePointBannerStatus";

    //积分管理-更新横幅
    static final String ADMIN_POINT_UPDATEPOINTBANNER_URL = "/admin/point/updatePointBanner";

    /**
     * Lists point banners by system id.
     */
    static final String ADMIN_POINT_LISTPOINTBANNERSBYSYSTEMID_URL = "/admin/point/listPointBannersBySystemId";

    /**
     * Reorders point banners; ADMIN_BANNER_REORDERBANNERS_URL reorders general banners under
     * another prefix.
     */
    static final String ADMIN_POINT_REORDERPOINTBANNERS_URL = "/admin/point/reorderPointBanners";

    //积分管理-增加一条积分记录
    static final String ADMIN_POINT_CREATEPOINTLOG_URL = "/admin/point/createPointLog";

    //积分管理-导出积分日志
    static final String ADMIN_POINT_EXPORTPOINTLOGS_URL = "/admin/point/exportPointLogs";

    //===============================积分管理end================================



    static final String ADMIN_RECOMMEND_CREATECONFIG_URL = "/admin/recommend/createConfig";
    /**
     * List counterpart of the recommend config create path.
     */
    static final String ADMIN_RECOMMEND_LISTCONFIG_URL = "/admin/recommend/listConfig";

    /**
     * Sits under /admin/user.
     */
    static final String ADMIN_USER_ENCRYPTPLAINTEXT_URL = "/admin/user/encryptPlainText";
    /**
     * The trailing line comments do not affect the value; only the string is the path.
     */
    static final String ADMIN_PROMOTION_CREATEPROMOTION_URL = "/admin/promotion/createPromotion";            //创建活动
    /**
     * Close verb for promotions.
     */
    static final String ADMIN_PROMOTION_CLOSEPROMOTION_URL = "/admin/promotion/closePromotion";              //关闭活动
    /**
     * Search verb for promotions.
     */
    static final String ADMIN_PROMOTION_SEARCHPROMOTION_URL = "/admin/promotion/searchPromotion";            //搜索活动
    /**
     * Update verb for promotions.
     */
    static final String ADMIN_PROMOTION_UPDATEPROMOTION_URL = "/admin/promotion/updatePromotion";            //编辑活动
    /**
     * Single promotion by id.
     */
    static final String ADMIN_PROMOTION_GETPROMOTIONBYID_URL = "/admin/promotion/getPromotionById";          //获取单个活动详情
    /**
     * New order price under /admin/promotion.
     */
    static final String ADMIN_PROMOTION_NEWORDERPRICE_URL = "/admin/promotion/newOrderPrice";                //获取新订单价格
    /**
     * Lists promotions.
     */
    static final String ADMIN_PROMOTION_LISTPROMOTION_URL = "/admin/promotion/listPromotion";                //列出活动

    //停车
    static final String ADMIN_TECHPARK_PARK_ADDPARKINGCHARGE_URL = "/admin/techpark/park/addParkingCharge";
    /**
     * Delete verb for parking charges; add is the path just above and the /techpark/park list is
     * TECHPARK_PARK_LISTPARKINGCHARGE_URL.
     */
    static final String ADMIN_TECHPARK_PARK_DELETEPARKINGCHARGE_URL = "/admin/techpark/park/deleteParkingCharge";
    /**
     * Fetches a card.
     */
    static final String ADMIN_TECHPARK_PARK_FETCHCARD_URL = "/admin/techpark/park/fetchCard";
    /**
     * Gets waiting days; the set path is ADMIN_TECHPARK_PARK_SETWAITINGDAYS_URL.
     */
    static final String ADMIN_TECHPARK_PARK_GETWAITINGDAYS_URL = "/admin/techpark/park/getWaitingDays";
    /**
     * Offers a card.
     */
    static final String ADMIN_TECHPARK_PARK_OFFERCARD_URL = "/admin/techpark/park/offerCard";
    /**
     * Searches the apply-card list.
     */
    static final String ADMIN_TECHPARK_PARK_SEARCHAPPLYCARDLIST_URL = "/admin/techpark/park/searchApplyCardList";
    /**
     * Searches the recharge record list.
     */
    static final String ADMIN_TECHPARK_PARK_SEARCHRECHARGERECORDLIST_URL = "/admin/techpark/park/searchRechargeRecordList";
    /**
     * Sets waiting days.
     */
    static final String ADMIN_TECHPARK_PARK_SETWAITINGDAYS_URL = "/admin/techpark/park/setWaitingDays";

    //===============================用户管理start================================

    static final String ADMIN_USER_LISTVEST_URL = "/admin/user/listVest";

    //短信验证码列表查询
    static final String ADMIN_USER_LISTVERIFYCODE_URL = "/admin/user/listVerifyCode";

    //登录信息列表查询
    static final String ADMIN_USER_LOGINMESSAGES_URL = "/admin/user/loginMessages";

    //注册用户列表
    static final String ADMIN_USER_LISTREGISTERUSERS_URL = "/admin/user/listRegisterUsers";

    //导入用户
    static final String ADMIN_USER_IMPORTUSERDATA_URL = "/admin/user/importUserData";


    //根据标识获取用户
    static final String ADMIN_USER_GETUSERBYIDENTIFIER_URL = "/admin/user/getUserByIdentifier";

    //根据标识搜索用户
    static final String ADMIN_USER_SEARCHUSERBYIDENTIFIER_URL = "/admin/user/searchUserByIdentifier";

        //按域空间搜索用户
    static final String ADMIN_USER_SEARCHUSERBYNAMESPACE_URL = "/admin/user/searchUserByNamespace";

    //用户模拟
    static final String ADMIN_USER_CREATEUSERIMPERSONATION_URL = "/admin/user/createUserImpersonation";
    /**
     * Lists user impersonations; create is the path above and delete follows.
     */
    static final String ADMIN_USER_LISTUSERIMPERSONATION_URL = "/admin/user/listUserImpersonation";
    /**
     * Deletes a user impersonation.
     */
    static final String ADMIN_USER_DELETEUSERIMPERSONATION_URL = "/admin/user/deleteUserImpersonation";

    //===============================用户管理end================================




	public static final String ADMIN_USER_SENDUSERRICHLINKMESSAGE_URL = "/admin/user/sendUserRichLinkMessage";
	/**
	 * Sends a test mail to a user; ADMIN_TESTSENDMAIL_URL sits directly under /admin.
	 */
	public static final String ADMIN_USER_SENDUSERTESTMAIL_URL = "/admin/user/sendUserTestMail";
	/**
	 * Sends a test SMS to a user.
	 */
	public static final String ADMIN_USER_SENDUSERTESTSMS_URL = "/admin/user/sendUserTestSms";
	/**
	 * Updates a user appeal log; the list path is ADMIN_USER_LISTUSERAPPEALLOGS_URL.
	 */
	public static final String ADMIN_USER_UPDATEUSERAPPEALLOG_URL = "/admin/user/updateUserAppealLog";

	/**
	 * Starts /admin/version paths: create, delete by id, list info, update and list realm.
	 */
	public static final String ADMIN_VERSION_CREATEVERSION_URL = "/admin/version/createVersion";
	/**
	 * Deletes a version by id.
	 */
	public static final String ADMIN_VERSION_DELETEVERSIONBYID_URL = "/admin/version/deleteVersionById";
	/**
	 * Lists version info.
	 */
	public static final String ADMIN_VERSION_LISTVERSIONINFO_URL = "/admin/version/listVersionInfo";
	/**
	 * Updates a version.
	 */
	public static final String ADMIN_VERSION_UPDATEVERSION_URL = "/admin/version/updateVersion";
	/**
	 * Lists version realms.
	 */
	public static final String ADMIN_VERSION_LISTVERSIONREALM_URL = "/admin/version/listVersionRealm";
	/**
	 * Sits directly under /admin.
	 */
	public static final String ADMIN_WARNINGACTIVITY_URL = "/admin/warningActivity";
	/**
	 * The first segment is alipayauth, all lower case.
	 */
	public static final String ALIPAYAUTH_AUTHCALLBACK_URL = "/alipayauth/authCallback";
	/**
	 * Checks authorization under /alipayauth.
	 */
	public static final String ALIPAYAUTH_CHECKAUTH_URL = "/alipayauth/checkAuth";

	/**
	 * Starts /announcement paths: delete, cancel like, list, like, get and new.
	 */
	public static final String ANNOUNCEMENT_DELETEANNOUNCEMENT_URL = "/announcement/deleteAnnouncement";
	/**
	 * Cancels a like; the like path is ANNOUNCEMENT_LIKEANNOUNCEMENT_URL.
	 */
	public static final String ANNOUNCEMENT_CANCELLIKEANNOUNCEMENT_URL = "/announcement/cancelLikeAnnouncement";
	/**
	 * Lists announcements.
	 */
	public static final String ANNOUNCEMENT_LISTANNOUNCEMENT_URL = "/announcement/listAnnouncement";
	/**
	 * Likes an announcement.
	 */
	public static final String ANNOUNCEMENT_LIKEANNOUNCEMENT_URL = "/announcement/likeAnnouncement";
	/**
	 * Gets an announcement.
	 */
	public static final String ANNOUNCEMENT_GETANNOUNCEMENT_URL = "/announcement/getAnnouncement";
	/**
	 * Creates an announcement with the verb new.
	 */
	public static final String ANNOUNCEMENT_NEWANNOUNCEMENT_URL = "/announcement/newAnnouncement";

	/**
	 * Generates API docs under /api.
	 */
	public static final String API_GENERATEAPIDOCS_URL = "/api/generateApiDocs";

	/**
	 * Starts /appkey paths: create, delete, find, trusted check, url binding check and list.
	 */
	public static final String APPKEY_CREATEAPP_URL = "/appkey/createApp";
	/**
	 * Delete verb for apps.
	 */
	public static final String APPKEY_DELETEAPP_URL = "/appkey/deleteApp";
	/**
	 * Find verb for apps.
	 */
	public static final String APPKEY_FINDAPP_URL = "/appkey/findApp";
	/**
	 * Checks whether an app is trusted.
	 */
	public static final String APPKEY_ISTRUSTEDAPP_URL = "/appkey/isTrustedApp";
	/**
	 * Checks an app url binding.
	 */
	public static final String APPKEY_ISVALIDAPPURLBINDING_URL = "/appkey/isValidAppUrlBinding";
	/**
	 * Lists apps.
	 */
	public static final String APPKEY_LISTAPPS_URL = "/appkey/listApps";

	/**
	 * Starts /approval paths for requests, categories, flows, levels and rules.
	 */
	public static final String APPROVAL_APPROVEAPPROVALREQUEST_URL = "/approval/approveApprovalRequest";
	/**
	 * Creates an approval category.
	 */
	public static final String APPROVAL_CREATEAPPROVALCATEGORY_URL = "/approval/createApprovalCategory";
	/**
	 * Creates approval flow info.
	 */
	public static final String APPROVAL_CREATEAPPROVALFLOWINFO_URL = "/approval/createApprovalFlowInfo";
	/**
	 * Creates an approval flow level.
	 */
	public static final String APPROVAL_CREATEAPPROVALFLOWLEVEL_URL = "/approval/createApprovalFlowLevel";
	/**
	 * Creates an approval rule.
	 */
	public static final String APPROVAL_CREATEAPPROVALRULE_URL = "/approval/createApprovalRule";
	/**
	 * Deletes an approval category.
	 */
	public static final String APPROVAL_DELETEAPPROVALCATEGORY_URL = "/approval/deleteApprovalCategory";
	/**
	 * Deletes an approval flow.
	 */
	public static final String APPROVAL_DELETEAPPROVALFLOW_URL = "/approval/deleteApprovalFlow";
	/**
	 * Deletes an approval rule.
	 */
	public static final String APPROVAL_DELETEAPPROVALRULE_URL = "/approval/deleteApprovalRule";
	/**
	 * Deletes a target approval rule; plain rule deletion is the line above.
	 */
	public static final String APPROVAL_DELETETARGETAPPROVALRULE_URL = "/approval/deleteTargetApprovalRule";
	/**
	 * Basic info of a request; the scene form is under /ui/approval.
	 */
	public static final String APPROVAL_GETAPPROVALBASICINFOOFREQUEST_URL = "/approval/getApprovalBasicInfoOfRequest";
	/**
	 * Category detail.
	 */
	public static final String APPROVAL_GETAPPROVALCATEGORYDETAIL_URL = "/approval/getApprovalCategoryDetail";
	/**
	 * Gets the target approval rule.
	 */
	public static final String APPROVAL_GETTARGETAPPROVALRULE_URL = "/approval/getTargetApprovalRule";
	/**
	 * Lists approval categories.
	 */
	public static final String APPROVAL_LISTAPPROVALCATEGORY_URL = "/approval/listApprovalCategory";
	/**
	 * Flow of a request.
	 */
	public static final String APPROVAL_LISTAPPROVALFLOWOFREQUEST_URL = "/approval/listApprovalFlowOfRequest";
	/**
	 * Lists approval flows.
	 */
	public static final String APPROVAL_LISTAPPROVALFLOW_URL = "/approval/listApprovalFlow";
	/**
	 * Log and flow of a request in one path.
	 */
	public static final String APPROVAL_LISTAPPROVALLOGANDFLOWOFREQUEST_URL = "/approval/listApprovalLogAndFlowOfRequest";
	/**
	 * Log of a request.
	 */
	public static final String APPROVAL_LISTAPPROVALLOGOFREQUEST_URL = "/approval/listApprovalLogOfRequest";
	/**
	 * Lists approval requests.
	 */
	public static final String APPROVAL_LISTAPPROVALREQUEST_URL = "/approval/listApprovalRequest";
	/**
	 * Lists approval rules.
	 */
	public static final String APPROVAL_LISTAPPROVALRULE_URL = "/approval/listApprovalRule";
	/**
	 * Lists approval users.
	 */
	public static final String APPROVAL_LISTAPPROVALUSER_URL = "/approval/listApprovalUser";
	/**
	 * Brief flow listing.
	 */
	public static final String APPROVAL_LISTBRIEFAPPROVALFLOW_URL = "/approval/listBriefApprovalFlow";
	/**
	 * Brief rule listing.
	 */
	public static final String APPROVAL_LISTBRIEFAPPROVALRULE_URL = "/approval/listBriefApprovalRule";
	/**
	 * Lists target users.
	 */
	public static final String APPROVAL_LISTTARGETUSERS_URL = "/approval/listTargetUsers";
	/**
	 * Rejects an approval request; approveApprovalRequest is its counterpart.
	 */
	public static final String APPROVAL_REJECTAPPROVALREQUEST_URL = "/approval/rejectApprovalRequest";
	/**
	 * Updates an approval category.
	 */
	public static final String APPROVAL_UPDATEAPPROVALCATEGORY_URL = "/approval/updateApprovalCategory";
	/**
	 * Updates approval flow info.
	 */
	public static final String APPROVAL_UPDATEAPPROVALFLOWINFO_URL = "/approval/updateApprovalFlowInfo";
	/**
	 * Updates an approval flow level.
	 */
	public static final String APPROVAL_UPDATEAPPROVALFLOWLEVEL_URL = "/approval/updateApprovalFlowLevel";
	/**
	 * Updates an approval rule.
	 */
	public static final String APPROVAL_UPDATEAPPROVALRULE_URL = "/approval/updateApprovalRule";
	/**
	 * Updates a target approval rule.
	 */
	public static final String APPROVAL_UPDATETARGETAPPROVALRULE_URL = "/approval/updateTargetApprovalRule";
	/**
	 * The first segment is appUrl in camel case.
	 */
	public static final String APPURL_CREATEAPPINFO_URL = "/appUrl/createAppInfo";
	/**
	 * Gets app info by namespace id.
	 */
	public static final String APPURL_GETAPPINFOBYNAMESPACEID_URL = "/appUrl/getAppInfoByNamespaceId";
	/**
	 * Gets app info.
	 */
	public static final String APPURL_GETAPPINFO_URL = "/appUrl/getAppInfo";
	/**
	 * The first segment is appwhitelist, all lower case, while the last segment is camel case.
	 */
	public static final String APPWHITELIST_LISTAPPWHITELIST_URL = "/appwhitelist/listAppWhiteList";
	/**
	 * The path has three segments, /app/authorizaiton/createAppProfile; keep authorizaiton exactly
	 * as written.
	 */
	public static final String APP_AUTHORIZAITON_CREATEAPPPROFILE_URL = "/app/authorizaiton/createAppProfile";
	/**
	 * Distributes service module app authorization.
	 */
	public static final String APP_AUTHORIZAITON_DISTRIBUTESERVICEMODULEAPPAUTHORIZATION_URL = "/app/authorizaiton/distributeServiceModuleAppAuthorization";
	/**
	 * Gets an app profile.
	 */
	public static final String APP_AUTHORIZAITON_GETAPPPROFILE_URL = "/app/authorizaiton/getAppProfile";
	/**
	 * Keep the segment exactly as written, listAppAuthorizationsByOrganizatioinId.
	 */
	public static final String APP_AUTHORIZAITON_LISTAPPAUTHORIZATIONSBYORGANIZATIOINID_URL = "/app/authorizaiton/listAppAuthorizationsByOrganizatioinId";
	/**
	 * Lists app authorizations by owner id.
	 */
	public static final String APP_AUTHORIZAITON_LISTAPPAUTHORIZATIONSBYOWNERID_URL = "/app/authorizaiton/listAppAuthorizationsByOwnerId";
	/**
	 * Lists community app ids of an org id.
	 */
	public static final String APP_AUTHORIZAITON_LISTCOMMUNITYAPPIDOFORGID_URL = "/app/authorizaiton/listCommunityAppIdOfOrgId";
	/**
	 * Lists community relations of an org id.
	 */
	public static final String APP_AUTHORIZAITON_LISTCOMMUNITYRELATIONOFORGID_URL = "/app/authorizaiton/listCommunityRelationOfOrgId";
	/**
	 * Lists project ids by app id and organization id.
	 */
	public static final String APP_AUTHORIZAITON_LISTPROJECTIDSBYAPPIDANDORGANIZATIONID_URL = "/app/authorizaiton/listProjectIdsByAppIdAndOrganizationId";
	/**
	 * Updates an app profile.
	 */
	public static final String APP_AUTHORIZAITON_UPDATEAPPPROFILE_URL = "/app/authorizaiton/updateAppProfile";
	/**
	 * Starts /archives paths for contacts and employees.
	 */
	public static final String ARCHIVES_ADDARCHIVESCONTACT_URL = "/archives/addArchivesContact";
	/**
	 * Adds an archives employee.
	 */
	public static final String ARCHIVES_ADDARCHIVESEMPLOYEE_URL = "/archives/addArchivesEmployee";
	/**
	 * Checks an archives operation.
	 */
	public static final String ARCHIVES_CHECKARCHIVESOPERATION_URL = "/archives/checkArchivesOperation";
	/**
	 * Cleans redundant archives details.
	 */
	public static final String ARCHIVES_CLEANREDUNDANTARCHIVESDETAILS_URL = "/archives/cleanRedundantArchivesDetails";
	/**
	 * Deletes archives contacts; the segment is plural.
	 */
	public static final String ARCHIVES_DELETEARCHIVESCONTACTS_URL = "/archives/deleteArchivesContacts";
	/**
	 * Deletes archives employees.
	 */
	public static final String ARCHIVES_DELETEARCHIVESEMPLOYEES_URL = "/archives/deleteArchivesEmployees";
	/**
	 * Dismisses archives employees.
	 */
	public static final String ARCHIVES_DISMISSARCHIVESEMPLOYEES_URL = "/archives/dismissArchivesEmployees";
	/**
	 * Employs archives employees.
	 */
	public static final String ARCHIVES_EMPLOYARCHIVESEMPLOYEES_URL = "/archives/employArchivesEmployees";
	/**
	 * Executes an archives configuration.
	 */
	public static final String ARCHIVES_EXECUTEARCHIVESCONFIGURATION_URL = "/archives/executeArchivesConfiguration";
	/**
	 * Exports archives contacts.
	 */
	public static final String ARCHIVES_EXPORTARCHIVESCONTACTS_URL = "/archives/exportArchivesContacts";
	/**
	 * Exports the employees template.
	 */
	public static final String ARCHIVES_EXPORTARCHIVESEMPLOYEESTEMPLATE_URL = "/archives/exportArchivesEmployeesTemplate";
	/**
	 * Exports archives employees.
	 */
	public static final String ARCHIVES_EXPORTARCHIVESEMPLOYEES_URL = "/archives/exportArchivesEmployees";
	/**
	 * Exports import file fail results; /fixedAsset has the same last segment.
	 */
	public static final String ARCHIVES_EXPORTIMPORTFILEFAILRESULTS_URL = "/archives/exportImportFileFailResults";
	/**
	 * Gets an archives employee.
	 */
	public static final String ARCHIVES_GETARCHIVESEMPLOYEE_URL = "/archives/getArchivesEmployee";
	/**
	 * Gets the archives form.
	 */
	public static final String ARCHIVES_GETARCHIVESFORM_URL = "/archives/getArchivesForm";
	/**
	 * Gets archives notification settings; the set path is ARCHIVES_SETARCHIVESNOTIFICATION_URL.
	 */
	public static final String ARCHIVES_GETARCHIVESNOTIFICATION_URL = "/archives/getArchivesNotification";
	/**
	 * Import result for contacts.
	 */
	public static final String ARCHIVES_GETIMPORTCONTACTSRESULT_URL = "/archives/getImportContactsResult";
	/**
	 * Import result for employees.
	 */
	public static final String ARCHIVES_GETIMPORTEMPLOYEESRESULT_URL = "/archives/getImportEmployeesResult";
	/**
	 * Imports archives contacts.
	 */
	public static final String ARCHIVES_IMPORTARCHIVESCONTACTS_URL = "/archives/importArchivesContacts";
	/**
	 * Imports archives employees.
	 */
	public static final String ARCHIVES_IMPORTARCHIVESEMPLOYEES_URL = "/archives/importArchivesEmployees";
	/**
	 * Lists archives contacts.
	 */
	public static final String ARCHIVES_LISTARCHIVESCONTACTS_URL = "/archives/listArchivesContacts";
	/**
	 * Lists dismiss categories.
	 */
	public static final String ARCHIVES_LISTARCHIVESDISMISSCATEGORIES_URL = "/archives/listArchivesDismissCategories";
	/**
	 * Lists dismissed employees.
	 */
	public static final String ARCHIVES_LISTARCHIVESDISMISSEMPLOYEES_URL = "/archives/listArchivesDismissEmployees";
	/**
	 * Lists archives employees.
	 */
	public static final String ARCHIVES_LISTARCHIVESEMPLOYEES_URL = "/archives/listArchivesEmployees";
	/**
	 * Makes the check-in time.
	 */
	public static final String ARCHIVES_MAKEARCHIVESCHECKINTIME_URL = "/archives/makeArchivesCheckInTime";
	/**
	 * Sets archives notification.
	 */
	public static final String ARCHIVES_SETARCHIVESNOTIFICATION_URL = "/archives/setArchivesNotification";
	/**
	 * Sticks an archives contact.
	 */
	public static final String ARCHIVES_STICKARCHIVESCONTACT_URL = "/archives/stickArchivesContact";
	/**
	 * Transfers archives contacts.
	 */
	public static final String ARCHIVES_TRANSFERARCHIVESCONTACTS_URL = "/archives/transferArchivesContacts";
	/**
	 * Transfers archives employees.
	 */
	public static final String ARCHIVES_TRANSFERARCHIVESEMPLOYEES_URL = "/archives/transferArchivesEmployees";
	/**
	 * Updates an employee avatar only.
	 */
	public static final String ARCHIVES_UPDATEARCHIVESEMPLOYEEAVATAR_URL = "/archives/updateArchivesEmployeeAvatar";
	/**
	 * Updates an archives employee.
	 */
	public static final String ARCHIVES_UPDATEARCHIVESEMPLOYEE_URL = "/archives/updateArchivesEmployee";
	/**
	 * Updates the archives form.
	 */
	public static final String ARCHIVES_UPDATEARCHIVESFORM_URL = "/archives/updateArchivesForm";
	/**
	 * Verifies a personnel by password.
	 */
	public static final String ARCHIVES_VERIFYPERSONNELBYPASSWORD_URL = "/archives/verifyPersonnelByPassword";
	/**
	 * Starts the /asset paths for bill groups, bills, charging items and standards, notices,
	 * statistics and payment.
	 */
	public static final String ASSET_ADDORMODIFYRULEFORBILLGROUP_URL = "/asset/addOrModifyRuleForBillGroup";
	/**
	 * Adjusts bill group order.
	 */
	public static final String ASSET_ADJUSTBILLGROUPORDER_URL = "/asset/adjustBillGroupOrder";
	/**
	 * Auto notice config; the list path is ASSET_LISTAUTONOTICECONFIG_URL.
	 */
	public static final String ASSET_AUTONOTICECONFIG_URL = "/asset/autoNoticeConfig";
	/**
	 * Batch bill import; ASSET_IMPORTBILLS_URL is a separate path.
	 */
	public static final String ASSET_BATCHIMPORTBILLS_URL = "/asset/batchImportBills";
	/**
	 * Batch-modifies a bill sub item.
	 */
	public static final String ASSET_BATCHMODIFYBILLSUBITEM_URL = "/asset/batchModifyBillSubItem";
	/**
	 * Batch-updates bills to paid.
	 */
	public static final String ASSET_BATCHUPDATEBILLSTOPAID_URL = "/asset/batchUpdateBillsToPaid";
	/**
	 * Batch-updates bills to settled; ASSET_UPDATEBILLSTOSETTLED_URL is the non-batch form.
	 */
	public static final String ASSET_BATCHUPDATEBILLSTOSETTLED_URL = "/asset/batchUpdateBillsToSettled";
	/**
	 * Bill statics.
	 */
	public static final String ASSET_BILLSTATICS_URL = "/asset/billStatics";
	/**
	 * Cancels a general bill.
	 */
	public static final String ASSET_CANCELGENERALBILL_URL = "/asset/cancelGeneralBill";
	/**
	 * Checks whether an enterprise has arrearage.
	 */
	public static final String ASSET_CHECKENTERPRISEHASARREARAGE_URL = "/asset/checkEnterpriseHasArrearage";
	/**
	 * Checks token registration.
	 */
	public static final String ASSET_CHECKTOKENREGISTER_URL = "/asset/checkTokenRegister";
	/**
	 * Configures charging items.
	 */
	public static final String ASSET_CONFIGCHARGINGITEMS_URL = "/asset/configChargingItems";
	/**
	 * Creates a bill group.
	 */
	public static final String ASSET_CREATEBILLGROUP_URL = "/asset/createBillGroup";
	/**
	 * Creates a bill.
	 */
	public static final String ASSET_CREATEBILL_URL = "/asset/createBill";
	/**
	 * Creates a charging item.
	 */
	public static final String ASSET_CREATECHARGINGITEM_URL = "/asset/createChargingItem";
	/**
	 * Creates a charging standard.
	 */
	public static final String ASSET_CREATECHARGINGSTANDARD_URL = "/asset/createChargingStandard";
	/**
	 * Creates a general bill.
	 */
	public static final String ASSET_CREATEGENERALBILL_URL = "/asset/createGeneralBill";
	/**
	 * The segment is deletBillItem; the name matches it letter for letter.
	 */
	public static final String ASSET_DELETBILLITEM_URL = "/asset/deletBillItem";
	/**
	 * Deletes a bill group.
	 */
	public static final String ASSET_DELETEBILLGROUP_URL = "/asset/deleteBillGroup";
	/**
	 * Deletes a bill.
	 */
	public static final String ASSET_DELETEBILL_URL = "/asset/deleteBill";
	/**
	 * Deletes a charging item for a bill group.
	 */
	public static final String ASSET_DELETECHARGINGITEMFORBILLGROUP_URL = "/asset/deleteChargingItemForBillGroup";
	/**
	 * Deletes a charging standard.
	 */
	public static final String ASSET_DELETECHARGINGSTANDARD_URL = "/asset/deleteChargingStandard";
	/**
	 * The segment is deletExemptionItem; read literally, the name's DELETEXEMPTION is delet
	 * followed by exemption.
	 */
	public static final String ASSET_DELETEXEMPTIONITEM_URL = "/asset/deletExemptionItem";
	/**
	 * Sits under /asset with a single-word segment.
	 */
	public static final String ASSET_DOCTOR_URL = "/asset/doctor";
	/**
	 * Keep the segment exactly as written, excuteDoorAccessSchedule.
	 */
	public static final String ASSET_EXCUTEDOORACCESSSCHEDULE_URL = "/asset/excuteDoorAccessSchedule";
	/**
	 * Exports bill statistics by address.
	 */
	public static final String ASSET_EXPORTBILLSTATISTICBYADDRESS_URL = "/asset/exportBillStatisticByAddress";
	/**
	 * By building.
	 */
	public static final String ASSET_EXPORTBILLSTATISTICBYBUILDING_URL = "/asset/exportBillStatisticByBuilding";
	/**
	 * By community.
	 */
	public static final String ASSET_EXPORTBILLSTATISTICBYCOMMUNITY_URL = "/asset/exportBillStatisticByCommunity";
	/**
	 * Exports payment bills.
	 */
	public static final String ASSET_EXPORTPAYMENTBILLS_URL = "/asset/exportPaymentBills";
	/**
	 * Exports settled bills for enterprise.
	 */
	public static final String ASSET_EXPORTSETTLEDBILLSFORENT_URL = "/asset/exportSettledBillsForEnt";
	/**
	 * Finds an asset bill.
	 */
	public static final String ASSET_FINDASSETBILL_URL = "/asset/findAssetBill";
	/**
	 * Finds user info for payment.
	 */
	public static final String ASSET_FINDUSERINFOFORPAYMENT_URL = "/asset/findUserInfoForPayment";
	/**
	 * Function disable list.
	 */
	public static final String ASSET_FUNCTIONDISABLELIST_URL = "/asset/functionDisableList";
	/**
	 * Gets area and address by contract.
	 */
	public static final String ASSET_GETAREAANDADDRESSBYCONTRACT_URL = "/asset/getAreaAndAddressByContract";
	/**
	 * Gets asset bill stat.
	 */
	public static final String ASSET_GETASSETBILLSTAT_URL = "/asset/getAssetBillStat";
	/**
	 * Charging standard detail.
	 */
	public static final String ASSET_GETCHARGINGSTANDARDDETAIL_URL = "/asset/getChargingStandardDetail";
	/**
	 * Gets door access info.
	 */
	public static final String ASSET_GETDOORACCESSINFO_URL = "/asset/getDoorAccessInfo";
	/**
	 * Gets the door access param; the set path is ASSET_SETDOORACCESSPARAM_URL.
	 */
	public static final String ASSET_GETDOORACCESSPARAM_URL = "/asset/getDoorAccessParam";
	/**
	 * Gets the pay-bills-for-enterprise result.
	 */
	public static final String ASSET_GETPAYBILLSFORENTRESULT_URL = "/asset/getPayBillsForEntResult";
	/**
	 * Imports bills.
	 */
	public static final String ASSET_IMPORTBILLS_URL = "/asset/importBills";
	/**
	 * Checks whether project navigation is default.
	 */
	public static final String ASSET_ISPROJECTNAVIGATEDEFAULT_URL = "/asset/isProjectNavigateDefault";
	/**
	 * Checks whether a user exists in an address.
	 */
	public static final String ASSET_ISUSEREXISTINADDRESS_URL = "/asset/isUserExistInAddress";
	/**
	 * Lists all bills for the client.
	 */
	public static final String ASSET_LISTALLBILLSFORCLIENT_URL = "/asset/listAllBillsForClient";
	/**
	 * Lists all charging items.
	 */
	public static final String ASSET_LISTALLCHARGINGITEMS_URL = "/asset/listAllChargingItems";
	/**
	 * Lists auto notice config.
	 */
	public static final String ASSET_LISTAUTONOTICECONFIG_URL = "/asset/listAutoNoticeConfig";
	/**
	 * Lists available variables.
	 */
	public static final String ASSET_LISTAVAILABLEVARIABLES_URL = "/asset/listAvailableVariables";
	/**
	 * Lists bill detail on date change.
	 */
	public static final String ASSET_LISTBILLDETAILONDATECHANGE_URL = "/asset/listBillDetailOnDateChange";
	/**
	 * Lists bill exemption items.
	 */
	public static final String ASSET_LISTBILLEXEMPTIONITEMS_URL = "/asset/listBillExemptionItems";
	/**
	 * Lists bill expectancies on a contract.
	 */
	public static final String ASSET_LISTBILLEXPECTANCIESONCONTRACT_URL = "/asset/listBillExpectanciesOnContract";
	/**
	 * Lists bill groups for enterprise.
	 */
	public static final String ASSET_LISTBILLGROUPSFORENT_URL = "/asset/listBillGroupsForEnt";
	/**
	 * Lists bill groups.
	 */
	public static final String ASSET_LISTBILLGROUPS_URL = "/asset/listBillGroups";
	/**
	 * Lists bill items.
	 */
	public static final String ASSET_LISTBILLITEMS_URL = "/asset/listBillItems";
	/**
	 * Total form of the by-address statistics; the next path is the non-total form.
	 */
	public static final String ASSET_LISTBILLSTATISTICBYADDRESSTOTAL_URL = "/asset/listBillStatisticByAddressTotal";
	/**
	 * By-address statistics.
	 */
	public static final String ASSET_LISTBILLSTATISTICBYADDRESS_URL = "/asset/listBillStatisticByAddress";
	/**
	 * Total by building.
	 */
	public static final String ASSET_LISTBILLSTATISTICBYBUILDINGTOTAL_URL = "/asset/listBillStatisticByBuildingTotal";
	/**
	 * By building.
	 */
	public static final String ASSET_LISTBILLSTATISTICBYBUILDING_URL = "/asset/listBillStatisticByBuilding";
	/**
	 * Total by community.
	 */
	public static final String ASSET_LISTBILLSTATISTICBYCOMMUNITYTOTAL_URL = "/asset/listBillStatisticByCommunityTotal";
	/**
	 * By community.
	 */
	public static final String ASSET_LISTBILLSTATISTICBYCOMMUNITY_URL = "/asset/listBillStatisticByCommunity";
	/**
	 * Charging item detail for a bill group.
	 */
	public static final String ASSET_LISTCHARGINGITEMDETAILFORBILLGROUP_URL = "/asset/listChargingItemDetailForBillGroup";
	/**
	 * Lists charging items.
	 */
	public static final String ASSET_LISTCHARGINGITEMS_URL = "/asset/listChargingItems";
	/**
	 * Charging standard for a bill group.
	 */
	public static final String ASSET_LISTCHARGINGSTANDARDFORBILLGROUP_URL = "/asset/listChargingStandardForBillGroup";
	/**
	 * Lists charging standards.
	 */
	public static final String ASSET_LISTCHARGINGSTANDARDS_URL = "/asset/listChargingStandards";
	/**
	 * Lists late fine standards.
	 */
	public static final String ASSET_LISTLATEFINESTANDARDS_URL = "/asset/listLateFineStandards";
	/**
	 * Not-settled bill detail.
	 */
	public static final String ASSET_LISTNOTSETTLEDBILLDETAIL_URL = "/asset/listNotSettledBillDetail";
	/**
	 * Lists not-settled bills.
	 */
	public static final String ASSET_LISTNOTSETTLEDBILL_URL = "/asset/listNotSettledBill";
	/**
	 * Lists only charging standards.
	 */
	public static final String ASSET_LISTONLYCHARGINGSTANDARDS_URL = "/asset/listOnlyChargingStandards";
	/**
	 * Lists organizations by pm admin; /pmkexing has the same last segment.
	 */
	public static final String ASSET_LISTORGANIZATIONSBYPMADMIN_URL = "/asset/listOrganizationsByPmAdmin";
	/**
	 * Lists payee accounts; /payment and /pmtask have the same last segment.
	 */
	public static final String ASSET_LISTPAYEEACCOUNTS_URL = "/asset/listPayeeAccounts";
	/**
	 * Payment bill detail.
	 */
	public static final String ASSET_LISTPAYMENTBILLDETAIL_URL = "/asset/listPaymentBillDetail";
	/**
	 * Payment bill for enterprise.
	 */
	public static final String ASSET_LISTPAYMENTBILLFORENT_URL = "/asset/listPaymentBillForEnt";
	/**
	 * Lists payment bills.
	 */
	public static final String ASSET_LISTPAYMENTBILL_URL = "/asset/listPaymentBill";
	/**
	 * Settled bills for enterprise.
	 */
	public static final String ASSET_LISTSETTLEDBILLFORENT_URL = "/asset/listSettledBillForEnt";
	/**
	 * Settled bills with certificate.
	 */
	public static final String ASSET_LISTSETTLEDBILLWITHCERTIFICATE_URL = "/asset/listSettledBillWithCertificate";
	/**
	 * Lists settled bills.
	 */
	public static final String ASSET_LISTSETTLEDBILL_URL = "/asset/listSettledBill";
	/**
	 * Simple asset bills.
	 */
	public static final String ASSET_LISTSIMPLEASSETBILLS_URL = "/asset/listSimpleAssetBills";
	/**
	 * Lists uploaded certificates; the upload path is ASSET_UPLOADCERTIFICATE_URL.
	 */
	public static final String ASSET_LISTUPLOADCERTIFICATES_URL = "/asset/listUploadCertificates";
	/**
	 * Modifies a bill group.
	 */
	public static final String ASSET_MODIFYBILLGROUP_URL = "/asset/modifyBillGroup";
	/**
	 * Modifies bill status.
	 */
	public static final String ASSET_MODIFYBILLSTATUS_URL = "/asset/modifyBillStatus";
	/**
	 * Modifies a charging standard.
	 */
	public static final String ASSET_MODIFYCHARGINGSTANDARD_URL = "/asset/modifyChargingStandard";
	/**
	 * Modifies a not-settled bill.
	 */
	public static final String ASSET_MODIFYNOTSETTLEDBILL_URL = "/asset/modifyNotSettledBill";
	/**
	 * Modifies a settled bill.
	 */
	public static final String ASSET_MODIFYSETTLEDBILL_URL = "/asset/modifySettledBill";
	/**
	 * One-key notice.
	 */
	public static final String ASSET_ONEKEYNOTICE_URL = "/asset/oneKeyNotice";
	/**
	 * Pays bills for enterprise.
	 */
	public static final String ASSET_PAYBILLSFORENT_URL = "/asset/payBillsForEnt";
	/**
	 * Pays bills.
	 */
	public static final String ASSET_PAYBILLS_URL = "/asset/payBills";
	/**
	 * Shares the payNotify last segment with other prefixes.
	 */
	public static final String ASSET_PAYNOTIFY_URL = "/asset/payNotify";
	/**
	 * Public transfer bill.
	 */
	public static final String ASSET_PUBLICTRANSFERBILL_URL = "/asset/publicTransferBill";
	/**
	 * Selected notice.
	 */
	public static final String ASSET_SELECTEDNOTICE_URL = "/asset/selectedNotice";
	/**
	 * Sets the door access param.
	 */
	public static final String ASSET_SETDOORACCESSPARAM_URL = "/asset/setDoorAccessParam";
	/**
	 * Bill detail for the client.
	 */
	public static final String ASSET_SHOWBILLDETAILFORCLIENT_URL = "/asset/showBillDetailForClient";
	/**
	 * V2 of the show-bill path; the unsuffixed one follows as a separate string.
	 */
	public static final String ASSET_SHOWBILLFORCLIENTV2_URL = "/asset/showBillForClientV2";
	/**
	 * Shows the bill for the client.
	 */
	public static final String ASSET_SHOWBILLFORCLIENT_URL = "/asset/showBillForClient";
	/**
	 * Shows the create-bill sub item list.
	 */
	public static final String ASSET_SHOWCREATEBILLSUBITEMLIST_URL = "/asset/showCreateBillSubItemList";
	/**
	 * Shows create bill.
	 */
	public static final String ASSET_SHOWCREATEBILL_URL = "/asset/showCreateBill";
	/**
	 * Updates bills to settled.
	 */
	public static final String ASSET_UPDATEBILLSTOSETTLED_URL = "/asset/updateBillsToSettled";
	/**
	 * Uploads a certificate.
	 */
	public static final String ASSET_UPLOADCERTIFICATE_URL = "/asset/uploadCertificate";
	/**
	 * Starts /banner paths: click, create by owner, delete by owner and get by id command.
	 */
	public static final String BANNER_CLICKBANNER_URL = "/banner/clickBanner";
	/**
	 * Creates a banner by owner.
	 */
	public static final String BANNER_CREATEBANNERBYOWNER_URL = "/banner/createBannerByOwner";
	/**
	 * Deletes a banner by owner.
	 */
	public static final String BANNER_DELETEBANNERBYOWNER_URL = "/banner/deleteBannerByOwner";
	/**
	 * The segment ends in Command: getBannerByIdCommand.
	 */
	public static final String BANNER_GETBANNERBYIDCOMMAND_URL = "/banner/getBannerByIdCommand";

    // API URL path constants for the decoration, developer, domain, ecard, energy, enterprise approval,
    // enterprise notice, enterprise and equipment endpoints.


    /**
     * <p>装修-管理配置-获取申请配置</p>
     */
    final static String DECORATION_ADMIN_GETAPPLYSETTING_URL = "/decoration/admin/getApplySetting";

	/**
     * <p>装修-管理配置-获取基础配置</p>
     */
    final static String DECORATION_ADMIN_GETBASESETTING_URL = "/decoration/admin/getBaseSetting";

	/**
     * <p>装修-管理配置-获取完工配置</p>
     */
    final static String DECORATION_ADMIN_GETCOMPLETESETTING_URL = "/decoration/admin/getCompleteSetting";

	/**
     * <p>装修-管理端-获取装修申请详情</p>
     */
    final static String DECORATION_ADMIN_GETDECORATIONDETAIL_URL = "/decoration/admin/getDecorationDetail";

	/**
     * <p>装修-管理端-获取收费配置</p>
     */
    final static String DECORATION_ADMIN_GETFEESETTING_URL = "/decoration/admin/getFeeSetting";

	/**
     * <p>装修-管理端-获取文件配置</p>
     */
    final static String DECORATION_ADMIN_GETFILESETTING_URL = "/decoration/admin/getFileSetting";

	/**
     * <p>装修-管理配置-获取退款配置</p>
     */
    final static String DECORATION_ADMIN_GETREFOUNDSETTING_URL = "/decoration/admin/getRefoundSetting";

	/**
     * <p>装修-管理端-查询人员列表</p>
     */
    final static String DECORATION_ADMIN_LISTWORKERS_URL = "/decoration/admin/listWorkers";

	/**
     * <p>装修-管理端-修改费用</p>
     */
    final static String DECORATION_ADMIN_MODIFYFEE_URL = "/decoration/admin/modifyFee";

	/**
     * <p>装修-管理端-修改可退款金额</p>
     */
    final static String DECORATION_ADMIN_MODIFYREFOUNDAMOUNT_URL = "/decoration/admin/modifyRefoundAmount";

	/**
     * <p>装修-管理端-搜索申请列表</p>
     */
    final static String DECORATION_ADMIN_SEARCHREQUESTS_URL = "/decoration/admin/searchRequests";

	/**
     * <p>装修-管理配置-更新申请配置</p>
     */
    final static String DECORATION_ADMIN_UPDATEAPPLYSETTING_URL = "/decoration/admin/updateApplySetting";

	/**
     * <p>装修-管理配置-更新基础配置</p>
     */
    final static String DECORATION_ADMIN_UPDATEBASESETTING_URL = "/decoration/admin/updateBaseSetting";

	/**
     * <p>装修-管理配置-更新完工配置</p>
     */
    final static String DECORATION_ADMIN_UPDATECOMPLETESETTING_URL = "/decoration/admin/updateCompleteSetting";

	/**
     * <p>装修-管理端-更新收费配置</p>
     */
    final static String DECORATION_ADMIN_UPDATEFEESETTING_URL = "/decoration/admin/updateFeeSetting";

	/**
     * <p>装修-管理端-更新文件配置</p>
     */
    final static String DECORATION_ADMIN_UPDATEFILESETTING_URL = "/decoration/admin/updateFileSetting";

	/**
     * <p>装修-管理配置-更新退款配置</p>
     */
    final static String DECORATION_ADMIN_UPDATEREFOUNDSETTING_URL = "/decoration/admin/updateRefoundSetting";

	/**
     * <p>装修-完工</p>
     */
    final static String DECORATION_COMPLETEDECORATION_URL = "/decoration/completeDecoration";

	/**
     * <p>装修-创建申请</p>
     */
    final static String DECORATION_CREATEREQUEST_URL = "/decoration/createRequest";

	/**
     * <p>装修-删除人员信息</p>
     */
    final static String DECORATION_DELETEWORKER_URL = "/decoration/deleteWorker";

	/**
     * <p>装修-获取二维码详情</p>
     */
    final static String DECORATION_GEQRDETAIL_URL = "/decoration/geQrDetail";

	/**
     * <p>装修-获取申请配置</p>
     */
    final static String DECORATION_GETAPPLYSETTING_URL = "/decoration/getApplySetting";

	/**
     * <p>装修-获取需要审批的数值</p>
     */
    final static String DECORATION_GETAPPROVALVALS_URL = "/decoration/getApprovalVals";

	/**
     * <p>装修-获取基础配置</p>
     */
    final static String DECORATION_GETBASESETTING_URL = "/decoration/getBaseSetting";

	/**
     * <p>装修-获取完工配置</p>
     */
    final static String DECORATION_GETCOMPLETESETTING_URL = "/decoration/getCompleteSetting";

	/**
     * <p>装修-获取装修审批</p>
     */
    final static String DECORATION_GETDECORATIONAPPROVALS_URL = "/decoration/getDecorationApprovals";

	/**
     * <p>装修-获取装修申请详情</p>
     */
    final static String DECORATION_GETDECORATIONDETAIL_URL = "/decoration/getDecorationDetail";

	/**
     * <p>装修-获取费用</p>
     */
    final static String DECORATION_GETFEE_URL = "/decoration/getFee";

	/**
     * <p>装修-获取文件配置</p>
     */
    final static String DECORATION_GETFILESETTING_URL = "/decoration/getFileSetting";

	/**
     * <p>装修-根据formId获取formTemplate</p>
     */
    final static String DECORATION_GETFORMTEMPLATEBYFORMID_URL = "/decoration/getFormTemplateByFormId";

	/**
     * <p>装修-获取许可</p>
     */
    final static String DECORATION_GETLICENSE_URL = "/decoration/getLicense";

	/**
     * <p>装修-获取退款配置</p>
     */
    final static String DECORATION_GETREFOUNDSETTING_URL = "/decoration/getRefoundSetting";

	/**
     * <p>装修-获取用户成员组</p>
     */
    final static String DECORATION_GETUSERMEMBERGROUP_URL = "/decoration/getUserMemberGroup";

	/**
     * <p>装修-获取装修公司列表</p>
     */
    final static String DECORATION_LISTDECORATIONCOMPANIES_URL = "/decoration/listDecorationCompanies";

	/**
     * <p>装修-获取用户装修申请列表</p>
     */
    final static String DECORATION_LISTUSERREQUESTS_URL = "/decoration/listUserRequests";

	/**
     * <p>装修-获取人员列表</p>
     */
    final static String DECORATION_LISTWORKERS_URL = "/decoration/listWorkers";

	/**
     * <p>装修-更新人员信息</p>
     */
    final static String DECORATION_UPDATEWORKER_URL = "/decoration/updateWorker";

	/**
     * <p>创建开发者账号信息</p>
     */
    final static String DEVELOPER_CREATEDEVELOPERACCOUNTINFO_URL = "/developer/createDeveloperAccountInfo";

	/**
     * <p>domain-获得域空间详细信息</p>
     */
    final static String DOMAIN_GETDOMAININFO_URL = "/domain/getDomainInfo";

	/**
     * <p>domain-列出所有的域空间</p>
     */
    final static String DOMAIN_LISTALLDOMAINS_URL = "/domain/listAllDomains";

	/**
     * <p>domain-修改域空间详细信息</p>
     */
    final static String DOMAIN_UPDATEDOMAININFO_URL = "/domain/updateDomainInfo";

	/**
     * <p>ecard提交数据</p>
     */
    final static String ECARD_POST_URL = "/ecard/post";

	/**
     * <p>根据计划ID添加周期抄表任务</p>
     */
    final static String ENERGY_ADDMETERPERIODTASKBYID_URL = "/energy/addMeterPeriodTaskById";

	/**
     * <p>批量抄读能耗表计</p>
     */
    final static String ENERGY_BATCHREADENERGYMETER_URL = "/energy/batchReadEnergyMeter";

	/**
     * <p>批量更新能耗表计设置</p>
     */
    final static String ENERGY_BATCHUPDATEENERGYMETERSETTINGS_URL = "/energy/batchUpdateEnergyMeterSettings";

	/**
     * <p>计算能耗表计日统计读数</p>
     */
    final static String ENERGY_CACULATEENERGYDAYSTATBYDATE_URL = "/energy/caculateEnergyDayStatByDate";

	/**
     * <p>计算能耗表计月度统计读数</p>
     */
    final static String ENERGY_CACULATEENERGYMONTHSTATBYDATE_URL = "/energy/caculateEnergyMonthStatByDate";

	/**
     * <p>根据任务ID计算任务费用</p>
     */
    final static String ENERGY_CALCULATETASKFEEBYTASKID_URL = "/energy/calculateTaskFeeByTaskId";

	/**
     * <p>计算任务费用</p>
     */
    final static String ENERGY_CALCULATETASKFEE_URL = "/energy/calculateTaskFee";

	/**
     * <p>更换能耗表计</p>
     */
    final static String ENERGY_CHANGEENERGYMETER_URL = "/energy/changeEnergyMeter";

	/**
     * <p>创建能耗表计分类</p>
     */
    final static String ENERGY_CREATEENERGYMETERCATEGORY_URL = "/energy/createEnergyMeterCategory";

	/**
     * <p>创建能耗表计默认配置</p>
     */
    final static String ENERGY_CREATEENERGYMETERDEFAULTSETTING_URL = "/energy/createEnergyMeterDefaultSetting";

	/**
     * <p>创建能耗表计价格配置</p>
     */
    final static String ENERGY_CREATEENERGYMETERPRICECONFIG_URL = "/energy/createEnergyMeterPriceConfig";

	/**
     * <p>创建能耗表计</p>
     */
    final static String ENERGY_CREATEENERGYMETER_URL = "/energy/createEnergyMeter";

	/**
     * <p>创建抄表任务</p>
     */
    final static String ENERGY_CREATETASK_URL = "/energy/createTask";

	/**
     * <p>删除能耗表计分类</p>
     */
    final static String ENERGY_DELETEENERGYMETERCATEGORY_URL = "/energy/deleteEnergyMeterCategory";

	/**
     * <p>删除能耗表计公式</p>
     */
    final static String ENERGY_DELETEENERGYMETERFORMULA_URL = "/energy/deleteEnergyMeterFormula";

	/**
     * <p>删除能耗表计价格配置</p>
     */
    final static String ENERGY_DELETEENERGYMETERPRICECONFIG_URL = "/energy/deleteEnergyMeterPriceConfig";

	/**
     * <p>删除能耗表计读数日志</p>
     */
    final static String ENERGY_DELETEENERGYMETERREADINGLOG_URL = "/energy/deleteEnergyMeterReadingLog";

	/**
     * <p>删除能耗抄表计划</p>
     */
    final static String ENERGY_DELETEENERGYPLAN_URL = "/energy/deleteEnergyPlan";

	/**
     * <p>导出能耗表计二维码</p>
     */
    final static String ENERGY_EXPORTENERGYMETERQRCODE_URL = "/energy/exportEnergyMeterQRCode";

	/**
     * <p>导出搜索的能耗表计二维码</p>
     */
    final static String ENERGY_EXPORTSEARCHENERGYMETERQRCODE_URL = "/energy/exportSearchEnergyMeterQRCode";

	/**
     * <p>根据二维码查找能耗表计</p>
     */
    final static String ENERGY_FINDENERGYMETERBYQRCODE_URL = "/energy/findEnergyMeterByQRCode";

	/**
     * <p>查询能耗抄表计划详情</p>
     */
    final static String ENERGY_FINDENERGYPLANDETAILS_URL = "/energy/findEnergyPlanDetails";

	/**
     * <p>获取能耗表计价格配置</p>
     */
    final static String ENERGY_GETENERGYMETERPRICECONFIG_URL = "/energy/getEnergyMeterPriceConfig";

	/**
     * <p>获取能耗表计二维码</p>
     */
    final static String ENERGY_GETENERGYMETERQRCODE_URL = "/energy/getEnergyMeterQRCode";

	/**
     * <p>获取能耗表计</p>
     */
    final static String ENERGY_GETENERGYMETER_URL = "/energy/getEnergyMeter";

	/**
     * <p>获取能耗表日统计</p>
     */
    final static String ENERGY_GETENERGYSTATBYDAY_URL = "/energy/getEnergyStatByDay";

	/**
     * <p>获取能耗表月统计</p>
     */
    final static String ENERGY_GETENERGYSTATBYMONTH_URL = "/energy/getEnergyStatByMonth";

	/**
     * <p>获取能耗表年度统计</p>
     */
    final static String ENERGY_GETENERGYSTATISTICBYYEAR_URL = "/energy/getEnergyStatisticByYear";

	/**
     * <p>能耗表记年度统计-同比</p>
     */
    final static String ENERGY_GETENERGYSTATISTICBYYOY_URL = "/energy/getEnergyStatisticByYoy";

	/**
     * <p>批量导入能耗表计</p>
     */
    final static String ENERGY_IMPORTENERGYMETER_URL = "/energy/importEnergyMeter";

	/**
     * <p>根据抄表计划导入抄表任务</p>
     */
    final static String ENERGY_IMPORTTASKSBYENERGYPLAN_URL = "/energy/importTasksByEnergyPlan";

	/**
     * <p>查看能耗默认配置</p>
     */
    final static String ENERGY_LISTENERGYDEFAULTSETTINGS_URL = "/energy/listEnergyDefaultSettings";

	/**
     * <p>查看能耗默认配置模板</p>
     */
    final static String ENERGY_LISTENERGYDEFAULTSETTINGTEMPLATES_URL = "/energy/listEnergyDefaultSettingTemplates";

	/**
     * <p>查询能耗公式变量</p>
     */
    final static String ENERGY_LISTENERGYFORMULAVARIABLES_URL = "/energy/listEnergyFormulaVariables";

	/**
     * <p>获取能耗表计分类</p>
     */
    final static String ENERGY_LISTENERGYMETERCATEGORIES_URL = "/energy/listEnergyMeterCategories";

	/**
     * <p>查询能耗表计的换表历史</p>
     */
    final static String ENERGY_LISTENERGYMETERCHANGELOGS_URL = "/energy/listEnergyMeterChangeLogs";

	/**
     * <p>查询能耗表计公式</p>
     */
    final static String ENERGY_LISTENERGYMETERFORMULAS_URL = "/energy/listEnergyMeterFormulas";

	/**
     * <p>列出能耗表计价格配置</p>
     */
    final static String ENERGY_LISTENERGYMETERPRICECONFIG_URL = "/energy/listEnergyMeterPriceConfig";

	/**
     * <p>查询能耗表计的设置历史</p>
     */
    final static String ENERGY_LISTENERGYMETERSETTINGLOGS_URL = "/energy/listEnergyMeterSettingLogs";

	/**
     * <p>查询能耗抄表计划的表计</p>
     */
    final static String ENERGY_LISTENERGYPLANMETERS_URL = "/energy/listEnergyPlanMeters";

	/**
     * <p>查看用户的抄表计划任务列表</p>
     */
    final static String ENERGY_LISTUSERENERGYPLANTASKS_URL = "/energy/listUserEnergyPlanTasks";

	/**
     * <p>能耗表记手动抄读</p>
     */
    final static String ENERGY_READENERGYMETER_URL = "/energy/readEnergyMeter";

	/**
     * <p>离线抄表</p>
     */
    final static String ENERGY_READTASKMETEROFFLINE_URL = "/energy/readTaskMeterOffline";

	/**
     * <p>抄表</p>
     */
    final static String ENERGY_READTASKMETER_URL = "/energy/readTaskMeter";

	/**
     * <p>搜索能耗表计读数</p>
     */
    final static String ENERGY_SEARCHENERGYMETERREADINGLOGS_URL = "/energy/searchEnergyMeterReadingLogs";

	/**
     * <p>搜索能耗表计</p>
     */
    final static String ENERGY_SEARCHENERGYMETER_URL = "/energy/searchEnergyMeter";

	/**
     * <p>搜索能耗抄表计划</p>
     */
    final static String ENERGY_SEARCHENERGYPLANS_URL = "/energy/searchEnergyPlans";

	/**
     * <p>搜索简单能耗表计</p>
     */
    final static String ENERGY_SEARCHSIMPLEENERGYMETER_URL = "/energy/searchSimpleEnergyMeter";

	/**
     * <p>搜索抄表计划的抄表任务</p>
     */
    final static String ENERGY_SEARCHTASKSBYENERGYPLAN_URL = "/energy/searchTasksByEnergyPlan";

	/**
     * <p>设置能耗抄表计划的表计顺序</p>
     */
    final static String ENERGY_SETENERGYPLANMETERORDER_URL = "/energy/setEnergyPlanMeterOrder";

	/**
     * <p>模拟自动抄表</p>
     */
    final static String ENERGY_SIMULATINGAUTOREADMETERS_URL = "/energy/simulatingAutoReadMeters";

	/**
     * <p>同步能耗表计索引</p>
     */
    final static String ENERGY_SYNCENERGYMETERINDEX_URL = "/energy/syncEnergyMeterIndex";

	/**
     * <p>同步能耗表计读数日志索引</p>
     */
    final static String ENERGY_SYNCENERGYMETERREADINGLOGINDEX_URL = "/energy/syncEnergyMeterReadingLogIndex";

	/**
     * <p>同步能耗抄表计划索引</p>
     */
    final static String ENERGY_SYNCENERGYPLANINDEX_URL = "/energy/syncEnergyPlanIndex";

	/**
     * <p>同步能耗抄表任务索引</p>
     */
    final static String ENERGY_SYNCENERGYTASKINDEX_URL = "/energy/syncEnergyTaskIndex";

	/**
     * <p>同步离线数据</p>
     */
    final static String ENERGY_SYNCOFFLINEDATA_URL = "/energy/syncOfflineData";

	/**
     * <p>编辑能耗表计分类</p>
     */
    final static String ENERGY_UPDATEENERGYMETERCATEGORY_URL = "/energy/updateEnergyMeterCategory";

	/**
     * <p>编辑能耗表计默认配置</p>
     */
    final static String ENERGY_UPDATEENERGYMETERDEFAULTSETTING_URL = "/energy/updateEnergyMeterDefaultSetting";

	/**
     * <p>更新能耗表计价格配置</p>
     */
    final static String ENERGY_UPDATEENERGYMETERPRICECONFIG_URL = "/energy/updateEnergyMeterPriceConfig";

	/**
     * <p>停用/启用能耗表计</p>
     */
    final static String ENERGY_UPDATEENERGYMETERSTATUS_URL = "/energy/updateEnergyMeterStatus";

	/**
     * <p>编辑能耗表计</p>
     */
    final static String ENERGY_UPDATEENERGYMETER_URL = "/energy/updateEnergyMeter";

	/**
     * <p>编辑能耗抄表计划</p>
     */
    final static String ENERGY_UPDATEENERGYPLAN_URL = "/energy/updateEnergyPlan";

	/**
     * <p>创建审批模板</p>
     */
    final static String ENTERPRISEAPPROVAL_CREATEAPPROVALTEMPLATES_URL = "/enterpriseApproval/createApprovalTemplates";

	/**
     * <p>新增审批类型</p>
     */
    final static String ENTERPRISEAPPROVAL_CREATEENTERPRISEAPPROVAL_URL = "/enterpriseApproval/createEnterpriseApproval";

	/**
     * <p>删除审批流程</p>
     */
    final static String ENTERPRISEAPPROVAL_DELETEAPPROVALFLOW_URL = "/enterpriseApproval/deleteApprovalFlow";

	/**
     * <p>删除企业审批类型</p>
     */
    final static String ENTERPRISEAPPROVAL_DELETEENTERPRISEAPPROVAL_URL = "/enterpriseApproval/deleteEnterpriseApproval";

	/**
     * <p>下发审批流程(批量)</p>
     */
    final static String ENTERPRISEAPPROVAL_DELIVERAPPROVALFLOWS_URL = "/enterpriseApproval/deliverApprovalFlows";

	/**
     * <p>下发审批流程</p>
     */
    final static String ENTERPRISEAPPROVAL_DELIVERAPPROVALFLOW_URL = "/enterpriseApproval/deliverApprovalFlow";

	/**
     * <p>禁用审批类型</p>
     */
    final static String ENTERPRISEAPPROVAL_DISABLEENTERPRISEAPPROVAL_URL = "/enterpriseApproval/disableEnterpriseApproval";

	/**
     * <p>启用审批类型</p>
     */
    final static String ENTERPRISEAPPROVAL_ENABLEENTERPRISEAPPROVAL_URL = "/enterpriseApproval/enableEnterpriseApproval";

	/**
     * <p>导出审批流程记录</p>
     */
    final static String ENTERPRISEAPPROVAL_EXPORTAPPROVALFLOWRECORDS_URL = "/enterpriseApproval/exportApprovalFlowRecords";

	/**
     * <p>查询进行中的审批流程记录</p>
     */
    final static String ENTERPRISEAPPROVAL_LISTACTIVEAPPROVALFLOWRECORDS_URL = "/enterpriseApproval/listActiveApprovalFlowRecords";

	/**
     * <p>查询审批流程记录</p>
     */
    final static String ENTERPRISEAPPROVAL_LISTAPPROVALFLOWRECORDS_URL = "/enterpriseApproval/listApprovalFlowRecords";

	/**
     * <p>查看审批处理人</p>
     */
    final static String ENTERPRISEAPPROVAL_LISTAPPROVALPROCESSORS_URL = "/enterpriseApproval/listApprovalProcessors";

	/**
     * <p>查询可用的企业审批</p>
     */
    final static String ENTERPRISEAPPROVAL_LISTAVAILABLEENTERPRISEAPPROVALS_URL = "/enterpriseApproval/listAvailableEnterpriseApprovals";

	/**
     * <p>查询企业审批分组</p>
     */
    final static String ENTERPRISEAPPROVAL_LISTENTERPRISEAPPROVALGROUPS_URL = "/enterpriseApproval/listEnterpriseApprovalGroups";

	/**
     * <p>查询企业审批列表</p>
     */
    final static String ENTERPRISEAPPROVAL_LISTENTERPRISEAPPROVALS_URL = "/enterpriseApproval/listEnterpriseApprovals";

	/**
     * <p>查询审批类型列表</p>
     */
    final static String ENTERPRISEAPPROVAL_LISTENTERPRISEAPPROVALTYPES_URL = "/enterpriseApproval/listEnterpriseApprovalTypes";

	/**
     * <p>批量终止审批申请</p>
     */
    final static String ENTERPRISEAPPROVAL_STOPAPPROVALFLOWS_URL = "/enterpriseApproval/stopApprovalFlows";

	/**
     * <p>更新企业审批类型</p>
     */
    final static String ENTERPRISEAPPROVAL_UPDATEENTERPRISEAPPROVAL_URL = "/enterpriseApproval/updateEnterpriseApproval";

	/**
     * <p>验证审批模板</p>
     */
    final static String ENTERPRISEAPPROVAL_VERIFYAPPROVALTEMPLATES_URL = "/enterpriseApproval/verifyApprovalTemplates";

	/**
     * <p>取消企业通告</p>
     */
    final static String ENTERPRISENOTICE_CANCELENTERPRISENOTICE_URL = "/enterpriseNotice/cancelEnterpriseNotice";

	/**
     * <p>创建企业通告</p>
     */
    final static String ENTERPRISENOTICE_CREATEENTERPRISENOTICE_URL = "/enterpriseNotice/createEnterpriseNotice";

	/**
     * <p>删除企业通告</p>
     */
    final static String ENTERPRISENOTICE_DELETEENTERPRISENOTICE_URL = "/enterpriseNotice/deleteEnterpriseNotice";

	/**
     * <p>用户获取自己的企业联系人简单信息</p>
     */
    final static String ENTERPRISENOTICE_GETCURRENTUSERCONTACTSIMPLEINFO_URL = "/enterpriseNotice/getCurrentUserContactSimpleInfo";

	/**
     * <p>管理后台获取企业通告详情</p>
     */
    final static String ENTERPRISENOTICE_GETENTERPRISENOTICEDETAIL4ADMIN_URL = "/enterpriseNotice/getEnterpriseNoticeDetail4Admin";

	/**
     * <p>获取企业通告详情</p>
     */
    final static String ENTERPRISENOTICE_GETENTERPRISENOTICEDETAIL_URL = "/enterpriseNotice/getEnterpriseNoticeDetail";

	/**
     * <p>获取分享的企业通告详情</p>
     */
    final static String ENTERPRISENOTICE_GETSHAREDENTERPRISENOTICEDETAIL_URL = "/enterpriseNotice/getSharedEnterpriseNoticeDetail";

	/**
     * <p>根据域空间id获取公告</p>
     */
    final static String ENTERPRISENOTICE_LISTENTERPRISENOTICEBYNAMESPACEID_URL = "/enterpriseNotice/listEnterpriseNoticeByNamespaceId";

	/**
     * <p>根据用户获取企业通告列表</p>
     */
    final static String ENTERPRISENOTICE_LISTENTERPRISENOTICEBYUSERID_URL = "/enterpriseNotice/listEnterpriseNoticeByUserId";

	/**
     * <p>置顶企业通告</p>
     */
    final static String ENTERPRISENOTICE_STICKYENTERPRISENOTICE_URL = "/enterpriseNotice/stickyEnterpriseNotice";

	/**
     * <p>取消置顶企业通告</p>
     */
    final static String ENTERPRISENOTICE_UNSTICKYENTERPRISENOTICE_URL = "/enterpriseNotice/unStickyEnterpriseNotice";

	/**
     * <p>编辑企业通告</p>
     */
    final static String ENTERPRISENOTICE_UPDATEENTERPRISENOTICE_URL = "/enterpriseNotice/updateEnterpriseNotice";

	/**
     * <p>根据组织ID和园区ID删除企业</p>
     */
    final static String ENTERPRISE_DELETEENTERPRISEBYORGIDANDCOMMUNITYID_URL = "/enterprise/deleteEnterpriseByOrgIdAndCommunityId";

	/**
     * <p>企业拥有的园区列表</p>
     */
    final static String ENTERPRISE_ENTERPRISECOMMUNITIES_URL = "/enterprise/enterpriseCommunities";

	/**
     * <p>获取企业信息</p>
     */
    final static String ENTERPRISE_ENTERPRISEDETAIL_URL = "/enterprise/enterpriseDetail";

	/**
     * <p>根据地址查找企业</p>
     */
    final static String ENTERPRISE_FINDENTERPRISEBYADDRESS_URL = "/enterprise/findEnterpriseByAddress";

	/**
     * <p>邀请加入园区</p>
     */
    final static String ENTERPRISE_INVITETOJOINCOMMUNITY_URL = "/enterprise/inviteToJoinCommunity";

	/**
     * <p>列出园区的企业</p>
     */
    final static String ENTERPRISE_LISTENTERPRISEBYCOMMUNITYID_URL = "/enterprise/listEnterpriseByCommunityId";

	/**
     * <p>通过手机号获取所有相关公司</p>
     */
    final static String ENTERPRISE_LISTENTERPRISEBYPHONE_URL = "/enterprise/listEnterpriseByPhone";

	/**
     * <p>列出园区未释放的企业</p>
     */
    final static String ENTERPRISE_LISTENTERPRISENORELEASEWITHCOMMUNITYID_URL = "/enterprise/listEnterpriseNoReleaseWithCommunityId";

	/**
     * <p>获取用户相关企业</p>
     */
    final static String ENTERPRISE_LISTUSERRELATEDENTERPRISES_URL = "/enterprise/listUserRelatedEnterprises";

	/**
     * <p>请求加入园区</p>
     */
    final static String ENTERPRISE_REQUESTTOJOINCOMMUNITY_URL = "/enterprise/requestToJoinCommunity";

	/**
     * <p>搜索园区</p>
     */
    final static String ENTERPRISE_SEARCHCOMMUNITIES_URL = "/enterprise/searchCommunities";

	/**
     * <p>搜索企业</p>
     */
    final static String ENTERPRISE_SEARCHENTERPRISE_URL = "/enterprise/searchEnterprise";

	/**
     * <p>设置当前公司</p>
     */
    final static String ENTERPRISE_SETCURRENTENTERPRISE_URL = "/enterprise/setCurrentEnterprise";

	/**
     * <p>同步索引</p>
     */
    final static String ENTERPRISE_SYNCINDEX_URL = "/enterprise/syncIndex";

	/**
     * <p>新建巡检计划</p>
     */
    final static String EQUIPMENT_CREATEEQUIPMENTINSPECTIONPLAN_URL = "/equipment/createEquipmentInspectionPlan";

	/**
     * <p>创建维修任务</p>
     */
    final static String EQUIPMENT_CREATEREPAIRSTASK_URL = "/equipment/createRepairsTask";

	/**
     * <p>基于巡检计划创建巡检任务</p>
     */
    final static String EQUIPMENT_CREATETASKBYPLAN_URL = "/equipment/createTaskByPlan";

	/**
     * <p>删除设备配件</p>
     */
    final static String EQUIPMENT_DELETEEQUIPMENTACCESSORIES_URL = "/equipment/deleteEquipmentAccessories";

	/**
     * <p>删除巡检计划</p>
     */
    final static String EQUIPMENT_DELETEEQUIPMENTINSPECTIONPLAN_URL = "/equipment/deleteEquipmentInspectionPlan";

	/**
     * <p>删除巡检标准</p>
     */
    final static String EQUIPMENT_DELETEEQUIPMENTSTANDARD_URL = "/equipment/deleteEquipmentStandard";

	/**
     * <p>删除巡检设备</p>
     */
    final static String EQUIPMENT_DELETEEQUIPMENTS_URL = "/equipment/deleteEquipments";

	/**
     * <p>删除pm任务的通知接收人列表</p>
     */
    final static String EQUIPMENT_DELETEPMNOTIFYPARAMS_URL = "/equipment/deletePmNotifyParams";

	/**
     * <p>删除审核距离过期天数设置</p>
     */
    final static String EQUIPMENT_DELETEREVIEWEXPIREDAYS_URL = "/equipment/deleteReviewExpireDays";

	/**
     * <p>导出设备卡片</p>
     */
    final static String EQUIPMENT_EXPORTEQUIPMENTSCARD_URL = "/equipment/exportEquipmentsCard";

	/**
     * <p>导出设备</p>
     */
    final static String EQUIPMENT_EXPORTEQUIPMENTS_URL = "/equipment/exportEquipments";

	/**
     * <p>导出任务日志</p>
     */
    final static String EQUIPMENT_EXPORTTASKLOGS_URL = "/equipment/exportTaskLogs";

	/**
     * <p>查询设备配件</p>
     */
    final static String EQUIPMENT_FINDEQUIPMENTACCESSORIESBYID_URL = "/equipment/findEquipmentAccessoriesById";

	/**
     * <p>查找巡检标准</p>
     */
    final static String EQUIPMENT_FINDEQUIPMENTSTANDARD_URL = "/equipment/findEquipmentStandard";

	/**
     * <p>巡检设备详情</p>
     */
    final static String EQUIPMENT_FINDEQUIPMENT_URL = "/equipment/findEquipment";

	/**
     * <p>根据业务值查找范围字段项</p>
     */
    final static String EQUIPMENT_FINDSCOPEFIELDITEMBYBUSINESSVALUE_URL = "/equipment/findScopeFieldItemByBusinessValue";

	/**
     * <p>获取巡检计划</p>
     */
    final static String EQUIPMENT_GETEQUIPMENTINSPECTIONPLAN_URL = "/equipment/getEquipmentInspectionPlan";

	/**
     * <p>扫码二维码获取巡检对象列表</p>
     */
    final static String EQUIPMENT_GETINSPECTIONOBJECTBYQRCODE_URL = "/equipment/getInspectionObjectByQRCode";

	/**
     * <p>导入设备配件</p>
     */
    final static String EQUIPMENT_IMPORTEQUIPMENTACCESSORIES_URL = "/equipment/importEquipmentAccessories";

	/**
     * <p>导入巡检标准</p>
     */
    final static String EQUIPMENT_IMPORTEQUIPMENTSTANDARDS_URL = "/equipment/importEquipmentStandards";

	/**
     * <p>导入设备</p>
     */
    final static String EQUIPMENT_IMPORTEQUIPMENTS_URL = "/equipment/importEquipments";

	/**
     * <p>列出异常任务</p>
     */
    final static String EQUIPMENT_LISTABNORMALTASKS_URL = "/equipment/listAbnormalTasks";

	/**
     * <p>通过设备ID获取附件</p>
     */
    final static String EQUIPMENT_LISTATTACHMENTSBYEQUIPMENTID_URL = "/equipment/listAttachmentsByEquipmentId";

	/**
     * <p>根据任务ID查询设备标准关联</p>
     */
    final static String EQUIPMENT_LISTEQUIPMENTSTANDARDRELATIONSBYTASKID_URL = "/equipment/listEquipmentStandardRelationsByTaskId";

	/**
     * <p>任务详情列表</p>
     */
    final static String EQUIPMENT_LISTEQUIPMENTTASKSDETAILS_URL = "/equipment/listEquipmentTasksDetails";

	/**
     * <p>任务列表</p>
     */
    final static String EQUIPMENT_LISTEQUIPMENTTASKS_URL = "/equipment/listEquipmentTasks";

	/**
     * <p>根据任务ID查询日志</p>
     */
    final static String EQUIPMENT_LISTLOGSBYTASKID_URL = "/equipment/listLogsByTaskId";

	/**
     * <p>查询操作日志</p>
     */
    final static String EQUIPMENT_LISTOPERATELOGS_URL = "/equipment/listOperateLogs";

	/**
     * <p>查询巡检标准参数</p>
     */
    final static String EQUIPMENT_LISTPARAMETERSBYSTANDARDID_URL = "/equipment/listParametersByStandardId";

	/**
     * <p>列出pm任务的通知接收人列表</p>
     */
    final static String EQUIPMENT_LISTPMNOTIFYPARAMS_URL = "/equipment/listPmNotifyParams";

	/**
     * <p>列出审核距离过期天数设置</p>
     */
    final static String EQUIPMENT_LISTREVIEWEXPIREDAYS_URL = "/equipment/listReviewExpireDays";

	/**
     * <p>根据ID查询任务</p>
     */
    final static String EQUIPMENT_LISTTASKBYID_URL = "/equipment/listTaskById";


    /**
     * API endpoint path constants.
     */


    String EQUIPMENT_LISTTASKSBYEQUIPMENTID_URL  = "/equipment/listTasksByEquipmentId" ;
    /**
     * Starts another run of bare String declarations; two spaces before the equals sign and a
     * space before the semicolon do not affect the values.
     */
    String EQUIPMENT_LISTTASKSBYTOKEN_URL  = "/equipment/listTasksByToken" ;
    /**
     * User history tasks; /quality has the same last segment.
     */
    String EQUIPMENT_LISTUSERHISTORYTASKS_URL  = "/equipment/listUserHistoryTasks" ;
    /**
     * Offline equipment task report.
     */
    String EQUIPMENT_OFFLINEEQUIPMENTTASKREPORT_URL  = "/equipment/offlineEquipmentTaskReport" ;
    /**
     * Reports an equipment task.
     */
    String EQUIPMENT_REPORTEQUIPMENTTASK_URL  = "/equipment/reportEquipmentTask" ;
    /**
     * The segment ends in Inspectionplan with a lower-case p, unlike
     * createEquipmentInspectionPlan; keep it exactly as written.
     */
    String EQUIPMENT_REVIEWEQUIPMENTINSPECTIONPLAN_URL  = "/equipment/reviewEquipmentInspectionplan" ;
    /**
     * Plural review; the singular follows after a blank line.
     */
    String EQUIPMENT_REVIEWEQUIPMENTTASKS_URL  = "/equipment/reviewEquipmentTasks" ;

    /**
     * Singular review of an equipment task.
     */
    String EQUIPMENT_REVIEWEQUIPMENTTASK_URL  = "/equipment/reviewEquipmentTask" ;
    /**
     * Searches equipment accessories.
     */
    String EQUIPMENT_SEARCHEQUIPMENTACCESSORIES_URL  = "/equipment/searchEquipmentAccessories" ;
    /**
     * Searches inspection plans.
     */
    String EQUIPMENT_SEARCHEQUIPMENTINSPECTIONPLANS_URL  = "/equipment/searchEquipmentInspectionPlans" ;
    /**
     * Searches standard relations.
     */
    String EQUIPMENT_SEARCHEQUIPMENTSTANDARDRELATIONS_URL  = "/equipment/searchEquipmentStandardRelations" ;
    /**
     * Searches equipment standards.
     */
    String EQUIPMENT_SEARCHEQUIPMENTSTANDARDS_URL  = "/equipment/searchEquipmentStandards" ;

    /**
     * Searches equipments.
     */
    String EQUIPMENT_SEARCHEQUIPMENTS_URL  = "/equipment/searchEquipments" ;
    /**
     * Searches equipment tasks.
     */
    String EQUIPMENT_SEARCHEQUIPMENTTASKS_URL  = "/equipment/searchEquipmentTasks" ;
    /**
     * Sets pm notify params; /quality has the same last segment.
     */
    String EQUIPMENT_SETPMNOTIFYPARAMS_URL  = "/equipment/setPmNotifyParams" ;
    /**
     * Sets review expire days.
     */
    String EQUIPMENT_SETREVIEWEXPIREDAYS_URL  = "/equipment/setReviewExpireDays" ;
    /**
     * Starts the crontab task; /quality has the same last segment.
     */
    String EQUIPMENT_STARTCRONTABTASK_URL  = "/equipment/startCrontabTask" ;
    /**
     * Equipment task statistics.
     */
    String EQUIPMENT_STATEQUIPMENTTASKS_URL  = "/equipment/statEquipmentTasks" ;
    /**
     * Interval statistics for all tasks.
     */
    String EQUIPMENT_STATINTERVALALLEQUIPMENTTASKS_URL  = "/equipment/statIntervalAllEquipmentTasks" ;
    /**
     * Last-days statistics.
     */
    String EQUIPMENT_STATLASTDAYSEQUIPMENTTASKS_URL  = "/equipment/statLastDaysEquipmentTasks" ;
    /**
     * Today's statistics.
     */
    String EQUIPMENT_STATTODAYEQUIPMENTTASKS_URL  = "/equipment/statTodayEquipmentTasks" ;
    /**
     * Starts index sync paths for accessories, equipment, plans, standards, standard maps and
     * tasks.
     */
    String EQUIPMENT_SYNCEQUIPMENTACCESSORIESINDEX_URL  = "/equipment/syncEquipmentAccessoriesIndex" ;
    /**
     * Equipment index sync.
     */
    String EQUIPMENT_SYNCEQUIPMENTINDEX_URL  = "/equipment/syncEquipmentIndex" ;
    /**
     * Plans index sync.
     */
    String EQUIPMENT_SYNCEQUIPMENTPLANSINDEX_URL  = "/equipment/syncEquipmentPlansIndex" ;
    /**
     * Standard index sync.
     */
    String EQUIPMENT_SYNCEQUIPMENTSTANDARDINDEX_URL  = "/equipment/syncEquipmentStandardIndex" ;
    /**
     * Standard map index sync.
     */
    String EQUIPMENT_SYNCEQUIPMENTSTANDARDMAPINDEX_URL  = "/equipment/syncEquipmentStandardMapIndex" ;
    /**
     * Tasks index sync.
     */
    String EQUIPMENT_SYNCEQUIPMENTTASKSINDEX_URL  = "/equipment/syncEquipmentTasksIndex" ;
    /**
     * Updates equipment accessories.
     */
    String EQUIPMENT_UPDATEEQUIPMENTACCESSORIES_URL  = "/equipment/updateEquipmentAccessories" ;
    /**
     * Updates an inspection plan.
     */
    String EQUIPMENT_UPDATEEQUIPMENTINSPECTIONPLAN_URL = "/equipment/updateEquipmentInspectionPlan";
    /**
     * Updates an equipment standard.
     */
    String EQUIPMENT_UPDATEEQUIPMENTSTANDARD_URL = "/equipment/updateEquipmentStandard";
    /**
     * Updates equipment status.
     */
    String EQUIPMENT_UPDATEEQUIPMENTSTATUS_URL = "/equipment/updateEquipmentStatus";
    /**
     * Updates equipments.
     */
    String EQUIPMENT_UPDATEEQUIPMENTS_URL  = "/equipment/updateEquipments" ;
    /**
     * Verifies equipment location.
     */
    String EQUIPMENT_VERIFYEQUIPMENTLOCATION_URL  = "/equipment/verifyEquipmentLocation" ;
    /**
     * Starts /express paths for users, orders, addresses, hotlines, payee accounts and query
     * history.
     */
    String EXPRESS_ADDEXPRESSUSER_URL = "/express/addExpressUser";
    /**
     * Cancels an express order.
     */
    String EXPRESS_CANCELEXPRESSORDER_URL  = "/express/cancelExpressOrder" ;
    /**
     * Clears query history.
     */
    String EXPRESS_CLEAREXPRESSQUERYHISTORY_URL = "/express/clearExpressQueryHistory";
    /**
     * Creates an express order.
     */
    String EXPRESS_CREATEEXPRESSORDER_URL = "/express/createExpressOrder";
    /**
     * Creates or updates a business payee account; /parking has the same last segment.
     */
    String EXPRESS_CREATEORUPDATEBUSINESSPAYEEACCOUNT_URL  = "/express/createOrUpdateBusinessPayeeAccount" ;
    /**
     * Creates or updates an express address.
     */
    String EXPRESS_CREATEORUPDATEEXPRESSADDRESS_URL = "/express/createOrUpdateExpressAddress";
    /**
     * Creates or updates an express hotline.
     */
    String EXPRESS_CREATEORUPDATEEXPRESSHOTLINE_URL = "/express/createOrUpdateExpressHotline";
    /**
     * Deletes an express address.
     */
    String EXPRESS_DELETEEXPRESSADDRESS_URL = "/express/deleteExpressAddress";
    /**
     * Deletes an express hotline.
     */
    String EXPRESS_DELETEEXPRESSHOTLINE_URL = "/express/deleteExpressHotline";
    /**
     * Deletes an express user.
     */
    String EXPRESS_DELETEEXPRESSUSER_URL = "/express/deleteExpressUser";
    /**
     * Gets the business payee account.
     */
    String EXPRESS_GETBUSINESSPAYEEACCOUNT_URL  = "/express/getBusinessPayeeAccount" ;
    /**
     * Gets the business note; the update path is EXPRESS_UPDATEEXPRESSBUSINESSNOTE_URL.
     */
    String EXPRESS_GETEXPRESSBUSINESSNOTE_URL = "/express/getExpressBusinessNote";
    /**
     * Hotline and business note flag in one path.
     */
    String EXPRESS_GETEXPRESSHOTLINEANDBUSINESSNOTEFLAG_URL  = "/express/getExpressHotlineAndBusinessNoteFlag" ;
    /**
     * Insured documents.
     */
    String EXPRESS_GETEXPRESSINSUREDDOCUMENTS_URL = "/express/getExpressInsuredDocuments";
    /**
     * Logistics detail.
     */
    String EXPRESS_GETEXPRESSLOGISTICSDETAIL_URL  = "/express/getExpressLogisticsDetail" ;
    /**
     * Order detail.
     */
    String EXPRESS_GETEXPRESSORDERDETAIL_URL = "/express/getExpressOrderDetail";
    /**
     * Param setting.
     */
    String EXPRESS_GETEXPRESSPARAMSETTING_URL = "/express/getExpressParamSetting";
    /**
     * Lists express addresses.
     */
    String EXPRESS_LISTEXPRESSADDRESS_URL = "/express/listExpressAddress";
    /**
     * Lists express companies.
     */
    String EXPRESS_LISTEXPRESSCOMPANY_URL = "/express/listExpressCompany";
    /**
     * Lists express hotlines.
     */
    String EXPRESS_LISTEXPRESSHOTLINES_URL  = "/express/listExpressHotlines" ;
    /**
     * Lists order status values.
     */
    String EXPRESS_LISTEXPRESSORDERSTATUS_URL = "/express/listExpressOrderStatus";
    /**
     * Lists express orders.
     */
    String EXPRESS_LISTEXPRESSORDER_URL = "/express/listExpressOrder";
    /**
     * Lists package types.
     */
    String EXPRESS_LISTEXPRESSPACKAGETYPES_URL  = "/express/listExpressPackageTypes" ;
    /**
     * Lists query history.
     */
    String EXPRESS_LISTEXPRESSQUERYHISTORY_URL = "/express/listExpressQueryHistory";
    /**
     * Lists send modes.
     */
    String EXPRESS_LISTEXPRESSSENDMODES_URL = "/express/listExpressSendModes";
    /**
     * Lists send types.
     */
    String EXPRESS_LISTEXPRESSSENDTYPES_URL  = "/express/listExpressSendTypes" ;
    /**
     * Lists express users.
     */
    String EXPRESS_LISTEXPRESSUSER_URL = "/express/listExpressUser";
    /**
     * Lists payee accounts under /express.
     */
    String EXPRESS_LISTPAYEEACCOUNT_URL = "/express/listPayeeAccount";
    /**
     * Lists personal express orders.
     */
    String EXPRESS_LISTPERSONALEXPRESSORDER_URL = "/express/listPersonalExpressOrder";
    /**
     * Lists service addresses.
     */
    String EXPRESS_LISTSERVICEADDRESS_URL = "/express/listServiceAddress";
    /**
     * V2 payment notify.
     */
    String EXPRESS_NOTIFYEXPRESSORDERPAYMENTV2_URL  = "/express/notifyExpressOrderPaymentV2" ;
    /**
     * V2 pay; the unsuffixed pay path is at the end of the express block.
     */
    String EXPRESS_PAYEXPRESSORDERV2_URL = "/express/payExpressOrderV2";
    /**
     * Pre-pay.
     */
    String EXPRESS_PREPAYEXPRESSORDER_URL  = "/express/prePayExpressOrder" ;
    /**
     * Prints an express order.
     */
    String EXPRESS_PRINTEXPRESSORDER_URL  = "/express/printExpressOrder" ;
    /**
     * Updates the business note.
     */
    String EXPRESS_UPDATEEXPRESSBUSINESSNOTE_URL = "/express/updateExpressBusinessNote";
    /**
     * Updates the hotline flag.
     */
    String EXPRESS_UPDATEEXPRESSHOTLINEFLAG_URL = "/express/updateExpressHotlineFlag";
    /**
     * Updates the pay summary.
     */
    String EXPRESS_UPDATEPAYSUMMARY_URL = "/express/updatePaySummary";
    /**
     * The unsuffixed pay path, distinct from payExpressOrderV2.
     */
    String EXPRESS_PAYEXPRESSORDER_URL = "/express/payExpressOrder";
    /**
     * Starts /family paths: approve, history delete, find, get, join, leave, list and member
     * changes.
     */
    String FAMILY_APPROVEMEMBER_URL = "/family/approveMember";
    /**
     * Deletes history by id.
     */
    String FAMILY_DELETEHISTORYBYID_URL = "/family/deleteHistoryById";
    /**
     * Finds a family by address id; /pm has the same last segment.
     */
    String FAMILY_FINDFAMILYBYADDRESSID_URL = "/family/findFamilyByAddressId";
    /**
     * Finds a family by keyword.
     */
    String FAMILY_FINDFAMILYBYKEYWORD_URL = "/family/findFamilyByKeyword";
    /**
     * Gets an owning family by id.
     */
    String FAMILY_GETOWNINGFAMILYBYID_URL = "/family/getOwningFamilyById";
    /**
     * Gets the user's owning families.
     */
    String FAMILY_GETUSEROWNINGFAMILIES_URL = "/family/getUserOwningFamilies";
    /**
     * The shortest family path, /family/get.
     */
    String FAMILY_GET_URL = "/family/get";
    /**
     * Joins a family.
     */
    String FAMILY_JOIN_URL = "/family/join";
    /**
     * Leaves a family.
     */
    String FAMILY_LEAVE_URL = "/family/leave";
    /**
     * Lists members by city id.
     */
    String FAMILY_LISTFAMILYMEMBERSBYCITYID_URL = "/family/listFamilyMembersByCityId";
    /**
     * Lists members by community id.
     */
    String FAMILY_LISTFAMILYMEMBERSBYCOMMUNITYID_URL = "/family/listFamilyMembersByCommunityId";
    /**
     * Lists members by family id.
     */
    String FAMILY_LISTFAMILYMEMBERSBYFAMILYID_URL  = "/family/listFamilyMembersByFamilyId" ;
    /**
     * Lists family requests.
     */
    String FAMILY_LISTFAMILYREQUESTS_URL  = "/family/listFamilyRequests" ;
    /**
     * Nearby neighbor users.
     */
    String FAMILY_LISTNEARBYNEIGHBORUSERS_URL  = "/family/listNearbyNeighborUsers" ;
    /**
     * Neighbor users.
     */
    String FAMILY_LISTNEIGHBORUSERS_URL = "/family/listNeighborUsers";
    /**
     * Owning family members.
     */
    String FAMILY_LISTOWNINGFAMILYMEMBERS_URL = "/family/listOwningFamilyMembers";
    /**
     * User family by community id.
     */
    String FAMILY_LISTUSERFAMILYBYCOMMUNITYID_URL  = "/family/listUserFamilyByCommunityId" ;
    /**
     * Rejects a member.
     */
    String FAMILY_REJECTMEMBER_URL = "/family/rejectMember";
    /**
     * Revokes a member.
     */
    String FAMILY_REVOKEMEMBER_URL = "/family/revokeMember";
    /**
     * Sets the current family.
     */
    String FAMILY_SETCURRENTFAMILY_URL = "/family/setCurrentFamily";
    /**
     * Keep the segment exactly as written, testLockAquiring.
     */
    String FAMILY_TESTLOCKAQUIRING_URL = "/family/testLockAquiring";
    /**
     * Updates family info.
     */
    String FAMILY_UPDATEFAMILYINFO_URL = "/family/updateFamilyInfo";
    /**
     * Starts /favorite paths: add, list and remove.
     */
    String FAVORITE_ADDFAVORITE_URL = "/favorite/addFavorite";
    /**
     * Lists favorites.
     */
    String FAVORITE_LISTFAVORITES_URL = "/favorite/listFavorites";
    /**
     * Removes a favorite.
     */
    String FAVORITE_REMOVEFAVORITE_URL = "/favorite/removeFavorite";
    /**
     * Starts /fileDownloadTask paths.
     */
    String FILEDOWNLOADTASK_CANCELTASK_URL = "/fileDownloadTask/cancelTask";
    /**
     * Gets the read status; the update path follows two lines down.
     */
    String FILEDOWNLOADTASK_GETFILEDOWNLOADREADSTATUS_URL = "/fileDownloadTask/getFileDownloadReadStatus";
    /**
     * Lists download tasks.
     */
    String FILEDOWNLOADTASK_LISTFILEDOWNLOADTASKS_URL = "/fileDownloadTask/listFileDownloadTasks";
    /**
     * Updates the read status.
     */
    String FILEDOWNLOADTASK_UPDATEFILEDOWNLOADREADSTATUS_URL = "/fileDownloadTask/updateFileDownloadReadStatus";
    /**
     * Updates download times.
     */
    String FILEDOWNLOADTASK_UPDATEFILEDOWNLOADTIMES_URL = "/fileDownloadTask/updateFileDownloadTimes";
    /**
     * Starts /fileManagement paths for catalogs and contents.
     */
    String FILEMANAGEMENT_ADDFILECATALOG_URL = "/fileManagement/addFileCatalog";
    /**
     * Adds file content.
     */
    String FILEMANAGEMENT_ADDFILECONTENT_URL = "/fileManagement/addFileContent";
    /**
     * Deletes a file catalog.
     */
    String FILEMANAGEMENT_DELETEFILECATALOG_URL = "/fileManagement/deleteFileCatalog";
    /**
     * Deletes file contents.
     */
    String FILEMANAGEMENT_DELETEFILECONTENTS_URL = "/fileManagement/deleteFileContents";
    /**
     * Gets a file catalog.
     */
    String FILEMANAGEMENT_GETFILECATALOG_URL = "/fileManagement/getFileCatalog";
    /**
     * Gets the file icon list.
     */
    String FILEMANAGEMENT_GETFILEICONLIST_URL = "/fileManagement/getFileIconList";
    /**
     * Keep the segment exactly as written, listAllFloders.
     */
    String FILEMANAGEMENT_LISTALLFLODERS_URL = "/fileManagement/listAllFloders";
    /**
     * Lists available catalogs.
     */
    String FILEMANAGEMENT_LISTAVAILABLEFILECATALOGS_URL = "/fileManagement/listAvailableFileCatalogs";
    /**
     * Lists file catalogs.
     */
    String FILEMANAGEMENT_LISTFILECATALOGS_URL = "/fileManagement/listFileCatalogs";
    /**
     * Lists file contents.
     */
    String FILEMANAGEMENT_LISTFILECONTENTS_URL = "/fileManagement/listFileContents";
    /**
     * Moves file content.
     */
    String FILEMANAGEMENT_MOVEFILECONTENT_URL = "/fileManagement/moveFileContent";
    /**
     * Searches files.
     */
    String FILEMANAGEMENT_SEARCHFILES_URL = "/fileManagement/searchFiles";
    /**
     * Updates a file catalog.
     */
    String FILEMANAGEMENT_UPDATEFILECATALOG_URL = "/fileManagement/updateFileCatalog";
    /**
     * Updates a file content name.
     */
    String FILEMANAGEMENT_UPDATEFILECONTENTNAME_URL = "/fileManagement/updateFileContentName";
    /**
     * Starts /fixedAsset paths.
     */
    String FIXEDASSET_BATCHDELETEFIXEDASSET_URL = "/fixedAsset/batchDeleteFixedAsset";
    /**
     * Batch update.
     */
    String FIXEDASSET_BATCHUPDATEFIXEDASSET_URL = "/fixedAsset/batchUpdateFixedAsset";
    /**
     * Creates a category.
     */
    String FIXEDASSET_CREATEFIXEDASSETCATEGORY_URL = "/fixedAsset/createFixedAssetCategory";
    /**
     * Creates or updates a fixed asset in one path.
     */
    String FIXEDASSET_CREATEORUPDATEFIXEDASSET_URL = "/fixedAsset/createOrUpdateFixedAsset";
    /**
     * Deletes a category.
     */
    String FIXEDASSET_DELETEFIXEDASSETCATEGORY_URL = "/fixedAsset/deleteFixedAssetCategory";
    /**
     * Deletes a fixed asset.
     */
    String FIXEDASSET_DELETEFIXEDASSET_URL = "/fixedAsset/deleteFixedAsset";
    /**
     * Exports import fail results.
     */
    String FIXEDASSET_EXPORTIMPORTFILEFAILRESULTS_URL = "/fixedAsset/exportImportFileFailResults";
    /**
     * Asset detail.
     */
    String FIXEDASSET_GETFIXEDASSETDETAIL_URL = "/fixedAsset/getFixedAssetDetail";
    /**
     * Operation logs.
     */
    String FIXEDASSET_GETFIXEDASSETOPERATIONLOGS_URL  = "/fixedAsset/getFixedAssetOperationLogs" ;
    /**
     * Statistics.
     */
    String FIXEDASSET_GETFIXEDASSETSSTATISTIC_URL = "/fixedAsset/getFixedAssetsStatistic";
    /**
     * Import result.
     */
    String FIXEDASSET_GETIMPORTFIXEDASSETSRESULT_URL  = "/fixedAsset/getImportFixedAssetsResult" ;
    /**
     * Imports fixed assets.
     */
    String FIXEDASSET_IMPORTFIXEDASSETS_URL = "/fixedAsset/importFixedAssets";
    /**
     * Lists categories.
     */
    String FIXEDASSET_LISTFIXEDASSETCATEGORIES_URL = "/fixedAsset/listFixedAssetCategories";
    /**
     * Lists dictionaries.
     */
    String FIXEDASSET_LISTFIXEDASSETDICTIONARIES_URL  = "/fixedAsset/listFixedAssetDictionaries" ;
    /**
     * Lists fixed assets.
     */
    String FIXEDASSET_LISTFIXEDASSETS_URL = "/fixedAsset/listFixedAssets";
    /**
     * Updates a category.
     */
    String FIXEDASSET_UPDATEFIXEDASSETCATEGORY_URL = "/fixedAsset/updateFixedAssetCategory";
    /**
     * Posts under /fleamarket.
     */
    String FLEAMARKET_POST_URL = "/fleamarket/post";
    /**
     * Updates under /fleamarket.
     */
    String FLEAMARKET_UPDATE_URL = "/fleamarket/update";
    /**
     * Starts /flow paths for flow cases, buttons, evaluations and subjects.
     */
    String FLOW_DELETEFLOWCASE_URL = "/flow/deleteFlowCase";
    /**
     * Fires a button.
     */
    String FLOW_FIREBUTTON_URL = "/flow/fireButton";
    /**
     * Evaluate info.
     */
    String FLOW_GETEVALUATEINFO_URL = "/flow/getEvaluateInfo";
    /**
     * Flow case brief.
     */
    String FLOW_GETFLOWCASEBRIEF_URL = "/flow/getFlowCaseBrief";
    /**
     * Flow case count.
     */
    String FLOW_GETFLOWCASECOUNT_URL = "/flow/getFlowCaseCount";
    /**
     * V2 detail by id; the unsuffixed path follows.
     */
    String FLOW_GETFLOWCASEDETAILBYIDV2_URL  = "/flow/getFlowCaseDetailByIdV2" ;
    /**
     * Detail by id.
     */
    String FLOW_GETFLOWCASEDETAILBYID_URL = "/flow/getFlowCaseDetailById";
    /**
     * Flow case track.
     */
    String FLOW_GETFLOWCASETRACK_URL = "/flow/getFlowCaseTrack";
    /**
     * Subject by id.
     */
    String FLOW_GETSUBJECTBYID_URL = "/flow/getSubjectById";
    /**
     * Button processor selections.
     */
    String FLOW_LISTBUTTONPROCESSORSELECTIONS_URL  = "/flow/listButtonProcessorSelections" ;
    /**
     * Flow service types.
     */
    String FLOW_LISTFLOWSERVICETYPES_URL = "/flow/listFlowServiceTypes";
    /**
     * Lists modules.
     */
    String FLOW_LISTMODULES_URL = "/flow/listModules";
    /**
     * Next branches.
     */
    String FLOW_LISTNEXTBRANCHES_URL = "/flow/listNextBranches";
    /**
     * Select users.
     */
    String FLOW_LISTSELECTUSERS_URL = "/flow/listSelectUsers";
    /**
     * Posts an evaluation.
     */
    String FLOW_POSTEVALUATE_URL = "/flow/postEvaluate";
    /**
     * Posts a subject.
     */
    String FLOW_POSTSUBJECT_URL = "/flow/postSubject";
    /**
     * Searches flow cases.
     */
    String FLOW_SEARCHFLOWCASES_URL = "/flow/searchFlowCases";
    /**
     * Searches operate logs.
     */
    String FLOW_SEARCHFLOWOPERATELOGS_URL  = "/flow/searchFlowOperateLogs" ;
    /**
     * Test case path.
     */
    String FLOW_TESTCASE_URL = "/flow/testCase";
    /**
     * Starts /forum paths.
     */
    String FORUM_CANCELLIKETOPIC_URL = "/forum/cancelLikeTopic";
    /**
     * Checks forum module app admin.
     */
    String FORUM_CHECKFORUMMODULEAPPADMIN_URL = "/forum/checkForumModuleAppAdmin";
    /**
     * Checks user post status.
     */
    String FORUM_CHECKUSERPOSTSTATUS_URL = "/forum/checkUserPostStatus";
    /**
     * Deletes a comment.
     */
    String FORUM_DELETECOMMENT_URL = "/forum/deleteComment";
    /**
     * Deletes a topic.
     */
    String FORUM_DELETETOPIC_URL = "/forum/deleteTopic";
    /**
     * Finds the default forum.
     */
    String FORUM_FINDDEFAULTFORUM_URL = "/forum/findDefaultForum";
    /**
     * Finds a forum category.
     */
    String FORUM_FINDFORUMCATEGORY_URL = "/forum/findForumCategory";
    /**
     * Gets forum setting; the update path is FORUM_UPDATEFORUMSETTING_URL.
     */
    String FORUM_GETFORUMSETTING_URL = "/forum/getForumSetting";
    /**
     * Gets interact setting.
     */
    String FORUM_GETINTERACTSETTING_URL = "/forum/getInteractSetting";
    /**
     * Preview topic.
     */
    String FORUM_GETPREVIEWTOPIC_URL = "/forum/getPreviewTopic";
    /**
     * Gets a topic.
     */
    String FORUM_GETTOPIC_URL = "/forum/getTopic";
    /**
     * Increases post view count.
     */
    String FORUM_INCREASEPOSTVIEWCOUNT_URL = "/forum/increasePostViewCount";
    /**
     * Likes a topic; cancel is FORUM_CANCELLIKETOPIC_URL.
     */
    String FORUM_LIKETOPIC_URL = "/forum/likeTopic";
    /**
     * Lists forum categories.
     */
    String FORUM_LISTFORUMCATEGORY_URL = "/forum/listForumCategory";
    /**
     * Lists forum service types.
     */
    String FORUM_LISTFORUMSERVICETYPES_URL = "/forum/listForumServiceTypes";
    /**
     * Lists topic comments.
     */
    String FORUM_LISTTOPICCOMMENTS_URL = "/forum/listTopicComments";
    /**
     * Lists topics by forum entry id.
     */
    String FORUM_LISTTOPICSBYFORUMENTRYID_URL  = "/forum/listTopicsByForumEntryId" ;
    /**
     * Lists topics.
     */
    String FORUM_LISTTOPICS_URL = "/forum/listTopics";
    /**
     * User-related topics.
     */
    String FORUM_LISTUSERRELATEDTOPICS_URL = "/forum/listUserRelatedTopics";
    /**
     * Make top.
     */
    String FORUM_MAKETOP_URL = "/forum/makeTop";
    /**
     * New comment.
     */
    String FORUM_NEWCOMMENT_URL = "/forum/newComment";
    /**
     * New topic; the scene form is UI_FORUM_NEWTOPICBYSCENE_URL.
     */
    String FORUM_NEWTOPIC_URL = "/forum/newTopic";
    /**
     * Publishes a topic.
     */
    String FORUM_PUBLISHTOPIC_URL = "/forum/publishTopic";
    /**
     * Queries topics by category.
     */
    String FORUM_QUERYTOPICSBYCATEGORY_URL = "/forum/queryTopicsByCategory";
    /**
     * By entity and category.
     */
    String FORUM_QUERYTOPICSBYENTITYANDCATEGORY_URL  = "/forum/queryTopicsByEntityAndCategory" ;
    /**
     * /forum/search; the scene form is under /ui/forum.
     */
    String FORUM_SEARCH_URL = "/forum/search";
    /**
     * Sticks a post.
     */
    String FORUM_STICKPOST_URL = "/forum/stickPost";
    /**
     * Sync test.
     */
    String FORUM_SYNCTEST_URL = "/forum/syncTest";
    /**
     * Updates forum setting.
     */
    String FORUM_UPDATEFORUMSETTING_URL = "/forum/updateForumSetting";
    /**
     * Updates free stuff.
     */
    String FORUM_UPDATEFREESTUFF_URL = "/forum/updateFreeStuff";
    /**
     * Updates interact setting.
     */
    String FORUM_UPDATEINTERACTSETTING_URL = "/forum/updateInteractSetting";
    /**
     * Updates lost and found.
     */
    String FORUM_UPDATELOSTANDFOUND_URL = "/forum/updateLostAndFound";
    /**
     * Updates used and rental.
     */
    String FORUM_UPDATEUSEDANDRENTAL_URL = "/forum/updateUsedAndRental";
    /**
     * The first segment is general_approval, with an underscore; the name cannot show whether the
     * original had an underscore or a slash, so read the string.
     */
    String GENERAL_APPROVAL_CREATEORUPDATEGENERALFORMVALUESWITHFLOW_URL  = "/general_approval/createOrUpdateGeneralFormValuesWithFlow" ;
    /**
     * Forms and values by flow node.
     */
    String GENERAL_APPROVAL_GETGENERALFORMSANDVALUESBYFLOWNODE_URL  = "/general_approval/getGeneralFormsAndValuesByFlowNode" ;
    /**
     * Template by approval id.
     */
    String GENERAL_APPROVAL_GETTEMPLATEBYAPPROVALID_URL  = "/general_approval/getTemplateByApprovalId" ;
    /**
     * User real name.
     */
    String GENERAL_APPROVAL_GETUSERREALNAME_URL = "/general_approval/getUserRealName";
    /**
     * Active general approvals.
     */
    String GENERAL_APPROVAL_LISTACTIVEGENERALAPPROVAL_URL  = "/general_approval/listActiveGeneralApproval" ;
    /**
     * Available general approvals.
     */
    String GENERAL_APPROVAL_LISTAVAILABLEGENERALAPPROVALS_URL  = "/general_approval/listAvailableGeneralApprovals" ;
    /**
     * Posts an approval form.
     */
    String GENERAL_APPROVAL_POSTAPPROVALFORM_URL  = "/general_approval/postApprovalForm" ;
    /**
     * The first segment is general_form; keep the segment createGeneralFromPrintTemplate exactly
     * as written.
     */
    String GENERAL_FORM_CREATEGENERALFROMPRINTTEMPLATE_URL  = "/general_form/createGeneralFromPrintTemplate" ;
    /**
     * Deletes a form value.
     */
    String GENERAL_FORM_DELETEGENERALFORMVAL_URL  = "/general_form/deleteGeneralFormVal" ;
    /**
     * Disables project customize; the enable path follows two lines down.
     */
    String GENERAL_FORM_DISABLEPROJECTCUSTOMIZE_URL  = "/general_form/disableProjectCustomize" ;
    /**
     * Form mirror.
     */
    String GENERAL_FORM_DOFORMMIRROR_URL  = "/general_form/doFormMirror" ;
    /**
     * Enables project customize.
     */
    String GENERAL_FORM_ENABLEPROJECTCUSTOMIZE_URL  = "/general_form/enableProjectCustomize" ;
    /**
     * Form reminder.
     */
    String GENERAL_FORM_GETGENERALFORMREMINDER_URL  = "/general_form/getGeneralFormReminder" ;


    /**
     * Starts /module paths with public static final restored; this has the same effect as the bare
     * declarations above.
     */
    public static final String MODULE_CHANGESERVICEMODULEENTRYCATEGORY_URL = "/module/changeServiceModuleEntryCategory";

    /**
     * Checks module management.
     */
    public static final String MODULE_CHECKMODULEMANAGE_URL = "/module/checkModuleManage";

    /**
     * Checks the user-related project all flag.
     */
    public static final String MODULE_CHECKUSERRELATEDPROJECTALLFLAG_URL = "/module/checkUserRelatedProjectAllFlag";

    /**
     * Creates an app category.
     */
    public static final String MODULE_CREATEAPPCATEGORY_URL = "/module/createAppCategory";

    /**
     * Creates a service module entry.
     */
    public static final String MODULE_CREATESERVICEMODULEENTRY_URL = "/module/createServiceModuleEntry";

    /**
     * Creates a service module.
     */
    public static final String MODULE_CREATESERVICEMODULE_URL = "/module/createServiceModule";

    /**
     * Deletes an app category.
     */
    public static final String MODULE_DELETEAPPCATEGORY_URL = "/module/deleteAppCategory";

    /**
     * Deletes a service module assignment relation.
     */
    public static final String MODULE_DELETESERVICEMODULEASSIGNMENTRELATION_URL = "/module/deleteServiceModuleAssignmentRelation";

    /**
     * Deletes a service module entry.
     */
    public static final String MODULE_DELETESERVICEMODULEENTRY_URL = "/module/deleteServiceModuleEntry";

    /**
     * Deletes a service module.
     */
    public static final String MODULE_DELETESERVICEMODULE_URL = "/module/deleteServiceModule";

    /**
     * Exports service module entries.
     */
    public static final String MODULE_EXPORTSERVICEMODULEENTRIES_URL = "/module/exportServiceModuleEntries";

    /**
     * Finds a service module app.
     */
    public static final String MODULE_FINDSERVICEMODULEAPP_URL = "/module/findServiceModuleApp";

    /**
     * Gets a service module.
     */
    public static final String MODULE_GETSERVICEMODULE_URL = "/module/getServiceModule";

    /**
     * Lists all service modules.
     */
    public static final String MODULE_LISTALLSERVICEMODULES_URL = "/module/listAllServiceModules";

    /**
     * Lists app categories.
     */
    public static final String MODULE_LISTAPPCATEGORY_URL = "/module/listAppCategory";

    /**
     * Lists leaf app categories.
     */
    public static final String MODULE_LISTLEAFAPPCATEGORY_URL = "/module/listLeafAppCategory";

    /**
     * Lists assignment relations.
     */
    public static final String MODULE_LISTSERVICEMODULEASSIGNMENTRELATIONS_URL = "/module/listServiceModuleAssignmentRelations";

    /**
     * Lists service module entries.
     */
    public static final String MODULE_LISTSERVICEMODULEENTRIES_URL = "/module/listServiceModuleEntries";

    /**
     * Lists service module privileges.
     */
    public static final String MODULE_LISTSERVICEMODULEPRIVILEGES_URL = "/module/listServiceModulePrivileges";

    /**
     * Lists by app type.
     */
    public static final String MODULE_LISTSERVICEMODULESBYAPPTYPE_URL = "/module/listServiceModulesByAppType";

    /**
     * /module/listServiceModules; /acl/listServiceModules has the same last segment.
     */
    public static final String MODULE_LISTSERVICEMODULES_URL = "/module/listServiceModules";

    /**
     * User-related category projects by module id.
     */
    public static final String MODULE_LISTUSERRELATEDCATEGORYPROJECTBYMODULEID_URL = "/module/listUserRelatedCategoryProjectByModuleId";

    /**
     * User-related projects by module id; /quality has the same last segment.
     */
    public static final String MODULE_LISTUSERRELATEDPROJECTBYMODULEID_URL = "/module/listUserRelatedProjectByModuleId";

    /**
     * The segment ends in functions with a lower-case f.
     */
    public static final String MODULE_LISTUSERSERVICEMODULEFUNCTIONS_URL = "/module/listUserServiceModulefunctions";

    /**
     * Reorders app categories.
     */
    public static final String MODULE_REORDERAPPCATEGORY_URL = "/module/reorderAppCategory";

    /**
     * Reorders service module entries.
     */
    public static final String MODULE_REORDERSERVICEMODULEENTRIES_URL = "/module/reorderServiceModuleEntries";

    /**
     * Service module apps as a tree.
     */
    public static final String MODULE_TREESERVICEMODULEAPPS_URL = "/module/treeServiceModuleApps";

    /**
     * Service modules as a tree; /acl/listTreeServiceModules is a different path.
     */
    public static final String MODULE_TREESERVICEMODULES_URL = "/module/treeServiceModules";

    /**
     * Updates an app category.
     */
    public static final String MODULE_UPDATEAPPCATEGORY_URL = "/module/updateAppCategory";

    /**
     * Plural update of entries.
     */
    public static final String MODULE_UPDATESERVICEMODULEENTRIES_URL = "/module/updateServiceModuleEntries";

    /**
     * Singular update of an entry.
     */
    public static final String MODULE_UPDATESERVICEMODULEENTRY_URL = "/module/updateServiceModuleEntry";

    /**
     * Updates a service module.
     */
    public static final String MODULE_UPDATESERVICEMODULE_URL = "/module/updateServiceModule";

    /**
     * Namespace detail.
     */
    public static final String NAMESPACE_GETNAMESPACEDETAIL_URL = "/namespace/getNamespaceDetail";

    /**
     * Lists communities by namespace.
     */
    public static final String NAMESPACE_LISTCOMMUNITYBYNAMESPACE_URL = "/namespace/listCommunityByNamespace";

    /**
     * Starts /news paths; several have a ForWeb variant that is a separate path.
     */
    public static final String NEWS_ADDNEWSCOMMENTFORWEB_URL = "/news/addNewsCommentForWeb";

    /**
     * Adds a news comment, not the ForWeb form.
     */
    public static final String NEWS_ADDNEWSCOMMENT_URL = "/news/addNewsComment";

    /**
     * Creates news; the /openapi/news form is OPENAPI_NEWS_CREATENEWS_URL.
     */
    public static final String NEWS_CREATENEWS_URL = "/news/createNews";

    /**
     * Deletes a news comment.
     */
    public static final String NEWS_DELETENEWSCOMMENT_URL = "/news/deleteNewsComment";

    /**
     * Deletes news.
     */
    public static final String NEWS_DELETENEWS_URL = "/news/deleteNews";

    /**
     * Disables the self-defined config.
     */
    public static final String NEWS_DISABLESELFDEFINEDCONFIG_URL = "/news/disableSelfDefinedConfig";

    /**
     * Enables the self-defined config.
     */
    public static final String NEWS_ENABLESELFDEFINEDCONFIG_URL = "/news/enableSelfDefinedConfig";

    /**
     * Category id by entry id.
     */
    public static final String NEWS_GETCATEGORYIDBYENTRYID_URL = "/news/getCategoryIdByEntryId";

    /**
     * News content.
     */
    public static final String NEWS_GETNEWSCONTENT_URL = "/news/getNewsContent";

    /**
     * News detail info.
     */
    public static final String NEWS_GETNEWSDETAILINFO_URL = "/news/getNewsDetailInfo";

    /**
     * News detail.
     */
    public static final String NEWS_GETNEWSDETAIL_URL = "/news/getNewsDetail";

    /**
     * News preview.
     */
    public static final String NEWS_GETNEWSPREVIEW_URL = "/news/getNewsPreview";

    /**
     * News QR.
     */
    public static final String NEWS_GETNEWSQR_URL = "/news/getNewsQR";

    /**
     * News tag; the update path is NEWS_UPDATENEWSTAG_URL.
     */
    public static final String NEWS_GETNEWSTAG_URL = "/news/getNewsTag";

    /**
     * Self-defined state.
     */
    public static final String NEWS_GETSELFDEFINEDSTATE_URL = "/news/getSelfDefinedState";

    /**
     * Lists news comments.
     */
    public static final String NEWS_LISTNEWSCOMMENT_URL = "/news/listNewsComment";

    /**
     * Lists news for web.
     */
    public static final String NEWS_LISTNEWSFORWEB_URL = "/news/listNewsForWeb";

    /**
     * Lists news.
     */
    public static final String NEWS_LISTNEWS_URL = "/news/listNews";

    /**
     * Publishes news.
     */
    public static final String NEWS_PUBLISHNEWS_URL = "/news/publishNews";

    /**
     * Like flag for web.
     */
    public static final String NEWS_SETNEWSLIKEFLAGFORWEB_URL = "/news/setNewsLikeFlagForWeb";

    /**
     * Like flag.
     */
    public static final String NEWS_SETNEWSLIKEFLAG_URL = "/news/setNewsLikeFlag";

    /**
     * Top flag.
     */
    public static final String NEWS_SETNEWSTOPFLAG_URL = "/news/setNewsTopFlag";

    /**
     * Syncs news.
     */
    public static final String NEWS_SYNCNEWS_URL = "/news/syncNews";

    /**
     * Updates a news tag.
     */
    public static final String NEWS_UPDATENEWSTAG_URL = "/news/updateNewsTag";

    /**
     * Updates news.
     */
    public static final String NEWS_UPDATENEWS_URL = "/news/updateNews";

    /**
     * Starts /oauth2api paths.
     */
    public static final String OAUTH2API_GETUSERINFO_URL = "/oauth2api/getUserInfo";

    /**
     * Three segments under /oauth2api/trd.
     */
    public static final String OAUTH2API_TRD_AUTHENTICATIONINFO_URL = "/oauth2api/trd/authenticationInfo";

    /**
     * User info under /oauth2api/trd.
     */
    public static final String OAUTH2API_TRD_USERINFO_URL = "/oauth2api/trd/userInfo";

    /**
     * Starts /oauth2cli paths: create, get and update an OAuth2 server.
     */
    public static final String OAUTH2CLI_CREATEOAUTH2SERVER_URL = "/oauth2cli/createOAuth2Server";

    /**
     * Gets an OAuth2 server.
     */
    public static final String OAUTH2CLI_GETOAUTH2SERVER_URL = "/oauth2cli/getOAuth2Server";

    /**
     * Updates an OAuth2 server.
     */
    public static final String OAUTH2CLI_UPDATEOAUTH2SERVER_URL = "/oauth2cli/updateOAuth2Server";

    /**
     * Starts /officecubicle paths; the first segment is all lower case.
     */
    public static final String OFFICECUBICLE_ADDSPACEORDER_URL = "/officecubicle/addSpaceOrder";

    /**
     * Adds a space.
     */
    public static final String OFFICECUBICLE_ADDSPACE_URL = "/officecubicle/addSpace";

    /**
     * Copies cities.
     */
    public static final String OFFICECUBICLE_COPYCITIES_URL = "/officecubicle/copyCities";

    /**
     * Creates or updates a city.
     */
    public static final String OFFICECUBICLE_CREATEORUPDATECITY_URL = "/officecubicle/createOrUpdateCity";

    /**
     * Deletes a city.
     */
    public static final String OFFICECUBICLE_DELETECITY_URL = "/officecubicle/deleteCity";

    /**
     * Deletes a space.
     */
    public static final String OFFICECUBICLE_DELETESPACE_URL = "/officecubicle/deleteSpace";

    /**
     * Deletes a user space order.
     */
    public static final String OFFICECUBICLE_DELETEUSERSPACEORDER_URL = "/officecubicle/deleteUserSpaceOrder";

    /**
     * City by id.
     */
    public static final String OFFICECUBICLE_GETCITYBYID_URL = "/officecubicle/getCityById";

    /**
     * Current-project-only flag.
     */
    public static final String OFFICECUBICLE_GETCURRENTPROJECTONLYFLAG_URL = "/officecubicle/getCurrentProjectOnlyFlag";

    /**
     * Project customize.
     */
    public static final String OFFICECUBICLE_GETPROJECTCUSTOMIZE_URL = "/officecubicle/getProjectCustomize";

    /**
     * Space detail.
     */
    public static final String OFFICECUBICLE_GETSPACEDETAIL_URL = "/officecubicle/getSpaceDetail";

    /**
     * User orders.
     */
    public static final String OFFICECUBICLE_GETUSERORDERS_URL = "/officecubicle/getUserOrders";

    /**
     * Lists cities.
     */
    public static final String OFFICECUBICLE_LISTCITIES_URL = "/officecubicle/listCities";

    /**
     * Keep the segment exactly as written, listProvinceAndCites.
     */
    public static final String OFFICECUBICLE_LISTPROVINCEANDCITES_URL = "/officecubicle/listProvinceAndCites";

    /**
     * Lists regions.
     */
    public static final String OFFICECUBICLE_LISTREGIONS_URL = "/officecubicle/listRegions";

    /**
     * Queries cities.
     */
    public static final String OFFICECUBICLE_QUERYCITIES_URL = "/officecubicle/queryCities";

    /**
     * Queries spaces.
     */
    public static final String OFFICECUBICLE_QUERYSPACES_URL = "/officecubicle/querySpaces";

    /**
     * Removes customized cities.
     */
    public static final String OFFICECUBICLE_REMOVECUSTOMIZEDCITIES_URL = "/officecubicle/removeCustomizedCities";

    /**
     * The segment reOrderCity has a capital O, unlike reorder elsewhere.
     */
    public static final String OFFICECUBICLE_REORDERCITY_URL = "/officecubicle/reOrderCity";

    /**
     * Searches space orders.
     */
    public static final String OFFICECUBICLE_SEARCHSPACEORDERS_URL = "/officecubicle/searchSpaceOrders";

    /**
     * Searches spaces.
     */
    public static final String OFFICECUBICLE_SEARCHSPACES_URL = "/officecubicle/searchSpaces";

    /**
     * Updates a space.
     */
    public static final String OFFICECUBICLE_UPDATESPACE_URL = "/officecubicle/updateSpace";

    /**
     * Starts /openapi paths, some with a further group segment such as aclink, asset, news, org,
     * point, user or visitorsys.
     */
    public static final String OPENAPI_ACLINK_BATCHCREATEVISITORS_URL = "/openapi/aclink/batchCreateVisitors";

    /**
     * Keep the segment exactly as written, invalidVistorAuths.
     */
    public static final String OPENAPI_ACLINK_INVALIDVISTORAUTHS_URL = "/openapi/aclink/invalidVistorAuths";

    /**
     * /openapi/aclink/queryLogs, distinct from the admin queryLogs path.
     */
    public static final String OPENAPI_ACLINK_QUERYLOGS_URL = "/openapi/aclink/queryLogs";

    /**
     * Adds to user order count; reduce, update and find paths are separate.
     */
    public static final String OPENAPI_ADDUSERORDERCOUNT_URL = "/openapi/addUserOrderCount";

    /**
     * Keep the segment exactly as written, createEnterprisAdmin.
     */
    public static final String OPENAPI_ASSET_CREATEENTERPRISADMIN_URL = "/openapi/asset/createEnterprisAdmin";

    /**
     * Creates an enterprise.
     */
    public static final String OPENAPI_ASSET_CREATEENTERPRISE_URL = "/openapi/asset/createEnterprise";

    /**
     * Keep the segment exactly as written, deleteEnterprisAdmin.
     */
    public static final String OPENAPI_ASSET_DELETEENTERPRISADMIN_URL = "/openapi/asset/deleteEnterprisAdmin";

    /**
     * Deletes an enterprise.
     */
    public static final String OPENAPI_ASSET_DELETEENTERPRISE_URL = "/openapi/asset/deleteEnterprise";

    /**
     * Lists addresses.
     */
    public static final String OPENAPI_ASSET_LISTADDRESSES_URL = "/openapi/asset/listAddresses";

    /**
     * Lists buildings.
     */
    public static final String OPENAPI_ASSET_LISTBUILDINGS_URL = "/openapi/asset/listBuildings";

    /**
     * Lists communities.
     */
    public static final String OPENAPI_ASSET_LISTCOMMUNITIES_URL = "/openapi/asset/listCommunities";

    /**
     * Signature generation.
     */
    public static final String OPENAPI_ASSET_SIGNATUREGEN_URL = "/openapi/asset/signatureGen";

    /**
     * Updates an enterprise.
     */
    public static final String OPENAPI_ASSET_UPDATEENTERPRISE_URL = "/openapi/asset/updateEnterprise";

    /**
     * Checks a payment user.
     */
    public static final String OPENAPI_CHECKPAYMENTUSER_URL = "/openapi/checkPaymentUser";

    /**
     * Closes namespace visibility; the open path is OPENAPI_OPENBIZNAMESPACEVISIBLE_URL.
     */
    public static final String OPENAPI_CLOSEBIZNAMESPACEVISIBLE_URL = "/openapi/closeBizNamespaceVisible";

    /**
     * Creates a business group.
     */
    public static final String OPENAPI_CREATEBUSINESSGROUP_URL = "/openapi/createBusinessGroup";

    /**
     * Creates a reserver order; /reserver has the same last segment.
     */
    public static final String OPENAPI_CREATERESERVERORDER_URL = "/openapi/createReserverOrder";

    /**
     * Business favorite status.
     */
    public static final String OPENAPI_FINDBUSINESSFAVORITESTATUS_URL = "/openapi/findBusinessFavoriteStatus";

    /**
     * Server info.
     */
    public static final String OPENAPI_FINDSERVERINFO_URL = "/openapi/findServerInfo";

    /**
     * Token by user id; /user has the same last segment.
     */
    public static final String OPENAPI_FINDTOKENBYUSERID_URL = "/openapi/findTokenByUserId";

    /**
     * User coupon count.
     */
    public static final String OPENAPI_FINDUSERCOUPONCOUNT_URL = "/openapi/findUserCouponCount";

    /**
     * User order count.
     */
    public static final String OPENAPI_FINDUSERORDERCOUNT_URL = "/openapi/findUserOrderCount";

    /**
     * Access token.
     */
    public static final String OPENAPI_GETACCESSTOKEN_URL = "/openapi/getAccessToken";

    /**
     * Communities by name and city id.
     */
    public static final String OPENAPI_GETCOMMUNITIESBYNAMEANDCITYID_URL = "/openapi/getCommunitiesByNameAndCityId";

    /**
     * Community by id.
     */
    public static final String OPENAPI_GETCOMMUNITYBYID_URL = "/openapi/getCommunityById";

    /**
     * The segment getJsapiTicket.
     */
    public static final String OPENAPI_GETJSAPITICKET_URL = "/openapi/getJsapiTicket";

    /**
     * Org check-in data.
     */
    public static final String OPENAPI_GETORGCHECKINDATA_URL = "/openapi/getOrgCheckInData";

    /**
     * Received coupon count.
     */
    public static final String OPENAPI_GETRECEIVEDCOUPONCOUNT_URL = "/openapi/getReceivedCouponCount";

    /**
     * User address.
     */
    public static final String OPENAPI_GETUSERADDRESS_URL = "/openapi/getUserAddress";

    /**
     * User default address.
     */
    public static final String OPENAPI_GETUSERDEFAULTADDRESS_URL = "/openapi/getUserDefaultAddress";

    /**
     * User detail by uuid.
     */
    public static final String OPENAPI_GETUSERDETAILBYUUID_URL = "/openapi/getUserDetailByUuid";

    /**
     * User info by id.
     */
    public static final String OPENAPI_GETUSERINFOBYID_URL = "/openapi/getUserInfoById";

    /**
     * User info by uuid.
     */
    public static final String OPENAPI_GETUSERINFOBYUUID_URL = "/openapi/getUserInfoByUuid";

    /**
     * User organizations.
     */
    public static final String OPENAPI_GETUSERORGANIZATIONS_URL = "/openapi/getUserOrganizations";

    /**
     * User service address.
     */
    public static final String OPENAPI_GETUSERSERVICEADDRESS_URL = "/openapi/getUserServiceAddress";

    /**
     * Inits biz info.
     */
    public static final String OPENAPI_INITBIZINFO_URL = "/openapi/initBizInfo";

    /**
     * Invalidates a coupon.
     */
    public static final String OPENAPI_INVALIDCOUPON_URL = "/openapi/invalidCoupon";

    /**
     * Joins a business group.
     */
    public static final String OPENAPI_JOINBUSINESSGROUP_URL = "/openapi/joinBusinessGroup";

    public static final String OPENAPI_LISTANBANGRELATEDSCENES_URL = "/openapi/listAnbangRelatedScenes";

    /**
     * Apartment floors.
     */
    public static final String OPENAPI_LISTAPARTMENTFLOOR_URL = "/openapi/listApartmentFloor";

    /**
     * Apartments by keyword.
     */
    public static final String OPENAPI_LISTAPARTMENTSBYKEYWORD_URL = "/openapi/listApartmentsByKeyword";

    /**
     * Biz categories.
     */
    public static final String OPENAPI_LISTBIZCATEGORIES_URL = "/openapi/listBizCategories";

    /**
     * The segment ends in NameSpace with a capital S.
     */
    public static final String OPENAPI_LISTBUILDINGSBYKEYWORDANDNAMESPACE_URL = "/openapi/listBuildingsByKeywordAndNameSpace";

    /**
     * Buildings by keyword.
     */
    public static final String OPENAPI_LISTBUILDINGSBYKEYWORD_URL = "/openapi/listBuildingsByKeyword";

    /**
     * Keep the segment exactly as written, listBusinessByCommonityId.
     */
    public static final String OPENAPI_LISTBUSINESSBYCOMMONITYID_URL = "/openapi/listBusinessByCommonityId";

    /**
     * Region by keyword.
     */
    public static final String OPENAPI_LISTREGIONBYKEYWORD_URL = "/openapi/listRegionByKeyword";

    /**
     * Lists regions.
     */
    public static final String OPENAPI_LISTREGION_URL = "/openapi/listRegion";

    /**
     * User by identifier.
     */
    public static final String OPENAPI_LISTUSERBYIDENTIFIER_URL = "/openapi/listUserByIdentifier";

    /**
     * User by keyword.
     */
    public static final String OPENAPI_LISTUSERBYKEYWORD_URL = "/openapi/listUserByKeyword";

    /**
     * Users of an enterprise.
     */
    public static final String OPENAPI_LISTUSERSOFENTERPRISE_URL = "/openapi/listUsersOfEnterprise";

    /**
     * Lists users.
     */
    public static final String OPENAPI_LISTUSER_URL = "/openapi/listUser";

    /**
     * Starts /openapi/news paths, distinct from /news.
     */
    public static final String OPENAPI_NEWS_CREATENEWS_URL = "/openapi/news/createNews";

    /**
     * Deletes news.
     */
    public static final String OPENAPI_NEWS_DELETENEWS_URL = "/openapi/news/deleteNews";

    /**
     * News detail.
     */
    public static final String OPENAPI_NEWS_GETNEWSDETAIL_URL = "/openapi/news/getNewsDetail";

    /**
     * Lists applications.
     */
    public static final String OPENAPI_NEWS_LISTAPPLICATIONS_URL = "/openapi/news/listApplications";

    /**
     * Lists news tags.
     */
    public static final String OPENAPI_NEWS_LISTNEWSTAGS_URL = "/openapi/news/listNewsTags";

    /**
     * Lists news.
     */
    public static final String OPENAPI_NEWS_LISTNEWS_URL = "/openapi/news/listNews";

    /**
     * Lists projects.
     */
    public static final String OPENAPI_NEWS_LISTPROJECTS_URL = "/openapi/news/listProjects";

    /**
     * Updates news.
     */
    public static final String OPENAPI_NEWS_UPDATENEWS_URL = "/openapi/news/updateNews";

    /**
     * Notifies a door lock.
     */
    public static final String OPENAPI_NOTIFYDOORLOCK_URL = "/openapi/notifyDoorLock";

    /**
     * Notifies a message.
     */
    public static final String OPENAPI_NOTIFYMESSAGE_URL = "/openapi/notifyMessage";

    /**
     * Notifies a task result.
     */
    public static final String OPENAPI_NOTIFYTASKRESULT_URL = "/openapi/notifyTaskResult";

    /**
     * Opens namespace visibility.
     */
    public static final String OPENAPI_OPENBIZNAMESPACEVISIBLE_URL = "/openapi/openBizNamespaceVisible";

    /**
     * Archives contact under /openapi/org.
     */
    public static final String OPENAPI_ORG_GETARCHIVESCONTACT_URL = "/openapi/org/getArchivesContact";

    /**
     * All child organizations; /admin/org has the same last segment.
     */
    public static final String OPENAPI_ORG_LISTALLCHILDRENORGANIZATIONS_URL = "/openapi/org/listAllChildrenOrganizations";

    /**
     * Archives contacts.
     */
    public static final String OPENAPI_ORG_LISTARCHIVESCONTACTS_URL = "/openapi/org/listArchivesContacts";

    /**
     * Enabled point system.
     */
    public static final String OPENAPI_POINT_GETENABLEDPOINTSYSTEM_URL = "/openapi/point/getEnabledPointSystem";

    /**
     * User point; /point has the same last segment.
     */
    public static final String OPENAPI_POINT_GETUSERPOINT_URL = "/openapi/point/getUserPoint";

    /**
     * Test form of publishEvent.
     */
    public static final String OPENAPI_POINT_PUBLISHEVENTTEST_URL = "/openapi/point/publishEventTest";

    /**
     * Publishes an event.
     */
    public static final String OPENAPI_POINT_PUBLISHEVENT_URL = "/openapi/point/publishEvent";

    /**
     * Pushes users.
     */
    public static final String OPENAPI_PUSHUSERS_URL = "/openapi/pushUsers";

    /**
     * Receives a coupon.
     */
    public static final String OPENAPI_RECEIVECOUPON_URL = "/openapi/receiveCoupon";

    /**
     * Reduces user order count.
     */
    public static final String OPENAPI_REDUCEUSERORDERCOUNT_URL = "/openapi/reduceUserOrderCount";

    /**
     * Re-syncs a business; the segment has a capital S.
     */
    public static final String OPENAPI_RESYNCBUSINESS_URL = "/openapi/reSyncBusiness";

    /**
     * Sends a message to a custom user.
     */
    public static final String OPENAPI_SENDMESSAGETOCUSTOMUSER_URL = "/openapi/sendMessageToCustomUser";

    /**
     * V2 of sendMessageToUser.
     */
    public static final String OPENAPI_SENDMESSAGETOUSERV2_URL = "/openapi/sendMessageToUserV2";

    /**
     * The unsuffixed send-message path.
     */
    public static final String OPENAPI_SENDMESSAGETOUSER_URL = "/openapi/sendMessageToUser";

    /**
     * Syncs a business.
     */
    public static final String OPENAPI_SYNCBUSINESS_URL = "/openapi/syncBusiness";

    /**
     * Syncs a business delete.
     */
    public static final String OPENAPI_SYNCDELETEBUSINESS_URL = "/openapi/syncDeleteBusiness";

    /**
     * Syncs add-shop status.
     */
    public static final String OPENAPI_SYNCUSERADDSHOPSTATUS_URL = "/openapi/syncUserAddShopStatus";

    /**
     * Syncs cancel favorite.
     */
    public static final String OPENAPI_SYNCUSERCANCELFAVORITE_URL = "/openapi/syncUserCancelFavorite";

    /**
     * Syncs delete-shop status.
     */
    public static final String OPENAPI_SYNCUSERDELSHOPSTATUS_URL = "/openapi/syncUserDelShopStatus";

    /**
     * Syncs favorite.
     */
    public static final String OPENAPI_SYNCUSERFAVORITE_URL = "/openapi/syncUserFavorite";

    /**
     * The segment syncuserinfo is all lower case.
     */
    public static final String OPENAPI_SYNCUSERINFO_URL = "/openapi/syncuserinfo";

    /**
     * Updates received coupon count.
     */
    public static final String OPENAPI_UPDATERECEIVEDCOUPONCOUNT_URL = "/openapi/updateReceivedCouponCount";

    /**
     * Updates user coupon count.
     */
    public static final String OPENAPI_UPDATEUSERCOUPONCOUNT_URL = "/openapi/updateUserCouponCount";

    /**
     * Updates user order count.
     */
    public static final String OPENAPI_UPDATEUSERORDERCOUNT_URL = "/openapi/updateUserOrderCount";

    /**
     * Cancels auth feedback under /openapi/user.
     */
    public static final String OPENAPI_USER_CANCELAUTHFEEDBACK_URL = "/openapi/user/cancelAuthFeedback";

    /**
     * Inits a coupon.
     */
    public static final String OPENAPI_USER_INITCOUPON_URL = "/openapi/user/initCoupon";

    /**
     * Test third-party signature.
     */
    public static final String OPENAPI_USER_TESTGETTHIRDSIGNATURE_URL = "/openapi/user/testGetThirdSignature";

    /**
     * Validates a user pass.
     */
    public static final String OPENAPI_VALIDATEUSERPASS_URL = "/openapi/validateUserPass";

    /**
     * Creates a visitor under /openapi/visitorsys.
     */
    public static final String OPENAPI_VISITORSYS_CREATEVISITOR_URL = "/openapi/visitorsys/createVisitor";

    /**
     * Lists organizations.
     */
    public static final String OPENAPI_VISITORSYS_LISTORGANIZATIONS_URL = "/openapi/visitorsys/listOrganizations";

    /**
     * Pay callback under /order.
     */
    public static final String ORDER_PAYCALLBACK_URL = "/order/payCallback";

    /**
     * Refund callback under /order.
     */
    public static final String ORDER_REFUNDCALLBACK_URL = "/order/refundCallback";

    /**
     * Starts /orgfile paths.
     */
    public static final String ORGFILE_CREATEORGANIZATIONFILEDOWNLOADLOG_URL = "/orgfile/createOrganizationFileDownloadLog";

    /**
     * Creates an organization file.
     */
    public static final String ORGFILE_CREATEORGANIZATIONFILE_URL = "/orgfile/createOrganizationFile";

    /**
     * Deletes an organization file.
     */
    public static final String ORGFILE_DELETEORGANIZATIONFILE_URL = "/orgfile/deleteOrganizationFile";

    /**
     * Lists download logs.
     */
    public static final String ORGFILE_LISTORGANIZATIONFILEDOWNLOADLOGS_URL = "/orgfile/listOrganizationFileDownloadLogs";

    /**
     * Searches by community.
     */
    public static final String ORGFILE_SEARCHORGANIZATIONFILEBYCOMMUNITY_URL = "/orgfile/searchOrganizationFileByCommunity";

    /**
     * Searches by organization.
     */
    public static final String ORGFILE_SEARCHORGANIZATIONFILEBYORGANIZATION_URL = "/orgfile/searchOrganizationFileByOrganization";

    /**
     * Starts /org paths.
     */
    public static final String ORG_ADDORGMEMBERBYPHONE_URL = "/org/addOrgMemberByPhone";

    /**
     * Applies by email.
     */
    public static final String ORG_APPLYFORENTERPRISECONTACTBYEMAIL_URL = "/org/applyForEnterpriseContactByEmail";

    /**
     * The New form of applyForEnterpriseContact.
     */
    public static final String ORG_APPLYFORENTERPRISECONTACTNEW_URL = "/org/applyForEnterpriseContactNew";

    /**
     * Applies for an enterprise contact.
     */
    public static final String ORG_APPLYFORENTERPRISECONTACT_URL = "/org/applyForEnterpriseContact";

    /**
     * Applies as an organization member.
     */
    public static final String ORG_APPLYORGANIZATIONMEMBER_URL = "/org/applyOrganizationMember";

    /**
     * Approves an organization member.
     */
    public static final String ORG_APPROVEORGANIZATIONMEMBER_URL = "/org/approveOrganizationMember";

    /**
     * Assigns an org topic.
     */
    public static final String ORG_ASSIGNORGTOPIC_URL = "/org/assignOrgTopic";

    /**
     * Batch form of the contact visible flag update.
     */
    public static final String ORG_BATCHUPDATEORGANIZATIONCONTACTVISIBLEFLAG_URL = "/org/batchUpdateOrganizationContactVisibleFlag";

    /**
     * Cancels a like on an org topic.
     */
    public static final String ORG_CANCELLIKEORGTOPIC_URL = "/org/cancelLikeOrgTopic";

    /**
     * Keep the segment exactly as written, checkOfficalPrivilegeByScene.
     */
    public static final String ORG_CHECKOFFICALPRIVILEGEBYSCENE_URL = "/org/checkOfficalPrivilegeByScene";

    /**
     * Keep the segment exactly as written, checkOfficalPrivilege.
     */
    public static final String ORG_CHECKOFFICALPRIVILEGE_URL = "/org/checkOfficalPrivilege";

    /**
     * Cleans wrong-status organization members.
     */
    public static final String ORG_CLEANWRONGSTATUSORGANIZATIONMEMBERS_URL = "/org/cleanWrongStatusOrganizationMembers";

    /**
     * Creates a child job level.
     */
    public static final String ORG_CREATECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/createChildrenOrganizationJobLevel";

    /**
     * Creates a child job position.
     */
    public static final String ORG_CREATECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/createChildrenOrganizationJobPosition";

    /**
     * Creates an organization community.
     */
    public static final String ORG_CREATEORGANIZATIONCOMMUNITY_URL = "/org/createOrganizationCommunity";


	/**
	 * Declarations return to static final; the effect is the same as the public static final
	 * above.
	 */
	static final String ORG_CREATEORGANIZATIONJOBPOSITION_URL = "/org/createOrganizationJobPosition";
	/**
	 * Creates an org contact.
	 */
	static final String ORG_CREATEORGCONTACT_URL = "/org/createOrgContact";
	/**
	 * Creates a user authentication organization.
	 */
	static final String ORG_CREATEUSERAUTHENTICATIONORGANIZATION_URL = "/org/createUserAuthenticationOrganization";
	/**
	 * Deletes child organizations as a list.
	 */
	static final String ORG_DELETECHILDRENORGANIZATIONASLIST_URL = "/org/deleteChildrenOrganizationAsList";
	/**
	 * Deletes a child job level.
	 */
	static final String ORG_DELETECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/deleteChildrenOrganizationJobLevel";
	/**
	 * Deletes a child job position.
	 */
	static final String ORG_DELETECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/deleteChildrenOrganizationJobPosition";
	/**
	 * Deletes an organization community.
	 */
	static final String ORG_DELETEORGANIZATIONCOMMUNITY_URL = "/org/deleteOrganizationCommunity";
	/**
	 * Deletes job positions by position id and details.
	 */
	static final String ORG_DELETEORGANIZATIONJOBPOSITIONSBYPOSITIONIDANDDETAILS_URL = "/org/deleteOrganizationJobPositionsByPositionIdAndDetails";
	/**
	 * Deletes a job position.
	 */
	static final String ORG_DELETEORGANIZATIONJOBPOSITION_URL = "/org/deleteOrganizationJobPosition";
	/**
	 * Deletes an organization member; /org/deleteOrgMember is a different path.
	 */
	static final String ORG_DELETEORGANIZATIONMEMBER_URL = "/org/deleteOrganizationMember";
	/**
	 * Deletes an org contact.
	 */
	static final String ORG_DELETEORGCONTACT_URL = "/org/deleteOrgContact";
	/**
	 * Deletes an org member.
	 */
	static final String ORG_DELETEORGMEMBER_URL = "/org/deleteOrgMember";
	/**
	 * Three segments, /org/deleteWorkPlaces/edit; the name flattens both slashes into underscores.
	 */
	static final String ORG_DELETEWORKPLACES_EDIT_URL = "/org/deleteWorkPlaces/edit";
	/**
	 * Keep the segment exactly as written, destoryOrganizationByOrgId.
	 */
	static final String ORG_DESTORYORGANIZATIONBYORGID_URL = "/org/destoryOrganizationByOrgId";
	/**
	 * Three segments under /org/enterprise.
	 */
	static final String ORG_ENTERPRISE_CLOSEOROPENWORKBENCH_URL = "/org/enterprise/closeOrOpenWorkBench";
	/**
	 * Enterprise detail.
	 */
	static final String ORG_ENTERPRISE_DETAIL_URL = "/org/enterprise/detail";
	/**
	 * Enterprise edit.
	 */
	static final String ORG_ENTERPRISE_EDIT_URL = "/org/enterprise/edit";
	/**
	 * Finds an org by name.
	 */
	static final String ORG_FINDORGBYNAME_URL = "/org/findOrgByName";
	/**
	 * The segment uses Personel with one n.
	 */
	static final String ORG_FINDORGPERSONEL_URL = "/org/findOrgPersonel";
	/**
	 * Keep the segment exactly as written, findUserByIndentifier.
	 */
	static final String ORG_FINDUSERBYINDENTIFIER_URL = "/org/findUserByIndentifier";
	/**
	 * Admin type.
	 */
	static final String ORG_GETADMINTYPE_URL = "/org/getAdminType";
	/**
	 * Auth org by project id and app id.
	 */
	static final String ORG_GETAUTHORGBYPROJECTIDANDAPPID_URL = "/org/getAuthOrgByProjectIdAndAppId";
	/**
	 * Contact top department.
	 */
	static final String ORG_GETCONTACTTOPDEPARTMENT_URL = "/org/getContactTopDepartment";
	/**
	 * Current organization.
	 */
	static final String ORG_GETCURRENTORGANIZATION_URL = "/org/getCurrentOrganization";
	/**
	 * Active community id.
	 */
	static final String ORG_GETORGANIZATIONACTIVECOMMUNITYID_URL = "/org/getOrganizationActiveCommunityId";
	/**
	 * Organization detail by id.
	 */
	static final String ORG_GETORGANIZATIONDETAILBYID_URL = "/org/getOrganizationDetailById";
	/**
	 * Detail flag; the set path is ORG_SETORGANIZATIONDETAILFLAG_URL.
	 */
	static final String ORG_GETORGANIZATIONDETAILFLAG_URL = "/org/getOrganizationDetailFlag";
	/**
	 * Organization details.
	 */
	static final String ORG_GETORGANIZATIONDETAILS_URL = "/org/getOrganizationDetails";
	/**
	 * Org topic.
	 */
	static final String ORG_GETORGTOPIC_URL = "/org/getOrgTopic";
	/**
	 * User authentication organization.
	 */
	static final String ORG_GETUSERAUTHENTICATIONORGANIZATION_URL = "/org/getUserAuthenticationOrganization";
	/**
	 * User owning organizations.
	 */
	static final String ORG_GETUSEROWNINGORGANIZATIONS_URL = "/org/getUserOwningOrganizations";
	/**
	 * User related enterprises; a list form follows later.
	 */
	static final String ORG_GETUSERRELATEDENTERPRISES_URL = "/org/getUserRelatedEnterprises";
	/**
	 * Leaves as enterprise contact.
	 */
	static final String ORG_LEAVEFORENTERPRISECONTACT_URL = "/org/leaveForEnterpriseContact";
	/**
	 * Leaves the job.
	 */
	static final String ORG_LEAVETHEJOB_URL = "/org/leaveTheJob";
	/**
	 * Likes an org topic.
	 */
	static final String ORG_LIKEORGTOPIC_URL = "/org/likeOrgTopic";
	/**
	 * All pm organizations.
	 */
	static final String ORG_LISTALLPMORGANIZATIONS_URL = "/org/listAllPmOrganizations";
	/**
	 * All tree organizations.
	 */
	static final String ORG_LISTALLTREEORGANIZATIONS_URL = "/org/listAllTreeOrganizations";
	/**
	 * Child job levels.
	 */
	static final String ORG_LISTCHILDRENORGANIZATIONJOBLEVELS_URL = "/org/listChildrenOrganizationJobLevels";
	/**
	 * Child job positions.
	 */
	static final String ORG_LISTCHILDRENORGANIZATIONJOBPOSITIONS_URL = "/org/listChildrenOrganizationJobPositions";
	/**
	 * Communities by organization id.
	 */
	static final String ORG_LISTCOMMUNITIESBYORGANIZATIONID_URL = "/org/listCommunitiesByOrganizationId";
	/**
	 * Community organization tree.
	 */
	static final String ORG_LISTCOMMUNITYORGANIZATIONTREE_URL = "/org/listCommunityOrganizationTree";
	/**
	 * Enterprises by namespace ids.
	 */
	static final String ORG_LISTENTERPRISEBYNAMESPACEIDS_URL = "/org/listEnterpriseByNamespaceIds";
	/**
	 * Lists enterprises; /salary has the same last segment.
	 */
	static final String ORG_LISTENTERPRISES_URL = "/org/listEnterprises";
	/**
	 * Module contacts by job position id.
	 */
	static final String ORG_LISTMODULEORGANIZATIONCONTACTBYJOBPOSITIONID_URL = "/org/listModuleOrganizationContactByJobPositionId";
	/**
	 * Module managers.
	 */
	static final String ORG_LISTMODULEORGANIZATIONMANAGERS_URL = "/org/listModuleOrganizationManagers";
	/**
	 * Organization addresses.
	 */
	static final String ORG_LISTORGANIZATIONADDRESSES_URL = "/org/listOrganizationAddresses";
	/**
	 * All managers.
	 */
	static final String ORG_LISTORGANIZATIONALLMANAGERS_URL = "/org/listOrganizationAllManagers";
	/**
	 * V2 of organization communities.
	 */
	static final String ORG_LISTORGANIZATIONCOMMUNITIESV2_URL = "/org/listOrganizationCommunitiesV2";
	/**
	 * Organization communities.
	 */
	static final String ORG_LISTORGANIZATIONCOMMUNITIES_URL = "/org/listOrganizationCommunities";
	/**
	 * Contacts by job position id.
	 */
	static final String ORG_LISTORGANIZATIONCONTACTBYJOBPOSITIONID_URL = "/org/listOrganizationContactByJobPositionId";
	/**
	 * Organization contacts.
	 */
	static final String ORG_LISTORGANIZATIONCONTACTS_URL = "/org/listOrganizationContacts";
	/**
	 * Job positions.
	 */
	static final String ORG_LISTORGANIZATIONJOBPOSITIONS_URL = "/org/listOrganizationJobPositions";
	/**
	 * Managers.
	 */
	static final String ORG_LISTORGANIZATIONMANAGERS_URL = "/org/listOrganizationManagers";
	/**
	 * Personnels by role ids.
	 */
	static final String ORG_LISTORGANIZATIONPERSONNELSBYROLEIDS_URL = "/org/listOrganizationPersonnelsByRoleIds";
	/**
	 * Personnels with downstream; the segment has a capital S.
	 */
	static final String ORG_LISTORGANIZATIONPERSONNELSWITHDOWNSTREAM_URL = "/org/listOrganizationPersonnelsWithDownStream";
	/**
	 * Organizations by email.
	 */
	static final String ORG_LISTORGANIZATIONSBYEMAIL_URL = "/org/listOrganizationsByEmail";
	/**
	 * Organizations by module id.
	 */
	static final String ORG_LISTORGANIZATIONSBYMODULEID_URL = "/org/listOrganizationsByModuleId";
	/**
	 * Contacts by module id.
	 */
	static final String ORG_LISTORGANIZATIONSCONTACTBYMODULEID_URL = "/org/listOrganizationsContactByModuleId";
	/**
	 * Organization topics.
	 */
	static final String ORG_LISTORGANIZATIONTOPICS_URL = "/org/listOrganizationTopics";
	/**
	 * Org contact.
	 */
	static final String ORG_LISTORGCONTACT_URL = "/org/listOrgContact";
	/**
	 * Org members.
	 */
	static final String ORG_LISTORGMEMBERS_URL = "/org/listOrgMembers";
	/**
	 * Mixed org topics.
	 */
	static final String ORG_LISTORGMIXTOPICS_URL = "/org/listOrgMixTopics";
	/**
	 * Org topic comments.
	 */
	static final String ORG_LISTORGTOPICCOMMENTS_URL = "/org/listOrgTopicComments";
	/**
	 * Org topics.
	 */
	static final String ORG_LISTORGTOPICS_URL = "/org/listOrgTopics";
	/**
	 * Pm organizations by namespace id.
	 */
	static final String ORG_LISTPMORGANIZATIONSBYNAMESPACEID_URL = "/org/listPmOrganizationsByNamespaceId";
	/**
	 * The segment listPMOrganizations has an upper-case PM.
	 */
	static final String ORG_LISTPMORGANIZATIONS_URL = "/org/listPMOrganizations";
	/**
	 * Topics by type.
	 */
	static final String ORG_LISTTOPICSBYTYPE_URL = "/org/listTopicsByType";
	/**
	 * User organizations.
	 */
	static final String ORG_LISTUSERORGANIZATIONS_URL = "/org/listUserOrganizations";
	/**
	 * User related enterprises.
	 */
	static final String ORG_LISTUSERRELATEDENTERPRISES_URL = "/org/listUserRelatedEnterprises";
	/**
	 * User related organization addresses.
	 */
	static final String ORG_LISTUSERRELATEDORGANIZATIONADDRESSES_URL = "/org/listUserRelatedOrganizationAddresses";
	/**
	 * User related organizations.
	 */
	static final String ORG_LISTUSERRELATEDORGANIZATIONS_URL = "/org/listUserRelatedOrganizations";
	/**
	 * User task.
	 */
	static final String ORG_LISTUSERTASK_URL = "/org/listUserTask";
	/**
	 * Modifies the phone number by detail id.
	 */
	static final String ORG_MODIFYPHONENUMBERBYDETAILID_URL = "/org/modifyPhoneNumberByDetailId";
	/**
	 * New cooperation.
	 */
	static final String ORG_NEWCOOPERATION_URL = "/org/newCooperation";
	/**
	 * New org comment.
	 */
	static final String ORG_NEWORGCOMMENT_URL = "/org/newOrgComment";
	/**
	 * New org topic.
	 */
	static final String ORG_NEWORGTOPIC_URL = "/org/newOrgTopic";
	/**
	 * Processes a user for member.
	 */
	static final String ORG_PROCESSUSERFORMEMBER_URL = "/org/processUserForMember";
	/**
	 * Org topics by category.
	 */
	static final String ORG_QUERYORGTOPICSBYCATEGORY_URL = "/org/queryOrgTopicsByCategory";
	/**
	 * Rejects an organization member.
	 */
	static final String ORG_REJECTORGANIZATIONMEMBER_URL = "/org/rejectOrganizationMember";
	/**
	 * Rejects an organization.
	 */
	static final String ORG_REJECTORGANIZATION_URL = "/org/rejectOrganization";
	/**
	 * Searches enterprises; /enterprise has the same last segment.
	 */
	static final String ORG_SEARCHENTERPRISE_URL = "/org/searchEnterprise";
	/**
	 * Searches organizations.
	 */
	static final String ORG_SEARCHORGANIZATION_URL = "/org/searchOrganization";
	/**
	 * Searches topics by type.
	 */
	static final String ORG_SEARCHTOPICSBYTYPE_URL = "/org/searchTopicsByType";
	/**
	 * Sends an org message.
	 */
	static final String ORG_SENDORGMESSAGE_URL = "/org/sendOrgMessage";
	/**
	 * Sets the current organization.
	 */
	static final String ORG_SETCURRENTORGANIZATION_URL = "/org/setCurrentOrganization";
	/**
	 * Sets the detail flag.
	 */
	static final String ORG_SETORGANIZATIONDETAILFLAG_URL = "/org/setOrganizationDetailFlag";
	/**
	 * Sets org topic status.
	 */
	static final String ORG_SETORGTOPICSTATUS_URL = "/org/setOrgTopicStatus";
	/**
	 * Sorts organizations at the same level.
	 */
	static final String ORG_SORTORGANIZATIONSATSAMELEVEL_URL = "/org/sortOrganizationsAtSameLevel";
	/**
	 * Three segments, /org/superAdmin/edit.
	 */
	static final String ORG_SUPERADMIN_EDIT_URL = "/org/superAdmin/edit";
	/**
	 * /org/syncIndex; /enterprise and /payment_application also have syncIndex.
	 */
	static final String ORG_SYNCINDEX_URL = "/org/syncIndex";
	/**
	 * Syncs member status.
	 */
	static final String ORG_SYNCORGANIZATIONMEMBERSTATUS_URL = "/org/syncOrganizationMemberStatus";
	/**
	 * Updates a child job level.
	 */
	static final String ORG_UPDATECHILDRENORGANIZATIONJOBLEVEL_URL = "/org/updateChildrenOrganizationJobLevel";
	/**
	 * Updates a child job position.
	 */
	static final String ORG_UPDATECHILDRENORGANIZATIONJOBPOSITION_URL = "/org/updateChildrenOrganizationJobPosition";
	/**
	 * Updates the contact visible flag; the batch form was declared earlier.
	 */
	static final String ORG_UPDATEORGANIZATIONCONTACTVISIBLEFLAG_URL = "/org/updateOrganizationContactVisibleFlag";
	/**
	 * Updates a job position.
	 */
	static final String ORG_UPDATEORGANIZATIONJOBPOSITION_URL = "/org/updateOrganizationJobPosition";
	/**
	 * Updates an org contact.
	 */
	static final String ORG_UPDATEORGCONTACT_URL = "/org/updateOrgContact";
	/**
	 * Updates topic privacy.
	 */
	static final String ORG_UPDATETOPICPRIVACY_URL = "/org/updateTopicPrivacy";
	/**
	 * Updates the whole address name.
	 */
	static final String ORG_UPDATEWHOLEADDRESSNAME_URL = "/org/updateWholeAddressName";
	/**
	 * User exits an organization.
	 */
	static final String ORG_USEREXITORGANIZATION_URL = "/org/userExitOrganization";
	/**
	 * User joins an organization.
	 */
	static final String ORG_USERJOINORGANIZATION_URL = "/org/userJoinOrganization";
	/**
	 * Verifies an enterprise contact; /admin/org has the same last segment.
	 */
	static final String ORG_VERIFYENTERPRISECONTACT_URL = "/org/verifyEnterpriseContact";
	/**
	 * Three segments, /org/workplace/edit.
	 */
	static final String ORG_WORKPLACE_EDIT_URL = "/org/workplace/edit";

	/**
	 * Starts /parking paths.
	 */
	static final String PARKING_ADDPARKINGSPACE_URL = "/parking/addParkingSpace";
	/**
	 * Creates or updates a business payee account.
	 */
	static final String PARKING_CREATEORUPDATEBUSINESSPAYEEACCOUNT_URL = "/parking/createOrUpdateBusinessPayeeAccount";
	/**
	 * Creates or updates a parking hub.
	 */
	static final String PARKING_CREATEORUPDATEPARKINGHUB_URL = "/parking/createOrUpdateParkingHub";
	/**
	 * Creates a recharge general order.
	 */
	static final String PARKING_CREATEPARKINGRECHARGEGENERALORDER_URL = "/parking/createParkingRechargeGeneralOrder";
	/**
	 * V2 recharge order.
	 */
	static final String PARKING_CREATEPARKINGRECHARGEORDERV2_URL = "/parking/createParkingRechargeOrderV2";
	/**
	 * Recharge order.
	 */
	static final String PARKING_CREATEPARKINGRECHARGEORDER_URL = "/parking/createParkingRechargeOrder";
	/**
	 * Creates a recharge rate.
	 */
	static final String PARKING_CREATEPARKINGRECHARGERATE_URL = "/parking/createParkingRechargeRate";
	/**
	 * Temp general order.
	 */
	static final String PARKING_CREATEPARKINGTEMPGENERALORDER_URL = "/parking/createParkingTempGeneralOrder";
	/**
	 * V2 temp order.
	 */
	static final String PARKING_CREATEPARKINGTEMPORDERV2_URL = "/parking/createParkingTempOrderV2";
	/**
	 * Temp order.
	 */
	static final String PARKING_CREATEPARKINGTEMPORDER_URL = "/parking/createParkingTempOrder";
	/**
	 * The segment begins with del: delBusinessPayeeAccount.
	 */
	static final String PARKING_DELBUSINESSPAYEEACCOUNT_URL = "/parking/delBusinessPayeeAccount";
	/**
	 * Deletes a car verification.
	 */
	static final String PARKING_DELETECARVERIFICATION_URL = "/parking/deleteCarVerification";
	/**
	 * Deletes a parking hub.
	 */
	static final String PARKING_DELETEPARKINGHUB_URL = "/parking/deleteParkingHub";
	/**
	 * Deletes a recharge order.
	 */
	static final String PARKING_DELETEPARKINGRECHARGEORDER_URL = "/parking/deleteParkingRechargeOrder";
	/**
	 * Deletes a recharge rate.
	 */
	static final String PARKING_DELETEPARKINGRECHARGERATE_URL = "/parking/deleteParkingRechargeRate";
	/**
	 * Deletes a parking space.
	 */
	static final String PARKING_DELETEPARKINGSPACE_URL = "/parking/deleteParkingSpace";
	/**
	 * ForWeb form of lowering the lock.
	 */
	static final String PARKING_DOWNPARKINGSPACELOCKFORWEB_URL = "/parking/downParkingSpaceLockForWeb";
	/**
	 * Lowers the space lock.
	 */
	static final String PARKING_DOWNPARKINGSPACELOCK_URL = "/parking/downParkingSpaceLock";
	/**
	 * Exports card requests.
	 */
	static final String PARKING_EXPORTPARKINGCARDREQUESTS_URL = "/parking/exportParkingCardRequests";
	/**
	 * Exports car verifications.
	 */
	static final String PARKING_EXPORTPARKINGCARVERIFICATIONS_URL = "/parking/exportParkingCarVerifications";
	/**
	 * Exports space logs.
	 */
	static final String PARKING_EXPORTPARKINGSPACELOGS_URL = "/parking/exportParkingSpaceLogs";
	/**
	 * Car location.
	 */
	static final String PARKING_GETCARLOCATION_URL = "/parking/getCarLocation";
	/**
	 * Expired recharge info.
	 */
	static final String PARKING_GETEXPIREDRECHARGEINFO_URL = "/parking/getExpiredRechargeInfo";
	/**
	 * Free space number.
	 */
	static final String PARKING_GETFREESPACENUM_URL = "/parking/getFreeSpaceNum";
	/**
	 * Invoice url.
	 */
	static final String PARKING_GETINVOICEURL_URL = "/parking/getInvoiceUrl";
	/**
	 * Open card info.
	 */
	static final String PARKING_GETOPENCARDINFO_URL = "/parking/getOpenCardInfo";
	/**
	 * Keep the segment exactly as written, getParkingBussnessStatus.
	 */
	static final String PARKING_GETPARKINGBUSSNESSSTATUS_URL = "/parking/getParkingBussnessStatus";
	/**
	 * Parking cards.
	 */
	static final String PARKING_GETPARKINGCARDS_URL = "/parking/getParkingCards";
	/**
	 * Car lock info.
	 */
	static final String PARKING_GETPARKINGCARLOCKINFO_URL = "/parking/getParkingCarLockInfo";
	/**
	 * Car numbers.
	 */
	static final String PARKING_GETPARKINGCARNUMS_URL = "/parking/getParkingCarNums";
	/**
	 * Car verification by id.
	 */
	static final String PARKING_GETPARKINGCARVERIFICATIONBYID_URL = "/parking/getParkingCarVerificationById";
	/**
	 * Parking lot by token.
	 */
	static final String PARKING_GETPARKINGLOTBYTOKEN_URL = "/parking/getParkingLotByToken";
	/**
	 * Request card agreement.
	 */
	static final String PARKING_GETPARKINGREQUESTCARDAGREEMENT_URL = "/parking/getParkingRequestCardAgreement";
	/**
	 * Request card config; the set path is PARKING_SETPARKINGREQUESTCARDCONFIG_URL.
	 */
	static final String PARKING_GETPARKINGREQUESTCARDCONFIG_URL = "/parking/getParkingRequestCardConfig";
	/**
	 * Full lock status.
	 */
	static final String PARKING_GETPARKINGSPACELOCKFULLSTATUS_URL = "/parking/getParkingSpaceLockFullStatus";
	/**
	 * Temp fee.
	 */
	static final String PARKING_GETPARKINGTEMPFEE_URL = "/parking/getParkingTempFee";
	/**
	 * Recharge order result.
	 */
	static final String PARKING_GETRECHARGEORDERRESULT_URL = "/parking/getRechargeOrderResult";
	/**
	 * Recharge result.
	 */
	static final String PARKING_GETRECHARGERESULT_URL = "/parking/getRechargeResult";
	/**
	 * Request card detail.
	 */
	static final String PARKING_GETREQUESTPARKINGCARDDETAIL_URL = "/parking/getRequestParkingCardDetail";
	/**
	 * Surplus card count.
	 */
	static final String PARKING_GETSURPLUSCARDCOUNT_URL = "/parking/getSurplusCardCount";
	/**
	 * The segment ends in Qrcode, lower-case c.
	 */
	static final String PARKING_GETWXPARKINGQRCODE_URL = "/parking/getWxParkingQrcode";
	/**
	 * Inits function lists.
	 */
	static final String PARKING_INITFUNCLISTS_URL = "/parking/initFuncLists";
	/**
	 * Inits the payee account.
	 */
	static final String PARKING_INITPAYEEACCOUNT_URL = "/parking/initPayeeAccount";
	/**
	 * Issues parking cards.
	 */
	static final String PARKING_ISSUEPARKINGCARDS_URL = "/parking/issueParkingCards";
	/**
	 * Lists business payee accounts.
	 */
	static final String PARKING_LISTBUSINESSPAYEEACCOUNT_URL = "/parking/listBusinessPayeeAccount";
	/**
	 * Lists card types; /techpark/park has the same last segment.
	 */
	static final String PARKING_LISTCARDTYPE_URL = "/parking/listCardType";
	/**
	 * Lists card requests.
	 */
	static final String PARKING_LISTPARKINGCARDREQUESTS_URL = "/parking/listParkingCardRequests";
	/**
	 * Card request types.
	 */
	static final String PARKING_LISTPARKINGCARDREQUESTTYPES_URL = "/parking/listParkingCardRequestTypes";
	/**
	 * Lists parking cards.
	 */
	static final String PARKING_LISTPARKINGCARDS_URL = "/parking/listParkingCards";
	/**
	 * Car series.
	 */
	static final String PARKING_LISTPARKINGCARSERIES_URL = "/parking/listParkingCarSeries";
	/**
	 * Car verifications.
	 */
	static final String PARKING_LISTPARKINGCARVERIFICATIONS_URL = "/parking/listParkingCarVerifications";
	/**
	 * Invoice types.
	 */
	static final String PARKING_LISTPARKINGINVOICETYPES_URL = "/parking/listParkingInvoiceTypes";
	/**
	 * Parking lots.
	 */
	static final String PARKING_LISTPARKINGLOTS_URL = "/parking/listParkingLots";
	/**
	 * Recharge orders.
	 */
	static final String PARKING_LISTPARKINGRECHARGEORDERS_URL = "/parking/listParkingRechargeOrders";
	/**
	 * Recharge rates.
	 */
	static final String PARKING_LISTPARKINGRECHARGERATES_URL = "/parking/listParkingRechargeRates";
	/**
	 * Space logs.
	 */
	static final String PARKING_LISTPARKINGSPACELOGS_URL = "/parking/listParkingSpaceLogs";
	/**
	 * Payee account.
	 */
	static final String PARKING_LISTPAYEEACCOUNT_URL = "/parking/listPayeeAccount";
	/**
	 * Locks a parking car.
	 */
	static final String PARKING_LOCKPARKINGCAR_URL = "/parking/lockParkingCar";
	/**
	 * V2 notify for recharge order payment.
	 */
	static final String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENTV2_URL = "/parking/notifyParkingRechargeOrderPaymentV2";
	/**
	 * Notify for recharge order payment.
	 */
	static final String PARKING_NOTIFYPARKINGRECHARGEORDERPAYMENT_URL = "/parking/notifyParkingRechargeOrderPayment";
	/**
	 * /parking/payNotify.
	 */
	static final String PARKING_PAYNOTIFY_URL = "/parking/payNotify";
	/**
	 * ForWeb form of raising the lock.
	 */
	static final String PARKING_RAISEPARKINGSPACELOCKFORWEB_URL = "/parking/raiseParkingSpaceLockForWeb";
	/**
	 * Raises the space lock.
	 */
	static final String PARKING_RAISEPARKINGSPACELOCK_URL = "/parking/raiseParkingSpaceLock";
	/**
	 * Recharge order migration.
	 */
	static final String PARKING_RECHARGEORDERMIGRATION_URL = "/parking/rechargeOrderMigration";
	/**
	 * Refreshes a token.
	 */
	static final String PARKING_REFRESHTOKEN_URL = "/parking/refreshToken";
	/**
	 * Refunds a parking order.
	 */
	static final String PARKING_REFUNDPARKINGORDER_URL = "/parking/refundParkingOrder";
	/**
	 * Requests car verification.
	 */
	static final String PARKING_REQUESTCARVERIFICATION_URL = "/parking/requestCarVerification";
	/**
	 * Requests a parking card.
	 */
	static final String PARKING_REQUESTPARKINGCARD_URL = "/parking/requestParkingCard";
	/**
	 * Searches card requests.
	 */
	static final String PARKING_SEARCHPARKINGCARDREQUESTS_URL = "/parking/searchParkingCardRequests";
	/**
	 * Searches car verifications.
	 */
	static final String PARKING_SEARCHPARKINGCARVERIFICATIONS_URL = "/parking/searchParkingCarVerifications";
	/**
	 * Searches parking hubs.
	 */
	static final String PARKING_SEARCHPARKINGHUBS_URL = "/parking/searchParkingHubs";
	/**
	 * Searches recharge orders.
	 */
	static final String PARKING_SEARCHPARKINGRECHARGEORDERS_URL = "/parking/searchParkingRechargeOrders";
	/**
	 * Searches parking spaces.
	 */
	static final String PARKING_SEARCHPARKINGSPACES_URL = "/parking/searchParkingSpaces";
	/**
	 * Sets parking lot config.
	 */
	static final String PARKING_SETPARKINGLOTCONFIG_URL = "/parking/setParkingLotConfig";
	/**
	 * Sets request card config.
	 */
	static final String PARKING_SETPARKINGREQUESTCARDCONFIG_URL = "/parking/setParkingRequestCardConfig";
	/**
	 * Synchronized data.
	 */
	static final String PARKING_SYNCHRONIZEDDATA_URL = "/parking/synchronizedData";
	/**
	 * Transforms a token.
	 */
	static final String PARKING_TRANSFORMTOKEN_URL = "/parking/transformToken";
	/**
	 * Updates a parking order.
	 */
	static final String PARKING_UPDATEPARKINGORDER_URL = "/parking/updateParkingOrder";
	/**
	 * Updates space status.
	 */
	static final String PARKING_UPDATEPARKINGSPACESTATUS_URL = "/parking/updateParkingSpaceStatus";
	/**
	 * Updates a parking space.
	 */
	static final String PARKING_UPDATEPARKINGSPACE_URL = "/parking/updateParkingSpace";
	/**
	 * Updates user notice.
	 */
	static final String PARKING_UPDATEUSERNOTICE_URL = "/parking/updateUserNotice";

	/**
	 * The first segment is paymentAuths in camel case.
	 */
	static final String PAYMENTAUTHS_CHECKUSERAUTHS_URL = "/paymentAuths/checkUserAuths";
	/**
	 * Lists enterprise payment auths.
	 */
	static final String PAYMENTAUTHS_LISTENTERPRISEPAYMENTAUTHS_URL = "/paymentAuths/listEnterprisePaymentAuths";
	/**
	 * Updates enterprise payment auths.
	 */
	static final String PAYMENTAUTHS_UPDATEENTERPRISEPAYMENTAUTHS_URL = "/paymentAuths/updateEnterprisePaymentAuths";

	/**
	 * The first segment is payment_application with an underscore; the name cannot show this.
	 */
	static final String PAYMENT_APPLICATION_CREATEPAYMENTAPPLICATION_URL = "/payment_application/createPaymentApplication";
	/**
	 * Generates an application number.
	 */
	static final String PAYMENT_APPLICATION_GENERATEPAYMENTAPPLICATIONNUMBER_URL = "/payment_application/generatePaymentApplicationNumber";
	/**
	 * Gets a payment application.
	 */
	static final String PAYMENT_APPLICATION_GETPAYMENTAPPLICATION_URL = "/payment_application/getPaymentApplication";
	/**
	 * By contract.
	 */
	static final String PAYMENT_APPLICATION_LISTPAYMENTAPPLICATIONBYCONTRACT_URL = "/payment_application/listPaymentApplicationByContract";
	/**
	 * Searches applications.
	 */
	static final String PAYMENT_APPLICATION_SEARCHPAYMENTAPPLICATIONS_URL = "/payment_application/searchPaymentApplications";
	/**
	 * Index sync.
	 */
	static final String PAYMENT_APPLICATION_SYNCINDEX_URL = "/payment_application/syncIndex";

	/**
	 * /payment/applyCard; the first segment is payment, unlike payment_contract on the next line.
	 */
	static final String PAYMENT_APPLYCARD_URL = "/payment/applyCard";
	/**
	 * The first segment is payment_contract with an underscore.
	 */
	static final String PAYMENT_CONTRACT_CREATEPAYMENTCONTRACT_URL = "/payment_contract/createPaymentContract";
	/**
	 * Deletes a payment contract.
	 */
	static final String PAYMENT_CONTRACT_DELETEPAYMENTCONTRACT_URL = "/payment_contract/deletePaymentContract";
	/**
	 * Denunciation of a contract.
	 */
	static final String PAYMENT_CONTRACT_DENUNCIATIONCONTRACT_URL = "/payment_contract/denunciationContract";
	/**
	 * Finds a contract.
	 */
	static final String PAYMENT_CONTRACT_FINDCONTRACT_URL = "/payment_contract/findContract";
	/**
	 * User groups.
	 */
	static final String PAYMENT_CONTRACT_GETUSERGROUPS_URL = "/payment_contract/getUserGroups";
	/**
	 * Reviews a contract.
	 */
	static final String PAYMENT_CONTRACT_REVIEWCONTRACT_URL = "/payment_contract/reviewContract";
	/**
	 * Searches contracts.
	 */
	static final String PAYMENT_CONTRACT_SEARCHCONTRACTS_URL = "/payment_contract/searchContracts";


	   /**
	    * The extra indentation has no effect.
	    */
	   static final String PAYMENT_CONTRACT_UPDATEPAYMENTCONTRACT_URL = "/payment_contract/updatePaymentContract";
    /**
     * Freezes a card.
     */
    static final String PAYMENT_FREEZECARD_URL = "/payment/freezeCard";
    /**
     * Account setting; the update path is PAYMENT_UPDATEACCOUNTSETTING_URL.
     */
    static final String PAYMENT_GETACCOUNTSETTING_URL = "/payment/getAccountSetting";
    /**
     * Card info.
     */
    static final String PAYMENT_GETCARDINFO_URL = "/payment/getCardInfo";
    /**
     * Card paid QR code.
     */
    static final String PAYMENT_GETCARDPAIDQRCODE_URL = "/payment/getCardPaidQrCode";
    /**
     * Card paid result.
     */
    static final String PAYMENT_GETCARDPAIDRESULT_URL = "/payment/getCardPaidResult";
    /**
     * Card user statistics.
     */
    static final String PAYMENT_GETCARDUSERSTATISTICS_URL = "/payment/getCardUserStatistics";
    /**
     * Hotline; the update path is PAYMENT_UPDATEHOTLINE_URL.
     */
    static final String PAYMENT_GETHOTLINE_URL = "/payment/getHotline";
    /**
     * Lists card info.
     */
    static final String PAYMENT_LISTCARDINFO_URL = "/payment/listCardInfo";
    /**
     * Lists card issuers.
     */
    static final String PAYMENT_LISTCARDISSUER_URL = "/payment/listCardIssuer";
    /**
     * Lists card transactions.
     */
    static final String PAYMENT_LISTCARDTRANSACTIONS_URL = "/payment/listCardTransactions";
    /**
     * Lists payee accounts.
     */
    static final String PAYMENT_LISTPAYEEACCOUNTS_URL = "/payment/listPayeeAccounts";
    /**
     * Notifies paid result.
     */
    static final String PAYMENT_NOTIFYPAIDRESULT_URL = "/payment/notifyPaidResult";
    /**
     * /payment/payNotify.
     */
    static final String PAYMENT_PAYNOTIFY_URL = "/payment/payNotify";
    /**
     * V2 recharge.
     */
    static final String PAYMENT_RECHARGECARDV2_URL = "/payment/rechargeCardV2";
    /**
     * Recharge.
     */
    static final String PAYMENT_RECHARGECARD_URL = "/payment/rechargeCard";
    /**
     * V2 refund of charging order.
     */
    static final String PAYMENT_REFUNDCHARGINGORDERV2_URL = "/payment/refundChargingOrderV2";
    /**
     * Refund notify; /rental has the same last segment.
     */
    static final String PAYMENT_REFUNDNOTIFY_URL = "/payment/refundNotify";
    /**
     * Resets the card password.
     */
    static final String PAYMENT_RESETCARDPASSWORD_URL = "/payment/resetCardPassword";
    /**
     * Searches card recharge orders.
     */
    static final String PAYMENT_SEARCHCARDRECHARGEORDER_URL = "/payment/searchCardRechargeOrder";
    /**
     * Searches card transactions.
     */
    static final String PAYMENT_SEARCHCARDTRANSACTIONS_URL = "/payment/searchCardTransactions";
    /**
     * Searches card users.
     */
    static final String PAYMENT_SEARCHCARDUSERS_URL = "/payment/searchCardUsers";
    /**
     * Sends a card verify code.
     */
    static final String PAYMENT_SENDCARDVERIFYCODE_URL = "/payment/sendCardVerifyCode";
    /**
     * Sets the card password.
     */
    static final String PAYMENT_SETCARDPASSWORD_URL = "/payment/setCardPassword";
    /**
     * Unbundles a card.
     */
    static final String PAYMENT_UNBUNDLECARD_URL = "/payment/unbundleCard";
    /**
     * Updates account setting.
     */
    static final String PAYMENT_UPDATEACCOUNTSETTING_URL = "/payment/updateAccountSetting";
    /**
     * Updates a card recharge order.
     */
    static final String PAYMENT_UPDATECARDRECHARGEORDER_URL = "/payment/updateCardRechargeOrder";
    /**
     * Updates the hotline.
     */
    static final String PAYMENT_UPDATEHOTLINE_URL = "/payment/updateHotline";
    /**
     * The first segment is personal_center with an underscore.
     */
    static final String PERSONAL_CENTER_CREATEUSEREMAIL_URL = "/personal_center/createUserEmail";
    /**
     * Version list.
     */
    static final String PERSONAL_CENTER_GETVERSIONLIST_URL = "/personal_center/getVersionList";
    /**
     * Active settings.
     */
    static final String PERSONAL_CENTER_LISTACTIVEPERSONALCENTERSETTINGS_URL = "/personal_center/listActivePersonalCenterSettings";
    /**
     * Settings by namespace id and version.
     */
    static final String PERSONAL_CENTER_LISTPERSONALCENTERSETTINGSBYNAMESPACEIDANDVERSION_URL = "/personal_center/listPersonalCenterSettingsByNamespaceIdAndVersion";
    /**
     * User organization.
     */
    static final String PERSONAL_CENTER_LISTUSERORGANIZATION_URL = "/personal_center/listUserOrganization";
    /**
     * Publishes the personal setting.
     */
    static final String PERSONAL_CENTER_PUBLISHPERSONALSETTING_URL = "/personal_center/publishPersonalSetting";
    /**
     * Show private flag.
     */
    static final String PERSONAL_CENTER_SHOWPRIVATEFLAG_URL = "/personal_center/showPrivateFlag";
    /**
     * Updates the show company flag.
     */
    static final String PERSONAL_CENTER_UPDATESHOWCOMPANYFLAG_URL = "/personal_center/updateShowCompanyFlag";
    /**
     * Updates the user company.
     */
    static final String PERSONAL_CENTER_UPDATEUSERCOMPANY_URL = "/personal_center/updateUserCompany";
    /**
     * The first segment is PictureValidate with a capital P.
     */
    static final String PICTUREVALIDATE_NEWPICTUREBYAPP_URL = "/PictureValidate/newPictureByApp";
    /**
     * New picture.
     */
    static final String PICTUREVALIDATE_NEWPICTURE_URL = "/PictureValidate/newPicture";
    /**
     * Validates a code.
     */
    static final String PICTUREVALIDATE_VALIDATECODE_URL = "/PictureValidate/validateCode";
    /**
     * /pkg/add.
     */
    static final String PKG_ADD_URL = "/pkg/add";
    /**
     * Upgrade file info.
     */
    static final String PKG_GETUPGRADEFILEINFO_URL = "/pkg/getUpgradeFileInfo";
    /**
     * /pkg/list.
     */
    static final String PKG_LIST_URL = "/pkg/list";
    static final String PMKEXING_GETPMKEXINGBILLSTAT_URL = "/pmkexing/getPmKeXingBillStat";
    static final String PMKEXING_GETPMKEXINGBILL_URL = "/pmkexing/getPmKeXingBill";
    static final String PMKEXING_LISTORGANIZATIONSBYPMADMIN_URL = "/pmkexing/listOrganizationsByPmAdmin";
    static final String PMKEXING_LISTPMKEXINGBILLS_URL = "/pmkexing/listPmKeXingBills";
    /**
     * V2 of createPmBillOrder under /pmsy.
     */
    static final String PMSY_CREATEPMBILLORDERV2_URL = "/pmsy/createPmBillOrderV2";
    /**
     * Unsuffixed form; /pm has the same last segment.
     */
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
     * Three segments under /pmtask/admin.
     */
    static final String PMTASK_ADMIN_GETPMTASKCONFIG_URL = "/pmtask/admin/getPmTaskConfig";
    /**
     * Sets the pm task config.
     */
    static final String PMTASK_ADMIN_SETPMTASKCONFIG_URL = "/pmtask/admin/setPmTaskConfig";
    /**
     * Changes task state.
     */
    static final String PMTASK_CHANGETASKSTATE_URL = "/pmtask/changeTaskState";
    /**
     * Clears order details.
     */
    static final String PMTASK_CLEARORDERDETAILS_URL = "/pmtask/clearOrderDetails";
    /**
     * Creates order details.
     */
    static final String PMTASK_CREATEORDERDETAILS_URL = "/pmtask/createOrderDetails";
    /**
     * Creates a task by org.
     */
    static final String PMTASK_CREATETASKBYORG_URL = "/pmtask/createTaskByOrg";
    /**
     * Creates a task by user.
     */
    static final String PMTASK_CREATETASKBYUSER_URL = "/pmtask/createTaskByUser";
    /**
     * Creates a task category.
     */
    static final String PMTASK_CREATETASKCATEGORY_URL = "/pmtask/createTaskCategory";
    /**
     * Creates a task history address.
     */
    static final String PMTASK_CREATETASKHISTORYADDRESS_URL = "/pmtask/createTaskHistoryAddress";
    /**
     * Creates a third evaluation.
     */
    static final String PMTASK_CREATETHIRDEVALUATION_URL = "/pmtask/createThirdEvaluation";
    /**
     * Creates a third task.
     */
    static final String PMTASK_CREATETHIRDTASK_URL = "/pmtask/createThirdTask";
    /**
     * Deletes a task category.
     */
    static final String PMTASK_DELETETASKCATEGORY_URL = "/pmtask/deleteTaskCategory";
    /**
     * Deletes a task history address.
     */
    static final String PMTASK_DELETETASKHISTORYADDRESS_URL = "/pmtask/deleteTaskHistoryAddress";
    /**
     * Exports tasks card.
     */
    static final String PMTASK_EXPORTTASKSCARD_URL = "/pmtask/exportTasksCard";
    /**
     * Evaluation statistics.
     */
    static final String PMTASK_GETEVALSTAT_URL = "/pmtask/getEvalStat";
    /**
     * Whether to hide represent.
     */
    static final String PMTASK_GETIFHIDEREPRESENT_URL = "/pmtask/getIfHideRepresent";
    /**
     * Namespace handler.
     */
    static final String PMTASK_GETNAMESPACEHANDLER_URL = "/pmtask/getNamespaceHandler";
    /**
     * Order details.
     */
    static final String PMTASK_GETORDERDETAILS_URL = "/pmtask/getOrderDetails";
    /**
     * Privileges.
     */
    static final String PMTASK_GETPRIVILEGES_URL = "/pmtask/getPrivileges";
    /**
     * Statistics by area.
     */
    static final String PMTASK_GETSTATBYAREA_URL = "/pmtask/getStatByArea";
    /**
     * By category.
     */
    static final String PMTASK_GETSTATBYCATEGORY_URL = "/pmtask/getStatByCategory";
    /**
     * By creator.
     */
    static final String PMTASK_GETSTATBYCREATOR_URL = "/pmtask/getStatByCreator";
    /**
     * By status.
     */
    static final String PMTASK_GETSTATBYSTATUS_URL = "/pmtask/getStatByStatus";
    /**
     * Statistics.
     */
    static final String PMTASK_GETSTATISTICS_URL = "/pmtask/getStatistics";
    /**
     * Survey statistics.
     */
    static final String PMTASK_GETSTATSURVEY_URL = "/pmtask/getStatSurvey";
    /**
     * Task category statistics.
     */
    static final String PMTASK_GETTASKCATEGORYSTATISTICS_URL = "/pmtask/getTaskCategoryStatistics";
    /**
     * Task detail.
     */
    static final String PMTASK_GETTASKDETAIL_URL = "/pmtask/getTaskDetail";
    /**
     * Third evaluation.
     */
    static final String PMTASK_GETTHIRDEVALUATION_URL = "/pmtask/getThirdEvaluation";
    /**
     * Third task detail.
     */
    static final String PMTASK_GETTHIRDTASKDETAIL_URL = "/pmtask/getThirdTaskDetail";
    /**
     * User related addresses by community.
     */
    static final String PMTASK_GETUSERRELATEDADDRESSESBYCOMMUNITY_URL = "/pmtask/getUserRelatedAddressesByCommunity";
    /**
     * Keep the segment exactly as written, liskPmtaskBuildings.
     */
    static final String PMTASK_LISKPMTASKBUILDINGS_URL = "/pmtask/liskPmtaskBuildings";
    /**
     * All task categories.
     */
    static final String PMTASK_LISTALLTASKCATEGORIES_URL = "/pmtask/listAllTaskCategories";
    /**
     * Apartments by building name.
     */
    static final String PMTASK_LISTAPARTMENTSBYBUILDINGNAME_URL = "/pmtask/listApartmentsByBuildingName";
    /**
     * Operate personnels.
     */
    static final String PMTASK_LISTOPERATEPERSONNELS_URL = "/pmtask/listOperatePersonnels";
    /**
     * Organization community by scene token.
     */
    static final String PMTASK_LISTORGANIZATIONCOMMUNITYBYSCENETOKEN_URL = "/pmtask/listOrganizationCommunityBySceneToken";
    /**
     * By user.
     */
    static final String PMTASK_LISTORGANIZATIONCOMMUNITYBYUSER_URL = "/pmtask/listOrganizationCommunityByUser";
    /**
     * Payee accounts.
     */
    static final String PMTASK_LISTPAYEEACCOUNTS_URL = "/pmtask/listPayeeAccounts";
    /**
     * Task categories.
     */
    static final String PMTASK_LISTTASKCATEGORIES_URL = "/pmtask/listTaskCategories";
    /**
     * Third tasks.
     */
    static final String PMTASK_LISTTHIRDTASKS_URL = "/pmtask/listThirdTasks";
    /**
     * User tasks.
     */
    static final String PMTASK_LISTUSERTASKS_URL = "/pmtask/listUserTasks";
    /**
     * Modifies order details.
     */
    static final String PMTASK_MODIFYORDERDETAILS_URL = "/pmtask/modifyOrderDetails";
    /**
     * Pays bills.
     */
    static final String PMTASK_PAYBILLS_URL = "/pmtask/payBills";
    /**
     * /pmtask/payNotify.
     */
    static final String PMTASK_PAYNOTIFY_URL = "/pmtask/payNotify";
    /**
     * Third address.
     */
    static final String PMTASK_QUERYTHIRDADDRESS_URL = "/pmtask/queryThirdAddress";
    /**
     * Third categories.
     */
    static final String PMTASK_QUERYTHIRDCATEGORIES_URL = "/pmtask/queryThirdCategories";
    /**
     * Third projects.
     */
    static final String PMTASK_QUERYTHIRDPROJECTS_URL = "/pmtask/queryThirdProjects";
    /**
     * Org tasks.
     */
    static final String PMTASK_SEARCHORGTASKS_URL = "/pmtask/searchOrgTasks";
    /**
     * Task category statistics search.
     */
    static final String PMTASK_SEARCHTASKCATEGORYSTATISTICS_URL = "/pmtask/searchTaskCategoryStatistics";
    /**
     * Task statistics search.
     */
    static final String PMTASK_SEARCHTASKSTATISTICS_URL = "/pmtask/searchTaskStatistics";
    /**
     * Searches tasks without auth.
     */
    static final String PMTASK_SEARCHTASKSWITHOUTAUTH_URL = "/pmtask/searchTasksWithoutAuth";
    /**
     * Searches tasks.
     */
    static final String PMTASK_SEARCHTASKS_URL = "/pmtask/searchTasks";
    /**
     * Submits a third attachment.
     */
    static final String PMTASK_SUBMITTHIRDATTACHMENT_URL = "/pmtask/submitThirdAttachment";
    /**
     * Syncs categories.
     */
    static final String PMTASK_SYNCCATEGORIES_URL = "/pmtask/syncCategories";
    /**
     * Syncs from the database.
     */
    static final String PMTASK_SYNCFROMDB_URL = "/pmtask/syncFromDb";
    /**
     * Syncs order details.
     */
    static final String PMTASK_SYNCORDERDETAILS_URL = "/pmtask/syncOrderDetails";
    /**
     * The segment testcheck is all lower case.
     */
    static final String PMTASK_TESTCHECK_URL = "/pmtask/testcheck";
    /**
     * Updates a task by org.
     */
    static final String PMTASK_UPDATETASKBYORG_URL = "/pmtask/updateTaskByOrg";
    /**
     * Starts /pm paths.
     */
    static final String PM_ADDORGANIZATIONOWNERADDRESS_URL = "/pm/addOrganizationOwnerAddress";
    /**
     * Adds an owner car user.
     */
    static final String PM_ADDORGANIZATIONOWNERCARUSER_URL = "/pm/addOrganizationOwnerCarUser";
    /**
     * The segment has an upper-case PM: addPMGroupMemberByPhone.
     */
    static final String PM_ADDPMGROUPMEMBERBYPHONE_URL = "/pm/addPMGroupMemberByPhone";
    /**
     * Applies as property member.
     */
    static final String PM_APPLYPROPERTYMEMBER_URL = "/pm/applyPropertyMember";
    /**
     * Approves a property family member.
     */
    static final String PM_APPROVEPROPFAMILYMEMBER_URL = "/pm/approvePropFamilyMember";
    /**
     * Authorize price detail.
     */
    static final String PM_AUTHORIZEPRICEDETAIL_URL = "/pm/authorizePriceDetail";
    /**
     * Charging item name list.
     */
    static final String PM_CHARGINGITEMNAMELIST_URL = "/pm/chargingItemNameList";
    /**
     * Creates an apartment.
     */
    static final String PM_CREATEAPARTMENT_URL = "/pm/createApartment";
    /**
     * Creates an owner car.
     */
    static final String PM_CREATEORGANIZATIONOWNERCAR_URL = "/pm/createOrganizationOwnerCar";
    /**
     * Creates an organization owner.
     */
    static final String PM_CREATEORGANIZATIONOWNER_URL = "/pm/createOrganizationOwner";
    /**
     * Demo form of the bill order.
     */
    static final String PM_CREATEPMBILLORDERDEMO_URL = "/pm/createPmBillOrderDemo";
    /**
     * Creates a pm bill order.
     */
    static final String PM_CREATEPMBILLORDER_URL = "/pm/createPmBillOrder";
    /**
     * Upper-case PM in createPMPropertyOwnerAddress.
     */
    static final String PM_CREATEPMPROPERTYOWNERADDRESS_URL = "/pm/createPMPropertyOwnerAddress";
    /**
     * Deletes an apartment.
     */
    static final String PM_DELETEAPARTMENT_URL = "/pm/deleteApartment";
    /**
     * Deletes an authorize price.
     */
    static final String PM_DELETEAUTHORIZEPRICE_URL = "/pm/deleteAuthorizePrice";
    /**
     * Deletes a default charging item.
     */
    static final String PM_DELETEDEFAULTCHARGINGITEM_URL = "/pm/deleteDefaultChargingItem";
    /**
     * Deletes an owner address.
     */
    static final String PM_DELETEORGANIZATIONOWNERADDRESS_URL = "/pm/deleteOrganizationOwnerAddress";
    /**
     * Deletes an owner attachment.
     */
    static final String PM_DELETEORGANIZATIONOWNERATTACHMENT_URL = "/pm/deleteOrganizationOwnerAttachment";
    /**
     * Deletes an owner behavior.
     */
    static final String PM_DELETEORGANIZATIONOWNERBEHAVIOR_URL = "/pm/deleteOrganizationOwnerBehavior";
    /**
     * Deletes an owner car attachment.
     */
    static final String PM_DELETEORGANIZATIONOWNERCARATTACHMENT_URL = "/pm/deleteOrganizationOwnerCarAttachment";
    /**
     * Deletes an owner car.
     */
    static final String PM_DELETEORGANIZATIONOWNERCAR_URL = "/pm/deleteOrganizationOwnerCar";
    /**
     * Deletes an organization owner.
     */
    static final String PM_DELETEORGANIZATIONOWNER_URL = "/pm/deleteOrganizationOwner";
    /**
     * Plural bill delete.
     */
    static final String PM_DELETEPMBILLS_URL = "/pm/deletePmBills";
    /**
     * Singular bill delete.
     */
    static final String PM_DELETEPMBILL_URL = "/pm/deletePmBill";
    /**
     * Upper-case PM again.
     */
    static final String PM_DELETEPMPROPERTYOWNERADDRESS_URL = "/pm/deletePMPropertyOwnerAddress";
    /**
     * Deletes the owner-car relation.
     */
    static final String PM_DELETERELATIONOFORGANIZATIONOWNERANDCAR_URL = "/pm/deleteRelationOfOrganizationOwnerAndCar";
    /**
     * /pm form of the apartments-in-building export.
     */
    static final String PM_EXPORTAPARTMENTSINBUILDING_URL = "/pm/exportApartmentsInBuilding";
    /**
     * Exports owner cars.
     */
    static final String PM_EXPORTORGANIZATIONOWNERCARS_URL = "/pm/exportOrganizationOwnerCars";
    /**
     * Exports owners.
     */
    static final String PM_EXPORTORGANIZATIONOWNERS_URL = "/pm/exportOrganizationOwners";
    /**
     * Bill by address id and time.
     */
    static final String PM_FINDBILLBYADDRESSIDANDTIME_URL = "/pm/findBillByAddressIdAndTime";
    /**
     * Family bill and pays by family id and time.
     */
    static final String PM_FINDFAMILYBILLANDPAYSBYFAMILYIDANDTIME_URL = "/pm/findFamilyBillAndPaysByFamilyIdAndTime";
    /**
     * Family by address id.
     */
    static final String PM_FINDFAMILYBYADDRESSID_URL = "/pm/findFamilyByAddressId";
    /**
     * Newest bill by address id.
     */
    static final String PM_FINDNEWESTBILLBYADDRESSID_URL = "/pm/findNewestBillByAddressId";
    /**
     * Bill by order number.
     */
    static final String PM_FINDPMBILLBYORDERNO_URL = "/pm/findPmBillByOrderNo";
    /**
     * Property organization.
     */
    static final String PM_FINDPROPERTYORGANIZATION_URL = "/pm/findPropertyOrganization";
    /**
     * Finds reservations.
     */
    static final String PM_FINDRESERVATIONS_URL = "/pm/findReservations";
    /**
     * Keep the segment exactly as written, findUserByIndentifier.
     */
    static final String PM_FINDUSERBYINDENTIFIER_URL = "/pm/findUserByIndentifier";
    /**
     * Apartment detail.
     */
    static final String PM_GETAPARTMENTDETAIL_URL = "/pm/getApartmentDetail";
    /**
     * Apartment statistics.
     */
    static final String PM_GETAPARTMENTSTATISTICS_URL = "/pm/getApartmentStatistics";
    /**
     * Family statistic.
     */
    static final String PM_GETFAMILYSTATISTIC_URL = "/pm/getFamilyStatistic";
    /**
     * New apartment statistics.
     */
    static final String PM_GETNEWAPARTMENTSTATISTICS_URL = "/pm/getNewApartmentStatistics";
    /**
     * Owner car.
     */
    static final String PM_GETORGANIZATIONOWNERCAR_URL = "/pm/getOrganizationOwnerCar";
    /**
     * Organization owner.
     */
    static final String PM_GETORGANIZATIONOWNER_URL = "/pm/getOrganizationOwner";
    /**
     * Org owner by contact token.
     */
    static final String PM_GETORGOWNERBYCONTACTTOKEN_URL = "/pm/getOrgOwnerByContactToken";
    /**
     * Pay statistics.
     */
    static final String PM_GETPMPAYSTATISTICS_URL = "/pm/getPmPayStatistics";
    /**
     * Upper-case PM in getPMTopicStatistics.
     */
    static final String PM_GETPMTOPICSTATISTICS_URL = "/pm/getPMTopicStatistics";
    /**
     * Request info.
     */
    static final String PM_GETREQUESTINFO_URL = "/pm/getRequestInfo";
    /**
     * User owning properties.
     */
    static final String PM_GETUSEROWNINGPROPERTIES_URL = "/pm/getUserOwningProperties";
    /**
     * Web token.
     */
    static final String PM_GETWEBTOKEN_URL = "/pm/getWebToken";
    /**
     * Imports authorize price data.
     */
    static final String PM_IMPORTADDRESSAUTHORIZEPRICEDATA_URL = "/pm/importAddressAuthorizePriceData";
    /**
     * Imports owner cars.
     */
    static final String PM_IMPORTORGANIZATIONOWNERCARS_URL = "/pm/importOrganizationOwnerCars";
    /**
     * Imports organization owners.
     */
    static final String PM_IMPORTORGANIZATIONOWNERS_URL = "/pm/importOrganizationOwners";
    /**
     * Upper-case PM in importPMAddressMapping.
     */
    static final String PM_IMPORTPMADDRESSMAPPING_URL = "/pm/importPMAddressMapping";
    /**
     * Imports pm bills.
     */
    static final String PM_IMPORTPMBILLS_URL = "/pm/importPmBills";
    /**
     * Plural insert.
     */
    static final String PM_INSERTPMBILLS_URL = "/pm/insertPmBills";
    /**
     * Singular insert.
     */
    static final String PM_INSERTPMBILL_URL = "/pm/insertPmBill";
    /**
     * Apartment activity.
     */
    static final String PM_LISTAPARTMENTACTIVITY_URL = "/pm/listApartmentActivity";
    /**
     * Apartment owner behaviors.
     */
    static final String PM_LISTAPARTMENTORGANIZATIONOWNERBEHAVIORS_URL = "/pm/listApartmentOrganizationOwnerBehaviors";
    /**
     * Apartments in building.
     */
    static final String PM_LISTAPARTMENTSINBUILDING_URL = "/pm/listApartmentsInBuilding";
    /**
     * Lists apartments.
     */
    static final String PM_LISTAPARTMENTS_URL = "/pm/listApartments";
    /**
     * Authorize prices.
     */
    static final String PM_LISTAUTHORIZEPRICES_URL = "/pm/listAuthorizePrices";
    /**
     * Bill transactions by address id.
     */
    static final String PM_LISTBILLTXBYADDRESSID_URL = "/pm/listBillTxByAddressId";
    /**
     * Default charging items.
     */
    static final String PM_LISTDEFAULTCHARGINGITEMS_URL = "/pm/listDefaultChargingItems";
    /**
     * Family bills and pays.
     */
    static final String PM_LISTFAMILYBILLSANDPAYSBYFAMILYID_URL = "/pm/listFamilyBillsAndPaysByFamilyId";
    /**
     * Owner addresses.
     */
    static final String PM_LISTORGANIZATIONOWNERADDRESSES_URL = "/pm/listOrganizationOwnerAddresses";
    /**
     * Owner attachments.
     */
    static final String PM_LISTORGANIZATIONOWNERATTACHMENTS_URL = "/pm/listOrganizationOwnerAttachments";
    /**
     * Owner behaviors.
     */
    static final String PM_LISTORGANIZATIONOWNERBEHAVIORS_URL = "/pm/listOrganizationOwnerBehaviors";
    /**
     * Owner car attachments.
     */
    static final String PM_LISTORGANIZATIONOWNERCARATTACHMENTS_URL = "/pm/listOrganizationOwnerCarAttachments";
    /**
     * Owner cars by address.
     */
    static final String PM_LISTORGANIZATIONOWNERCARSBYADDRESS_URL = "/pm/listOrganizationOwnerCarsByAddress";
    /**
     * Owner cars by org owner.
     */
    static final String PM_LISTORGANIZATIONOWNERCARSBYORGOWNER_URL = "/pm/listOrganizationOwnerCarsByOrgOwner";
    /**
     * Owners by address.
     */
    static final String PM_LISTORGANIZATIONOWNERSBYADDRESS_URL = "/pm/listOrganizationOwnersByAddress";
    /**
     * Owners by car.
     */
    static final String PM_LISTORGANIZATIONOWNERSBYCAR_URL = "/pm/listOrganizationOwnersByCar";
    /**
     * Owner statistic by age.
     */
    static final String PM_LISTORGANIZATIONOWNERSTATISTICBYAGE_URL = "/pm/listOrganizationOwnerStatisticByAge";
    /**
     * By gender.
     */
    static final String PM_LISTORGANIZATIONOWNERSTATISTICBYGENDER_URL = "/pm/listOrganizationOwnerStatisticByGender";
    /**
     * Owner types.
     */
    static final String PM_LISTORGANIZATIONOWNERTYPES_URL = "/pm/listOrganizationOwnerTypes";
    /**
     * Billing transactions by conditions.
     */
    static final String PM_LISTORGBILLINGTRANSACTIONSBYCONDITIONS_URL = "/pm/listOrgBillingTransactionsByConditions";
    /**
     * Keep the segment exactly as written, listOweFamilysByConditions.
     */
    static final String PM_LISTOWEFAMILYSBYCONDITIONS_URL = "/pm/listOweFamilysByConditions";
    /**
     * Parking card categories.
     */
    static final String PM_LISTPARKINGCARDCATEGORIES_URL = "/pm/listParkingCardCategories";
    /**
     * Address mapping.
     */
    static final String PM_LISTPMADDRESSMAPPING_URL = "/pm/listPMAddressMapping";
    /**
     * Bills by conditions.
     */
    static final String PM_LISTPMBILLSBYCONDITIONS_URL = "/pm/listPmBillsByConditions";
    /**
     * Group members.
     */
    static final String PM_LISTPMGROUPMEMBERS_URL = "/pm/listPMGroupMembers";
    /**
     * Property owner info.
     */
    static final String PM_LISTPMPROPERTYOWNERINFO_URL = "/pm/listPMPropertyOwnerInfo";
    /**
     * Property apartments by keyword.
     */
    static final String PM_LISTPROPAPARTMENTSBYKEYWORD_URL = "/pm/listPropApartmentsByKeyword";
    /**
     * Property apartments.
     */
    static final String PM_LISTPROPAPARTMENTS_URL = "/pm/listPropApartments";
    /**
     * Property buildings by keyword.
     */
    static final String PM_LISTPROPBUILDINGSBYKEYWORD_URL = "/pm/listPropBuildingsByKeyword";
    /**
     * Waiting family members.
     */
    static final String PM_LISTPROPFAMILYWAITINGMEMBER_URL = "/pm/listPropFamilyWaitingMember";
    /**
     * Lists reservations.
     */
    static final String PM_LISTRESERVATIONS_URL = "/pm/listReservations";
    /**
     * Online pay.
     */
    static final String PM_ONLINEPAYPMBILL_URL = "/pm/onlinePayPmBill";
    /**
     * Pays a bill by address id.
     */
    static final String PM_PAYPMBILLBYADDRESSID_URL = "/pm/payPmBillByAddressId";
    /**
     * Rejects a property family member.
     */
    static final String PM_REJECTPROPFAMILYMEMBER_URL = "/pm/rejectPropFamilyMember";
    


	/**
	 * Three segments under /pm/reportForm; public static final returns, with the same effect.
	 */
	public static final String PM_REPORTFORM_EXPORTBUILDINGREPORTFORM_URL = "/pm/reportForm/exportBuildingReportForm";
	/**
	 * Community report export.
	 */
	public static final String PM_REPORTFORM_EXPORTCOMMUNITYREPORTFORM_URL = "/pm/reportForm/exportCommunityReportForm";
	/**
	 * Building report.
	 */
	public static final String PM_REPORTFORM_GETBUILDINGREPORTFORM_URL = "/pm/reportForm/getBuildingReportForm";
	/**
	 * Community report.
	 */
	public static final String PM_REPORTFORM_GETCOMMUNITYREPORTFORM_URL = "/pm/reportForm/getCommunityReportForm";
	/**
	 * Keep the segment exactly as written, getTotalBuildingStatics.
	 */
	public static final String PM_REPORTFORM_GETTOTALBUILDINGSTATICS_URL = "/pm/reportForm/getTotalBuildingStatics";
	/**
	 * Total community statics.
	 */
	public static final String PM_REPORTFORM_GETTOTALCOMMUNITYSTATICS_URL = "/pm/reportForm/getTotalCommunityStatics";
	/**
	 * Test job.
	 */
	public static final String PM_REPORTFORM_TESTREPORTFORMJOB_URL = "/pm/reportForm/testReportFormJob";
	/**
	 * Revokes a family member.
	 */
	public static final String PM_REVOKEPROPFAMILYMEMBER_URL = "/pm/revokePropFamilyMember";
	/**
	 * Searches owner cars.
	 */
	public static final String PM_SEARCHORGANIZATIONOWNERCARS_URL = "/pm/searchOrganizationOwnerCars";
	/**
	 * The segment ends in Bycondition with a lower-case c.
	 */
	public static final String PM_SEARCHORGANIZATIONOWNERSBYCONDITION_URL = "/pm/searchOrganizationOwnersBycondition";
	/**
	 * Searches owners.
	 */
	public static final String PM_SEARCHORGANIZATIONOWNERS_URL = "/pm/searchOrganizationOwners";
	/**
	 * Upper-case PM in sendMsgToPMGroup.
	 */
	public static final String PM_SENDMSGTOPMGROUP_URL = "/pm/sendMsgToPMGroup";
	/**
	 * Notice to an organization member.
	 */
	public static final String PM_SENDNOTICETOORGANIZATIONMEMBER_URL = "/pm/sendNoticeToOrganizationMember";
	/**
	 * Notice to pm admin.
	 */
	public static final String PM_SENDNOTICETOPMADMIN_URL = "/pm/sendNoticeToPmAdmin";
	/**
	 * Sends a notice.
	 */
	public static final String PM_SENDNOTICE_URL = "/pm/sendNotice";
	/**
	 * Pay message by address id.
	 */
	public static final String PM_SENDPMPAYMESSAGEBYADDRESSID_URL = "/pm/sendPmPayMessageByAddressId";
	/**
	 * Pay message to all owing families.
	 */
	public static final String PM_SENDPMPAYMESSAGETOALLOWEFAMILIES_URL = "/pm/sendPmPayMessageToAllOweFamilies";
	/**
	 * Sets apartment status.
	 */
	public static final String PM_SETAPARTMENTSTATUS_URL = "/pm/setApartmentStatus";
	/**
	 * Sets an owner as car primary.
	 */
	public static final String PM_SETORGANIZATIONOWNERASCARPRIMARY_URL = "/pm/setOrganizationOwnerAsCarPrimary";
	/**
	 * Sets the current property community.
	 */
	public static final String PM_SETPROPCURRENTCOMMUNITY_URL = "/pm/setPropCurrentCommunity";
	/**
	 * Syncs the owner car index.
	 */
	public static final String PM_SYNCOWNERCARINDEX_URL = "/pm/syncOwnerCarIndex";
	/**
	 * Syncs the owner index.
	 */
	public static final String PM_SYNCOWNERINDEX_URL = "/pm/syncOwnerIndex";
	/**
	 * Updates an apartment.
	 */
	public static final String PM_UPDATEAPARTMENT_URL = "/pm/updateApartment";
	/**
	 * Updates an authorize price.
	 */
	public static final String PM_UPDATEAUTHORIZEPRICE_URL = "/pm/updateAuthorizePrice";
	/**
	 * Updates a default charging item.
	 */
	public static final String PM_UPDATEDEFAULTCHARGINGITEM_URL = "/pm/updateDefaultChargingItem";
	/**
	 * Updates the owner address auth type.
	 */
	public static final String PM_UPDATEORGANIZATIONOWNERADDRESSAUTHTYPE_URL = "/pm/updateOrganizationOwnerAddressAuthType";
	/**
	 * Updates the owner address status.
	 */
	public static final String PM_UPDATEORGANIZATIONOWNERADDRESSSTATUS_URL = "/pm/updateOrganizationOwnerAddressStatus";
	/**
	 * Updates an owner car.
	 */
	public static final String PM_UPDATEORGANIZATIONOWNERCAR_URL = "/pm/updateOrganizationOwnerCar";
	/**
	 * Updates an organization owner.
	 */
	public static final String PM_UPDATEORGANIZATIONOWNER_URL = "/pm/updateOrganizationOwner";
	/**
	 * Plural bill update.
	 */
	public static final String PM_UPDATEPMBILLS_URL = "/pm/updatePmBills";
	/**
	 * Singular bill update.
	 */
	public static final String PM_UPDATEPMBILL_URL = "/pm/updatePmBill";
	/**
	 * Uploads an owner attachment.
	 */
	public static final String PM_UPLOADORGANIZATIONOWNERATTACHMENT_URL = "/pm/uploadOrganizationOwnerAttachment";
	/**
	 * Uploads an owner car attachment.
	 */
	public static final String PM_UPLOADORGANIZATIONOWNERCARATTACHMENT_URL = "/pm/uploadOrganizationOwnerCarAttachment";
	/**
	 * Starts /point paths, distinct from /admin/point and /openapi/point.
	 */
	public static final String POINT_GETPOINTSYSTEM_URL = "/point/getPointSystem";
	/**
	 * User point.
	 */
	public static final String POINT_GETUSERPOINT_URL = "/point/getUserPoint";
	/**
	 * Point goods.
	 */
	public static final String POINT_LISTPOINTGOODS_URL = "/point/listPointGoods";
	/**
	 * Point logs for mall.
	 */
	public static final String POINT_LISTPOINTLOGSFORMALL_URL = "/point/listPointLogsForMall";
	/**
	 * Point logs.
	 */
	public static final String POINT_LISTPOINTLOGS_URL = "/point/listPointLogs";
	/**
	 * Mall banners.
	 */
	public static final String POINT_LISTPOINTMALLBANNERS_URL = "/point/listPointMallBanners";
	/**
	 * Tutorial detail.
	 */
	public static final String POINT_LISTPOINTTUTORIALDETAIL_URL = "/point/listPointTutorialDetail";
	/**
	 * Tutorials.
	 */
	public static final String POINT_LISTPOINTTUTORIALS_URL = "/point/listPointTutorials";
	/**
	 * Three segments under /policy/admin.
	 */
	public static final String POLICY_ADMIN_SEARCHPOLICYAGENTRULE_URL = "/policy/admin/searchPolicyAgentRule";
	/**
	 * Sets a policy agent.
	 */
	public static final String POLICY_ADMIN_SETPOLICYAGENT_URL = "/policy/admin/setPolicyAgent";
	/**
	 * Creates a policy.
	 */
	public static final String POLICY_CREATEPOLICY_URL = "/policy/createPolicy";
	/**
	 * Deletes a policy.
	 */
	public static final String POLICY_DELETEPOLICY_URL = "/policy/deletePolicy";
	/**
	 * Lists policies.
	 */
	public static final String POLICY_LISTPOLICIES_URL = "/policy/listPolicies";
	/**
	 * Searches policies.
	 */
	public static final String POLICY_SEARCHPOLICIES_URL = "/policy/searchPolicies";
	/**
	 * Policy by id.
	 */
	public static final String POLICY_SEARCHPOLICYBYID_URL = "/policy/searchPolicyById";
	/**
	 * Policy records by id.
	 */
	public static final String POLICY_SEARCHPOLICYRECORDSBYID_URL = "/policy/searchPolicyRecordsById";
	/**
	 * Policy records.
	 */
	public static final String POLICY_SEARCHPOLICYRECORDS_URL = "/policy/searchPolicyRecords";
	/**
	 * Updates a policy.
	 */
	public static final String POLICY_UPDATEPOLICY_URL = "/policy/updatePolicy";
	/**
	 * Poll result.
	 */
	public static final String POLL_SHOWRESULT_URL = "/poll/showResult";
	/**
	 * Poll vote.
	 */
	public static final String POLL_VOTE_URL = "/poll/vote";
	/**
	 * Starts /portal paths.
	 */
	public static final String PORTAL_BATCHCREATESERVICEMODULEAPP_URL = "/portal/batchCreateServiceModuleApp";
	/**
	 * Creates an item category.
	 */
	public static final String PORTAL_CREATEPORTALITEMCATEGORY_URL = "/portal/createPortalItemCategory";
	/**
	 * Creates an item group.
	 */
	public static final String PORTAL_CREATEPORTALITEMGROUP_URL = "/portal/createPortalItemGroup";
	/**
	 * Creates an item.
	 */
	public static final String PORTAL_CREATEPORTALITEM_URL = "/portal/createPortalItem";
	/**
	 * Creates a layout.
	 */
	public static final String PORTAL_CREATEPORTALLAYOUT_URL = "/portal/createPortalLayout";
	/**
	 * Creates a navigation bar.
	 */
	public static final String PORTAL_CREATEPORTALNAVIGATIONBAR_URL = "/portal/createPortalNavigationBar";
	/**
	 * Creates a service module app.
	 */
	public static final String PORTAL_CREATESERVICEMODULEAPP_URL = "/portal/createServiceModuleApp";
	/**
	 * Deletes an item category.
	 */
	public static final String PORTAL_DELETEPORTALITEMCATEGORY_URL = "/portal/deletePortalItemCategory";
	/**
	 * Deletes an item group.
	 */
	public static final String PORTAL_DELETEPORTALITEMGROUP_URL = "/portal/deletePortalItemGroup";
	/**
	 * Deletes an item.
	 */
	public static final String PORTAL_DELETEPORTALITEM_URL = "/portal/deletePortalItem";
	/**
	 * Deletes a layout.
	 */
	public static final String PORTAL_DELETEPORTALLAYOUT_URL = "/portal/deletePortalLayout";
	/**
	 * Deletes a navigation bar.
	 */
	public static final String PORTAL_DELETEPORTALNAVIGATIONBAR_URL = "/portal/deletePortalNavigationBar";
	/**
	 * Deletes a service module app.
	 */
	public static final String PORTAL_DELETESERVICEMODULEAPP_URL = "/portal/deleteServiceModuleApp";
	/**
	 * Index layout.
	 */
	public static final String PORTAL_FINDINDEXPORTALLAYOUT_URL = "/portal/findIndexPortalLayout";
	/**
	 * All or more items.
	 */
	public static final String PORTAL_GETALLORMOREITEM_URL = "/portal/getAllOrMoreItem";
	/**
	 * Item by id.
	 */
	public static final String PORTAL_GETPORTALITEMBYID_URL = "/portal/getPortalItemById";
	/**
	 * Item category.
	 */
	public static final String PORTAL_GETPORTALITEMCATEGORY_URL = "/portal/getPortalItemCategory";
	/**
	 * Item group by id.
	 */
	public static final String PORTAL_GETPORTALITEMGROUPBYID_URL = "/portal/getPortalItemGroupById";
	/**
	 * Items by group id.
	 */
	public static final String PORTAL_GETPORTALITEMSBYITEMGROUPID_URL = "/portal/getPortalItemsByItemGroupId";
	/**
	 * Publish log.
	 */
	public static final String PORTAL_GETPORTALPUBLISHLOG_URL = "/portal/getPortalPublishLog";
	/**
	 * Item categories.
	 */
	public static final String PORTAL_LISTPORTALITEMCATEGORIES_URL = "/portal/listPortalItemCategories";
	/**
	 * Item groups.
	 */
	public static final String PORTAL_LISTPORTALITEMGROUPS_URL = "/portal/listPortalItemGroups";
	/**
	 * Items.
	 */
	public static final String PORTAL_LISTPORTALITEMS_URL = "/portal/listPortalItems";
	/**
	 * Layouts.
	 */
	public static final String PORTAL_LISTPORTALLAYOUTS_URL = "/portal/listPortalLayouts";
	/**
	 * Layout templates.
	 */
	public static final String PORTAL_LISTPORTALLAYOUTTEMPLATES_URL = "/portal/listPortalLayoutTemplates";
	/**
	 * Navigation bars.
	 */
	public static final String PORTAL_LISTPORTALNAVIGATIONBARS_URL = "/portal/listPortalNavigationBars";
	/**
	 * Versions.
	 */
	public static final String PORTAL_LISTPORTALVERSIONS_URL = "/portal/listPortalVersions";
	/**
	 * Version users.
	 */
	public static final String PORTAL_LISTPORTALVERSIONUSERS_URL = "/portal/listPortalVersionUsers";
	/**
	 * Scopes.
	 */
	public static final String PORTAL_LISTSCOPES_URL = "/portal/listScopes";
	/**
	 * Apps by module id.
	 */
	public static final String PORTAL_LISTSERVICEMODULEAPPSBYMODULEID_URL = "/portal/listServiceModuleAppsByModuleId";
	/**
	 * Keep the segment exactly as written, listServiceModuleAppsWithConditon.
	 */
	public static final String PORTAL_LISTSERVICEMODULEAPPSWITHCONDITON_URL = "/portal/listServiceModuleAppsWithConditon";
	/**
	 * Service module apps.
	 */
	public static final String PORTAL_LISTSERVICEMODULEAPPS_URL = "/portal/listServiceModuleApps";
	/**
	 * /portal/publish.
	 */
	public static final String PORTAL_PUBLISH_URL = "/portal/publish";
	/**
	 * Ranks an item category.
	 */
	public static final String PORTAL_RANKPORTALITEMCATEGORY_URL = "/portal/rankPortalItemCategory";
	/**
	 * Reorders item categories.
	 */
	public static final String PORTAL_REORDERPORTALITEMCATEGORY_URL = "/portal/reorderPortalItemCategory";
	/**
	 * Reorders item groups.
	 */
	public static final String PORTAL_REORDERPORTALITEMGROUP_URL = "/portal/reorderPortalItemGroup";
	/**
	 * Reorders items.
	 */
	public static final String PORTAL_REORDERPORTALITEM_URL = "/portal/reorderPortalItem";
	/**
	 * Reverts a version.
	 */
	public static final String PORTAL_REVERTVERSION_URL = "/portal/revertVersion";
	/**
	 * Searches scopes.
	 */
	public static final String PORTAL_SEARCHSCOPES_URL = "/portal/searchScopes";
	/**
	 * Sets the category default style.
	 */
	public static final String PORTAL_SETITEMCATEGORYDEFSTYLE_URL = "/portal/setItemCategoryDefStyle";
	/**
	 * Sets item action data.
	 */
	public static final String PORTAL_SETPORTALITEMACTIONDATA_URL = "/portal/setPortalItemActionData";
	/**
	 * Sets item status.
	 */
	public static final String PORTAL_SETPORTALITEMSTATUS_URL = "/portal/setPortalItemStatus";
	/**
	 * Sets app instance config.
	 */
	public static final String PORTAL_SETSERVICEMODULEAPPINSTANCECONFIG_URL = "/portal/setServiceModuleAppInstanceConfig";
	/**
	 * Syncs launch pad data.
	 */
	public static final String PORTAL_SYNCLAUNCHPADDATA_URL = "/portal/syncLaunchPadData";
	/**
	 * Updates an item category.
	 */
	public static final String PORTAL_UPDATEPORTALITEMCATEGORY_URL = "/portal/updatePortalItemCategory";
	/**
	 * Updates an item group.
	 */
	public static final String PORTAL_UPDATEPORTALITEMGROUP_URL = "/portal/updatePortalItemGroup";
	/**
	 * Updates an item.
	 */
	public static final String PORTAL_UPDATEPORTALITEM_URL = "/portal/updatePortalItem";
	/**
	 * Updates a layout.
	 */
	public static final String PORTAL_UPDATEPORTALLAYOUT_URL = "/portal/updatePortalLayout";
	/**
	 * Updates a navigation bar.
	 */
	public static final String PORTAL_UPDATEPORTALNAVIGATIONBAR_URL = "/portal/updatePortalNavigationBar";
	/**
	 * Updates a version user.
	 */
	public static final String PORTAL_UPDATEPORTALVERSIONUSER_URL = "/portal/updatePortalVersionUser";
	/**
	 * Updates a service module app.
	 */
	public static final String PORTAL_UPDATESERVICEMODULEAPP_URL = "/portal/updateServiceModuleApp";
	/**
	 * Adds a preview.
	 */
	public static final String PREVIEW_ADDPREVIEW_URL = "/preview/addPreview";
	/**
	 * Gets a preview.
	 */
	public static final String PREVIEW_GETPREVIEW_URL = "/preview/getPreview";
	/**
	 * Test path under /promotion.
	 */
	public static final String PROMOTION_TEST2_URL = "/promotion/test2";
	/**
	 * Starts /punch paths, distinct from /techpark/punch.
	 */
	public static final String PUNCH_ADDPUNCHGROUP_URL = "/punch/addPunchGroup";
	/**
	 * Adds a should-punch time.
	 */
	public static final String PUNCH_ADDPUNCHLOGSHOULDPUNCHTIME_URL = "/punch/addPunchLogShouldPunchTime";
	/**
	 * Batch vacation balance update.
	 */
	public static final String PUNCH_BATCHUPDATEVACATIONBALANCES_URL = "/punch/batchUpdateVacationBalances";
	/**
	 * Deletes a punch group.
	 */
	public static final String PUNCH_DELETEPUNCHGROUP_URL = "/punch/deletePunchGroup";
	/**
	 * Deletes a target punch rule.
	 */
	public static final String PUNCH_DELETETARGETPUNCHALLRULE_URL = "/punch/deleteTargetPunchAllRule";
	/**
	 * Exports vacation balances.
	 */
	public static final String PUNCH_EXPORTVACATIONBALANCES_URL = "/punch/exportVacationBalances";
	/**
	 * Punch group count.
	 */
	public static final String PUNCH_GETPUNCHGROUPSCOUNT_URL = "/punch/getPunchGroupsCount";
	/**
	 * Punch group.
	 */
	public static final String PUNCH_GETPUNCHGROUP_URL = "/punch/getPunchGroup";
	/**
	 * QR code result.
	 */
	public static final String PUNCH_GETPUNCHQRCODERESULT_URL = "/punch/getPunchQRCodeResult";
	/**
	 * QR code.
	 */
	public static final String PUNCH_GETPUNCHQRCODE_URL = "/punch/getPunchQRCode";
	/**
	 * User punch rule info.
	 */
	public static final String PUNCH_GETUSERPUNCHRULEINFO_URL = "/punch/getUserPunchRuleInfo";
	/**
	 * Imports scheduling.
	 */
	public static final String PUNCH_IMPORTPUNCHSCHEDULING_URL = "/punch/importPunchScheduling";
	/**
	 * Imports vacation balances.
	 */
	public static final String PUNCH_IMPORTVACATIONBALANCES_URL = "/punch/importVacationBalances";
	/**
	 * Invalidates a punch QR code.
	 */
	public static final String PUNCH_INVALIDPUNCHQRCODE_URL = "/punch/invalidPunchQRCode";
	/**
	 * Organization punch logs.
	 */
	public static final String PUNCH_LISTORGANIZATIONPUNCHLOGS_URL = "/punch/listOrganizationPunchLogs";
	/**
	 * Punch details.
	 */
	public static final String PUNCH_LISTPUNCHDETAILS_URL = "/punch/listPunchDetails";
	/**
	 * Punch groups.
	 */
	public static final String PUNCH_LISTPUNCHGROUPS_URL = "/punch/listPunchGroups";
	/**
	 * Punch logs.
	 */
	public static final String PUNCH_LISTPUNCHLOGS_URL = "/punch/listPunchLogs";
	/**
	 * Month logs.
	 */
	public static final String PUNCH_LISTPUNCHMONTHLOGS_URL = "/punch/listPunchMonthLogs";
	/**
	 * Scheduling.
	 */
	public static final String PUNCH_LISTPUNCHSCHEDULING_URL = "/punch/listPunchScheduling";
	/**
	 * Statistics.
	 */
	public static final String PUNCH_LISTPUNCHSTATISTICS_URL = "/punch/listPunchStatistics";
	/**
	 * Vacation balance logs.
	 */
	public static final String PUNCH_LISTVACATIONBALANCELOGS_URL = "/punch/listVacationBalanceLogs";
	/**
	 * Vacation balances.
	 */
	public static final String PUNCH_LISTVACATIONBALANCES_URL = "/punch/listVacationBalances";
	/**
	 * Day log init by month.
	 */
	public static final String PUNCH_PUNCHDAYLOGINITIALIZEBYMONTH_URL = "/punch/punchDayLogInitializeByMonth";
	/**
	 * Day log init.
	 */
	public static final String PUNCH_PUNCHDAYLOGINITIALIZE_URL = "/punch/punchDayLogInitialize";
	/**
	 * Refreshes day statistics.
	 */
	public static final String PUNCH_REFRESHDAYSTATISTICS_URL = "/punch/refreshDayStatistics";
	/**
	 * Refreshes month day logs.
	 */
	public static final String PUNCH_REFRESHMONTHDAYLOGS_URL = "/punch/refreshMonthDayLogs";
	/**
	 * Refreshes punch day logs.
	 */
	public static final String PUNCH_REFRESHPUNCHDAYLOGS_URL = "/punch/refreshPunchDayLogs";
	/**
	 * Refreshes group scheduled.
	 */
	public static final String PUNCH_REFRESHPUNCHGROUPSCHEDULED_URL = "/punch/refreshPunchGroupScheduled";
	/**
	 * The segment begins testimport, lower-case i.
	 */
	public static final String PUNCH_TESTIMPORTPUNCHLOGS_URL = "/punch/testimportPunchLogs";
	/**
	 * Test import scheduling.
	 */
	public static final String PUNCH_TESTIMPORTPUNCHSCHEDULING_URL = "/punch/testimportPunchScheduling";
	/**
	 * Test day refresh.
	 */
	public static final String PUNCH_TESTPUNCHDAYREFRESH_URL = "/punch/testPunchDayRefresh";
	/**
	 * Keep the segment exactly as written, transforSceneToken.
	 */
	public static final String PUNCH_TRANSFORSCENETOKEN_URL = "/punch/transforSceneToken";
	/**
	 * Updates a punch group.
	 */
	public static final String PUNCH_UPDATEPUNCHGROUP_URL = "/punch/updatePunchGroup";
	/**
	 * Updates schedulings.
	 */
	public static final String PUNCH_UPDATEPUNCHSCHEDULINGS_URL = "/punch/updatePunchSchedulings";
	/**
	 * Updates a target punch rule.
	 */
	public static final String PUNCH_UPDATETARGETPUNCHALLRULE_URL = "/punch/updateTargetPunchAllRule";
	/**
	 * Updates vacation balances.
	 */
	public static final String PUNCH_UPDATEVACATIONBALANCES_URL = "/punch/updateVacationBalances";
	/**
	 * Starts /purchase paths.
	 */
	public static final String PURCHASE_CREATEORUPDATEPURCHASEORDER_URL = "/purchase/createOrUpdatePurchaseOrder";
	/**
	 * Deletes a purchase order.
	 */
	public static final String PURCHASE_DELETEPURCHASEORDER_URL = "/purchase/deletePurchaseOrder";
	/**
	 * Entry warehouse.
	 */
	public static final String PURCHASE_ENTRYWAREHOUSE_URL = "/purchase/entryWarehouse";
	/**
	 * Purchase order.
	 */
	public static final String PURCHASE_GETPURCHASEORDER_URL = "/purchase/getPurchaseOrder";
	/**
	 * Warehouse material purchase history.
	 */
	public static final String PURCHASE_GETWAREHOUSEMATERIALPURCHASEHISTORY_URL = "/purchase/getWarehouseMaterialPurchaseHistory";
	/**
	 * Searches purchases.
	 */
	public static final String PURCHASE_SEARCHPURCHASES_URL = "/purchase/searchPurchases";
	/**
	 * Starts /pusher paths.
	 */
	public static final String PUSHER_CREATECERT_URL = "/pusher/createCert";
	/**
	 * Flushes the APNs client cache.
	 */
	public static final String PUSHER_FLUSHAPNSCLIENTCACHE_URL = "/pusher/flushApnsClientCache";
	/**
	 * Push.
	 */
	public static final String PUSHER_PUSH_URL = "/pusher/push";
	/**
	 * Recent messages.
	 */
	public static final String PUSHER_RECENTMESSAGES_URL = "/pusher/recentMessages";
	/**
	 * Keep the segment exactly as written, registDevice.
	 */
	public static final String PUSHER_REGISTDEVICE_URL = "/pusher/registDevice";
	/**
	 * Server list.
	 */
	public static final String PUSHER_SERVERLIST_URL = "/pusher/serverList";
	/**
	 * Third-party push message.
	 */
	public static final String PUSHER_THIRDPARTPUSHMESSAGE_URL = "/pusher/thirdPartPushMessage";
	/**
	 * QR code info.
	 */
	public static final String QRCODE_GETQRCODEINFO_URL = "/qrcode/getQRCodeInfo";
	/**
	 * New QR code for activity.
	 */
	public static final String QRCODE_NEWQRCODEFORACTIVITY_URL = "/qrcode/newQRCodeForActivity";
	/**
	 * New QR code.
	 */
	public static final String QRCODE_NEWQRCODE_URL = "/qrcode/newQRCode";
	/**
	 * Starts /quality paths.
	 */
	public static final String QUALITY_BATCHUPDATEQUALITYSPECIFICATION_URL = "/quality/batchUpdateQualitySpecification";
	/**
	 * Sample task community scores.
	 */
	public static final String QUALITY_COUNTSAMPLETASKCOMMUNITYSCORES_URL = "/quality/countSampleTaskCommunityScores";
	/**
	 * Sample task scores.
	 */
	public static final String QUALITY_COUNTSAMPLETASKSCORES_URL = "/quality/countSampleTaskScores";
	/**
	 * Sample task specification item scores.
	 */
	public static final String QUALITY_COUNTSAMPLETASKSPECIFICATIONITEMSCORES_URL = "/quality/countSampleTaskSpecificationItemScores";
	/**
	 * Sample tasks.
	 */
	public static final String QUALITY_COUNTSAMPLETASKS_URL = "/quality/countSampleTasks";
	/**
	 * Scores.
	 */
	public static final String QUALITY_COUNTSCORES_URL = "/quality/countScores";
	/**
	 * Tasks.
	 */
	public static final String QUALITY_COUNTTASKS_URL = "/quality/countTasks";
	/**
	 * Creates an inspection task.
	 */
	public static final String QUALITY_CREATEQUALITYINSPECTIONTASK_URL = "/quality/createQualityInspectionTask";
	/**
	 * Creates a specification.
	 */
	public static final String QUALITY_CREATEQUALITYSPECIFICATION_URL = "/quality/createQualitySpecification";
	/**
	 * Creates a sample inspection.
	 */
	public static final String QUALITY_CREATESAMPLEQUALITYINSPECTION_URL = "/quality/createSampleQualityInspection";
	/**
	 * Creates a task by standard.
	 */
	public static final String QUALITY_CREATETASKBYSTANDARD_URL = "/quality/createTaskByStandard";
	/**
	 * Keep the segment exactly as written, creatQualityStandard.
	 */
	public static final String QUALITY_CREATQUALITYSTANDARD_URL = "/quality/creatQualityStandard";
	/**
	 * Deletes pm notify params.
	 */
	public static final String QUALITY_DELETEPMNOTIFYPARAMS_URL = "/quality/deletePmNotifyParams";
	/**
	 * Deletes a specification.
	 */
	public static final String QUALITY_DELETEQUALITYSPECIFICATION_URL = "/quality/deleteQualitySpecification";
	/**
	 * Deletes a standard.
	 */
	public static final String QUALITY_DELETEQUALITYSTANDARD_URL = "/quality/deleteQualityStandard";
	/**
	 * Deletes a sample inspection.
	 */
	public static final String QUALITY_DELETESAMPLEQUALITYINSPECTION_URL = "/quality/deleteSampleQualityInspection";
	/**
	 * Finds an inspection task.
	 */
	public static final String QUALITY_FINDQUALITYINSPECTIONTASK_URL = "/quality/findQualityInspectionTask";
	/**
	 * Finds a sample inspection.
	 */
	public static final String QUALITY_FINDSAMPLEQUALITYINSPECTION_URL = "/quality/findSampleQualityInspection";
	/**
	 * Current user info.
	 */
	public static final String QUALITY_GETCURRENTUSERINFO_URL = "/quality/getCurrentUserInfo";
	/**
	 * Offline task detail.
	 */
	public static final String QUALITY_GETOFFLINETASKDETAIL_URL = "/quality/getOfflineTaskDetail";
	/**
	 * Specification.
	 */
	public static final String QUALITY_GETQUALITYSPECIFICATION_URL = "/quality/getQualitySpecification";
	/**
	 * Standards.
	 */
	public static final String QUALITY_GETQUALITYSTANDARDS_URL = "/quality/getQualityStandards";
	/**
	 * Pm notify params.
	 */
	public static final String QUALITY_LISTPMNOTIFYPARAMS_URL = "/quality/listPmNotifyParams";
	/**
	 * Inspection logs.
	 */
	public static final String QUALITY_LISTQUALITYINSPECTIONLOGS_URL = "/quality/listQualityInspectionLogs";
	/**
	 * Inspection tasks.
	 */
	public static final String QUALITY_LISTQUALITYINSPECTIONTASKS_URL = "/quality/listQualityInspectionTasks";
	/**
	 * Specifications.
	 */
	public static final String QUALITY_LISTQUALITYSPECIFICATIONS_URL = "/quality/listQualitySpecifications";
	/**
	 * Standards list.
	 */
	public static final String QUALITY_LISTQUALITYSTANDARDS_URL = "/quality/listQualityStandards";
	/**
	 * Records by task id.
	 */
	public static final String QUALITY_LISTRECORDSBYTASKID_URL = "/quality/listRecordsByTaskId";
	/**
	 * Sample inspection tasks.
	 */
	public static final String QUALITY_LISTSAMPLEQUALITYINSPECTIONTASKS_URL = "/quality/listSampleQualityInspectionTasks";
	/**
	 * Sample inspection.
	 */
	public static final String QUALITY_LISTSAMPLEQUALITYINSPECTION_URL = "/quality/listSampleQualityInspection";
	/**
	 * User history tasks.
	 */
	public static final String QUALITY_LISTUSERHISTORYTASKS_URL = "/quality/listUserHistoryTasks";
	/**
	 * User-related projects by module id.
	 */
	public static final String QUALITY_LISTUSERRELATEDPROJECTBYMODULEID_URL = "/quality/listUserRelatedProjectByModuleId";
	/**
	 * Offline task report.
	 */
	public static final String QUALITY_OFFLINETASKREPORT_URL = "/quality/offlineTaskReport";
	/**
	 * Reports rectify result.
	 */
	public static final String QUALITY_REPORTRECTIFYRESULT_URL = "/quality/reportRectifyResult";
	/**
	 * Reports verification result.
	 */
	public static final String QUALITY_REPORTVERIFICATIONRESULT_URL = "/quality/reportVerificationResult";
	/**
	 * Reviews a standard.
	 */
	public static final String QUALITY_REVIEWQUALITYSTANDARD_URL = "/quality/reviewQualityStandard";
	/**
	 * Reviews verification result.
	 */
	public static final String QUALITY_REVIEWVERIFICATIONRESULT_URL = "/quality/reviewVerificationResult";
	/**
	 * Searches sample inspection.
	 */
	public static final String QUALITY_SEARCHSAMPLEQUALITYINSPECTION_URL = "/quality/searchSampleQualityInspection";
	/**
	 * Sets pm notify params.
	 */
	public static final String QUALITY_SETPMNOTIFYPARAMS_URL = "/quality/setPmNotifyParams";
	/**
	 * Starts the crontab task.
	 */
	public static final String QUALITY_STARTCRONTABTASK_URL = "/quality/startCrontabTask";
	/**
	 * Syncs the sample index.
	 */
	public static final String QUALITY_SYNCQUALITYSAMPLEINDEX_URL = "/quality/syncQualitySampleIndex";
	/**
	 * Syncs the task index.
	 */
	public static final String QUALITY_SYNCQUALITYTASKINDEX_URL = "/quality/syncQualityTaskIndex";
	/**
	 * Updates a specification.
	 */
	public static final String QUALITY_UPDATEQUALITYSPECIFICATION_URL = "/quality/updateQualitySpecification";
	/**
	 * Updates a standard.
	 */
	public static final String QUALITY_UPDATEQUALITYSTANDARD_URL = "/quality/updateQualityStandard";
	/**
	 * Updates a sample inspection.
	 */
	public static final String QUALITY_UPDATESAMPLEQUALITYINSPECTION_URL = "/quality/updateSampleQualityInspection";


	/**
	 * Declared with final alone; in an interface it is still public and static.
	 */
	final String QUALITY_UPDATESAMPLESCORESTATTEST_URL = "/quality/updateSampleScoreStatTest";
	/**
	 * Starts /questionnaire paths.
	 */
	final String QUESTIONNAIRE_CREATEQUESTIONNAIRE_URL = "/questionnaire/createQuestionnaire";
	/**
	 * Creates a target questionnaire.
	 */
	final String QUESTIONNAIRE_CREATETARGETQUESTIONNAIRE_URL = "/questionnaire/createTargetQuestionnaire";
	/**
	 * Deletes a questionnaire.
	 */
	final String QUESTIONNAIRE_DELETEQUESTIONNAIRE_URL = "/questionnaire/deleteQuestionnaire";
	/**
	 * Exports result detail.
	 */
	final String QUESTIONNAIRE_EXPORTQUESTIONNAIRERESULTDETAIL_URL = "/questionnaire/exportQuestionnaireResultDetail";
	/**
	 * Answered detail.
	 */
	final String QUESTIONNAIRE_GETANSWEREDQUESTIONNAIREDETAIL_URL = "/questionnaire/getAnsweredQuestionnaireDetail";
	/**
	 * Questionnaire detail.
	 */
	final String QUESTIONNAIRE_GETQUESTIONNAIREDETAIL_URL = "/questionnaire/getQuestionnaireDetail";
	/**
	 * Result detail.
	 */
	final String QUESTIONNAIRE_GETQUESTIONNAIRERESULTDETAIL_URL = "/questionnaire/getQuestionnaireResultDetail";
	/**
	 * Result summary.
	 */
	final String QUESTIONNAIRE_GETQUESTIONNAIRERESULTSUMMARY_URL = "/questionnaire/getQuestionnaireResultSummary";
	/**
	 * Target questionnaire detail.
	 */
	final String QUESTIONNAIRE_GETTARGETQUESTIONNAIREDETAIL_URL = "/questionnaire/getTargetQuestionnaireDetail";
	/**
	 * Blank question answers.
	 */
	final String QUESTIONNAIRE_LISTBLANKQUESTIONANSWERS_URL = "/questionnaire/listBlankQuestionAnswers";
	/**
	 * Option targets.
	 */
	final String QUESTIONNAIRE_LISTOPTIONTARGETS_URL = "/questionnaire/listOptionTargets";
	/**
	 * Questionnaires.
	 */
	final String QUESTIONNAIRE_LISTQUESTIONNAIRES_URL = "/questionnaire/listQuestionnaires";
	/**
	 * Range org.
	 */
	final String QUESTIONNAIRE_LISTRANGEORG_URL = "/questionnaire/listRangeOrg";
	/**
	 * Target questionnaires.
	 */
	final String QUESTIONNAIRE_LISTTARGETQUESTIONNAIRES_URL = "/questionnaire/listTargetQuestionnaires";
	/**
	 * The segment ends in byIdentifiers, lower-case b.
	 */
	final String QUESTIONNAIRE_LISTUSERSBYIDENTIFIERS_URL = "/questionnaire/listUsersbyIdentifiers";
	/**
	 * Keep the segment exactly as written, reScopeQuesionnaireRanges.
	 */
	final String QUESTIONNAIRE_RESCOPEQUESIONNAIRERANGES_URL = "/questionnaire/reScopeQuesionnaireRanges";
	/**
	 * Keep the segment exactly as written, reSendQuesionnaireMessages.
	 */
	final String QUESTIONNAIRE_RESENDQUESIONNAIREMESSAGES_URL = "/questionnaire/reSendQuesionnaireMessages";
	/**
	 * /realestate/post.
	 */
	final String REALESTATE_POST_URL = "/realestate/post";
	/**
	 * Ignores a recommendation.
	 */
	final String RECOMMEND_IGNORERECOMMEND_URL = "/recommend/ignoreRecommend";
	/**
	 * Recommend banners.
	 */
	final String RECOMMEND_RECOMMENDBANNERS_URL = "/recommend/recommendBanners";
	/**
	 * Recommend users.
	 */
	final String RECOMMEND_RECOMMENDUSERS_URL = "/recommend/recommendUsers";
	/**
	 * Starts /region paths.
	 */
	final String REGION_CREATEREGIONCODE_URL = "/region/createRegionCode";
	/**
	 * Gets a region.
	 */
	final String REGION_GETREGION_URL = "/region/getRegion";
	/**
	 * Active regions.
	 */
	final String REGION_LISTACTIVEREGION_URL = "/region/listActiveRegion";
	/**
	 * Children.
	 */
	final String REGION_LISTCHILDREN_URL = "/region/listChildren";
	/**
	 * Descendants.
	 */
	final String REGION_LISTDESCENDANTS_URL = "/region/listDescendants";
	/**
	 * By keyword.
	 */
	final String REGION_LISTREGIONBYKEYWORD_URL = "/region/listRegionByKeyword";
	/**
	 * Region codes.
	 */
	final String REGION_LISTREGIONCODES_URL = "/region/listRegionCodes";
	/**
	 * /region/list.
	 */
	final String REGION_LIST_URL = "/region/list";
	/**
	 * Region tree.
	 */
	final String REGION_REGIONTREE_URL = "/region/regionTree";
	/**
	 * Updates a region code.
	 */
	final String REGION_UPDATEREGIONCODE_URL = "/region/updateRegionCode";
	/**
	 * Three segments under /relocation/admin.
	 */
	final String RELOCATION_ADMIN_GETRELOCATIONCONFIG_URL = "/relocation/admin/getRelocationConfig";
	/**
	 * Sets relocation config.
	 */
	final String RELOCATION_ADMIN_SETRELOCATIONCONFIG_URL = "/relocation/admin/setRelocationConfig";
	/**
	 * Request detail.
	 */
	final String RELOCATION_GETRELOCATIONREQUESTDETAIL_URL = "/relocation/getRelocationRequestDetail";
	/**
	 * User info.
	 */
	final String RELOCATION_GETRELOCATIONUSERINFO_URL = "/relocation/getRelocationUserInfo";
	/**
	 * Requests relocation.
	 */
	final String RELOCATION_REQUESTRELOCATION_URL = "/relocation/requestRelocation";
	/**
	 * Searches requests.
	 */
	final String RELOCATION_SEARCHRELOCATIONREQUESTS_URL = "/relocation/searchRelocationRequests";
	/**
	 * Starts /remind paths.
	 */
	final String REMIND_BATCHSORTREMINDCATEGORIES_URL = "/remind/batchSortRemindCategories";
	/**
	 * Batch-sorts reminds.
	 */
	final String REMIND_BATCHSORTREMINDS_URL = "/remind/batchSortReminds";
	/**
	 * Creates or updates a category.
	 */
	final String REMIND_CREATEORUPDATEREMINDCATEGORY_URL = "/remind/createOrUpdateRemindCategory";
	/**
	 * Creates or updates a remind.
	 */
	final String REMIND_CREATEORUPDATEREMIND_URL = "/remind/createOrUpdateRemind";
	/**
	 * Deletes a category.
	 */
	final String REMIND_DELETEREMINDCATEGORY_URL = "/remind/deleteRemindCategory";
	/**
	 * Deletes a remind.
	 */
	final String REMIND_DELETEREMIND_URL = "/remind/deleteRemind";
	/**
	 * Evicts the settings cache.
	 */
	final String REMIND_EVICTREMINDSETTINGSCACHE_URL = "/remind/evictRemindSettingsCache";
	/**
	 * Current user contact info; /enterpriseNotice has the same last segment.
	 */
	final String REMIND_GETCURRENTUSERCONTACTSIMPLEINFO_URL = "/remind/getCurrentUserContactSimpleInfo";
	/**
	 * Category colors.
	 */
	final String REMIND_GETREMINDCATEGORYCOLORS_URL = "/remind/getRemindCategoryColors";
	/**
	 * Category detail.
	 */
	final String REMIND_GETREMINDCATEGORYDETAIL_URL = "/remind/getRemindCategoryDetail";
	/**
	 * Remind detail.
	 */
	final String REMIND_GETREMINDDETAIL_URL = "/remind/getRemindDetail";
	/**
	 * Remind settings.
	 */
	final String REMIND_GETREMINDSETTINGS_URL = "/remind/getRemindSettings";
	/**
	 * Categories.
	 */
	final String REMIND_LISTREMINDCATEGORIES_URL = "/remind/listRemindCategories";
	/**
	 * Self reminds.
	 */
	final String REMIND_LISTSELFREMINDS_URL = "/remind/listSelfReminds";
	/**
	 * Share reminds.
	 */
	final String REMIND_LISTSHAREREMINDS_URL = "/remind/listShareReminds";
	/**
	 * Sharing persons.
	 */
	final String REMIND_LISTSHARINGPERSONS_URL = "/remind/listSharingPersons";
	/**
	 * Subscribes to a share remind.
	 */
	final String REMIND_SUBSCRIBESHAREREMIND_URL = "/remind/subscribeShareRemind";
	/**
	 * The segment unSubscribeShareRemind has a capital S.
	 */
	final String REMIND_UNSUBSCRIBESHAREREMIND_URL = "/remind/unSubscribeShareRemind";
	/**
	 * Updates remind status.
	 */
	final String REMIND_UPDATEREMINDSTATUS_URL = "/remind/updateRemindStatus";
	/**
	 * Starts /rental paths, distinct from /techpark/rental.
	 */
	final String RENTAL_ADDRENTALBILL_URL = "/rental/addRentalBill";
	/**
	 * V2 of addRentalItemBill.
	 */
	final String RENTAL_ADDRENTALITEMBILLV2_URL = "/rental/addRentalItemBillV2";
	/**
	 * V3 of addRentalItemBill; V2, V3 and the unsuffixed form are three paths.
	 */
	final String RENTAL_ADDRENTALITEMBILLV3_URL = "/rental/addRentalItemBillV3";
	/**
	 * Unsuffixed item bill.
	 */
	final String RENTAL_ADDRENTALITEMBILL_URL = "/rental/addRentalItemBill";
	/**
	 * V2 of using info.
	 */
	final String RENTAL_ADDRENTALORDERUSINGINFOV2_URL = "/rental/addRentalOrderUsingInfoV2";
	/**
	 * Using info.
	 */
	final String RENTAL_ADDRENTALORDERUSINGINFO_URL = "/rental/addRentalOrderUsingInfo";
	/**
	 * Three segments under /rental/admin.
	 */
	final String RENTAL_ADMIN_ADDITEM_URL = "/rental/admin/addItem";
	/**
	 * Adds site rules.
	 */
	final String RENTAL_ADMIN_ADDRENTALSITERULES_URL = "/rental/admin/addRentalSiteRules";
	/**
	 * Adds a resource.
	 */
	final String RENTAL_ADMIN_ADDRESOURCE_URL = "/rental/admin/addResource";
	/**
	 * Confirms a refund.
	 */
	final String RENTAL_ADMIN_CONFIRMREFUND_URL = "/rental/admin/confirmRefund";
	/**
	 * Deletes an item.
	 */
	final String RENTAL_ADMIN_DELETEITEM_URL = "/rental/admin/deleteItem";
	/**
	 * Deletes resource account setting.
	 */
	final String RENTAL_ADMIN_DELETERESOURCEACCOUNTSETTING_URL = "/rental/admin/deleteResourceAccountSetting";
	/**
	 * Deletes a resource.
	 */
	final String RENTAL_ADMIN_DELETERESOURCE_URL = "/rental/admin/deleteResource";
	/**
	 * General account setting.
	 */
	final String RENTAL_ADMIN_GETGENERALACCOUNTSETTING_URL = "/rental/admin/getGeneralAccountSetting";
	/**
	 * Holiday close dates.
	 */
	final String RENTAL_ADMIN_GETHOLIDAYCLOSEDATES_URL = "/rental/admin/getHolidayCloseDates";
	/**
	 * Item list.
	 */
	final String RENTAL_ADMIN_GETITEMLIST_URL = "/rental/admin/getItemList";
	/**
	 * Refund order list.
	 */
	final String RENTAL_ADMIN_GETREFUNDORDERLIST_URL = "/rental/admin/getRefundOrderList";
	/**
	 * Refund url.
	 */
	final String RENTAL_ADMIN_GETREFUNDURL_URL = "/rental/admin/getRefundUrl";
	/**
	 * Rental bill.
	 */
	final String RENTAL_ADMIN_GETRENTALBILL_URL = "/rental/admin/getRentalBill";
	/**
	 * Rental order by id.
	 */
	final String RENTAL_ADMIN_GETRENTALORDERBYID_URL = "/rental/admin/getRentalOrderById";
	/**
	 * Resource account setting.
	 */
	final String RENTAL_ADMIN_GETRESOURCEACCOUNTSETTING_URL = "/rental/admin/getResourceAccountSetting";
	/**
	 * Resource attachment.
	 */
	final String RENTAL_ADMIN_GETRESOURCEATTACHMENT_URL = "/rental/admin/getResourceAttachment";
	/**
	 * Resource list.
	 */
	final String RENTAL_ADMIN_GETRESOURCELIST_URL = "/rental/admin/getResourceList";
	/**
	 * Resource order rule.
	 */
	final String RENTAL_ADMIN_GETRESOURCEORDERRULE_URL = "/rental/admin/getResourceOrderRule";
	/**
	 * Resource price rule.
	 */
	final String RENTAL_ADMIN_GETRESOURCEPRICERULE_URL = "/rental/admin/getResourcePriceRule";
	/**
	 * Resource rental rule.
	 */
	final String RENTAL_ADMIN_GETRESOURCERENTALRULE_URL = "/rental/admin/getResourceRentalRule";
	/**
	 * Resource rule.
	 */
	final String RENTAL_ADMIN_GETRESOURCERULE_URL = "/rental/admin/getResourceRule";
	/**
	 * Resource site numbers.
	 */
	final String RENTAL_ADMIN_GETRESOURCESITENUMBERS_URL = "/rental/admin/getResourceSiteNumbers";
	/**
	 * Resource time rule.
	 */
	final String RENTAL_ADMIN_GETRESOURCETIMERULE_URL = "/rental/admin/getResourceTimeRule";
	/**
	 * Resource type list.
	 */
	final String RENTAL_ADMIN_GETRESOURCETYPELIST_URL = "/rental/admin/getResourceTypeList";
	/**
	 * Resource type.
	 */
	final String RENTAL_ADMIN_GETRESOURCETYPE_URL = "/rental/admin/getResourceType";
	/**
	 * Structure list.
	 */
	final String RENTAL_ADMIN_GETSTRUCTURELIST_URL = "/rental/admin/getStructureList";
	/**
	 * Active rental bills.
	 */
	final String RENTAL_ADMIN_LISTACTIVERENTALBILLS_URL = "/rental/admin/listActiveRentalBills";
	/**
	 * Payee accounts.
	 */
	final String RENTAL_ADMIN_LISTPAYEEACCOUNTS_URL = "/rental/admin/listPayeeAccounts";
	/**
	 * Rental bills.
	 */
	final String RENTAL_ADMIN_LISTRENTALBILLS_URL = "/rental/admin/listRentalBills";
	/**
	 * Default rule.
	 */
	final String RENTAL_ADMIN_QUERYDEFAULTRULE_URL = "/rental/admin/queryDefaultRule";
	/**
	 * Org rental statistics.
	 */
	final String RENTAL_ADMIN_QUERYORGRENTALSTATISTICS_URL = "/rental/admin/queryOrgRentalStatistics";
	/**
	 * Rental statistics.
	 */
	final String RENTAL_ADMIN_QUERYRENTALSTATISTICS_URL = "/rental/admin/queryRentalStatistics";
	/**
	 * Searches rental orders.
	 */
	final String RENTAL_ADMIN_SEARCHRENTALORDERS_URL = "/rental/admin/searchRentalOrders";
	/**
	 * Updates the default attachment rule.
	 */
	final String RENTAL_ADMIN_UPDATEDEFAULTATTACHMENTRULE_URL = "/rental/admin/updateDefaultAttachmentRule";
	/**
	 * Updates the default date rule.
	 */
	final String RENTAL_ADMIN_UPDATEDEFAULTDATERULE_URL = "/rental/admin/updateDefaultDateRule";
	/**
	 * Updates the default rule.
	 */
	final String RENTAL_ADMIN_UPDATEDEFAULTRULE_URL = "/rental/admin/updateDefaultRule";
	/**
	 * Updates general account setting.
	 */
	final String RENTAL_ADMIN_UPDATEGENERALACCOUNTSETTING_URL = "/rental/admin/updateGeneralAccountSetting";
	/**
	 * Plural item update.
	 */
	final String RENTAL_ADMIN_UPDATEITEMS_URL = "/rental/admin/updateItems";
	/**
	 * Singular item update.
	 */
	final String RENTAL_ADMIN_UPDATEITEM_URL = "/rental/admin/updateItem";
	/**
	 * Updates the rental date.
	 */
	final String RENTAL_ADMIN_UPDATERENTALDATE_URL = "/rental/admin/updateRentalDate";
	/**
	 * Updates site rules.
	 */
	final String RENTAL_ADMIN_UPDATERENTALSITERULES_URL = "/rental/admin/updateRentalSiteRules";
	/**
	 * Updates resource account setting.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCEACCOUNTSETTING_URL = "/rental/admin/updateResourceAccountSetting";
	/**
	 * Updates resource attachment.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCEATTACHMENT_URL = "/rental/admin/updateResourceAttachment";
	/**
	 * Updates resource order rule.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCEORDERRULE_URL = "/rental/admin/updateResourceOrderRule";
	/**
	 * Updates resource order.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCEORDER_URL = "/rental/admin/updateResourceOrder";
	/**
	 * Updates resource price rule.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCEPRICERULE_URL = "/rental/admin/updateResourcePriceRule";
	/**
	 * Updates resource rental rule.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCERENTALRULE_URL = "/rental/admin/updateResourceRentalRule";
	/**
	 * Updates resource site numbers.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCESITENUMBERS_URL = "/rental/admin/updateResourceSiteNumbers";
	/**
	 * Updates resource status.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCESTATUS_URL = "/rental/admin/updateResourceStatus";
	/**
	 * Updates resource time rule.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCETIMERULE_URL = "/rental/admin/updateResourceTimeRule";
	/**
	 * Updates a resource.
	 */
	final String RENTAL_ADMIN_UPDATERESOURCE_URL = "/rental/admin/updateResource";
	/**
	 * Plural structure update.
	 */
	final String RENTAL_ADMIN_UPDATESTRUCTURES_URL = "/rental/admin/updateStructures";
	/**
	 * Singular structure update.
	 */
	final String RENTAL_ADMIN_UPDATESTRUCTURE_URL = "/rental/admin/updateStructure";
	/**
	 * Cancels a rental bill.
	 */
	final String RENTAL_CANCELRENTALBILL_URL = "/rental/cancelRentalBill";
	/**
	 * Changes pay info.
	 */
	final String RENTAL_CHANGERENTALBILLPAYINFO_URL = "/rental/changeRentalBillPayInfo";
	/**
	 * Completes a rental order.
	 */
	final String RENTAL_COMPLETERENTALORDER_URL = "/rental/completeRentalOrder";
	/**
	 * Deletes a rental bill.
	 */
	final String RENTAL_DELETERENTALBILL_URL = "/rental/deleteRentalBill";
	/**
	 * Auto-assign day status.
	 */
	final String RENTAL_FINDAUTOASSIGNRENTALSITEDAYSTATUS_URL = "/rental/findAutoAssignRentalSiteDayStatus";
	/**
	 * Auto-assign month status by week.
	 */
	final String RENTAL_FINDAUTOASSIGNRENTALSITEMONTHSTATUSBYWEEK_URL = "/rental/findAutoAssignRentalSiteMonthStatusByWeek";
	/**
	 * Auto-assign month status.
	 */
	final String RENTAL_FINDAUTOASSIGNRENTALSITEMONTHSTATUS_URL = "/rental/findAutoAssignRentalSiteMonthStatus";
	/**
	 * Auto-assign week status.
	 */
	final String RENTAL_FINDAUTOASSIGNRENTALSITEWEEKSTATUS_URL = "/rental/findAutoAssignRentalSiteWeekStatus";
	/**
	 * Auto-assign year status.
	 */
	final String RENTAL_FINDAUTOASSIGNRENTALSITEYEARSTATUS_URL = "/rental/findAutoAssignRentalSiteYearStatus";
	/**
	 * Site by id.
	 */
	final String RENTAL_FINDRENTALSITEBYID_URL = "/rental/findRentalSiteById";
	/**
	 * Site items and attachments.
	 */
	final String RENTAL_FINDRENTALSITEITEMSANDATTACHMENTS_URL = "/rental/findRentalSiteItemsAndAttachments";
	/**
	 * Month status by week.
	 */
	final String RENTAL_FINDRENTALSITEMONTHSTATUSBYWEEK_URL = "/rental/findRentalSiteMonthStatusByWeek";
	/**
	 * Month status.
	 */
	final String RENTAL_FINDRENTALSITEMONTHSTATUS_URL = "/rental/findRentalSiteMonthStatus";
	/**
	 * Rental sites.
	 */
	final String RENTAL_FINDRENTALSITES_URL = "/rental/findRentalSites";
	/**
	 * Week status.
	 */
	final String RENTAL_FINDRENTALSITEWEEKSTATUS_URL = "/rental/findRentalSiteWeekStatus";
	/**
	 * Year status.
	 */
	final String RENTAL_FINDRENTALSITEYEARSTATUS_URL = "/rental/findRentalSiteYearStatus";
	/**
	 * User rental bills.
	 */
	final String RENTAL_FINDUSERRENTALBILLS_URL = "/rental/findUserRentalBills";
	/**
	 * Cancel order tip.
	 */
	final String RENTAL_GETCANCELORDERTIP_URL = "/rental/getCancelOrderTip";
	/**
	 * Renew order info.
	 */
	final String RENTAL_GETRENEWRENTALORDERINFO_URL = "/rental/getRenewRentalOrderInfo";
	/**
	 * V2 pay info.
	 */
	final String RENTAL_GETRENTALBILLPAYINFOV2_URL = "/rental/getRentalBillPayInfoV2";
	/**
	 * V3 pay info.
	 */
	final String RENTAL_GETRENTALBILLPAYINFOV3_URL = "/rental/getRentalBillPayInfoV3";
	/**
	 * Pay info.
	 */
	final String RENTAL_GETRENTALBILLPAYINFO_URL = "/rental/getRentalBillPayInfo";
	/**
	 * Order detail.
	 */
	final String RENTAL_GETRENTALORDERDETAIL_URL = "/rental/getRentalOrderDetail";
	/**
	 * Resource rule by id.
	 */
	final String RENTAL_GETRESOURCERULEBYID_URL = "/rental/getResourceRuleById";
	/**
	 * V2 resource rule.
	 */
	final String RENTAL_GETRESOURCERULEV2_URL = "/rental/getResourceRuleV2";
	/**
	 * Resource using info.
	 */
	final String RENTAL_GETRESOURCEUSINGINFO_URL = "/rental/getResourceUsingInfo";
	/**
	 * User closest bill.
	 */
	final String RENTAL_GETUSERCLOSESTBILL_URL = "/rental/getUserClosestBill";
	/**
	 * Rental bills.
	 */
	final String RENTAL_LISTRENTALBILLS_URL = "/rental/listRentalBills";
	/**
	 * Rental orders.
	 */
	final String RENTAL_LISTRENTALORDERS_URL = "/rental/listRentalOrders";
	/**
	 * Offline pay.
	 */
	final String RENTAL_OFFLINEPAYORDER_URL = "/rental/offlinePayOrder";
	/**
	 * Online pay callback.
	 */
	final String RENTAL_ONLINEPAYCALLBACK_URL = "/rental/onlinePayCallback";
	/**
	 * /rental/payNotify.
	 */
	final String RENTAL_PAYNOTIFY_URL = "/rental/payNotify";
	/**
	 * /rental/refundNotify.
	 */
	final String RENTAL_REFUNDNOTIFY_URL = "/rental/refundNotify";
	/**
	 * V2 renew.
	 */
	final String RENTAL_RENEWRENTALORDERV2_URL = "/rental/renewRentalOrderV2";
	/**
	 * Renew.
	 */
	final String RENTAL_RENEWRENTALORDER_URL = "/rental/renewRentalOrder";
	/**
	 * Test under /repeat.
	 */
	final String REPEAT_TESTEXPRESSIONANALYZE_URL = "/repeat/testExpressionAnalyze";
	/**
	 * Starts /requisition paths.
	 */
	final String REQUISITION_CREATEREQUISITION_URL = "/requisition/createRequisition";
	/**
	 * Approval running form.
	 */
	final String REQUISITION_GETAPPROVALRUNNINGFORM_URL = "/requisition/getApprovalRunningForm";
	/**
	 * General form by customer id.
	 */
	final String REQUISITION_GETGENERALFORMBYCUSTOMERID_URL = "/requisition/getGeneralFormByCustomerId";
	/**
	 * Requisition detail.
	 */
	final String REQUISITION_GETREQUISITIONDETAIL_URL = "/requisition/getRequisitionDetail";
	/**
	 * Running requisition flow.
	 */
	final String REQUISITION_GETRUNNINGREQUISITIONFLOW_URL = "/requisition/getRunningRequisitionFlow";
	/**
	 * Running requisition form.
	 */
	final String REQUISITION_GETRUNNINGREQUISITIONFORM_URL = "/requisition/getRunningRequisitionForm";
	/**
	 * Selected requisition form.
	 */
	final String REQUISITION_GETSELECTEDREQUISITIONFORM_URL = "/requisition/getSelectedRequisitionForm";
	/**
	 * For second party.
	 */
	final String REQUISITION_LISTREQUISITIONSFORSECONDPARTY_URL = "/requisition/listRequisitionsForSecondParty";
	/**
	 * Requisitions.
	 */
	final String REQUISITION_LISTREQUISITIONS_URL = "/requisition/listRequisitions";
	/**
	 * Requisition types.
	 */
	final String REQUISITION_LISTREQUISITIONTYPES_URL = "/requisition/listRequisitionTypes";
	/**
	 * Saves a requisition.
	 */
	final String REQUISITION_SAVEREQUISITION_URL = "/requisition/saveRequisition";
	/**
	 * Updates the approval active form.
	 */
	final String REQUISITION_UPDATEREQUISITIONAPPROVALACTIVEFORM_URL = "/requisition/updateRequisitionApprovalActiveForm";
	/**
	 * Updates the approval active status.
	 */
	final String REQUISITION_UPDATEREQUISITIONAPPROVALACTIVESTATUS_URL = "/requisition/updateRequisitionApprovalActiveStatus";
	/**
	 * /reserver path with the same last segment as the /openapi one.
	 */
	final String RESERVER_CREATERESERVERORDER_URL = "/reserver/createReserverOrder";
	/**
	 * Rich text by token; the first segment is richText.
	 */
	final String RICHTEXT_GETRICHTEXTBYTOKEN_URL = "/richText/getRichTextByToken";
	/**
	 * Rich text.
	 */
	final String RICHTEXT_GETRICHTEXT_URL = "/richText/getRichText";
	/**
	 * Updates rich text.
	 */
	final String RICHTEXT_UPDATERICHTEXT_URL = "/richText/updateRichText";
	/**
	 * Starts /salary paths.
	 */
	final String SALARY_CONFIRMPAYSLIP_URL = "/salary/confirmPayslip";
	/**
	 * Deletes a payslip.
	 */
	final String SALARY_DELETEPAYSLIP_URL = "/salary/deletePayslip";
	/**
	 * Exports employee salary.
	 */
	final String SALARY_EXPORTEMPLOYEESALARY_URL = "/salary/exportEmployeeSalary";
	/**
	 * Exports the salary report.
	 */
	final String SALARY_EXPORTSALARYREPORT_URL = "/salary/exportSalaryReport";
	/**
	 * Files a salary group.
	 */
	final String SALARY_FILESALARYGROUP_URL = "/salary/fileSalaryGroup";
	/**
	 * Employee entities.
	 */
	final String SALARY_GETEMPLOYEEENTITIES_URL = "/salary/getEmployeeEntities";
	/**
	 * Import result.
	 */
	final String SALARY_GETIMPORTRESULT_URL = "/salary/getImportResult";
	/**
	 * Salary group status.
	 */
	final String SALARY_GETSALARYGROUPSTATUS_URL = "/salary/getSalaryGroupStatus";
	/**
	 * Salary task status.
	 */
	final String SALARY_GETSALARYTASKSTATUS_URL = "/salary/getSalaryTaskStatus";
	/**
	 * Imports employee salary.
	 */
	final String SALARY_IMPORTEMPLOYEESALARY_URL = "/salary/importEmployeeSalary";
	/**
	 * Imports a payslip.
	 */
	final String SALARY_IMPORTPAYSLIP_URL = "/salary/importPayslip";
	/**
	 * Enterprises.
	 */
	final String SALARY_LISTENTERPRISES_URL = "/salary/listEnterprises";
	/**
	 * Group entities.
	 */
	final String SALARY_LISTGROUPENTITIES_URL = "/salary/listGroupEntities";
	/**
	 * Month payslip summary.
	 */
	final String SALARY_LISTMONTHPAYSLIPSUMMARY_URL = "/salary/listMonthPayslipSummary";
	/**
	 * Payslip details.
	 */
	final String SALARY_LISTPAYSLIPSDETAIL_URL = "/salary/listPayslipsDetail";
	/**
	 * Salary employees.
	 */
	final String SALARY_LISTSALARYEMPLOYEES_URL = "/salary/listSalaryEmployees";
	/**
	 * Send payslip details.
	 */
	final String SALARY_LISTSENDPAYSLIPDETAILS_URL = "/salary/listSendPayslipDetails";
	/**
	 * User payslips.
	 */
	final String SALARY_LISTUSERPAYSLIPS_URL = "/salary/listUserPayslips";
	/**
	 * Year payslip summary.
	 */
	final String SALARY_LISTYEARPAYSLIPSUMMARY_URL = "/salary/listYearPayslipSummary";
	/**
	 * New salary month.
	 */
	final String SALARY_NEWSALARYMONTH_URL = "/salary/newSalaryMonth";
	/**
	 * Resends a payslip.
	 */
	final String SALARY_RESENDPAYSLIP_URL = "/salary/resendPayslip";
	/**
	 * Revokes a payslip.
	 */
	final String SALARY_REVOKEPAYSLIP_URL = "/salary/revokePayslip";
	/**
	 * Sends a payslip.
	 */
	final String SALARY_SENDPAYSLIP_URL = "/salary/sendPayslip";
	/**
	 * Updates group entities.
	 */
	final String SALARY_UPDATEGROUPENTITIES_URL = "/salary/updateGroupEntities";
	/**
	 * The first segment is sensitiveFilterRecord in camel case.
	 */
	final String SENSITIVEFILTERRECORD_GETSENSITIVEFILTERRECORD_URL = "/sensitiveFilterRecord/getSensitiveFilterRecord";
	/**
	 * Sensitive word url.
	 */
	final String SENSITIVEFILTERRECORD_GETSENSITIVEWORDURL_URL = "/sensitiveFilterRecord/getSensitiveWordUrl";



    /**
     * Starts /techpark paths with three segments each, declared public static final.
     */
    public static final String TECHPARK_ENTRY_SETLEASEPROMOTIONCONFIG_URL = "/techpark/entry/setLeasePromotionConfig";
    /**
     * Syncs lease buildings.
     */
    public static final String TECHPARK_ENTRY_SYNCLEASEBUILDINGS_URL = "/techpark/entry/syncLeaseBuildings";
    /**
     * Four segments, /techpark/entry/test/deleteData.
     */
    public static final String TECHPARK_ENTRY_TEST_DELETEDATA_URL = "/techpark/entry/test/deleteData";
    /**
     * Four segments, init data.
     */
    public static final String TECHPARK_ENTRY_TEST_INITDATA_URL = "/techpark/entry/test/initData";
    /**
     * Four segments, list data.
     */
    public static final String TECHPARK_ENTRY_TEST_LISTDATA_URL = "/techpark/entry/test/listData";
    /**
     * Transforms to customer.
     */
    public static final String TECHPARK_ENTRY_TRANSFORMTOCUSTOMER_URL = "/techpark/entry/transformToCustomer";
    /**
     * Updates apply entry status.
     */
    public static final String TECHPARK_ENTRY_UPDATEAPPLYENTRYSTATUS_URL = "/techpark/entry/updateApplyEntryStatus";
    /**
     * Updates lease building order.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEBUILDINGORDER_URL = "/techpark/entry/updateLeaseBuildingOrder";
    /**
     * Updates a lease building.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEBUILDING_URL = "/techpark/entry/updateLeaseBuilding";
    /**
     * Updates lease project order.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEPROJECTORDER_URL = "/techpark/entry/updateLeaseProjectOrder";
    /**
     * Updates a lease project.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEPROJECT_URL = "/techpark/entry/updateLeaseProject";
    /**
     * Updates a lease promotion for admin.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONFORADMIN_URL = "/techpark/entry/updateLeasePromotionForAdmin";
    /**
     * Updates lease promotion order.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONORDER_URL = "/techpark/entry/updateLeasePromotionOrder";
    /**
     * Updates the request form.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONREQUESTFORM_URL = "/techpark/entry/updateLeasePromotionRequestForm";
    /**
     * Updates promotion status.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTIONSTATUS_URL = "/techpark/entry/updateLeasePromotionStatus";
    /**
     * Updates a lease promotion.
     */
    public static final String TECHPARK_ENTRY_UPDATELEASEPROMOTION_URL = "/techpark/entry/updateLeasePromotion";
    /**
     * Online pay bill.
     */
    public static final String TECHPARK_ONLINEPAY_ONLINEPAYBILL_URL = "/techpark/onlinePay/onlinePayBill";
    /**
     * Applies for a parking card.
     */
    public static final String TECHPARK_PARK_APPLYPARKINGCARD_URL = "/techpark/park/applyParkingCard";
    /**
     * Parking preferential rule.
     */
    public static final String TECHPARK_PARK_GETPARKINGPREFERENTIALRULE_URL = "/techpark/park/getParkingPreferentialRule";
    /**
     * Payment ranking.
     */
    public static final String TECHPARK_PARK_GETPAYMENTRANKING_URL = "/techpark/park/getPaymentRanking";
    /**
     * Recharged plate.
     */
    public static final String TECHPARK_PARK_GETRECHARGEDPLATE_URL = "/techpark/park/getRechargedPlate";
    /**
     * Card types.
     */
    public static final String TECHPARK_PARK_LISTCARDTYPE_URL = "/techpark/park/listCardType";
    /**
     * Parking charges.
     */
    public static final String TECHPARK_PARK_LISTPARKINGCHARGE_URL = "/techpark/park/listParkingCharge";
    /**
     * Recharge records.
     */
    public static final String TECHPARK_PARK_LISTRECHARGERECORD_URL = "/techpark/park/listRechargeRecord";
    /**
     * The segment begins qry.
     */
    public static final String TECHPARK_PARK_QRYPREFERENTIALRULEBYCOMMUNITYID_URL = "/techpark/park/qryPreferentialRuleByCommunityId";
    /**
     * Recharge result.
     */
    public static final String TECHPARK_PARK_RECHARGERESULT_URL = "/techpark/park/rechargeResult";
    /**
     * Recharge.
     */
    public static final String TECHPARK_PARK_RECHARGE_URL = "/techpark/park/recharge";
    /**
     * Refreshes the parking system.
     */
    public static final String TECHPARK_PARK_REFRESHPARKINGSYSTEM_URL = "/techpark/park/refreshParkingSystem";
    /**
     * Sets the parking preferential rule.
     */
    public static final String TECHPARK_PARK_SETPARKINGPREFERENTIALRULE_URL = "/techpark/park/setParkingPreferentialRule";
    /**
     * Sets the preferential rule, distinct from the line above.
     */
    public static final String TECHPARK_PARK_SETPREFERENTIALRULE_URL = "/techpark/park/setPreferentialRule";
    /**
     * Updates a recharge order.
     */
    public static final String TECHPARK_PARK_UPDATERECHARGEORDER_URL = "/techpark/park/updateRechargeOrder";
    /**
     * Verifies a recharged plate.
     */
    public static final String TECHPARK_PARK_VERIFYRECHARGEDPLATE_URL = "/techpark/park/verifyRechargedPlate";
    /**
     * Adds punch points.
     */
    public static final String TECHPARK_PUNCH_ADDPUNCHPOINTS_URL = "/techpark/punch/addPunchPoints";
    /**
     * Adds punch wifis.
     */
    public static final String TECHPARK_PUNCH_ADDPUNCHWIFIS_URL = "/techpark/punch/addPunchWifis";
    /**
     * Approves a punch exception.
     */
    public static final String TECHPARK_PUNCH_APPROVALPUNCHEXCEPTION_URL = "/techpark/punch/approvalPunchException";
    /**
     * Checks abnormal status.
     */
    public static final String TECHPARK_PUNCH_CHECKABNORMALSTATUS_URL = "/techpark/punch/checkAbnormalStatus";
    /**
     * Checks punch admin.
     */
    public static final String TECHPARK_PUNCH_CHECKPUNCHADMIN_URL = "/techpark/punch/checkPunchAdmin";
    /**
     * Checks statistic privilege.
     */
    public static final String TECHPARK_PUNCH_CHECKUSERSTATISTICPRIVILEGE_URL = "/techpark/punch/checkUserStatisticPrivilege";
    /**
     * Daily statistics by department.
     */
    public static final String TECHPARK_PUNCH_DAILYSTATISTICSBYDEPARTMENT_URL = "/techpark/punch/dailyStatisticsByDepartment";
    /**
     * Files a month report.
     */
    public static final String TECHPARK_PUNCH_FILEMONTHREPORT_URL = "/techpark/punch/fileMonthReport";
    /**
     * Adjust rule url.
     */
    public static final String TECHPARK_PUNCH_GETADJUSTRULEURL_URL = "/techpark/punch/getAdjustRuleUrl";
    /**
     * Day punch logs.
     */
    public static final String TECHPARK_PUNCH_GETDAYPUNCHLOGS_URL = "/techpark/punch/getDayPunchLogs";
    /**
     * Go-out punch log.
     */
    public static final String TECHPARK_PUNCH_GETGOOUTPUNCHLOG_URL = "/techpark/punch/getGoOutPunchLog";
    /**
     * Month report process.
     */
    public static final String TECHPARK_PUNCH_GETMONTHREPORTPROCESS_URL = "/techpark/punch/getMonthReportProcess";
    /**
     * Overtime info.
     */
    public static final String TECHPARK_PUNCH_GETOVERTIMEINFO_URL = "/techpark/punch/getOvertimeInfo";
    /**
     * Punch day status.
     */
    public static final String TECHPARK_PUNCH_GETPUNCHDAYSTATUS_URL = "/techpark/punch/getPunchDayStatus";
    /**
     * New exception.
     */
    public static final String TECHPARK_PUNCH_GETPUNCHNEWEXCEPTION_URL = "/techpark/punch/getPunchNewException";
    /**
     * Rule info url.
     */
    public static final String TECHPARK_PUNCH_GETUSERPUNCHRULEINFOURL_URL = "/techpark/punch/getUserPunchRuleInfoUrl";
    /**
     * Go-out punch clock.
     */
    public static final String TECHPARK_PUNCH_GOOUTPUNCHCLOCK_URL = "/techpark/punch/goOutPunchClock";
    /**
     * Approval categories.
     */
    public static final String TECHPARK_PUNCH_LISTAPPROVALCATEGORIES_URL = "/techpark/punch/listApprovalCategories";
    /**
     * The segment contains OfAPunch with a capital A.
     */
    public static final String TECHPARK_PUNCH_LISTITEMDETAILSOFAPUNCHEXCEPTIONREQUEST_URL = "/techpark/punch/listItemDetailsOfAPunchExceptionRequest";
    /**
     * Items of a punch status.
     */
    public static final String TECHPARK_PUNCH_LISTITEMDETAILSOFAPUNCHSTATUS_URL = "/techpark/punch/listItemDetailsOfAPunchStatus";
    /**
     * Members of an exception request.
     */
    public static final String TECHPARK_PUNCH_LISTMEMBERSOFAPUNCHEXCEPTIONREQUEST_URL = "/techpark/punch/listMembersOfAPunchExceptionRequest";
    /**
     * Members of a punch status.
     */
    public static final String TECHPARK_PUNCH_LISTMEMBERSOFAPUNCHSTATUS_URL = "/techpark/punch/listMembersOfAPunchStatus";
    /**
     * Members of a department.
     */
    public static final String TECHPARK_PUNCH_LISTMEMBERSOFDEPARTMENT_URL = "/techpark/punch/listMembersOfDepartment";
    /**
     * Month punch logs.
     */
    public static final String TECHPARK_PUNCH_LISTMONTHPUNCHLOGS_URL = "/techpark/punch/listMonthPunchLogs";
    /**
     * Punch count.
     */
    public static final String TECHPARK_PUNCH_LISTPUNCHCOUNT_URL = "/techpark/punch/listPunchCount";
    /**
     * Exception approval.
     */
    public static final String TECHPARK_PUNCH_LISTPUNCHEXCEPTIONAPPROVAL_URL = "/techpark/punch/listPunchExceptionApproval";
    /**
     * Exception request.
     */
    public static final String TECHPARK_PUNCH_LISTPUNCHEXCEPTIONREQUEST_URL = "/techpark/punch/listPunchExceptionRequest";
    /**
     * Month reports.
     */
    public static final String TECHPARK_PUNCH_LISTPUNCHMONTHREPORTS_URL = "/techpark/punch/listPunchMonthReports";
    /**
     * Month status.
     */
    public static final String TECHPARK_PUNCH_LISTPUNCHMONTHSTATUS_URL = "/techpark/punch/listPunchMonthStatus";
    /**
     * Supportive address.
     */
    public static final String TECHPARK_PUNCH_LISTPUNCHSUPPORTIVEADDRESS_URL = "/techpark/punch/listPunchSupportiveAddress";
    /**
     * Year punch logs.
     */
    public static final String TECHPARK_PUNCH_LISTYEARPUNCHLOGS_URL = "/techpark/punch/listYearPunchLogs";
    /**
     * Monthly by department.
     */
    public static final String TECHPARK_PUNCH_MONTHLYSTATISTICSBYDEPARTMENT_URL = "/techpark/punch/monthlyStatisticsByDepartment";
    /**
     * Monthly by member.
     */
    public static final String TECHPARK_PUNCH_MONTHLYSTATISTICSBYMEMBER_URL = "/techpark/punch/monthlyStatisticsByMember";
    /**
     * Punch clock.
     */
    public static final String TECHPARK_PUNCH_PUNCHCLOCK_URL = "/techpark/punch/punchClock";
    /**
     * Refreshes a month report.
     */
    public static final String TECHPARK_PUNCH_REFRESHMONTHREPORT_URL = "/techpark/punch/refreshMonthReport";
    /**
     * Third-party punch clock.
     */
    public static final String TECHPARK_PUNCH_THIRDPARTPUNCHCLOCK_URL = "/techpark/punch/thirdPartPunchClock";
    /**
     * Updates a go-out punch log.
     */
    public static final String TECHPARK_PUNCH_UPDATEGOOUTPUNCHLOG_URL = "/techpark/punch/updateGoOutPunchLog";
    /**
     * Updates a month report.
     */
    public static final String TECHPARK_PUNCH_UPDATEMONTHREPORT_URL = "/techpark/punch/updateMonthReport";
    /**
     * Starts /techpark/rental, distinct from /rental.
     */
    public static final String TECHPARK_RENTAL_ADDRENTALBILL_URL = "/techpark/rental/addRentalBill";
    /**
     * Adds an item bill.
     */
    public static final String TECHPARK_RENTAL_ADDRENTALITEMBILL_URL = "/techpark/rental/addRentalItemBill";
    /**
     * Adds site items.
     */
    public static final String TECHPARK_RENTAL_ADDRENTALSITEITEMS_URL = "/techpark/rental/addRentalSiteItems";
    /**
     * Adds simple site rules.
     */
    public static final String TECHPARK_RENTAL_ADDRENTALSITESIMPLERULES_URL = "/techpark/rental/addRentalSiteSimpleRules";
    /**
     * Adds a site.
     */
    public static final String TECHPARK_RENTAL_ADDRENTALSITE_URL = "/techpark/rental/addRentalSite";
    /**
     * Batch complete.
     */
    public static final String TECHPARK_RENTAL_BATCHCOMPLETEBILL_URL = "/techpark/rental/batchCompleteBill";
    /**
     * Batch incomplete.
     */
    public static final String TECHPARK_RENTAL_BATCHINCOMPLETEBILL_URL = "/techpark/rental/batchIncompleteBill";
    /**
     * Cancels a bill.
     */
    public static final String TECHPARK_RENTAL_CANCELRENTALBILL_URL = "/techpark/rental/cancelRentalBill";
    /**
     * Completes a bill.
     */
    public static final String TECHPARK_RENTAL_COMPLETEBILL_URL = "/techpark/rental/completeBill";
    /**
     * Confirms a bill.
     */
    public static final String TECHPARK_RENTAL_CONFIRMBILL_URL = "/techpark/rental/confirmBill";
    /**
     * Deletes a bill.
     */
    public static final String TECHPARK_RENTAL_DELETERENTALBILL_URL = "/techpark/rental/deleteRentalBill";
    /**
     * Deletes a site item.
     */
    public static final String TECHPARK_RENTAL_DELETERENTALSITEITEM_URL = "/techpark/rental/deleteRentalSiteItem";
    /**
     * Deletes site rules.
     */
    public static final String TECHPARK_RENTAL_DELETERENTALSITERULES_URL = "/techpark/rental/deleteRentalSiteRules";
    /**
     * Deletes a site.
     */
    public static final String TECHPARK_RENTAL_DELETERENTALSITE_URL = "/techpark/rental/deleteRentalSite";
    /**
     * Disables a site.
     */
    public static final String TECHPARK_RENTAL_DISABLERENTALSITE_URL = "/techpark/rental/disableRentalSite";
    /**
     * Enables a site.
     */
    public static final String TECHPARK_RENTAL_ENABLERENTALSITE_URL = "/techpark/rental/enableRentalSite";
    /**
     * Finds bills.
     */
    public static final String TECHPARK_RENTAL_FINDRENTALBILLS_URL = "/techpark/rental/findRentalBills";
    /**
     * Finds site items.
     */
    public static final String TECHPARK_RENTAL_FINDRENTALSITEITEMS_URL = "/techpark/rental/findRentalSiteItems";
    /**
     * Finds site rules.
     */
    public static final String TECHPARK_RENTAL_FINDRENTALSITERULES_URL = "/techpark/rental/findRentalSiteRules";
    /**
     * Sites status.
     */
    public static final String TECHPARK_RENTAL_FINDRENTALSITESSTATUS_URL = "/techpark/rental/findRentalSitesStatus";
    /**
     * Finds sites.
     */
    public static final String TECHPARK_RENTAL_FINDRENTALSITES_URL = "/techpark/rental/findRentalSites";
    /**
     * Week status.
     */
    public static final String TECHPARK_RENTAL_FINDRENTALSITEWEEKSTATUS_URL = "/techpark/rental/findRentalSiteWeekStatus";
    /**
     * Site type.
     */
    public static final String TECHPARK_RENTAL_GETRENTALSITETYPE_URL = "/techpark/rental/getRentalSiteType";
    /**
     * Type rule.
     */
    public static final String TECHPARK_RENTAL_GETRENTALTYPERULE_URL = "/techpark/rental/getRentalTypeRule";
    /**
     * Incomplete bill.
     */
    public static final String TECHPARK_RENTAL_INCOMPLETEBILL_URL = "/techpark/rental/incompleteBill";
    /**
     * Bill count.
     */
    public static final String TECHPARK_RENTAL_LISTRENTALBILLCOUNT_URL = "/techpark/rental/listRentalBillCount";
    /**
     * Bills.
     */
    public static final String TECHPARK_RENTAL_LISTRENTALBILLS_URL = "/techpark/rental/listRentalBills";
    /**
     * Site items.
     */
    public static final String TECHPARK_RENTAL_LISTRENTALSITEITEMS_URL = "/techpark/rental/listRentalSiteItems";
    /**
     * Online pay callback.
     */
    public static final String TECHPARK_RENTAL_ONLINEPAYCALLBACK_URL = "/techpark/rental/onlinePayCallback";
    /**
     * Updates a rule.
     */
    public static final String TECHPARK_RENTAL_UPDATERENTALRULE_URL = "/techpark/rental/updateRentalRule";
    /**
     * Updates a site.
     */
    public static final String TECHPARK_RENTAL_UPDATERENTALSITE_URL = "/techpark/rental/updateRentalSite";
    /**
     * Verifies a service bill.
     */
    public static final String TECHPARK_RENTAL_VERIFYSERVICERENTALBILL_URL = "/techpark/rental/verifyServiceRentalBill";
    /**
     * Starts /test paths.
     */
    public static final String TEST_TESTENERGY_URL = "/test/testEnergy";
    /**
     * Late fine test.
     */
    public static final String TEST_TESTLATEFINE_URL = "/test/testLateFine";
    public static final String TEST_TESTSYNCRUIANCMBILLTOZUOLIN_URL = "/test/testSyncRuiAnCMBillToZuolin";
    /**
     * Due day count test.
     */
    public static final String TEST_TESTUPDATEBILLDUEDAYCOUNTONTIME_URL = "/test/testUpdateBillDueDayCountOnTime";
    /**
     * Theme color.
     */
    public static final String THEME_GETTHEMECOLOR_URL = "/theme/getThemeColor";
    /**
     * Starts /ui paths, mostly ByScene forms of paths declared elsewhere.
     */
    public static final String UI_ACTIVITY_LISTACTIVITYPROMOTIONENTITIESBYSCENE_URL = "/ui/activity/listActivityPromotionEntitiesByScene";
    /**
     * Nearby by scene.
     */
    public static final String UI_ACTIVITY_LISTNEARBYACTIVITIESBYSCENE_URL = "/ui/activity/listNearbyActivitiesByScene";
    /**
     * Official by scene.
     */
    public static final String UI_ACTIVITY_LISTOFFICIALACTIVITIESBYSCENE_URL = "/ui/activity/listOfficialActivitiesByScene";
    /**
     * Approves by scene.
     */
    public static final String UI_APPROVAL_APPROVEAPPROVALREQUESTBYSCENE_URL = "/ui/approval/approveApprovalRequestByScene";
    /**
     * Cancels by scene.
     */
    public static final String UI_APPROVAL_CANCELAPPROVALREQUESTBYSCENE_URL = "/ui/approval/cancelApprovalRequestByScene";
    /**
     * Creates by scene.
     */
    public static final String UI_APPROVAL_CREATEAPPROVALREQUESTBYSCENE_URL = "/ui/approval/createApprovalRequestByScene";
    /**
     * Basic info by scene.
     */
    public static final String UI_APPROVAL_GETAPPROVALBASICINFOOFREQUESTBYSCENE_URL = "/ui/approval/getApprovalBasicInfoOfRequestByScene";
    /**
     * Category by scene.
     */
    public static final String UI_APPROVAL_LISTAPPROVALCATEGORYBYSCENE_URL = "/ui/approval/listApprovalCategoryByScene";
    /**
     * Flow by scene.
     */
    public static final String UI_APPROVAL_LISTAPPROVALFLOWOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalFlowOfRequestByScene";
    /**
     * Log and flow by scene.
     */
    public static final String UI_APPROVAL_LISTAPPROVALLOGANDFLOWOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalLogAndFlowOfRequestByScene";
    /**
     * Log by scene.
     */
    public static final String UI_APPROVAL_LISTAPPROVALLOGOFREQUESTBYSCENE_URL = "/ui/approval/listApprovalLogOfRequestByScene";
    /**
     * Requests by scene.
     */
    public static final String UI_APPROVAL_LISTAPPROVALREQUESTBYSCENE_URL = "/ui/approval/listApprovalRequestByScene";
    /**
     * My approvals by scene.
     */
    public static final String UI_APPROVAL_LISTMYAPPROVALSBYSCENE_URL = "/ui/approval/listMyApprovalsByScene";
    /**
     * Rejects by scene.
     */
    public static final String UI_APPROVAL_REJECTAPPROVALREQUESTBYSCENE_URL = "/ui/approval/rejectApprovalRequestByScene";
    /**
     * Banners by scene.
     */
    public static final String UI_BANNER_GETBANNERSBYSCENE_URL = "/ui/banner/getBannersByScene";
    /**
     * Communities by scene.
     */
    public static final String UI_COMMUNITY_LISTCOMMUNITIESBYSCENE_URL = "/ui/community/listCommunitiesByScene";
    /**
     * Topic query filters.
     */
    public static final String UI_FORUM_GETTOPICQUERYFILTERS_URL = "/ui/forum/getTopicQueryFilters";
    /**
     * Topic sent scopes.
     */
    public static final String UI_FORUM_GETTOPICSENTSCOPES_URL = "/ui/forum/getTopicSentScopes";
    /**
     * Notices by scene.
     */
    public static final String UI_FORUM_LISTNOTICEBYSCENE_URL = "/ui/forum/listNoticeByScene";
    /**
     * New topic by scene.
     */
    public static final String UI_FORUM_NEWTOPICBYSCENE_URL = "/ui/forum/newTopicByScene";
    /**
     * Search by scene.
     */
    public static final String UI_FORUM_SEARCHBYSCENE_URL = "/ui/forum/searchByScene";
    /**
     * Nearby groups by scene.
     */
    public static final String UI_GROUP_LISTNEARBYGROUPSBYSCENE_URL = "/ui/group/listNearbyGroupsByScene";
    /**
     * Adds a launch pad item by scene.
     */
    public static final String UI_LAUNCHPAD_ADDLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/addLaunchPadItemByScene";
    /**
     * Cancels a favorite business by scene.
     */
    public static final String UI_LAUNCHPAD_CANCELFAVORITEBUSINESSBYSCENE_URL = "/ui/launchpad/cancelFavoriteBusinessByScene";
    /**
     * Deletes a launch pad item by scene.
     */
    public static final String UI_LAUNCHPAD_DELETELAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/deleteLaunchPadItemByScene";
    /**
     * Edits a launch pad item by scene.
     */
    public static final String UI_LAUNCHPAD_EDITLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/editLaunchPadItemByScene";
    /**
     * Favorite businesses by scene.
     */
    public static final String UI_LAUNCHPAD_FAVORITEBUSINESSESBYSCENE_URL = "/ui/launchpad/favoriteBusinessesByScene";
    /**
     * Keep the segment exactly as written, getAllCategryItemsByScene.
     */
    public static final String UI_LAUNCHPAD_GETALLCATEGRYITEMSBYSCENE_URL = "/ui/launchpad/getAllCategryItemsByScene";
    /**
     * Last layout by scene.
     */
    public static final String UI_LAUNCHPAD_GETLASTLAUNCHPADLAYOUTBYSCENE_URL = "/ui/launchpad/getLastLaunchPadLayoutByScene";
    /**
     * Items by scene.
     */
    public static final String UI_LAUNCHPAD_GETLAUNCHPADITEMSBYSCENE_URL = "/ui/launchpad/getLaunchPadItemsByScene";
    /**
     * More items by scene.
     */
    public static final String UI_LAUNCHPAD_GETMOREITEMSBYSCENE_URL = "/ui/launchpad/getMoreItemsByScene";
    /**
     * Reorders an item by scene.
     */
    public static final String UI_LAUNCHPAD_REORDERLAUNCHPADITEMBYSCENE_URL = "/ui/launchpad/reorderLaunchPadItemByScene";
    /**
     * Reorders more items by scene.
     */
    public static final String UI_LAUNCHPAD_REORDERMOREITEMBYSCENE_URL = "/ui/launchpad/reorderMoreItemByScene";
    /**
     * Adds a news comment by scene.
     */
    public static final String UI_NEWS_ADDNEWSCOMMENTBYSCENE_URL = "/ui/news/addNewsCommentByScene";
    /**
     * Deletes a news comment by scene.
     */
    public static final String UI_NEWS_DELETENEWSCOMMENTBYSCENE_URL = "/ui/news/deleteNewsCommentByScene";
    /**
     * News by scene.
     */
    public static final String UI_NEWS_LISTNEWSBYSCENE_URL = "/ui/news/listNewsByScene";
    /**
     * Like flag by scene.
     */
    public static final String UI_NEWS_SETNEWSLIKEFLAGBYSCENE_URL = "/ui/news/setNewsLikeFlagByScene";
    /**
     * /ui/org/acceptTask; /admin/org has the same last segment.
     */
    public static final String UI_ORG_ACCEPTTASK_URL = "/ui/org/acceptTask";
    /**
     * Grab task.
     */
    public static final String UI_ORG_GRABTASK_URL = "/ui/org/grabTask";
    /**
     * Grab task topics.
     */
    public static final String UI_ORG_LISTGRABTASKTOPICS_URL = "/ui/org/listGrabTaskTopics";
    /**
     * My task posts by scene.
     */
    public static final String UI_ORG_LISTMYTASKPOSTSBYSCENE_URL = "/ui/org/listMyTaskPostsByScene";
    /**
     * Task posts by scene.
     */
    public static final String UI_ORG_LISTTASKPOSTSBYSCENE_URL = "/ui/org/listTaskPostsByScene";
    /**
     * Processing task.
     */
    public static final String UI_ORG_PROCESSINGTASK_URL = "/ui/org/processingTask";
    /**
     * Refuses a task.
     */
    public static final String UI_ORG_REFUSETASK_URL = "/ui/org/refuseTask";
    /**
     * Entrance by privilege.
     */
    public static final String UI_PRIVILEGE_GETENTRANCEBYPRIVILEGE_URL = "/ui/privilege/getEntranceByPrivilege";
    /**
     * Checks contact admin.
     */
    public static final String UI_USER_CHECKCONTACTADMIN_URL = "/ui/user/checkContactAdmin";
    /**
     * Contact info by user id.
     */
    public static final String UI_USER_GETCONTACTINFOBYUSERID_URL = "/ui/user/getContactInfoByUserId";
    /**
     * Family button status.
     */
    public static final String UI_USER_GETFAMILYBUTTONSTATUS_URL = "/ui/user/getFamilyButtonStatus";
    /**
     * Profile scene.
     */
    public static final String UI_USER_GETPROFILESCENE_URL = "/ui/user/getProfileScene";
    /**
     * Relevant contact info.
     */
    public static final String UI_USER_GETRELEVANTCONTACTINFO_URL = "/ui/user/getRelevantContactInfo";
    /**
     * User related addresses.
     */
    public static final String UI_USER_GETUSERRELATEDADDRESSES_URL = "/ui/user/getUserRelatedAddresses";
    /**
     * All community scenes if geo exists.
     */
    public static final String UI_USER_LISTALLCOMMUNITYSCENESIFGEOEXIST_URL = "/ui/user/listAllCommunityScenesIfGeoExist";
    /**
     * All community scenes.
     */
    public static final String UI_USER_LISTALLCOMMUNITYSCENES_URL = "/ui/user/listAllCommunityScenes";
    /**
     * Auth forms.
     */
    public static final String UI_USER_LISTAUTHFORMS_URL = "/ui/user/listAuthForms";
    /**
     * Contacts by scene.
     */
    public static final String UI_USER_LISTCONTACTSBYSCENE_URL = "/ui/user/listContactsByScene";
    /**
     * Nearby activities by scene.
     */
    public static final String UI_USER_LISTNEARBYACTIVITIESBYSCENE_URL = "/ui/user/listNearbyActivitiesByScene";
    /**
     * Search types by scene.
     */
    public static final String UI_USER_LISTSEARCHTYPESBYSCENE_URL = "/ui/user/listSearchTypesByScene";
    /**
     * Tourist related scenes.
     */
    public static final String UI_USER_LISTTOURISTRELATEDSCENES_URL = "/ui/user/listTouristRelatedScenes";
    /**
     * Related scenes by current type.
     */
    public static final String UI_USER_LISTUSERRELATEDSCENESBYCURRENTTYPE_URL = "/ui/user/listUserRelatedScenesByCurrentType";
    /**
     * Related scenes.
     */
    public static final String UI_USER_LISTUSERRELATEDSCENES_URL = "/ui/user/listUserRelatedScenes";
    /**
     * Related scenes by community id.
     */
    public static final String UI_USER_LISTUSERRELATESCENESBYCOMMUNITYID_URL = "/ui/user/listUserRelateScenesByCommunityId";


    /**
     * Bare declarations again; the /version paths come before the /ui paths that follow, but order
     * has no meaning.
     */
    String VERSION_GETUPGRADECONTENT_URL = "/version/getUpgradeContent";
    /**
     * Upgrade info.
     */
    String VERSION_GETUPGRADEINFO_URL = "/version/getUpgradeInfo";
    /**
     * Versioned content.
     */
    String VERSION_GETVERSIONEDCONTENT_URL = "/version/getVersionedContent";
    /**
     * Urls without the current version.
     */
    String VERSION_GETVERSIONURLSWITHOUTCURRENTVERSION_URL = "/version/getVersionUrlsWithoutCurrentVersion";
    /**
     * Version urls.
     */
    String VERSION_GETVERSIONURLS_URL = "/version/getVersionUrls";

    /**
     * Searches contents by scene.
     */
    String UI_USER_SEARCHCONTENTSBYSCENE_URL = "/ui/user/searchContentsByScene";
    /**
     * Sets the current community for a scene.
     */
    String UI_USER_SETCURRENTCOMMUNITYFORSCENE_URL = "/ui/user/setCurrentCommunityForScene";

    /**
     * Starts /ui/visitorsys paths, distinct from /visitorsys.
     */
    String UI_VISITORSYS_CHECKBLACKLIST_URL = "/ui/visitorsys/checkBlackList";
    /**
     * Confirms a pairing code.
     */
    String UI_VISITORSYS_CONFIRMPAIRINGCODE_URL = "/ui/visitorsys/confirmPairingCode";
    /**
     * Confirms a verification code.
     */
    String UI_VISITORSYS_CONFIRMVERIFICATIONCODE_URL = "/ui/visitorsys/confirmVerificationCode";
    /**
     * Creates or updates a visitor.
     */
    String UI_VISITORSYS_CREATEORUPDATEVISITOR_URL = "/ui/visitorsys/createOrUpdateVisitor";
    /**
     * Booked visitor by id.
     */
    String UI_VISITORSYS_GETBOOKEDVISITORBYID_URL = "/ui/visitorsys/getBookedVisitorById";
    /**
     * Configuration.
     */
    String UI_VISITORSYS_GETCONFIGURATION_URL = "/ui/visitorsys/getConfiguration";
    /**
     * Form.
     */
    String UI_VISITORSYS_GETFORM_URL = "/ui/visitorsys/getForm";
    /**
     * Home page configuration.
     */
    String UI_VISITORSYS_GETHOMEPAGECONFIGURATION_URL = "/ui/visitorsys/getHomePageConfiguration";
    /**
     * Pairing code.
     */
    String UI_VISITORSYS_GETPAIRINGCODE_URL = "/ui/visitorsys/getPairingCode";
    /**
     * Upload file token.
     */
    String UI_VISITORSYS_GETUPLOADFILETOKEN_URL = "/ui/visitorsys/getUploadFileToken";
    /**
     * Community organizations.
     */
    String UI_VISITORSYS_LISTCOMMUNITYORGANIZATIONS_URL = "/ui/visitorsys/listCommunityOrganizations";
    /**
     * Office locations.
     */
    String UI_VISITORSYS_LISTOFFICELOCATIONS_URL = "/ui/visitorsys/listOfficeLocations";
    /**
     * Visit reasons.
     */
    String UI_VISITORSYS_LISTVISITREASONS_URL = "/ui/visitorsys/listVisitReasons";
    /**
     * Sends an SMS verification code; SMS is upper case in the segment.
     */
    String UI_VISITORSYS_SENDSMSVERIFICATIONCODE_URL = "/ui/visitorsys/sendSMSVerificationCode";
    /**
     * The first segment is uniongroup, all lower case.
     */
    String UNIONGROUP_DISTRIBUTIONUNIONGROUPTODETAIL_URL = "/uniongroup/distributionUniongroupToDetail";
    /**
     * Configures list by group id.
     */
    String UNIONGROUP_GETCONFIGURESLISTBYGROUPID_URL = "/uniongroup/getConfiguresListByGroupId";
    /**
     * Details not in union group.
     */
    String UNIONGROUP_LISTDETAILNOTINUNIONGROUP_URL = "/uniongroup/listDetailNotInUniongroup";
    /**
     * Member details by group id.
     */
    String UNIONGROUP_LISTUNIONGROUPMEMBERDETAILSBYGROUPID_URL = "/uniongroup/listUniongroupMemberDetailsByGroupId";
    /**
     * Member details with condition.
     */
    String UNIONGROUP_LISTUNIONGROUPMEMBERDETAILSWITHCONDITION_URL = "/uniongroup/listUniongroupMemberDetailsWithCondition";
    /**
     * Saves configures.
     */
    String UNIONGROUP_SAVEUNIONGROUPCONFIGURES_URL = "/uniongroup/saveUniongroupConfigures";
    /**
     * Switches the union group version.
     */
    String UNIONGROUP_SWITCHUNIONGROUPVERSION_URL = "/uniongroup/switchUnionGroupVersion";

    /**
     * Syncs the details index.
     */
    String UNIONGROUP_SYNCUNIONGROUPDETAILSINDEX_URL = "/uniongroup/syncUniongroupDetailsIndex";
    /**
     * The first segment is userCurrentScene in camel case.
     */
    String USERCURRENTSCENE_GETUSERCURRENTSCENEBYUID_URL = "/userCurrentScene/getUserCurrentSceneByUid";
    /**
     * Saves the current scene.
     */
    String USERCURRENTSCENE_SAVEUSERCURRENTSCENE_URL = "/userCurrentScene/saveUserCurrentScene";

    /**
     * Starts /user paths.
     */
    String USER_ADDANYDAYACTIVE_URL = "/user/addAnyDayActive";
    /**
     * Adds a custom request.
     */
    String USER_ADDCUSTOMREQUEST_URL = "/user/addCustomRequest";
    /**
     * Admin logon.
     */
    String USER_ADMINLOGON_URL = "/user/adminLogon";
    /**
     * App agreements.
     */
    String USER_APPAGREEMENTS_URL = "/user/appAgreements";
    /**
     * App id status.
     */
    String USER_APPIDSTATUS_URL = "/user/appIdStatus";
    /**
     * App service access.
     */
    String USER_APPSERVICEACCESS_URL = "/user/appServiceAccess";
    /**
     * The segment appversion is all lower case.
     */
    String USER_APPVERSION_URL = "/user/appversion";
    /**
     * Assumes a portal role.
     */
    String USER_ASSUMEPORTALROLE_URL = "/user/assumePortalRole";
    /**
     * Binds a phone by app.
     */
    String USER_BINDPHONEBYAPP_URL = "/user/bindPhoneByApp";
    /**
     * Binds a phone.
     */
    String USER_BINDPHONE_URL = "/user/bindPhone";
    /**
     * Cancels a favorite.
     */
    String USER_CANCELFAVORITE_URL = "/user/cancelFavorite";
    /**
     * Checks a temporary token.
     */
    String USER_CHECKUSERTEMPORARYTOKEN_URL = "/user/checkUserTemporaryToken";
    /**
     * Checks the code and resets the password without an identify token.
     */
    String USER_CHECKVERIFYCODEANDRESETPASSWORDWITHOUTIDENTIFYTOKEN_URL = "/user/checkVerifyCodeAndResetPasswordWithoutIdentifyToken";
    /**
     * Checks the code and resets the password.
     */
    String USER_CHECKVERIFYCODEANDRESETPASSWORD_URL = "/user/checkVerifyCodeAndResetPassword";
    /**
     * Checks a verify code.
     */
    String USER_CHECKVERIFYCODE_URL = "/user/checkVerifyCode";
    /**
     * Creates an invitation code.
     */
    String USER_CREATEINVITATIONCODE_URL = "/user/createInvitationCode";
    /**
     * Creates a reset-identifier appeal.
     */
    String USER_CREATERESETIDENTIFIERAPPEAL_URL = "/user/createResetIdentifierAppeal";
    /**
     * Deletes a user identifier.
     */
    String USER_DELETEUSERIDENTIFIER_URL = "/user/deleteUserIdentifier";
    /**
     * Feedback.
     */
    String USER_FEEDBACK_URL = "/user/feedback";
    /**
     * Past to recent messages.
     */
    String USER_FETCHPASTTORECENTMESSAGES_URL = "/user/fetchPastToRecentMessages";
    /**
     * Recent to past messages.
     */
    String USER_FETCHRECENTTOPASTMESSAGES_URL = "/user/fetchRecentToPastMessages";
    /**
     * Init biz info.
     */
    String USER_FINDINITBIZINFO_URL = "/user/findInitBizInfo";
    /**
     * Target by name and address.
     */
    String USER_FINDTARGETBYNAMEANDADDRESS_URL = "/user/findTargetByNameAndAddress";
    /**
     * Token by user id.
     */
    String USER_FINDTOKENBYUSERID_URL = "/user/findTokenByUserId";
    /**
     * Users by phones.
     */
    String USER_FINDUSERSBYPHONES_URL = "/user/findUsersByPhones";
    /**
     * Generates an app key.
     */
    String USER_GENAPPKEY_URL = "/user/genAppKey";
    /**
     * Generates a smart card code.
     */
    String USER_GENERATESMARTCARDCODE_URL = "/user/generateSmartCardCode";
    /**
     * Biz signature.
     */
    String USER_GETBIZSIGNATURE_URL = "/user/getBizSignature";
    /**
     * Custom request info.
     */
    String USER_GETCUSTOMREQUESTINFO_URL = "/user/getCustomRequestInfo";
    /**
     * Template by namespace.
     */
    String USER_GETCUSTOMREQUESTTEMPLATEBYNAMESPACE_URL = "/user/getCustomRequestTemplateByNamespace";
    /**
     * Custom request template.
     */
    String USER_GETCUSTOMREQUESTTEMPLATE_URL = "/user/getCustomRequestTemplate";
    /**
     * Family member info.
     */
    String USER_GETFAMILYMEMBERINFO_URL = "/user/getFamilyMemberInfo";
    /**
     * Message session info.
     */
    String USER_GETMESSAGESESSIONINFO_URL = "/user/getMessageSessionInfo";
    /**
     * Print merchant url.
     */
    String USER_GETPRINTMERCHANTURL_URL = "/user/getPrintMerchantUrl";
    /**
     * Keep the segment exactly as written, getSercetKeyForScan.
     */
    String USER_GETSERCETKEYFORSCAN_URL = "/user/getSercetKeyForScan";
    /**
     * Top administrator.
     */
    String USER_GETTOPADMINISTRATOR_URL = "/user/getTopAdministrator";
    /**
     * User by phone.
     */
    String USER_GETUSERBYPHONE_URL = "/user/getUserByPhone";
    /**
     * Config after startup.
     */
    String USER_GETUSERCONFIGAFTERSTARTUP_URL = "/user/getUserConfigAfterStartup";
    /**
     * User info.
     */
    String USER_GETUSERINFO_URL = "/user/getUserInfo";
    /**
     * Notification setting.
     */
    String USER_GETUSERNOTIFICATIONSETTING_URL = "/user/getUserNotificationSetting";
    /**
     * Related service address.
     */
    String USER_GETUSERRELATESERVICEADDRESS_URL = "/user/getUserRelateServiceAddress";
    /**
     * Snapshot info.
     */
    String USER_GETUSERSNAPSHOTINFO_URL = "/user/getUserSnapshotInfo";
    String USER_GETUSERTREASUREFORRUIAN_URL = "/user/getUserTreasureForRuiAn";
    /**
     * New user treasure.
     */
    String USER_GETUSERTREASURENEW_URL = "/user/getUserTreasureNew";
    /**
     * User treasure.
     */
    String USER_GETUSERTREASURE_URL = "/user/getUserTreasure";
    /**
     * Video permission; the request path is USER_REQUESTVIDEOPERMISSION_URL.
     */
    String USER_GETVIDEOPERMISSION_URL = "/user/getVideoPermission";

    /**
     * Is user auth.
     */
    String USER_ISUSERAUTH_URL = "/user/isUserAuth";
    /**
     * Active stat.
     */
    String USER_LISTACTIVESTAT_URL = "/user/listActiveStat";
    /**
     * Activity favorite.
     */
    String USER_LISTACTIVITYFAVORITE_URL = "/user/listActivityFavorite";
    /**
     * Border and content.
     */
    String USER_LISTBORDERANDCONTENT_URL = "/user/listBorderAndContent";
    /**
     * Borders.
     */
    String USER_LISTBORDERS_URL = "/user/listBorders";
    /**
     * Business treasure.
     */
    String USER_LISTBUSINESSTREASURE_URL = "/user/listBusinessTreasure";
    /**
     * Contacts.
     */
    String USER_LISTCONTACTS_URL = "/user/listContacts";
    /**
     * Feedbacks.
     */
    String USER_LISTFEEDBACKS_URL = "/user/listFeedbacks";
    /**
     * Posted activities.
     */
    String USER_LISTPOSTEDACTIVITIES_URL = "/user/listPostedActivities";

    /**
     * Posted topics.
     */
    String USER_LISTPOSTEDTOPICS_URL = "/user/listPostedTopics";
    /**
     * Recipient.
     */
    String USER_LISTRECIPIENT_URL = "/user/listRecipient";
    /**
     * Reset identifier code.
     */
    String USER_LISTRESETIDENTIFIERCODE_URL = "/user/listResetIdentifierCode";
    /**
     * Scene type by owner.
     */
    String USER_LISTSCENETYPEBYOWNER_URL = "/user/listSceneTypeByOwner";
    /**
     * Signup activities.
     */
    String USER_LISTSIGNUPACTIVITIES_URL = "/user/listSignupActivities";
    /**
     * Topic favorite.
     */
    String USER_LISTTOPICFAVORITE_URL = "/user/listTopicFavorite";
    /**
     * Treasure.
     */
    String USER_LISTTREASURE_URL = "/user/listTreasure";
    /**
     * User address.
     */
    String USER_LISTUSERADDRESS_URL = "/user/listUserAddress";
    /**
     * User identifiers.
     */
    String USER_LISTUSERIDENTIFIERS_URL = "/user/listUserIdentifiers";
    /**
     * Related cards.
     */
    String USER_LISTUSERRELATEDCARDS_URL = "/user/listUserRelatedCards";
    /**
     * Users in current community.
     */
    String USER_LISTUSERSINCURRENTCOMMUNITY_URL = "/user/listUsersInCurrentCommunity";
    /**
     * Log off.
     */
    String USER_LOGOFF_URL = "/user/logoff";
    /**
     * Logon by scan.
     */
    String USER_LOGONBYSCAN_URL = "/user/logonByScan";
    /**
     * Logon by token.
     */
    String USER_LOGONBYTOKEN_URL = "/user/logonByToken";
    /**
     * Logon info.
     */
    String USER_LOGONINFO_URL = "/user/logonInfo";
    /**
     * Logon.
     */
    String USER_LOGON_URL = "/user/logon";
    /**
     * OAuth2 authorize.
     */
    String USER_OAUTH2AUTHORIZE_URL = "/user/oauth2Authorize";
    /**
     * Point check verification code.
     */
    String USER_POINTCHECKVERIFICATIONCODE_URL = "/user/pointCheckVerificationCode";
    /**
     * Subject id for scan.
     */
    String USER_QUERYSUBJECTIDFORSCAN_URL = "/user/querySubjectIdForScan";
    /**
     * Reports app logs.
     */
    String USER_REPORTAPPLOGS_URL = "/user/reportAppLogs";
    /**
     * Requests video permission.
     */
    String USER_REQUESTVIDEOPERMISSION_URL = "/user/requestVideoPermission";
    /**
     * Resend by app key.
     */
    String USER_RESENDVERIFICATIONCODEBYAPPKEY_URL = "/user/resendVerificationCodeByAppKey";
    /**
     * Resend by identifier and app key.
     */
    String USER_RESENDVERIFICATIONCODEBYIDENTIFIERANDAPPKEY_URL = "/user/resendVerificationCodeByIdentifierAndAppKey";
    /**
     * Resend by identifier.
     */
    String USER_RESENDVERIFICATIONCODEBYIDENTIFIER_URL = "/user/resendVerificationCodeByIdentifier";
    /**
     * Resend.
     */
    String USER_RESENDVERIFICATIONCODE_URL = "/user/resendVerificationCode";
    /**
     * Resets the password.
     */
    String USER_RESETPASSWORD_URL = "/user/resetPassword";
    /**
     * Searches users.
     */
    String USER_SEARCHUSERS_URL = "/user/searchUsers";
    /**
     * Send code with picture validate by app.
     */
    String USER_SENDCODEWITHPICTUREVALIDATEBYAPP_URL = "/user/sendCodeWithPictureValidateByApp";
    /**
     * Send code with picture validate.
     */
    String USER_SENDCODEWITHPICTUREVALIDATE_URL = "/user/sendCodeWithPictureValidate";
    /**
     * Sends a message.
     */
    String USER_SENDMESSAGE_URL = "/user/sendMessage";
    /**
     * Send verification code by phone.
     */
    String USER_SENDVERIFICATIONCODEBYPHONE_URL = "/user/sendVerificationCodeByPhone";
    /**
     * By reset identifier.
     */
    String USER_SENDVERIFICATIONCODEBYRESETIDENTIFIER_URL = "/user/sendVerificationCodeByResetIdentifier";
    /**
     * Verification code SMS.
     */
    String USER_SENDVERIFICATIONCODESMS_URL = "/user/sendVerificationCodeSms";
    /**
     * Sets the current community.
     */
    String USER_SETCURRENTCOMMUNITY_URL = "/user/setCurrentCommunity";
    /**
     * Sets the password.
     */
    String USER_SETPASSWORD_URL = "/user/setPassword";
    /**
     * Sets account info.
     */
    String USER_SETUSERACCOUNTINFO_URL = "/user/setUserAccountInfo";
    /**
     * Default community for Wx.
     */
    String USER_SETUSERDEFAULTCOMMUNITYFORWX_URL = "/user/setUserDefaultCommunityForWx";
    /**
     * Default community.
     */
    String USER_SETUSERDEFAULTCOMMUNITY_URL = "/user/setUserDefaultCommunity";
    /**
     * Sets user info.
     */
    String USER_SETUSERINFO_URL = "/user/setUserInfo";
    /**
     * Signup by app key.
     */
    String USER_SIGNUPBYAPPKEY_URL = "/user/signupByAppKey";
    /**
     * Signup for code request.
     */
    String USER_SIGNUPFORCODEREQUEST_URL = "/user/signupForCodeRequest";
    /**
     * Signup.
     */
    String USER_SIGNUP_URL = "/user/signup";
    /**
     * Smart card barcode verify.
     */
    String USER_SMARTCARDBARCODEVERIFY_URL = "/user/smartCardBarcodeVerify";
    /**
     * Smart card verify.
     */
    String USER_SMARTCARDVERIFY_URL = "/user/smartCardVerify";
    /**
     * Syncs activity.
     */
    String USER_SYNCACTIVITY_URL = "/user/syncActivity";
    /**
     * Syncs behavior.
     */
    String USER_SYNCBEHAVIOR_URL = "/user/syncBehavior";
    /**
     * Syncs contacts.
     */
    String USER_SYNCCONTACTS_URL = "/user/syncContacts";
    /**
     * Syncs installed apps.
     */
    String USER_SYNCINSTALLEDAPPS_URL = "/user/syncInstalledApps";
    /**
     * Syncs location.
     */
    String USER_SYNCLOCATION_URL = "/user/syncLocation";
    /**
     * System info.
     */
    String USER_SYSTEMINFO_URL = "/user/systemInfo";
    /**
     * Updates feedback.
     */
    String USER_UPDATEFEEDBACK_URL = "/user/updateFeedback";
    /**
     * Updates shake open door.
     */
    String USER_UPDATESHAKEOPENDOOR_URL = "/user/updateShakeOpenDoor";
    /**
     * Current community to profile.
     */
    String USER_UPDATEUSERCURRENTCOMMUNITYTOPROFILE_URL = "/user/updateUserCurrentCommunityToProfile";
    /**
     * Updates notification setting.
     */
    String USER_UPDATEUSERNOTIFICATIONSETTING_URL = "/user/updateUserNotificationSetting";
    /**
     * User favorite.
     */
    String USER_USERFAVORITE_URL = "/user/userFavorite";
    /**
     * Validates a token.
     */
    String USER_VALIDATETOKEN_URL = "/user/validateToken";
    /**
     * Keep the segment exactly as written, verfiyAndResetPassword.
     */
    String USER_VERFIYANDRESETPASSWORD_URL = "/user/verfiyAndResetPassword";
    /**
     * Verification code for bind phone by app.
     */
    String USER_VERIFICATIONCODEFORBINDPHONEBYAPP_URL = "/user/verificationCodeForBindPhoneByApp";
    /**
     * For bind phone.
     */
    String USER_VERIFICATIONCODEFORBINDPHONE_URL = "/user/verificationCodeForBindPhone";
    /**
     * Verify and logon by identifier.
     */
    String USER_VERIFYANDLOGONBYIDENTIFIER_URL = "/user/verifyAndLogonByIdentifier";
    /**
     * Verify and logon.
     */
    String USER_VERIFYANDLOGON_URL = "/user/verifyAndLogon";
    /**
     * Verifies the reset identifier code.
     */
    String USER_VERIFYRESETIDENTIFIERCODE_URL = "/user/verifyResetIdentifierCode";
    /**
     * Waits for scan logon.
     */
    String USER_WAITSCANFORLOGON_URL = "/user/waitScanForLogon";
    /**
     * The first segment is varField in camel case.
     */
    String VARFIELD_IMPORTFIELDSEXCEL_URL = "/varField/importFieldsExcel";
    /**
     * Field groups.
     */
    String VARFIELD_LISTFIELDGROUPS_URL = "/varField/listFieldGroups";
    /**
     * Field items.
     */
    String VARFIELD_LISTFIELDITEMS_URL = "/varField/listFieldItems";
    /**
     * Field statistics.
     */
    String VARFIELD_LISTFIELDSTATISTICS_URL = "/varField/listFieldStatistics";
    /**
     * Fields.
     */
    String VARFIELD_LISTFIELDS_URL = "/varField/listFields";
    /**
     * Scope field items.
     */
    String VARFIELD_LISTSCOPEFIELDITEMS_URL = "/varField/listScopeFieldItems";
    /**
     * System field groups.
     */
    String VARFIELD_LISTSYSTEMFIELDGROUPS_URL = "/varField/listSystemFieldGroups";
    /**
     * System field items.
     */
    String VARFIELD_LISTSYSTEMFIELDITEMS_URL = "/varField/listSystemFieldItems";
    /**
     * System fields.
     */
    String VARFIELD_LISTSYSTEMFIELDS_URL = "/varField/listSystemFields";
    /**
     * Updates field groups.
     */
    String VARFIELD_UPDATEFIELDGROUPS_URL = "/varField/updateFieldGroups";
    /**
     * Updates field items.
     */
    String VARFIELD_UPDATEFIELDITEMS_URL = "/varField/updateFieldItems";
    /**
     * Updates fields.
     */
    String VARFIELD_UPDATEFIELDS_URL = "/varField/updateFields";
    /**
     * Starts /visitorsys paths; many come in plain, ForWeb and ForManage forms, and each form is
     * its own path.
     */
    String VISITORSYS_ADDDEVICE_URL = "/visitorsys/addDevice";
    /**
     * Adds a message receiver for manage.
     */
    String VISITORSYS_ADDMESSAGERECEIVERFORMANAGE_URL = "/visitorsys/addMessageReceiverForManage";
    /**
     * Blacklist check for web.
     */
    String VISITORSYS_CHECKBLACKLISTFORWEB_URL = "/visitorsys/checkBlackListForWeb";
    /**
     * Confirms a verification code for web.
     */
    String VISITORSYS_CONFIRMVERIFICATIONCODEFORWEB_URL = "/visitorsys/confirmVerificationCodeForWeb";
    /**
     * Confirms a visitor for manage.
     */
    String VISITORSYS_CONFIRMVISITORFORMANAGE_URL = "/visitorsys/confirmVisitorForManage";
    /**
     * Confirms a visitor.
     */
    String VISITORSYS_CONFIRMVISITOR_URL = "/visitorsys/confirmVisitor";
    /**
     * Creates door access.
     */
    String VISITORSYS_CREATEDOORACCESS_URL = "/visitorsys/createDoorAccess";
    /**
     * Creates or updates a blacklist.
     */
    String VISITORSYS_CREATEORUPDATEBLACKLIST_URL = "/visitorsys/createOrUpdateBlackList";
    /**
     * Creates or updates an office location.
     */
    String VISITORSYS_CREATEORUPDATEOFFICELOCATION_URL = "/visitorsys/createOrUpdateOfficeLocation";
    /**
     * For manage.
     */
    String VISITORSYS_CREATEORUPDATEVISITORFORMANAGE_URL = "/visitorsys/createOrUpdateVisitorForManage";
    /**
     * For web.
     */
    String VISITORSYS_CREATEORUPDATEVISITORFORWEB_URL = "/visitorsys/createOrUpdateVisitorForWeb";
    /**
     * Plain form.
     */
    String VISITORSYS_CREATEORUPDATEVISITOR_URL = "/visitorsys/createOrUpdateVisitor";
    /**
     * Deletes a blacklist.
     */
    String VISITORSYS_DELETEBLACKLIST_URL = "/visitorsys/deleteBlackList";
    /**
     * Deletes a device.
     */
    String VISITORSYS_DELETEDEVICE_URL = "/visitorsys/deleteDevice";
    /**
     * Deletes door access.
     */
    String VISITORSYS_DELETEDOORACCESS_URL = "/visitorsys/deleteDoorAccess";
    /**
     * Deletes an office location.
     */
    String VISITORSYS_DELETEOFFICELOCATION_URL = "/visitorsys/deleteOfficeLocation";
    /**
     * Deletes an appointment for web.
     */
    String VISITORSYS_DELETEVISITORAPPOINTFORWEB_URL = "/visitorsys/deleteVisitorAppointForWeb";
    /**
     * Deletes an appointment.
     */
    String VISITORSYS_DELETEVISITORAPPOINT_URL = "/visitorsys/deleteVisitorAppoint";
    /**
     * Deletes a visitor.
     */
    String VISITORSYS_DELETEVISITOR_URL = "/visitorsys/deleteVisitor";
    /**
     * Exports booked visitors.
     */
    String VISITORSYS_EXPORTBOOKEDVISITORS_URL = "/visitorsys/exportBookedVisitors";
    /**
     * For manage.
     */
    String VISITORSYS_GETBOOKEDVISITORBYIDFORMANAGE_URL = "/visitorsys/getBookedVisitorByIdForManage";
    /**
     * For web.
     */
    String VISITORSYS_GETBOOKEDVISITORBYIDFORWEB_URL = "/visitorsys/getBookedVisitorByIdForWeb";
    /**
     * Plain form.
     */
    String VISITORSYS_GETBOOKEDVISITORBYID_URL = "/visitorsys/getBookedVisitorById";
    /**
     * Configuration for manage.
     */
    String VISITORSYS_GETCONFIGURATIONFORMANAGE_URL = "/visitorsys/getConfigurationForManage";
    /**
     * For web.
     */
    String VISITORSYS_GETCONFIGURATIONFORWEB_URL = "/visitorsys/getConfigurationForWeb";
    /**
     * Plain form.
     */
    String VISITORSYS_GETCONFIGURATION_URL = "/visitorsys/getConfiguration";
    /**
     * Form for web.
     */
    String VISITORSYS_GETFORMFORWEB_URL = "/visitorsys/getFormForWeb";
    /**
     * Plain form.
     */
    String VISITORSYS_GETFORM_URL = "/visitorsys/getForm";
    /**
     * ID card info; IDCard is upper case in the segment.
     */
    String VISITORSYS_GETIDCARDINFO_URL = "/visitorsys/getIDCardInfo";
    /**
     * Invitation letter for web.
     */
    String VISITORSYS_GETINVITATIONLETTERFORWEB_URL = "/visitorsys/getInvitationLetterForWeb";
    /**
     * Message receiver for manage.
     */
    String VISITORSYS_GETMESSAGERECEIVERFORMANAGE_URL = "/visitorsys/getMessageReceiverForManage";
    /**
     * Statistics.
     */
    String VISITORSYS_GETSTATISTICS_URL = "/visitorsys/getStatistics";
    /**
     * Upload file token for web.
     */
    String VISITORSYS_GETUPLOADFILETOKENFORWEB_URL = "/visitorsys/getUploadFileTokenForWeb";
    /**
     * Blacklists.
     */
    String VISITORSYS_LISTBLACKLISTS_URL = "/visitorsys/listBlackLists";
    /**
     * Booked visitors for manage.
     */
    String VISITORSYS_LISTBOOKEDVISITORSFORMANAGE_URL = "/visitorsys/listBookedVisitorsForManage";
    /**
     * For web.
     */
    String VISITORSYS_LISTBOOKEDVISITORSFORWEB_URL = "/visitorsys/listBookedVisitorsForWeb";
    /**
     * Plain form.
     */
    String VISITORSYS_LISTBOOKEDVISITORS_URL = "/visitorsys/listBookedVisitors";
    /**
     * Community organizations for web.
     */
    String VISITORSYS_LISTCOMMUNITYORGANIZATIONSFORWEB_URL = "/visitorsys/listCommunityOrganizationsForWeb";
    /**
     * Plain form.
     */
    String VISITORSYS_LISTCOMMUNITYORGANIZATIONS_URL = "/visitorsys/listCommunityOrganizations";
    /**
     * Devices.
     */
    String VISITORSYS_LISTDEVICES_URL = "/visitorsys/listDevices";
    /**
     * Door access for manage.
     */
    String VISITORSYS_LISTDOORACCESSFORMANAGE_URL = "/visitorsys/listDoorAccessForManage";
    /**
     * Plain form.
     */
    String VISITORSYS_LISTDOORACCESS_URL = "/visitorsys/listDoorAccess";
    /**
     * Door guards.
     */
    String VISITORSYS_LISTDOORGUARDS_URL = "/visitorsys/listDoorGuards";
    /**
     * Office locations for web.
     */
    String VISITORSYS_LISTOFFICELOCATIONSFORWEB_URL = "/visitorsys/listOfficeLocationsForWeb";
    /**
     * Plain form.
     */
    String VISITORSYS_LISTOFFICELOCATIONS_URL = "/visitorsys/listOfficeLocations";
    /**
     * Visit reasons for manage.
     */
    String VISITORSYS_LISTVISITREASONSFORMANAGE_URL = "/visitorsys/listVisitReasonsForManage";
    /**
     * For web.
     */
    String VISITORSYS_LISTVISITREASONSFORWEB_URL = "/visitorsys/listVisitReasonsForWeb";
    /**
     * Plain form, the last constant in the interface; its ForWeb and ForManage siblings sit just
     * above it.
     */
    String VISITORSYS_LISTVISITREASONS_URL = "/visitorsys/listVisitReasons";
}
