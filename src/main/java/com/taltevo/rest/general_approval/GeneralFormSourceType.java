/*
 * Names the one source a general form can belong to.
 */
package com.taltevo.rest.general_approval;

public enum GeneralFormSourceType {
    GENERAL_APPROVE("GENERAL_APPROVAL");

    private final String code;

    GeneralFormSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches on the code, not the constant name: fromCode("GENERAL_APPROVAL") gives
     * GENERAL_APPROVE, while "GENERAL_APPROVE" or null gives null.
     */
    public static GeneralFormSourceType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (GeneralFormSourceType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
