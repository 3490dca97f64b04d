/*
 * Maps the two support states to the byte codes 0 and 1 and back. fromCode unboxes its argument,
 * scans values() and gives null for null or any other code, for example 2.
 */
package com.taltevo.rest.parking;

/**
 * Whether a parking lot supports an option.
 */
public enum ParkingConfigFlag {
    NOTSUPPORT((byte) 0),
    SUPPORT((byte) 1);

    private final byte code;

    ParkingConfigFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ParkingConfigFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingConfigFlag v : values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }
}
