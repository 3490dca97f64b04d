/*
 * Carries one task as a flat bean. It holds identity and owner fields, two category names, content
 * and address text, a status byte, five Long time fields, two star ratings, and nested lists of
 * PmTaskAttachmentDTO and PmTaskLogDTO. Each PmTaskLogDTO can carry its own attachments, so
 * attachments may appear both on the task and on individual log entries. Every field is a wrapper,
 * String or List, so any of them can be null.
 */
package com.taltevo.rest.pmtask;

import java.util.List;

public class PmTaskDTO {
    private Long id;
    private Long ownerId;
    private String ownerType;
    /**
     * Two separate name fields exist; taskCategoryName and categoryName are set independently, and
     * neither is derived from the other.
     */
    private String taskCategoryName;
    private String categoryName;
    private String content;
    private String address;
    /**
     * The five PmTaskStatus constants carry codes 1 to 5 (UNPROCESSED, PROCESSING, PROCESSED,
     * CLOSED, REVISITED), which fit this Byte; nothing in this class checks the range.
     */
    private Byte status;
    /**
     * Five Long fields follow, one named after each PmTaskStatus stage; each is set on its own and
     * may be null.
     */
    private Long unprocessedTime;
    private Long processingTime;
    private Long processedTime;
    private Long closedTime;
    private Long revisitTime;
    /**
     * Two separate Byte ratings, star and operatorStar, with no range enforced by this class.
     */
    private Byte star;
    private Byte operatorStar;
    private List<PmTaskAttachmentDTO> attachments;
    private List<PmTaskLogDTO> taskLogs;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getTaskCategoryName() {
        return taskCategoryName;
    }

    public void setTaskCategoryName(String taskCategoryName) {
        this.taskCategoryName = taskCategoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getUnprocessedTime() {
        return unprocessedTime;
    }

    public void setUnprocessedTime(Long unprocessedTime) {
        this.unprocessedTime = unprocessedTime;
    }

    public Long getProcessingTime() {
        return processingTime;
    }

    public void setProcessingTime(Long processingTime) {
        this.processingTime = processingTime;
    }

    public Long getProcessedTime() {
        return processedTime;
    }

    public void setProcessedTime(Long processedTime) {
        this.processedTime = processedTime;
    }

    public Long getClosedTime() {
        return closedTime;
    }

    public void setClosedTime(Long closedTime) {
        this.closedTime = closedTime;
    }

    public Long getRevisitTime() {
        return revisitTime;
    }

    public void setRevisitTime(Long revisitTime) {
        this.revisitTime = revisitTime;
    }

    public Byte getStar() {
        return star;
    }

    public void setStar(Byte star) {
        this.star = star;
    }

    public Byte getOperatorStar() {
        return operatorStar;
    }

    public void setOperatorStar(Byte operatorStar) {
        this.operatorStar = operatorStar;
    }

    public List<PmTaskAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<PmTaskAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public List<PmTaskLogDTO> getTaskLogs() {
        return taskLogs;
    }

    public void setTaskLogs(List<PmTaskLogDTO> taskLogs) {
        this.taskLogs = taskLogs;
    }
}
