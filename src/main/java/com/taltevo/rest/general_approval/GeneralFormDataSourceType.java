/*
 * Names the sources a form field's value can come from; each constant's code equals its own name,
 * and fromCode finds one by exact string match.
 */
package com.taltevo.rest.general_approval;

public enum GeneralFormDataSourceType {
    USER_NAME("USER_NAME"),
    USER_PHONE("USER_PHONE"),
    USER_COMPANY("USER_COMPANY"),
    ORGANIZATION_ID("ORGANIZATION_ID"),
    USER_ADDRESS("USER_ADDRESS"),
    LEASE_PROMOTION_BUILDING("LEASE_PROMOTION_BUILDING"),
    LEASE_PROMOTION_APARTMENT("LEASE_PROMOTION_APARTMENT"),
    LEASE_PROJECT_NAME("LEASE_PROJECT_NAME"),
    SOURCE_ID("SOURCE_ID"),
    /**
     * A new constant needs a code unique among the others, since fromCode returns the first match
     * in declaration order.
     */
    CUSTOM_DATA("CUSTOM_DATA");

    private final String code;

    GeneralFormDataSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static GeneralFormDataSourceType fromCode(String code) {
        // Null gives null at once; an unmatched code such as lowercase "user_name" falls through
        // the loop to null as well.
        if (code == null) {
            return null;
        }
        for (GeneralFormDataSourceType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
