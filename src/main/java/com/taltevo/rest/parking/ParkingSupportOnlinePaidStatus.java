/*
 * Maps byte 0 to NOTSUPPORT and 1 to SUPPORT. fromCode returns null for null and for any other
 * code, so a null result does not mean NOTSUPPORT.
 */
package com.taltevo.rest.parking;

/**
 * Whether a card may be paid online.
 */
public enum ParkingSupportOnlinePaidStatus {
    NOTSUPPORT((byte) 0),
    SUPPORT((byte) 1);

    private final byte code;

    ParkingSupportOnlinePaidStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ParkingSupportOnlinePaidStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingSupportOnlinePaidStatus v : values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }
}
