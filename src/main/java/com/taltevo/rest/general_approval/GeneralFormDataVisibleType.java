/*
 * Lists how a form field is shown (hidden, read-only or editable), each constant carrying a string
 * code equal to its own name.
 */
package com.taltevo.rest.general_approval;

public enum GeneralFormDataVisibleType {
    HIDDEN("HIDDEN"),
    READONLY("READONLY"),
    EDITABLE("EDITABLE");

    private final String code;

    GeneralFormDataVisibleType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matching is exact and case-sensitive, so null, "hidden" or any unknown code gives null.
     */
    public static GeneralFormDataVisibleType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (GeneralFormDataVisibleType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
