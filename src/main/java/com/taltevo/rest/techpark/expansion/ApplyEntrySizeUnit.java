package com.taltevo.rest.techpark.expansion;

/** The unit of the area asked for. */
public enum ApplyEntrySizeUnit {
    /**
     * SQUARE_METERS is code 1, while its ordinal is 0; compare with getCode().
     */
    SQUARE_METERS((byte) 1);

    private final byte code;

    ApplyEntrySizeUnit(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
