/*
 * Maps two address kinds to byte codes: FAMILY is 1 and ORGANIZATION is 2.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskAddressType {
    FAMILY((byte) 1),
    ORGANIZATION((byte) 2);

    private final byte code;

    PmTaskAddressType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
