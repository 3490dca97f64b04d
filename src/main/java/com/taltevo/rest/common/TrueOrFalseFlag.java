/*
 * Flags FALSE and TRUE with byte codes 0 and 1.
 */
package com.taltevo.rest.common;

public enum TrueOrFalseFlag {
    FALSE((byte) 0), TRUE((byte) 1);

    private final byte code;

    TrueOrFalseFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static TrueOrFalseFlag fromCode(Byte code) {
        for (TrueOrFalseFlag flag : values()) {
            // Testing for null first avoids unboxing; null, or any code other than 0 and 1,
            // returns null.
            if (code != null && flag.code == code) {
                return flag;
            }
        }
        return null;
    }
}
