package com.taltevo.rest;

/**
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers change
 * nothing. Each value is a compile-time String constant, so classes that use one get the text
 * copied in when they compile. After editing a path, recompile every user of the constant, or they
 * keep the old text. Constant names follow the path: ADMIN_, then each segment upper-cased, joined
 * by underscores, then _URL. For example, "/admin/org/listOrgMembers" becomes
 * ADMIN_ORG_LISTORGMEMBERS_URL.
 */
public interface ApiConstants {

    /**
     * The launchpad paths have no group heading, but they share the "/admin/launchpad/" prefix
     * like the groups below.
     */
    static final String ADMIN_LAUNCHPAD_LISTLAUNCHPADLAYOUTBYKEYWORD_URL = "/admin/launchpad/listLaunchPadLayoutByKeyword";
    static final String ADMIN_LAUNCHPAD_UPDATELAUNCHPADLAYOUT_URL = "/admin/launchpad/updateLaunchPadLayout";
    static final String ADMIN_LAUNCHPAD_GETLAUNCHPADLAYOUT_URL = "/admin/launchpad/getLaunchPadLayout";
    static final String ADMIN_LAUNCHPAD_UPDATELAUNCHPADITEM_URL = "/admin/launchpad/updateLaunchPadItem";
    static final String ADMIN_LAUNCHPAD_GETLAUNCHPADITEMSBYKEYWORD_URL = "/admin/launchpad/getLaunchPadItemsByKeyword";
    static final String ADMIN_LAUNCHPAD_GETLAUNCHPADITEMBYID_URL = "/admin/launchpad/getLaunchPadItemById";;

    //namespace
    static final String ADMIN_NAMESPACE_CREATENAMESPACE_URL = "/admin/namespace/createNamespace";
    /**
     * This path is distinct from ADMIN_UPDATENAMESPACE_URL ("/admin/updateNamespace") further
     * down. The two are separate strings, so changing one leaves the other as it is.
     */
    static final String ADMIN_NAMESPACE_UPDATENAMESPACE_URL = "/admin/namespace/updateNamespace";
    /**
     * "/admin/namespace/listNamespace" and ADMIN_LISTNAMESPACE_URL ("/admin/listNamespace") are
     * different paths that share an action name.
     */
    static final String ADMIN_NAMESPACE_LISTNAMESPACE_URL = "/admin/namespace/listNamespace";
    static final String ADMIN_NAMESPACE_LISTNAMESPACEBYMODULEID_URL = "/admin/namespace/listNamespaceByModuleId";


    /**
     * This path sits directly under "/admin", not under "/admin/message/" as the send path below
     * does, so its name has no MESSAGE_ segment.
     */
    static final String ADMIN_MESSAGETEST_URL = "/admin/messageTest";

    static final String ADMIN_MESSAGE_SEND_URL = "/admin/message/send";

    //clean the up/down sequence
    static final String ADMIN_SYNCSEQUENCE_URL = "/admin/syncSequence";

    //展示系统常量
    static final String ADMIN_LISTVERSIONREALMTYPEINCODEENUM_URL ="/admin/listVersionRealmTypeInCodeEnum";

    // locale template
    static final String ADMIN_LOCALE_LISTLOCALETEMPLATE_URL = "/admin/locale/listLocaleTemplate";
    static final String ADMIN_LOCALE_UPDATELOCALETEMPLATE_URL = "/admin/locale/updateLocaleTemplate";

    //sample
    static final String ADMIN_SAMPLE_URL = "/admin/sample";

    /**
     * This is a top-level admin path. The name carries no module segment because the path has
     * none.
     */
    static final String ADMIN_TESTSENDMAIL_URL = "/admin/testSendMail";

    //Job调度
    static final String ADMIN_SCHEDULE_LISTJOBINFOS_URL = "/admin/schedule/listJobInfos";
    /**
     * The get and set running-flag paths form a pair under the same "/admin/schedule/" prefix.
     */
    static final String ADMIN_SCHEDULE_GETRUNNINGFLAG_URL = "/admin/schedule/getRunningFlag";
    static final String ADMIN_SCHEDULE_SETRUNNINGFLAG_URL = "/admin/schedule/setRunningFlag";
    static final String ADMIN_SCHEDULE_SCHEDULEATTIME_URL = "/admin/schedule/scheduleAtTime";
    static final String ADMIN_SCHEDULE_SCHEDULEREPEATJOB_URL = "/admin/schedule/scheduleRepeatJob";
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
     * The segment here is camel-cased "pushMessageLog", while the group above uses lower-case
     * "pushmessage". Upper-casing in the constant names hides this difference. Copy the path text
     * from the string, not from the name.
     */
    static final String ADMIN_PUSHMESSAGELOG_LISTPUSHMESSAGELOGBYNAMESPACEIDANDOPERATOR_URL = "/admin/pushMessageLog/listPushMessageLogByNamespaceIdAndOperator";

