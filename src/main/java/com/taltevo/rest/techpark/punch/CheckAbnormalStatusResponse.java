/*
 * Answer to an abnormal-status check: a raw status byte and an approvalRoute string, both stored
 * unchanged.
 */
package com.taltevo.rest.techpark.punch;

public class CheckAbnormalStatusResponse {
    /**
     * A nullable Byte rather than a primitive, so an unset status reads as null, not 0.
     */
    private Byte abnormalStatus;
    private String approvalRoute;

    public Byte getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(Byte abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public String getApprovalRoute() {
        return approvalRoute;
    }

    public void setApprovalRoute(String approvalRoute) {
        this.approvalRoute = approvalRoute;
    }
}
