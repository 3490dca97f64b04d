/*
 * Holds constants for the approval module: its module id, server error codes for an unopened
 * service, out-of-range personnel and leave-category failures, the two application-type keys, and
 * byte status codes for personnel approval state.
 */
package com.taltevo.android.oa.approval;

public class ApprovalConstants {

    /**
     *  oa审批的模块Id常量
     */
    public static final long APPROVAL_MODULE_ID = 52000;

    /**
     * “审批”服务未开通
     */
    public static final long NOT_OPEN_THE_APPROVAL = 20001;
    /**
     * 人员超出可见范围
     */
    public static final long NOT_WITHIN_SIGHT = 20002;

    /**
     * 1、入职申请
     */
    public static final String EMPLOY_APPLICATION = "EMPLOY_APPLICATION";
    /**
     * 2、离职申请
     */
    public static final String DISMISS_APPLICATION = "DISMISS_APPLICATION";

    /**
     * 审批未提交
     */
    public static final byte NOT_APPROVAL_COMMIT = 0;

    /**
     * 生效中的人员
     */
    public static final byte HAS_YET_EFFECT_PERSONNEL = 1;

    /**
     * 待入职/待离职的人员
     */
    public static final byte HAS_YET_APPROVAL_PERSONNEL = 2;

    /**
     * 请假申请单权限改变，不能使用
     */
    public static final long APPROVAL_CATEGORY_UNUSEABLE_ERROR = 10034;
    /**
     * 请假申请单类别余额不足
     */
    public static final long APPROVAL_CATEGORY_VACATION_BALANCE_LIMIT_ERROR = 10035;


    /**
     * Private constructor prevents instances; all members are static.
     */
    private ApprovalConstants() {

    }
}
