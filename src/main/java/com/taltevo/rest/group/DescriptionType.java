/*
 * Maps each description form to a byte code.
 */
package com.taltevo.rest.group;

/**
 * The form of a group's description.
 */
public enum DescriptionType {
    TEXT((byte) 0);

    private final byte code;

    DescriptionType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Unboxes the argument to compare it with each byte code, after the null check so no
     * NullPointerException arises; fromCode((byte) 0) gives TEXT, any other value gives null.
     */
    public static DescriptionType fromCode(Byte code) {
        if (code != null) {
            for (DescriptionType value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
