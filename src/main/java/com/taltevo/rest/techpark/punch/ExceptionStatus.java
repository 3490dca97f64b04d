/*
 * Maps a day's exception state to a byte, with NORMAL as 0 and EXCEPTION as 1.
 */
package com.taltevo.rest.techpark.punch;

public enum ExceptionStatus {
    NORMAL((byte) 0),
    EXCEPTION((byte) 1);

    private final byte code;

    ExceptionStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Searches both constants in order. A null argument returns null at once, and an unmatched
     * code such as 5 also returns null.
     */
    public static ExceptionStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ExceptionStatus t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
