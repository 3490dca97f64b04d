package com.taltevo.rest.portal;

/** How the client opens an app: natively by its route, or as a web page (inside, outside, offline). */
public enum ClientHandlerType {
    NATIVE((byte) 0), OUTSIDE_URL((byte) 1), INSIDE_URL((byte) 2), OFFLINE_PACKAGE((byte) 3);

    private final byte code;

    ClientHandlerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static ClientHandlerType fromCode(Byte code) {
        // Checked first because type.code == code unboxes code, which throws NullPointerException
        // when code is null.
        if (code != null) {
            for (ClientHandlerType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        // Unknown codes, such as 4, also give null.
        return null;
    }
}
