package com.taltevo.rest.common;

/**
 * Module identifiers; each value must stay unique, since these numbers identify modules across the
 * system.
 */
public interface ServiceModuleConstants {
    // activity
    long ACTIVITY_MODULE = 10600L;
    // forum
    long FORUM_MODULE = 10100L;

    // banner
    long BANNER_MODULE = 10400L;

    // news
    long NEWS_MODULE = 10800L;

    // task
    long PM_TASK_MODULE = 20100L;

    // asset
    long ASSET_MODULE = 20400L;

    // 公司客户
    long ENTERPRISE_CUSTOMER_MODULE = 21100L;
    // 招商项目
    long LEASE_PROJECT_MODULE = 40100L;
    // 预约工位
    long OFFICE_CUBICLE = 40200L;
    // 资源预定
    long RENTAL_MODULE = 40400L;
    // 服务联盟
    long SERVICE_ALLIANCE_MODULE = 40500L;
    // 物业缴费(企业)
    long ASSET_MODULE_FORENT = 20500L;
    // 合同
    long CONTRACT_MODULE = 21200L;
    // 物业缴费收款审批(收款单系统)
    long PAYMENT_APPLICATION_MODULE = 21300L;
    // 合同收款单关联(收款单系统)
    long PAYMENT_CONTRACT_MODULE = 21215L;
    // 停车缴费
    long PARKING_MODULE = 40800L;
    // 组织架构
    long ORGANIZATION_MODULE = 33000L;
    //物品领用
    long REQUISITION_MODULE = 25000L;
    //装修办事
    long DECORATION_MODULE = 43000L;
    //认证
    long AUTHENTIFICATION_MODULE_ID = 35000L;
    //打印
    long PRINT_MODULE = 41400L;
    //一卡通
    long PAYMENT_CARD_MODULE = 41200L;
    //邀请客户
    long INVITED_CUSTOMER = 150020L;
    //招商广告
    long INVESTMENT_AD = 150010L;
    //智能能耗计量
    long ENERGY_MODULE = 49100L;
}
