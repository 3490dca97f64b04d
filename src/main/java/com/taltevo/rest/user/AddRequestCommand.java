/*
 * Input for filing a request: its template and owner, its type and category, the creating
 * organisation, a service alliance id, the form values and any attachments.
 */
package com.taltevo.rest.user;

import java.util.List;

/** Files a request: the form values as JSON text, the attachments, and what it is filed for. */
public class AddRequestCommand {
    private String templateType;
    /**
     * ownerType and ownerId are read together; the type string tells what kind of owner the id
     * points to.
     */
    private String ownerType;
    private Long ownerId;
    /**
     * type is a Long id rather than an enum, so this class lets any number through without a
     * check.
     */
    private Long type;
    private Long categoryId;
    private Long creatorOrganizationId;
    private Long serviceAllianceId;
    /**
     * requestJson stays a raw string; nothing in this class parses or checks it.
     */
    private String requestJson;
    /**
     * attachments may be null or empty; the setter stores the given list itself, and the getter
     * returns that same list without making a copy.
     */
    private List<RequestAttachmentsDTO> attachments;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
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

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCreatorOrganizationId() {
        return creatorOrganizationId;
    }

    public void setCreatorOrganizationId(Long creatorOrganizationId) {
        this.creatorOrganizationId = creatorOrganizationId;
    }

    public Long getServiceAllianceId() {
        return serviceAllianceId;
    }

    public void setServiceAllianceId(Long serviceAllianceId) {
        this.serviceAllianceId = serviceAllianceId;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public List<RequestAttachmentsDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<RequestAttachmentsDTO> attachments) {
        this.attachments = attachments;
    }
}
