/*
 * Names the owner whose door access entries to list by an id and a Byte type code, together with a
 * pageSize. All three fields are boxed, so any of them can be left null.
 */
package com.taltevo.rest.aclink;

public class ListDoorAccessGroupCommand {
    private Long ownerId;
    private Byte ownerType;
    private Integer pageSize;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
