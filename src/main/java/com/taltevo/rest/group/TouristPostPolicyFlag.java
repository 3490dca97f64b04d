package com.taltevo.rest.group;

/**
 * What visitors (non-members) see of a club's posts: nothing, or they may read and interact.
 */
public enum TouristPostPolicyFlag {
    HIDE((byte) 0), INTERACT((byte) 1);

    private final byte code;

    TouristPostPolicyFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null for a null code or any code besides 0 (HIDE) and 1 (INTERACT).
     */
    public static TouristPostPolicyFlag fromCode(Byte code) {
        if (code != null) {
            for (TouristPostPolicyFlag value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
