/*
 * Value bean for a dismissal application: the applier's name, department and job position, and the
 * dismissal's time, reason and remark, all held as plain strings with plain getters and setters.
 */
package com.taltevo.rest.enterpriseApproval;

public class ComponentDismissApplicationValue {
    private String applierName;
    private String applierDepartment;
    private String applierJobPosition;
    /**
     * Kept as text; no date parsing or range check happens here, so any string, empty or null, is
     * accepted.
     */
    private String dismissTime;
    private String dismissReason;
    /**
     * Remark is a separate field from the reason; setters store nulls unchanged, so either may be
     * absent as far as this bean goes.
     */
    private String dismissRemark;

    public String getApplierName() {
        return applierName;
    }

    public void setApplierName(String applierName) {
        this.applierName = applierName;
    }

    public String getApplierDepartment() {
        return applierDepartment;
    }

    public void setApplierDepartment(String applierDepartment) {
        this.applierDepartment = applierDepartment;
    }

    public String getApplierJobPosition() {
        return applierJobPosition;
    }

    public void setApplierJobPosition(String applierJobPosition) {
        this.applierJobPosition = applierJobPosition;
    }

    public String getDismissTime() {
        return dismissTime;
    }

    public void setDismissTime(String dismissTime) {
        this.dismissTime = dismissTime;
    }

    public String getDismissReason() {
        return dismissReason;
    }

    public void setDismissReason(String dismissReason) {
        this.dismissReason = dismissReason;
    }

    public String getDismissRemark() {
        return dismissRemark;
    }

    public void setDismissRemark(String dismissRemark) {
        this.dismissRemark = dismissRemark;
    }
}
