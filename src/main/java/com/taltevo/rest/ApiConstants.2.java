package com.taltevo.rest;

/**
 * Every field in an interface is implicitly public, static and final, so the modifiers written on
 * each line change nothing. Each value is a compile-time constant string, so Java copies it into
 * every class that uses it when that class is compiled. If a path changes, every class that refers
 * to the constant must be recompiled, or it keeps the old string. Any class that implements this
 * interface can use these names without a qualifier.
 */
public interface ApiConstants {

    /**
     * Names are built from the path: ADMIN, then the segment after "/admin/" in upper case, then
     * the last segment in upper case, then _URL. For example, "/admin/aclink/generateMarchUUID"
     * becomes ADMIN_ACLINK_GENERATEMARCHUUID_URL. Follow the same rule for a new entry so the name
     * can be found from the path and the path from the name. Each value in this file is distinct,
     * so no two names point at the same path.
     */
    public static final String ADMIN_ACLINK_GENERATEMARCHUUID_URL = "/admin/aclink/generateMarchUUID";
    public static final String ADMIN_ACLINK_SYNCLOCALSERVER_URL = "/admin/aclink/syncLocalServer";
    public static final String ADMIN_ACLINK_SYNCLOCALUSERDATA_URL = "/admin/aclink/syncLocalUserData";
    public static final String ADMIN_ACLINK_SYNCLOCALPHOTOBYUSERID_URL = "/admin/aclink/syncLocalPhotoByUserId";
    public static final String ADMIN_ACLINK_UPDATEUSERSYNCTIME_URL = "/admin/aclink/updateUserSyncTime";
    /**
     * The path string, not the constant name, is what a request has to match. Its spelling
     * ("Vistor") is part of the endpoint, so changing those letters changes which endpoint the
     * constant refers to.
     */
    public static final String ADMIN_ACLINK_SYNCLOCALVISTORDATA_URL = "/admin/aclink/syncLocalVistorData";
    public static final String ADMIN_ACLINK_UPDATEVISTORSYNCTIME_URL = "/admin/aclink/updateVistorSyncTime";
    public static final String ADMIN_ACLINK_UPDATEVISTORSYNCSTATE_URL = "/admin/aclink/updateVistorSyncState";
    public static final String ADMIN_ACLINK_UPDATESERVERSYNCTIME_URL = "/admin/aclink/updateServerSyncTime";
    public static final String ADMIN_ACLINK_CREATEDOORACCESSGROUP_URL = "/admin/aclink/createDoorAccessGroup";
    public static final String ADMIN_ACLINK_LISTDOORACCESSGROUP_URL = "/admin/aclink/listDoorAccessGroup";
    public static final String ADMIN_ACLINK_CREATEDOORACCESSLINGLING_URL = "/admin/aclink/createDoorAccessLingLing";
    public static final String ADMIN_ACLINK_UPDATEDOORGROUP_URL = "/admin/aclink/updateDoorGroup";
    public static final String ADMIN_ACLINK_LISTACCESSGROUPREL_URL = "/admin/aclink/listAccessGroupRel";
    public static final String ADMIN_ACLINK_DELETEDOORGROUPREL_URL = "/admin/aclink/deleteDoorGroupRel";
    public static final String ADMIN_ACLINK_QUERYLOCALCAMERAS_URL = "/admin/aclink/queryLocalCameras";
    public static final String ADMIN_ACLINK_LISTLOCALCAMERAS_URL = "/admin/aclink/listLocalCameras";
    public static final String ADMIN_ACLINK_CREATELOCALCAMERAS_URL = "/admin/aclink/createLocalCameras";
    public static final String ADMIN_ACLINK_DELETELOCALCAMERAS_URL = "/admin/aclink/deleteLocalCameras";
    public static final String ADMIN_ACLINK_UPDATELOCALCAMERAS_URL = "/admin/aclink/updateLocalCameras";
    public static final String ADMIN_ACLINK_QUERYLOGS_URL = "/admin/aclink/queryLogs";
    public static final String ADMIN_ACLINK_DELETELOGBYID_URL = "/admin/aclink/deleteLogById";
    
