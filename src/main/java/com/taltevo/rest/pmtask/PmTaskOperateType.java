/*
 * Defines one operate type, REPAIR, with byte code 1.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskOperateType {
    REPAIR((byte) 1);

    private final byte code;

    PmTaskOperateType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
