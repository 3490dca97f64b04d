/*
 * Data holder for creating a task. It carries the organisation, owner, two category ids, content,
 * requestor name and phone, attachments, and an address given in several forms. Each field has a
 * getter and setter with no checks, so any of them may be null.
 */
package com.taltevo.rest.pmtask;

import java.util.List;

public class CreateTaskCommand {
    private Long organizationId;
    private String ownerType;
    private Long ownerId;
    /**
     * taskCategoryId and categoryId are separate Long fields with no link between them here;
     * setting one leaves the other null.
     */
    private Long taskCategoryId;
    private Long categoryId;
    private String content;
    private String requestorName;
    /**
     * Free text with no format check here.
     */
    private String requestorPhone;
    /**
     * addressId, address, addressOrgId and addressType are set independently; nothing here
     * requires any one of them or keeps them consistent.
     */
    private Long addressId;
    /**
     * setAttachments stores the given list reference and getAttachments returns it, so later
     * changes to the list show through this command.
     */
    private List<AttachmentDescriptor> attachments;
    private String address;
    private Long addressOrgId;
    /**
     * Raw Byte code, stored as given with no range check.
     */
    private Byte addressType;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getTaskCategoryId() {
        return taskCategoryId;
    }

    public void setTaskCategoryId(Long taskCategoryId) {
        this.taskCategoryId = taskCategoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public String getRequestorPhone() {
        return requestorPhone;
    }

    public void setRequestorPhone(String requestorPhone) {
        this.requestorPhone = requestorPhone;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public Byte getAddressType() {
        return addressType;
    }

    public void setAddressType(Byte addressType) {
        this.addressType = addressType;
    }

    public Long getAddressOrgId() {
        return addressOrgId;
    }

    public void setAddressOrgId(Long addressOrgId) {
        this.addressOrgId = addressOrgId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
