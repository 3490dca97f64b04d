package com.taltevo.rest.group;

/**
 * The state of a request on a group (such as becoming its admin): none made, waiting, accepted or
 * rejected.
 */
public enum GroupOpRequestStatus {
    /**
     * Codes run 0 to 3; NONE means no request was made.
     */
    NONE((byte) 0), REQUESTING((byte) 1), ACCEPTED((byte) 2), REJECTED((byte) 3);

    private final byte code;

    GroupOpRequestStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
