package com.taltevo.rest.yellowPage;

/** How the enterprises of a service-alliance category are laid out. */
public enum ServiceAllianceCategoryDisplayMode {
    /**
     * LIST has code 1; no constant has code 0, so a mode of 0 matches none.
     */
    LIST((byte) 1);

    private final byte code;

    ServiceAllianceCategoryDisplayMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
