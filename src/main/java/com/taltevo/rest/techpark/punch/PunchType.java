/*
 * Maps six punch types to the bytes 0 through 5, from ON_DUTY at 0 to MEIPAIBAN at 5.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchType {
    ON_DUTY((byte) 0),
    OFF_DUTY((byte) 1),
    NOT_WORKTIME((byte) 2),
    NOT_WORKDAY((byte) 3),
    FINISH((byte) 4),
    MEIPAIBAN((byte) 5);

    private final byte code;

    PunchType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns the constant for a code, so 2 gives NOT_WORKTIME; null or an out-of-range byte such
     * as 6 gives null.
     */
    public static PunchType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PunchType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
