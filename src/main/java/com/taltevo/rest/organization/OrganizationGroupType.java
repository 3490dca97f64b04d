/*
 * Lists group types with the string code each carries; DEPARTMENT is the only one and its code
 * equals its name.
 */
package com.taltevo.rest.organization;

public enum OrganizationGroupType {
    DEPARTMENT("DEPARTMENT");

    private final String code;

    OrganizationGroupType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