    public static final String ADMIN_ACLINK_SETTEMPAUTHSETTINGS_URL = "/admin/aclink/setTempAuthSettings";
    public static final String ADMIN_ACLINK_GETTEMPAUTHSETTINGS_URL = "/admin/aclink/getTempAuthSettings";
    public static final String ADMIN_ACLINK_CREATETEMPAUTH_URL = "/admin/aclink/createTempAuth";
    
    public static final String ADMIN_ACLINK_UPDATELOCALIPAD_URL = "/admin/aclink/updateLocalIpad";
    
    public static final String ADMIN_ACLINK_CREATELOCALVISITORAUTH_URL = "/admin/aclink/createLocalVisitorAuth";
    public static final String ADMIN_ACLINK_DELETELOCALSERVERS_URL = "/admin/aclink/deleteLocalServers";
    public static final String ADMIN_ACLINK_UPDATECAMERAIPADBATCH_URL = "/admin/aclink/updateCameraIpadBatch";
    
    public static final String ADMIN_ACLINK_DOORSTATISTICEH_URL = "/admin/aclink/doorStatisticEh";
    public static final String ADMIN_ACLINK_LISTDOORACCESSEH_URL = "/admin/aclink/listDoorAccessEh";
    public static final String ADMIN_ACLINK_DELETEDOORACCESSEH_URL = "/admin/aclink/deleteDoorAccessEh";
    public static final String ADMIN_ACLINK_SEARCHVISITORDOORAUTH_URL = "/admin/aclink/searchVisitorDoorAuth";
    public static final String ADMIN_ACLINK_EXPORTACLINKLOGSXLS_URL = "/admin/aclink/exportAclinkLogsXls";
     public static final String ADMIN_ACLINK_LISTDOORGROUPNEW_URL = "/admin/aclink/listDoorGroupNew";
    
    public static final String ADMIN_ACLINK_LISTACLINKUSERS_URL = "/admin/aclink/listAclinkUsers";
    public static final String ADMIN_ACLINK_EXPORTACLINKUSERSXLS_URL = "/admin/aclink/exportAclinkUsersXls";
    
    public static final String ADMIN_ACLINK_LISTDOORAUTHLOGS_URL = "/admin/aclink/listDoorAuthLogs";
    public static final String ADMIN_ACLINK_DOORSTATISTICBYTIME_URL = "/admin/aclink/doorStatisticByTime";
    public static final String ADMIN_ACLINK_TEMPSTATISTICBYTIME_URL = "/admin/aclink/tempStatisticByTime";
    
    public static final String ADMIN_ACLINK_LISTDOORAUTHLEVEL_URL = "/admin/aclink/listDoorAuthLevel";
    public static final String ADMIN_ACLINK_DELETEDOORAUTHLEVEL_URL = "/admin/aclink/deleteDoorAuthLevel";
    public static final String ADMIN_ACLINK_GETSHORTMESSAGES_URL = "/admin/aclink/getShortMessages";
    
    public static final String ADMIN_ACLINK_LISTDOORACCESS_URL = "/admin/aclink/listDoorAccess";
    public static final String ADMIN_ACLINK_LISTDOORMANAGEMENT_URL = "/admin/aclink/listDoorManagement";
    public static final String ADMIN_ACLINK_GETDOORACCESSBYID_URL = "/admin/aclink/getDoorAccessById";
    public static final String ADMIN_ACLINK_CREATEDOORGROUP_URL = "/admin/aclink/createDoorGroup";
    public static final String ADMIN_ACLINK_DELETEDOORMANAGEMENT_URL = "/admin/aclink/deleteDoorManagement";
    public static final String ADMIN_ACLINK_DELETEDOORACCESS_URL = "/admin/aclink/deleteDoorAccess";
    public static final String ADMIN_ACLINK_LISTDOORTYPE_URL = "/admin/aclink/listDoorType";
    public static final String ADMIN_ACLINK_GETCURRENTFIRMWARE_URL = "/admin/aclink/getCurrentFirmware";
    public static final String ADMIN_ACLINK_LISTFIRMWARE_URL = "/admin/aclink/listFirmware";
    public static final String ADMIN_ACLINK_UPLOADFIRMWAREPACKAGE_URL = "/admin/aclink/uploadFirmwarePackage";
    public static final String ADMIN_ACLINK_DELETEFIRMWAREPACKAGE_URL = "/admin/aclink/deleteFirmwarePackage";
    public static final String ADMIN_ACLINK_LISTFIRMWAREPACKAGE_URL = "/admin/aclink/listFirmwarePackage";
    public static final String ADMIN_ACLINK_DELETEFIRMWARE_URL = "/admin/aclink/deleteFirmware";
    public static final String ADMIN_ACLINK_UPDATEDOORACCESS_URL = "/admin/aclink/updateDoorAccess";
    public static final String ADMIN_ACLINK_CREATETEMPAUTHCUSTOMFIELD_URL = "/admin/aclink/createTempAuthCustomField";
    public static final String ADMIN_ACLINK_LISTTEMPAUTHCUSTOMFIELD_URL = "/admin/aclink/listTempAuthCustomField";
    public static final String ADMIN_ACLINK_LISTUSERKEY_URL = "/admin/aclink/listUserKey";
    public static final String ADMIN_ACLINK_QUERYSERVERRELATIONS_URL = "/admin/aclink/queryServerRelations";
    public static final String ADMIN_ACLINK_SEARCHDOORAUTH_URL = "/admin/aclink/searchDoorAuth";
    public static final String ADMIN_ACLINK_DELETEDOORAUTH_URL = "/admin/aclink/deleteDoorAuth";
    
