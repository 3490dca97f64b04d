package com.taltevo.rest.group;

/**
 * Who may post in a group: everyone or only its admins.
 */
public enum GroupPostFlag {
    ALL((byte) 0), ADMIN_ONLY((byte) 1);

    private final byte code;

    GroupPostFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null for a null code or any code other than 0 and 1.
     */
    public static GroupPostFlag fromCode(Byte code) {
        if (code != null) {
            for (GroupPostFlag value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