    /**
     * This sits at the admin root, apart from the "/admin/pushmessage/" paths, as does the push
     * test path below.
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
     * This and the following paths have no module segment, so their names hold only the ADMIN_
     * prefix and the action.
     */
    static final String ADMIN_UNREGISTERLOGIN_URL="/admin/unregisterLogin";      // 取消注册
    static final String ADMIN_REGISTERLOGIN_URL = "/admin/registerLogin";
    static final String ADMIN_PINGBORDER_URL = "/admin/pingBorder";
    static final String ADMIN_REMOVEBORDER_URL = "/admin/removeBorder";
    static final String ADMIN_LISTLOGIN_URL = "/admin/listLogin";
    static final String ADMIN_LISTLOGINBYPHONE_URL = "/admin/listLoginByPhone";
    static final String ADMIN_LISTBORDER_URL = "/admin/listBorder";
    static final String ADMIN_LISTPERSISTSERVER_URL = "/admin/listPersistServer";
    static final String ADMIN_UPDATEPERSISTSERVER_URL ="/admin/updatePersistServer";

    static final String ADMIN_UPDATEBORDER_URL = "/admin/updateBorder";
    /**
     * This is the root-level namespace path. It is a separate string from
     * ADMIN_NAMESPACE_UPDATENAMESPACE_URL ("/admin/namespace/updateNamespace").
     */
    static final String ADMIN_UPDATENAMESPACE_URL = "/admin/updateNamespace";
    static final String ADMIN_LISTNAMESPACE_URL = "/admin/listNamespace";


    /**
     * The "/admin/org/" paths continue here after the 机构end marker. The start and end markers do
     * not bound every org path, so search the whole file by prefix.
     */
    static final String ADMIN_ORG_LISTORGAUTHPERSONNELS_URL = "/admin/org/listOrgAuthPersonnels";

    static final String ADMIN_ORG_CHECKSETADMINPRIVILEGE_URL = "/admin/org/checkSetAdminPrivilege";

    static final String ADMIN_ORG_IMPORTOWNERDATA_URL = "/admin/org/importOwnerData";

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
     * Personnel paths from here on all use the "/admin/org/" prefix, even though they sit outside
     * the marked org block.
     */
    static final String ADMIN_ORG_ADDPERSONNELSTOGROUP_URL = "/admin/org/addPersonnelsToGroup";

    static final String ADMIN_ORG_LISTORGANIZATIONPERSONNELS_URL = "/admin/org/listOrganizationPersonnels";

    static final String ADMIN_ORG_DELETEORGANIZATIONPERSONNELBYCONTACTTOKEN_URL = "/admin/org/deleteOrganizationPersonnelByContactToken";

    static final String ADMIN_ORG_VERIFYPERSONNELBYPHONE_URL = "/admin/org/verifyPersonnelByPhone";

    static final String ADMIN_ORG_ADDORGANIZATIONPERSONNEL_URL = "/admin/org/addOrganizationPersonnel";

    static final String ADMIN_ORG_UPDATEORGANIZATIONPERSONNEL_URL = "/admin/org/updateOrganizationPersonnel";

    static final String ADMIN_ORG_UPDATEPERSONNELSTODEPARTMENT_URL = "/admin/org/updatePersonnelsToDepartment";

    static final String ADMIN_ORG_LISTDEPARTMENTS_URL = "/admin/org/listDepartments";

    static final String ADMIN_ORG_LISTACLROLEBYUSERID_URL = "/admin/org/listAclRoleByUserId";

    static final String ADMIN_ORG_SETORGANIZATIONPERSONNELROLE_URL = "/admin/org/setOrganizationPersonnelRole";

    static final String ADMIN_ORG_SETORGANIZATIONROLE_URL = "/admin/org/setOrganizationRole";

    static final String ADMIN_ORG_ADDNEWORGANIZATION_URL = "/admin/org/addNewOrganization";

    static final String ADMIN_ORG_DELETEORGANIZATIONBYID_URL = "/admin/org/deleteOrganizationById";

    static final String ADMIN_ORG_LISTPERSONNELNOTJOINGROUPS_URL = "/admin/org/listPersonnelNotJoinGroups";

    static final String ADMIN_ORG_CREATEDEPARTMENT_URL = "/admin/org/createDepartment";

    static final String ADMIN_ORG_CREATECHILDRENDEPARTMENT_URL = "/admin/org/createChildrenDepartment";

    static final String ADMIN_ORG_CREATEPROPERTYORGANIZATION_URL = "/admin/org/createPropertyOrganization";

    static final String ADMIN_ORG_CREATECHILDRENGROUP_URL = "/admin/org/createChildrenGroup";

    static final String ADMIN_ORG_CREATEORGANIZATIONCOMMUNITY_URL = "/admin/org/createOrganizationCommunity";

    static final String ADMIN_ORG_UPDATEORGANIZATION_URL = "/admin/org/updateOrganization";

    static final String ADMIN_ORG_EXPORTORGANIZATIONPERSONNELXLS_URL = "/admin/org/exportOrganizationPersonnelXls";

    /**
     * The import path, the import-result path and the failed-result export path are three separate
     * strings. Renaming one does not update the others.
     */
    static final String ADMIN_ORG_IMPORTORGANIZATIONPERSONNELDATA_URL = "/admin/org/importOrganizationPersonnelData";

