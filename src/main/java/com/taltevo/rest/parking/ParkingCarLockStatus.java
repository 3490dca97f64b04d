/*
 * Maps each lock state to a one-byte code and back. fromCode unboxes its argument and scans
 * values(), giving null for null or an unknown code; for example, fromCode((byte) 2) returns null.
 */
package com.taltevo.rest.parking;

/**
 * Whether a parked car is locked in its space.
 */
public enum ParkingCarLockStatus {
    UNLOCK((byte) 0),
    LOCK((byte) 1);

    private final byte code;

    ParkingCarLockStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ParkingCarLockStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingCarLockStatus v : values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }
}