    public static final String ADMIN_ACLINK_DELETEBLUETOOTH_URL = "/admin/aclink/deleteBluetooth";
    public static final String ADMIN_ACLINK_DELETEWIFI_URL = "/admin/aclink/deleteWifi";
    
    public static final String ADMIN_ACLINK_DOWNLOADBLUETOOTH_URL = "/admin/aclink/downloadBluetooth";
    public static final String ADMIN_ACLINK_DOWNLOADWIFI_URL = "/admin/aclink/downloadWifi";
    
    public static final String ADMIN_ACLINK_QUERYLOCALIPAD_URL = "/admin/aclink/queryLocalIpad";
    public static final String ADMIN_ACLINK_LISTLOCALIPAD_URL = "/admin/aclink/listLocalIpad";
    public static final String ADMIN_ACLINK_CREATELOCALIPAD_URL = "/admin/aclink/createLocalIpad";
    public static final String ADMIN_ACLINK_DELETELOCALIPAD_URL = "/admin/aclink/deleteLocalIpad";
    
    public static final String ADMIN_ACLINK_QUERYDOORACCESSBYSERVER_URL = "/admin/aclink/queryDoorAccessByServer";
    public static final String ADMIN_ACLINK_PAIRLOCALSERVER_URL = "/admin/aclink/pairLocalServer";
    public static final String ADMIN_ACLINK_DOORSTATISTIC_URL = "/admin/aclink/doorStatistic";
    
    public static final String ADMIN_ACLINK_LISTSELECTDOORS_URL = "/admin/aclink/listSelectDoors";
    public static final String ADMIN_ACLINK_DELETEQRUSERPERMISSION_URL = "/admin/aclink/deleteQRUserPermission";
    public static final String ADMIN_ACLINK_CREATEQRUSERPERMISSION_URL = "/admin/aclink/createQRUserPermission";
    public static final String ADMIN_ACLINK_LISTQRUSERPERMISSION_URL = "/admin/aclink/listQRUserPermission";
    public static final String ADMIN_ACLINK_QRYDOORAUTHSTATISTICS_URL = "/admin/aclink/qryDoorAuthStatistics";
    public static final String ADMIN_ACLINK_EXPORTVISITORDOORAUTHBYADMIN_URL = "/admin/aclink/exportVisitorDoorAuthByAdmin";
    
    public static final String ADMIN_ACLINK_LISTTEMPAUTH_URL = "/admin/aclink/listTempAuth";
    public static final String ADMIN_ACLINK_CREATEFORMALAUTHBATCH_URL = "/admin/aclink/createFormalAuthBatch";
    public static final String ADMIN_ACLINK_CREATEVISITORBATCH_URL = "/admin/aclink/createVisitorBatch";
    public static final String ADMIN_ACLINK_LISTFORMALAUTH_URL = "/admin/aclink/listFormalAuth";
    public static final String ADMIN_ACLINK_GETSERVERKEY_URL = "/admin/aclink/getServerKey";
    
