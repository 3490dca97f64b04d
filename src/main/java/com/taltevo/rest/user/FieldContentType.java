/*
 * The content kinds a field can hold, each with a lower-case code, and a lookup from a code to its
 * constant.
 */
package com.taltevo.rest.user;

public enum FieldContentType {
    TEXT("text"),
    IMAGE("image"),
    FILE("file"),
    AUDIO("audio"),
    VIDEO("video");

    private final String code;

    FieldContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static FieldContentType fromCode(String code) {
        // A null code gives null at once; otherwise only an exact, case-sensitive match counts, so
        // fromCode("Image") also gives null.
        if (code == null) {
            return null;
        }
        for (FieldContentType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
