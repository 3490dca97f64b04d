/*
 * Maps byte codes to region types; COMMUNITY is the only constant, with code 0, so fromCode
 * answers COMMUNITY for 0 and null for a null code or any other byte.
 */
package com.taltevo.rest.visibility;

/**
 * The kind of region something is visible in.
 */
public enum VisibleRegionType {
    COMMUNITY((byte) 0);

    private final byte code;

    VisibleRegionType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static VisibleRegionType fromCode(Byte code) {
        if (code != null) {
            for (VisibleRegionType value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