    public static final String ADMIN_ACLINK_CREATELOCALSERVERS_URL = "/admin/aclink/createLocalServers";
    public static final String ADMIN_ACLINK_UPDATELOCALSERVERS_URL = "/admin/aclink/updateLocalServers";
    public static final String ADMIN_ACLINK_LISTLOCALSERVERS_URL = "/admin/aclink/listLocalServers";
    public static final String ADMIN_ACLINK_CREATELINGINGVISTOR_URL = "/admin/aclink/createLingingVistor";
    
    public static final String ADMIN_ACLINK_CREATETEMPAUTHPRIORITY_URL = "/admin/aclink/createTempAuthPriority";
    
    public static final String ADMIN_ACLINK_CREATEAUTH_URL = "/admin/aclink/createAuth";
    public static final String ADMIN_ACLINK_SEARCHDOORACCESS_URL = "/admin/aclink/searchDoorAccess";
    
    public static final String ADMIN_ACLINK_CREATEAUTHLIST_URL = "/admin/aclink/createAuthList";
    public static final String ADMIN_ACLINK_UPDATEACCESSTYPE_URL = "/admin/aclink/updateAccessType";
    public static final String ADMIN_ACLINK_UPDATEAUTHBATCH_URL = "/admin/aclink/updateAuthBatch";
    
    /**
     * These paths use the lower-case segment "community".
     */
    public static final String ADMIN_COMMUNITY_APPROVECOMMUNITY_URL = "/admin/community/approveCommunity";
    public static final String ADMIN_COMMUNITY_APPROVEBUILDING_URL = "/admin/community/approveBuilding";
    
    /**
     * This segment is "Community_approve", with a capital C and an underscore. That is a different
     * path prefix from "community" above. Upper-casing the name hides the difference, so check the
     * string itself, not the name, when matching routes.
     */
    public static final String ADMIN_COMMUNITY_APPROVE_CREATECOMMUNITYAPPROVE_URL = "/admin/Community_approve/createCommunityApprove";
    public static final String ADMIN_COMMUNITY_APPROVE_UPDATECOMMUNITYAPPROVE_URL = "/admin/Community_approve/updateCommunityApprove";
    public static final String ADMIN_COMMUNITY_APPROVE_LISTCOMMUNITYAPPROVES_URL = "/admin/Community_approve/listCommunityApproves";
    public static final String ADMIN_COMMUNITY_APPROVE_LISTCOMMUNITYAPPROVEVALS_URL = "/admin/Community_approve/listCommunityApproveVals";
    public static final String ADMIN_COMMUNITY_APPROVE_DELETECOMMUNITYAPPROVE_URL = "/admin/Community_approve/deleteCommunityApprove";
    public static final String ADMIN_COMMUNITY_APPROVE_ENABLECOMMUNITYAPPROVAL_URL = "/admin/Community_approve/enableCommunityApproval";
    public static final String ADMIN_COMMUNITY_APPROVE_DISABLECOMMUNITYAPPROVAL_URL = "/admin/Community_approve/disableCommunityApproval";
    public static final String ADMIN_COMMUNITY_APPROVE_EXPORTAPPROVEVALS_URL = "/admin/Community_approve/exportApproveVals";


    public static final String ADMIN_BUSINESS_CREATEBUSINESS_URL = "/admin/business/createBusiness";
    public static final String ADMIN_BUSINESS_DELETEBUSINESS_URL = "/admin/business/deleteBusiness";
    public static final String ADMIN_BUSINESS_LISTBUSINESSESBYKEYWORD_URL = "/admin/business/listBusinessesByKeyword";
    public static final String ADMIN_BUSINESS_PROMOTEBUSINESS_URL = "/admin/business/promoteBusiness";
    public static final String ADMIN_BUSINESS_DELETEPROMOTEBUSINESS_URL = "/admin/business/deletePromoteBusiness";
    public static final String ADMIN_BUSINESS_RECOMMENDBUSINESS_URL = "/admin/business/recommendBusiness";
    
