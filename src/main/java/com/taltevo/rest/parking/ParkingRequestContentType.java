/*
 * Maps byte codes 1 to 3 to the kinds of uploaded papers. fromCode compares the unboxed Byte by
 * value and returns null for null or any other code, such as 0.
 */
package com.taltevo.rest.parking;

/**
 * The kind of paper uploaded with a month-card application.
 */
public enum ParkingRequestContentType {
    ID_CARD((byte) 1),
    TRAVEL_LICENSE((byte) 2),
    DRIVING_LICENSE((byte) 3);

    private final byte code;

    ParkingRequestContentType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ParkingRequestContentType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ParkingRequestContentType v : values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }
}
