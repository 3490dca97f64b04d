/*
 * Maps three card states to the byte codes 1, 2 and 3 and back. fromCode unboxes its argument,
 * scans values() and gives null for null or any other code, including 0.
 */
package com.taltevo.rest.parking;

/**
 * State of a month card.
 */
public enum ParkingCardStatus {
    NORMAL((byte) 1),
    EXPIRED((byte) 2),
    SUPPORT_EXPIRED_RECHARGE((byte) 3);

    private final byte code;

    ParkingCardStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ParkingCardStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingCardStatus v : values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }
}
