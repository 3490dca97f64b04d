/*
 * Two community kinds carrying byte codes 0 and 1, readable through getCode.
 */
package com.taltevo.rest.community;

public enum CommunityType {
    RESIDENTIAL((byte) 0), COMMERCIAL((byte) 1);

    private final byte code;

    CommunityType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
