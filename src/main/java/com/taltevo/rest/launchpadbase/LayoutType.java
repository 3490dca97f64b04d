/*
 * Maps main-screen layout kinds to the byte codes 1 to 5; fromCode scans the constants and returns
 * the one that matches.
 */
package com.taltevo.rest.launchpadbase;

/**
 * The kind of a server-configured main-screen layout (index container config).
 */
public enum LayoutType {
    WORKPLATFORM((byte) 1), COMMUNITY((byte) 2), NAV_LUCENCY((byte) 3), NAV_OPAQUE((byte) 4), TAB((byte) 5);

    private final byte code;

    LayoutType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static LayoutType fromCode(Byte code) {
        // Null skips the loop, and any unknown code, including 0, which no constant uses, falls
        // through to return null.
        if (code != null) {
            for (LayoutType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }
}
