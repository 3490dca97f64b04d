/*
 * Flags FALSE and TRUE with byte codes 0 and 1.
 */
package com.taltevo.rest.approval;

public enum TrueOrFalseFlag {
    FALSE((byte) 0),
    TRUE((byte) 1);

    private final byte code;

    TrueOrFalseFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static TrueOrFalseFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (TrueOrFalseFlag t : values()) {
            // The null check above guards this unboxing; an unknown code such as 2 returns null.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
