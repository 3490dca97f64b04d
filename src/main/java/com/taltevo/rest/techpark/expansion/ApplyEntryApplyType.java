package com.taltevo.rest.techpark.expansion;

/** How an enterprise applies for a leased space. */
public enum ApplyEntryApplyType {
    /**
     * APPLY is code 1, while its ordinal is 0; compare with getCode().
     */
    APPLY((byte) 1);

    private final byte code;

    ApplyEntryApplyType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