    static final String ADMIN_ORG_GETIMPORTFILERESULT_URL = "/admin/org/getImportFileResult";

    static final String ADMIN_ORG_LISTALLORGANIZATIONPERSONNELS_URL = "/admin/org/listAllOrganizationPersonnels";

    static final String ADMIN_ORG_LISTORGMEMBERS_URL = "/admin/org/listOrgMembers";

    static final String ADMIN_ORG_LISTUNASSIGNEDBUILDING_URL = "/admin/org/listUnassignedBuilding";

    static final String ADMIN_ORG_EXPORTIMPORTFILEFAILRESULTXLS_URL = "/admin/org/exportImportFileFailResultXls";

    static final String ADMIN_ORG_ADDORGADDRESS_URL = "/admin/org/addOrgAddress";

    static final String ADMIN_ORG_ADDORGCONTACT_URL = "/admin/org/addOrgContact";

    static final String ADMIN_ORG_REFUSETASK_URL = "/admin/org/refuseTask";

    /**
     * The path is spelled "findUserByIndentifier", and the constant name matches that spelling.
     * Correcting the text would produce a different path. ADMIN_USER_GETUSERBYIDENTIFIER_URL below
     * uses "Identifier".
     */
    static final String ADMIN_ORG_FINDUSERBYINDENTIFIER_URL = "/admin/org/findUserByIndentifier";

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
     * These two banner paths belong to the points group, even though they carry no heading comment
     * of their own.
     */
    static final String ADMIN_POINT_LISTPOINTBANNERSBYSYSTEMID_URL = "/admin/point/listPointBannersBySystemId";

    static final String ADMIN_POINT_REORDERPOINTBANNERS_URL = "/admin/point/reorderPointBanners";

    //积分管理-增加一条积分记录
    static final String ADMIN_POINT_CREATEPOINTLOG_URL = "/admin/point/createPointLog";

    //积分管理-导出积分日志
    static final String ADMIN_POINT_EXPORTPOINTLOGS_URL = "/admin/point/exportPointLogs";

    //===============================积分管理end================================



    static final String ADMIN_RECOMMEND_CREATECONFIG_URL = "/admin/recommend/createConfig";
    /**
     * Create and list are the only recommend paths declared here.
     */
    static final String ADMIN_RECOMMEND_LISTCONFIG_URL = "/admin/recommend/listConfig";

    /**
     * This path starts with "/admin/user/" but sits outside the user-management block below.
     */
    static final String ADMIN_USER_ENCRYPTPLAINTEXT_URL = "/admin/user/encryptPlainText";
    static final String ADMIN_PROMOTION_CREATEPROMOTION_URL = "/admin/promotion/createPromotion";            //创建活动
    static final String ADMIN_PROMOTION_CLOSEPROMOTION_URL = "/admin/promotion/closePromotion";              //关闭活动
    static final String ADMIN_PROMOTION_SEARCHPROMOTION_URL = "/admin/promotion/searchPromotion";            //搜索活动
    static final String ADMIN_PROMOTION_UPDATEPROMOTION_URL = "/admin/promotion/updatePromotion";            //编辑活动
    static final String ADMIN_PROMOTION_GETPROMOTIONBYID_URL = "/admin/promotion/getPromotionById";          //获取单个活动详情
    static final String ADMIN_PROMOTION_NEWORDERPRICE_URL = "/admin/promotion/newOrderPrice";                //获取新订单价格
    static final String ADMIN_PROMOTION_LISTPROMOTION_URL = "/admin/promotion/listPromotion";                //列出活动

    //停车
    static final String ADMIN_TECHPARK_PARK_ADDPARKINGCHARGE_URL = "/admin/techpark/park/addParkingCharge";
    /**
     * Parking paths have three segments after "/admin" ("techpark", "park", action), so the
     * constant names carry both TECHPARK_ and PARK_.
     */
    static final String ADMIN_TECHPARK_PARK_DELETEPARKINGCHARGE_URL = "/admin/techpark/park/deleteParkingCharge";
    static final String ADMIN_TECHPARK_PARK_FETCHCARD_URL = "/admin/techpark/park/fetchCard";
    static final String ADMIN_TECHPARK_PARK_GETWAITINGDAYS_URL = "/admin/techpark/park/getWaitingDays";
    static final String ADMIN_TECHPARK_PARK_OFFERCARD_URL = "/admin/techpark/park/offerCard";
    static final String ADMIN_TECHPARK_PARK_SEARCHAPPLYCARDLIST_URL = "/admin/techpark/park/searchApplyCardList";
    static final String ADMIN_TECHPARK_PARK_SEARCHRECHARGERECORDLIST_URL = "/admin/techpark/park/searchRechargeRecordList";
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
     * Together with the create path above, this gives list and delete under the same
     * "/admin/user/" prefix.
     */
    static final String ADMIN_USER_LISTUSERIMPERSONATION_URL = "/admin/user/listUserImpersonation";
    static final String ADMIN_USER_DELETEUSERIMPERSONATION_URL = "/admin/user/deleteUserImpersonation";

    //===============================用户管理end================================

}
