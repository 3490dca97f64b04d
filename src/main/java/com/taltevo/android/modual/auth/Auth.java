package com.taltevo.android.modual.auth;

/**
 * The kinds of verification a user can be sent to.
 */
public enum Auth {
    /** Verifying as a member of a company in a commercial community. */
    COMMUNITY_COMMERCIAL((byte) 1);

    /**
     * The value AuthController compares against to pick the flow.
     */
    private final byte code;

    Auth(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
