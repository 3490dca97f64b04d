/*
 * Maps user types to lowercase string codes; fromCode looks one up by exact, case-sensitive match.
 */
package com.taltevo.rest.flow;

public enum FlowUserType {
    APPLIER("applier"),
    PROCESSOR("processor");

    private final String code;

    FlowUserType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static FlowUserType fromCode(String code) {
        // Null input returns null at once, before any comparison.
        if (code == null) {
            return null;
        }
        for (FlowUserType t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        // Unknown codes, such as "Applier" with a capital letter, also yield null rather than an
        // exception.
        return null;
    }
}
