package com.taltevo.rest;

// API URL path constants for the decoration, developer, domain, ecard, energy, enterprise approval,
// enterprise notice, enterprise and equipment endpoints.
public interface ApiConstants {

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

}
