package com.taltevo.rest.launchpad;

/** Whether a launchpad item is on the user's launchpad. */
public enum ItemDisplayFlag {
    /**
     * HIDE is 0 and DISPLAY is 1; compare against getCode().
     */
    HIDE((byte) 0), DISPLAY((byte) 1);

    private final byte code;

    ItemDisplayFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
