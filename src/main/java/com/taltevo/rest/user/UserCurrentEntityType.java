/*
 * Lists six entity kinds, each with a lowercase string code, and finds a kind from its code by a
 * linear scan.
 */
package com.taltevo.rest.user;

public enum UserCurrentEntityType {
    COMMUNITY("community"), FAMILY("family"), ENTERPRISE("enterprise"), ORGANIZATION("organization"),
    COMMUNITY_RESIDENTIAL("community_residential"), COMMUNITY_COMMERCIAL("community_commercial");

    private final String code;

    UserCurrentEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static UserCurrentEntityType fromCode(String code) {
        for (UserCurrentEntityType type : values()) {
            // Case is ignored, so "Family" gives FAMILY; equalsIgnoreCase is false for null, so
            // null and unknown codes end in null.
            if (type.code.equalsIgnoreCase(code)) return type;
        }
        return null;
    }
}
