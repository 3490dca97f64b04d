/*
 * Maps a punch rule type to a byte, with GUDING as 0 and PAIBAN as 1.
 */
package com.taltevo.rest.techpark.punch;

public enum PunchRuleType {
    GUDING((byte) 0),
    PAIBAN((byte) 1);

    private final byte code;

    PunchRuleType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for any byte other than 0 or 1.
     */
    public static PunchRuleType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (PunchRuleType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
