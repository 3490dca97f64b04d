/*
 * Owner types with the byte codes 0 (COMMUNITY), 1 (ENTERPRISE) and 2 (FAMILY).
 */
package com.taltevo.rest.aclink;

public enum DoorAccessOwnerType {
    COMMUNITY((byte) 0), ENTERPRISE((byte) 1), FAMILY((byte) 2);

    private final byte code;

    DoorAccessOwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
