/*
 * Names two scopes with byte codes and maps a code back to its scope: 0 gives ALL and 1 gives
 * COMMUNITY.
 */
package com.taltevo.rest.visibility;

/**
 * Who sees something: everyone, or one community.
 */
public enum VisibilityScope {
    ALL((byte) 0), COMMUNITY((byte) 1);

    private final byte code;

    VisibilityScope(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static VisibilityScope fromCode(Byte code) {
        // Checked first because == against the Byte unboxes it, which would throw on null; null
        // and unknown codes give null.
        if (code != null) {
            for (VisibilityScope value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
        }
        return null;
    }
}
