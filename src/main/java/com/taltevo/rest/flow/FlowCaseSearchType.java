package com.taltevo.rest.flow;

public enum FlowCaseSearchType {
    TODO_LIST((byte) 0),
    APPLIER((byte) 1);

    /**
     * The code that SearchFlowCasesCommand's flowCaseSearchType carries, so the values must stay
     * fixed.
     */
    private final byte code;

    FlowCaseSearchType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
