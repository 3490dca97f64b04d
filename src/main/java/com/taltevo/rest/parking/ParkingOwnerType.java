/*
 * Maps the text code "community" to its single constant and back. fromCode matches exactly and is
 * case-sensitive. It returns null for null or any other text, so callers must null-check the
 * result.
 */
package com.taltevo.rest.parking;

/**
 * Who owns a parking lot.
 */
public enum ParkingOwnerType {
    COMMUNITY("community");

    private final String code;

    ParkingOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ParkingOwnerType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (ParkingOwnerType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
