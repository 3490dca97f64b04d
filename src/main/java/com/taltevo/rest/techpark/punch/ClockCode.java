/*
 * Maps a clock-in outcome to a byte code, with SUCESS as 0 and FAIL as 1.
 */
package com.taltevo.rest.techpark.punch;

public enum ClockCode {
    SUCESS((byte) 0),
    FAIL((byte) 1);

    private final byte code;

    ClockCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for any unmatched byte such as 2, rather than throwing.
     */
    public static ClockCode fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ClockCode t : values()) {
            // The Byte unboxes here, so values compare by number.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
