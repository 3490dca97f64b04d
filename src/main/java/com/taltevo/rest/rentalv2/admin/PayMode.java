package com.taltevo.rest.rentalv2.admin;

/** How a rental bill is paid. */
public enum PayMode {
    /**
     * The code is a byte of its own; compare a Byte field with getCode(), not with the ordinal.
     */
    ONLINE_PAY((byte) 0);

    private final byte code;

    PayMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
