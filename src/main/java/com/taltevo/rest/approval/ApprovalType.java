/*
 * Maps approval type codes to three constants. fromCode scans values(), so fromCode((byte) 2)
 * returns EXCEPTION, and null or any unlisted byte returns null.
 */
package com.taltevo.rest.approval;

public enum ApprovalType {
    ABSENCE((byte) 1),
    EXCEPTION((byte) 2),
    OVERTIME((byte) 3);

    private final byte code;

    ApprovalType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ApprovalType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ApprovalType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
