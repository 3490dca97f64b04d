package com.taltevo.rest.group;

/**
 * The kind of a club: an ordinary club or an industry guild.
 */
public enum ClubType {
    NORMAL((byte) 0), GUILD((byte) 1);

    private final byte code;

    ClubType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or any code other than 0 or 1. The Byte is unboxed before
     * comparing.
     */
    public static ClubType fromCode(Byte code) {
        if (code != null) {
            for (ClubType value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
