/*
 * Names two smart card functions with byte codes 1 and 2 and maps a code back to its constant.
 */
package com.taltevo.rest.user;

/** The kinds of function a smart card carries. */
public enum SmartCardType {
    SMART_CARD_ACLINK((byte) 1), SMART_CARD_PAY((byte) 2);

    private final byte code;

    SmartCardType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static SmartCardType fromCode(Byte code) {
        // The null check comes first because == against the Byte unboxes it, which would throw on
        // null; unknown codes also end in null.
        if (code != null) {
            for (SmartCardType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }
}
