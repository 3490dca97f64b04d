/*
 * Names the three date kinds a form field can take, each with a string code identical to the
 * constant name.
 */
package com.taltevo.rest.general_approval;

public enum GeneralFormDateType {
    DATE("DATE"),
    TIME("TIME"),
    DATETIME("DATETIME");

    private final String code;

    GeneralFormDateType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares codes with equals, so fromCode("TIME") gives TIME while "time", null or any other
     * string gives null.
     */
    public static GeneralFormDateType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (GeneralFormDateType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
