/*
 * Request bean with four nullable fields: owner type, owner id, parking lot id and flow id. Each
 * has its own getter and setter, with no checks or defaults.
 */
package com.taltevo.rest.parking;

public class GetParkingRequestCardConfigCommand {
    private String ownerType;
    private Long ownerId;
    private Long parkingLotId;
    /**
     * A Long, so an absent flow id stays null; unboxing it to long then throws
     * NullPointerException.
     */
    private Long flowId;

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

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }
}
