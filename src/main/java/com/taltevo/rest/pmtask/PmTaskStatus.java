/*
 * Five task states with byte codes 1 to 5, where each code equals the constant's ordinal plus one.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskStatus {
    UNPROCESSED((byte) 1),
    PROCESSING((byte) 2),
    PROCESSED((byte) 3),
    CLOSED((byte) 4),
    REVISITED((byte) 5);

    private final byte code;

    PmTaskStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
