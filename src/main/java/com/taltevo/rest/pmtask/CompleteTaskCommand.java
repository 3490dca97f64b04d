/*
 * Data holder for completing a task: the fields of CloseTaskCommand plus a list of
 * AttachmentDescriptor. Each has a getter and setter, and nothing is checked.
 */
package com.taltevo.rest.pmtask;

import java.util.List;

public class CompleteTaskCommand {
    private Long organizationId;
    private String ownerType;
    private Long ownerId;
    private Long id;
    private String content;
    /**
     * setAttachments stores the given list reference and getAttachments returns it, so later
     * changes to that list show through this command. The list and its entries may be null.
     */
    private List<AttachmentDescriptor> attachments;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }
}
