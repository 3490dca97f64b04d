/*
 * Maps each member state to a byte code from 0 to 3.
 */
package com.taltevo.rest.group;

/**
 * A member's state in a group, a family or an address.
 */
public enum GroupMemberStatus {
    INACTIVE((byte) 0), WAITING_FOR_APPROVAL((byte) 1), WAITING_FOR_ACCEPTANCE((byte) 2), ACTIVE((byte) 3);

    private final byte code;

    GroupMemberStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Compares the unboxed argument with each code after the null check; fromCode((byte) 2) gives
     * WAITING_FOR_ACCEPTANCE, while 4, -1 or null gives null.
     */
    public static GroupMemberStatus fromCode(Byte code) {
        if (code != null) {
            for (GroupMemberStatus status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
        }
        return null;
    }
}
