/*
 * Two byte codes, UNPROCESSED 1 and PROCESSED 2; PmTaskStatus gives PROCESSED the code 3, so the
 * codes differ.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskProcessStatus {
    UNPROCESSED((byte) 1),
    PROCESSED((byte) 2);

    private final byte code;

    PmTaskProcessStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
