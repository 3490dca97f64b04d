/*
 * Request bean naming one order by owner type, owner id, parking lot id and order id. All four
 * fields are nullable, with plain accessors and no validation.
 */
package com.taltevo.rest.parking;

public class GetRechargeResultCommand {
    private String ownerType;
    private Long ownerId;
    private Long parkingLotId;
    /**
     * A Long rather than a long, so an absent order id is null instead of 0.
     */
    private Long orderId;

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

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
