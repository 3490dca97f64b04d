/*
 * Defines one owner type, COMMUNITY, whose string code is the lowercase word community.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskOwnerType {
    COMMUNITY("community");

    private final String code;

    PmTaskOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
