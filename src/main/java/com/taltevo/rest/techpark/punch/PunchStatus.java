/*
 * Maps eight punch statuses to the bytes 0 through 7, from NORMAL at 0 to NONENTRY at 7.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchStatus {
    NORMAL((byte) 0),
    BELATE((byte) 1),
    LEAVEEARLY((byte) 2),
    UNPUNCH((byte) 3),
    BLANDLE((byte) 4),
    FORGOT((byte) 5),
    NOTWORKDAY((byte) 6),
    NONENTRY((byte) 7);

    private final byte code;

    PunchStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() in order, and since each code is unique, at most one constant matches. For
     * example, 3 gives UNPUNCH, while 8 or null gives null.
     */
    public static PunchStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PunchStatus t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
