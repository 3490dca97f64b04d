/*
 * Maps WAITING to byte 1 and RELEASED to 2. There is no fromCode, so callers match a raw status
 * against getCode().
 */
package com.taltevo.rest.parking.clearance;

/** The status of a release application. */
public enum ParkingClearanceLogStatus {
    WAITING((byte) 1), RELEASED((byte) 2);

    private final byte code;

    ParkingClearanceLogStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
