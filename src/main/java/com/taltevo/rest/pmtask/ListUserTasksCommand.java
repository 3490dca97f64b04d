/*
 * Asks for tasks by organization id, owner type and owner id, with a status byte and a page
 * anchor; all five fields are nullable.
 */
package com.taltevo.rest.pmtask;

public class ListUserTasksCommand {
    private Long organizationId;
    private String ownerType;
    private Long ownerId;
    /**
     * Holds a byte code; PmTaskStatus defines codes 1 to 5, from UNPROCESSED through REVISITED.
     */
    private Byte status;
    /**
     * Paired by name with nextPageAnchor in ListUserTasksResponse.
     */
    private Long pageAnchor;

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

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