    public static final String ADMIN_ADDRESS_IMPORTADDRESSDATA_URL = "/admin/address/importAddressData";
    public static final String  ADMIN_ADDRESS_CORRECTADDRESS_URL = "/admin/address/correctAddress";
    public static final String ADMIN_ADDRESS_EXPORTAPARTMENTSINBUILDING_URL = "/admin/address/exportApartmentsInBuilding";
    public static final String ADMIN_ADDRESS_IMPORTPARKADDRESSDATA_URL = "/admin/address/importParkAddressData";
    public static final String ADMIN_ADDRESS_IMPORTADDRESSINFOS_URL = "/admin/address/importAddressInfos";
    public static final String ADMIN_ADDRESS_IMPORTCOMMUNITYINFOS_URL = "/admin/address/importCommunityInfos";
    
    //ACL
    public static final String ADMIN_ACL_LISTACLROLES_URL = "/admin/acl/listAclRoles";
    public static final String ADMIN_ACL_ADDACLROLEASSIGNMENT_URL = "/admin/acl/addAclRoleAssignment";
    public static final String ADMIN_ACL_DELETEACLROLEASSIGNMENT_URL = "/admin/acl/deleteAclRoleAssignment";
    public static final String ADMIN_ACL_LISTUSERROLES_URL = "/admin/acl/listUserRoles";
    public static final String ADMIN_ACL_ASSIGNUSERROLE_URL = "/admin/acl/assignUserRole";
    public static final String ADMIN_ACL_DELETEUSERROLE_URL = "/admin/acl/deleteUserRole";
    public static final String ADMIN_ACL_IMPORTROLEASSIGNMENTPERSONNELXLS_URL = "/admin/acl/importRoleAssignmentPersonnelXls";
    public static final String ADMIN_ACL_EXPORTROLEASSIGNMENTPERSONNELXLS_URL = "/admin/acl/exportRoleAssignmentPersonnelXls";
    
    public static final String ADMIN_ACL_FINDTOPADMINBYORGID_URL = "/admin/acl/findTopAdminByOrgId";
    public static final String ADMIN_ACL_UPDATEORGANIZATIONSUPERADMIN_URL = "/admin/acl/updateOrganizationSuperAdmin";
    public static final String ADMIN_ACL_UPDATEORGANIZATIONORDINARYADMIN_URL = "/admin/acl/updateOrganizationOrdinaryAdmin";
    public static final String ADMIN_ACL_LISTORGANIZATIONADMINISTRATORS_URL = "/admin/acl/listOrganizationAdministrators";
    
    public static final String ADMIN_ACL_LISTACLROLEBYORGANIZATIONID_URL = "/admin/acl/listAclRoleByOrganizationId";
    public static final String ADMIN_ACTIVITY_SYNCACTIVITYSIGNUPATTENDEECOUNT_URL = "/admin/activity/syncActivitySignupAttendeeCount";
    /**
     * This path ends in the bare word "list", so the name ends in _LIST_URL with no entity name in
     * it.
     */
    public static final String ADMIN_ACTIVITY_LIST_URL = "/admin/activity/list";
    
    public static final String ADMIN_ACL_QRYROLEPRIVILEGES_URL = "/admin/acl/qryRolePrivileges";
    public static final String ADMIN_ACL_LISTWEBMENU_URL = "/admin/acl/listWebMenu";
    public static final String ADMIN_ACL_LISTWEBMENUPRIVILEGE_URL = "/admin/acl/listWebMenuPrivilege";
    public static final String ADMIN_ACL_BATCHADDTARGETROLES_URL = "/admin/acl/batchAddTargetRoles";
    
    public static final String ADMIN_BANNER_COUNTENABLEDBANNERSBYSCOPE_URL = "/admin/banner/countEnabledBannersByScope";
    public static final String ADMIN_BANNER_CREATEBANNER_URL = "/admin/banner/createBanner";
    public static final String ADMIN_BANNER_DELETEBANNER_URL = "/admin/banner/deleteBanner";
    /**
     * The value spells the method "getBannerInstanconfig". The constant name repeats that
     * spelling, so a search for the path text finds the name too.
     */
    public static final String ADMIN_BANNER_GETBANNERINSTANCONFIG_URL = "/admin/banner/getBannerInstanconfig";
    public static final String ADMIN_BANNER_LISTBANNERS_URL = "/admin/banner/listBanners";
    public static final String ADMIN_BANNER_UPDATEBANNERSTATUS_URL = "/admin/banner/updateBannerStatus";
    public static final String ADMIN_BANNER_UPDATEBANNER_URL = "/admin/banner/updateBanner";
    public static final String ADMIN_BANNER_REORDERBANNERS_URL = "/admin/banner/reorderBanners";
    
