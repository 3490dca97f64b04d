/*
 * Request bean naming a car by owner type, owner id, parking lot id and plate number, plus a Byte
 * lock status. All five fields are nullable, with plain accessors.
 */
package com.taltevo.rest.parking;

public class LockParkingCarCommand {
    private String ownerType;
    private Long ownerId;
    private Long parkingLotId;
    private String plateNumber;
    /**
     * ParkingCarLockStatus.fromCode maps a Byte like this to UNLOCK for 0, to LOCK for 1, and to
     * null for anything else; the setter accepts any byte.
     */
    private Byte lockStatus;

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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Byte getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(Byte lockStatus) {
        this.lockStatus = lockStatus;
    }
}
