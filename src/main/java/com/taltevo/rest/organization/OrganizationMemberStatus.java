/*
 * Maps each member state to a fixed byte code, read through getCode.
 */
package com.taltevo.rest.organization;

/**
 * A member's state in an organisation.
 */
public enum OrganizationMemberStatus {
    /**
     * Codes run 0 to 3 in declaration order, matching each constant's ordinal.
     */
    INACTIVE((byte) 0), WAITING_FOR_APPROVAL((byte) 1), WAITING_FOR_ACCEPTANCE((byte) 2), ACTIVE((byte) 3);

    private final byte code;

    OrganizationMemberStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
