/*
 * Single-constant enum; PROCESS carries byte code 1 through getCode.
 */
package com.taltevo.rest.flow;

public enum FlowCaseStatus {
    PROCESS((byte) 1);

    private final byte code;

    FlowCaseStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
