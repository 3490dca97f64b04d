/*
 * Holds a member's target id, contact name and a task count, each nullable and stored unchanged.
 */
package com.taltevo.rest.organization;

public class OrganizationMemberDTO {
    private Long targetId;
    private String contactName;
    /**
     * An Integer, so null when unset; no check keeps it at zero or above.
     */
    private Integer proccesingTaskCount;

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Integer getProccesingTaskCount() {
        return proccesingTaskCount;
    }

    public void setProccesingTaskCount(Integer proccesingTaskCount) {
        this.proccesingTaskCount = proccesingTaskCount;
    }
}
