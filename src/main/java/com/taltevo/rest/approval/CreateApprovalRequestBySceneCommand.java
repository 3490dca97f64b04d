/*
 * Mutable bean for filing an approval request under a scene token. It adds a category id, a
 * reason, time ranges, attachments, free-form content JSON, an effective date and an hour length.
 * Every field is boxed and null until set. The list setters keep the caller's list itself, so
 * later changes to that list show through.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.news.AttachmentDescriptor;

import java.util.List;

public class CreateApprovalRequestBySceneCommand {
    private String sceneToken;
    /**
     * Holds an ApprovalType code as a raw Byte. For example, ApprovalType.OVERTIME.getCode() gives
     * 3, which boxes into this field, and ApprovalType.fromCode(3) maps it back, or yields null
     * for an unknown code.
     */
    private Byte approvalType;
    private Long categoryId;
    private String reason;
    private List<TimeRange> timeRangeList;
    private List<AttachmentDescriptor> attachmentList;
    /**
     * contentJson is an opaque String that nothing in this class builds or parses.
     */
    private String contentJson;
    /**
     * effectiveDate is a Long and hourLength a Double. Nothing here derives either one from
     * timeRangeList or checks them against it.
     */
    private Long effectiveDate;
    private Double hourLength;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Byte getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(Byte approvalType) {
        this.approvalType = approvalType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<TimeRange> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<TimeRange> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    public List<AttachmentDescriptor> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentDescriptor> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public Long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Double getHourLength() {
        return hourLength;
    }

    public void setHourLength(Double hourLength) {
        this.hourLength = hourLength;
    }
}
