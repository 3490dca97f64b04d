/*
 * Names whose door access to list by a namespace id, an owner id and an owner type. Here ownerType
 * is a String, unlike the Byte ownerType of ListDoorAccessGroupCommand, so the two commands are
 * not interchangeable.
 */
package com.taltevo.rest.aclink;

public class ListDoorAccessByUserCommand {
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
}
