/*
 * Maps int codes 1 to 3 to flow types. fromCode unboxes the Integer, so the comparison is by value
 * rather than identity; null or any other code gives null.
 */
package com.taltevo.rest.parking;

/**
 * How a parking lot handles month-card applications.
 */
public enum ParkingRequestFlowType {
    QUEQUE(1),
    SEMI_AUTOMATIC(2),
    INTELLIGENT(3);

    private final int code;

    ParkingRequestFlowType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ParkingRequestFlowType fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (ParkingRequestFlowType v : values()) {
            if (v.code == code) {
                return v;
            }
        }
        return null;
    }
}
