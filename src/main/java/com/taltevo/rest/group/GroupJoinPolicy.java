package com.taltevo.rest.group;

/**
 * How a group is joined: at once, or after an admin approves.
 */
public enum GroupJoinPolicy {
    FREE((byte) 0), NEED_APPROVE((byte) 1);

    private final byte code;

    GroupJoinPolicy(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null for a null code or one other than 0 and 1, so callers must handle both cases.
     */
    public static GroupJoinPolicy fromCode(Byte code) {
        if (code != null) {
            for (GroupJoinPolicy value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