    /**
     * Both the segment "buttScriptConfig" and the methods spelled "...Confing" are carried into
     * the name letter for letter. The string is what gets matched, so keep the path exactly as
     * written.
     */
    public static final String ADMIN_BUTTSCRIPTCONFIG_ADDBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/addButtScriptConfing";
    public static final String ADMIN_BUTTSCRIPTCONFIG_UPDATEBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/updateButtScriptConfing";
    public static final String ADMIN_BUTTSCRIPTCONFIG_FINDBUTTSCRIPTCONFING_URL = "/admin/buttScriptConfig/findButtScriptConfing";
    public static final String ADMIN_BUTTSCRIPTCONFIG_UPDATEBUTTSCRIPTCONFINGSTATUS_URL = "/admin/buttScriptConfig/updateButtScriptConfingStatus";
    
    public static final String ADMIN_BUTTEVENTMAPPING_ADDBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/addButtEventMapping";
    public static final String ADMIN_BUTTEVENTMAPPING_UPDATEBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/updateButtEventMapping";
    public static final String ADMIN_BUTTEVENTMAPPING_DELETEBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/deleteButtEventMapping";
    public static final String ADMIN_BUTTEVENTMAPPING_FINDBUTTEVENTMAPPING_URL = "/admin/buttEventMapping/findButtEventMapping";
    
    
    public static final String ADMIN_BUTTSCRIPT_FINDSCRIPTINFOTYPE_URL = "/admin/buttScript/findScriptInfoType";
    public static final String ADMIN_BUTTSCRIPT_SAVESCRIPT_URL = "/admin/buttScript/saveScript";
    public static final String ADMIN_BUTTSCRIPT_PUBLISHSCRIPTVERSION_URL = "/admin/buttScript/publishScriptVersion";
    public static final String ADMIN_BUTTSCRIPT_PUBLISHSCRIPTVERSIONCANCEL_URL = "/admin/buttScript/publishScriptVersionCancel";
    public static final String ADMIN_BUTTSCRIPT_FINDSCRIPTVERSIONINFOBYNAMESPACEID_URL = "/admin/buttScript/findScriptVersionInfoByNamespaceId";
    public static final String ADMIN_BUTTSCRIPT_GETSCRIPTBYNAMESPACE_URL = "/admin/buttScript/getScriptByNamespace";
    
    /**
     * This path has no segment between "/admin/" and the method, so the name drops the middle
     * part: ADMIN_ plus the method upper-cased plus _URL.
     */
    public static final String ADMIN_CHECKCPNSTATUS_URL = "/admin/checkCpnStatus";
    
    /**
     * The segment itself starts with "admin", so the name repeats ADMIN. For example,
     * "/admin/adminServiceAgreement/saveProtocol" becomes
     * ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOL_URL.
     */
    public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOL_URL = "/admin/adminServiceAgreement/saveProtocol";
    public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOL_URL = "/admin/adminServiceAgreement/getProtocol";
    public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLDETAIL_URL = "/admin/adminServiceAgreement/getProtocolDetail";
    public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVEPROTOCOLTEMPLATE_URL = "/admin/adminServiceAgreement/saveProtocolTemplate";
    public static final String ADMIN_ADMINSERVICEAGREEMENT_GETPROTOCOLTEMPLATE_URL = "/admin/adminServiceAgreement/getProtocolTemplate";
    public static final String ADMIN_ADMINSERVICEAGREEMENT_SAVESERVICEAGREEMENT_URL = "/admin/adminServiceAgreement/saveServiceAgreement";
    public static final String ADMIN_ADMINSERVICEAGREEMENT_GETADMINSERVICEAGREEMENT_URL = "/admin/adminServiceAgreement/getAdminServiceAgreement";
    
    /**
     * These entries also sit directly under "/admin/" and follow the two-part naming used for
     * checkCpnStatus.
     */
    public static final String ADMIN_CODEGEN_URL = "/admin/codegen";
    public static final String ADMIN_ADDBORDER_URL = "/admin/addBorder";
    public static final String ADMIN_ADDNAMESPACE_URL = "/admin/addNamespace";
    
    public static final String ADMIN_ADDPERSISTSERVER_URL = "/admin/addPersistServer";
    
    
}
