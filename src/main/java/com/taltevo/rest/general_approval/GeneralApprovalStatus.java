/*
 * Approval states with byte codes 1 to 3; fromCode maps a boxed Byte back, returning null for null
 * or unknown codes.
 */
package com.taltevo.rest.general_approval;

public enum GeneralApprovalStatus {
    RUNNING((byte) 1),
    AGREEMENT((byte) 2),
    REJECTION((byte) 3);

    private final byte code;

    GeneralApprovalStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static GeneralApprovalStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (GeneralApprovalStatus t : values()) {
            // The Byte is unboxed here, so comparison is by value: a Byte of 2 finds AGREEMENT.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
