package com.taltevo.rest.group;

/**
 * Whether a group is public (anyone can find and join it) or private.
 */
public enum GroupPrivacy {
    PUBLIC((byte) 0), PRIVATE((byte) 1);

    private final byte code;

    GroupPrivacy(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null for a null code or any code other than 0 and 1.
     */
    public static GroupPrivacy fromCode(Byte code) {
        if (code != null) {
            for (GroupPrivacy value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
