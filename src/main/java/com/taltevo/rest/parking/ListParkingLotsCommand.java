/*
 * Request bean with only two nullable fields, owner type and owner id, each with plain accessors;
 * it carries no parking lot id.
 */
package com.taltevo.rest.parking;

public class ListParkingLotsCommand {
    private String ownerType;
    private Long ownerId;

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
}
