/*
 * Maps the Byte status codes of approval requests to four constants. fromCode scans values() for a
 * match, so fromCode((byte) 3) gives REJECTION, while null or an unlisted code such as 5 gives
 * null.
 */
package com.taltevo.rest.approval;

public enum ApprovalStatus {
    WAITING_FOR_APPROVING((byte) 1),
    AGREEMENT((byte) 2),
    REJECTION((byte) 3),
    RUNNING((byte) 4);

    private final byte code;

    ApprovalStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ApprovalStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ApprovalStatus t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
