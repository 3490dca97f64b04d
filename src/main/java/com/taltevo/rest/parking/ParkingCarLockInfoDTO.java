/*
 * Mutable bean of seven nullable fields: lot id and name, plate and owner name, a Byte lock status
 * and two Long times. It has plain accessors and no logic.
 */
package com.taltevo.rest.parking;

/**
 * Whether a parked car is locked, and since when.
 */
public class ParkingCarLockInfoDTO {
    private Long parkingLotId;
    private String parkingLotName;
    private String plateNumber;
    private String plateOwnerName;
    /**
     * ParkingCarLockStatus.fromCode turns a Byte like this into UNLOCK for 0 or LOCK for 1, and
     * into null for null or any other code.
     */
    private Byte lockStatus;
    /**
     * Kept separately from entryTime; nothing orders the two or ties lockCarTime to lockStatus.
     */
    private Long lockCarTime;
    private Long entryTime;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public Byte getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(Byte lockStatus) {
        this.lockStatus = lockStatus;
    }

    public Long getLockCarTime() {
        return lockCarTime;
    }

    public void setLockCarTime(Long lockCarTime) {
        this.lockCarTime = lockCarTime;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }
}
