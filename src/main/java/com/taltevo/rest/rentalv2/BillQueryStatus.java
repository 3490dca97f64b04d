package com.taltevo.rest.rentalv2;

/** Which of the user's rental bills a query asks for. */
public enum BillQueryStatus {
    /**
     * Codes start at 1, whereas ordinal() would give 0 for VALID.
     */
    VALID((byte) 1), UNPAY((byte) 2);

    private final byte code;

    BillQueryStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
