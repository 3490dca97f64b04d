package com.taltevo.rest.user;

/** The value type of a text field of a request template. */
public enum FieldType {
    STRING("string"),
    NUMBER("number"),
    DECIMAL("decimal"),
    DATETIME("datetime");

    private final String code;

    FieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Unknown codes give null. The match is case-sensitive, and a null code also gives null
     * because equals(null) is false.
     */
    public static FieldType fromCode(String code) {
        for (FieldType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
