/*
 * Lists five privileges whose string codes equal their constant names, so getCode() and name()
 * return the same text.
 */
package com.taltevo.rest.pmtask;

public enum PmTaskPrivilege {
    LISTALLTASK("LISTALLTASK"),
    LISTUSERTASK("LISTUSERTASK"),
    ASSIGNTASK("ASSIGNTASK"),
    CLOSETASK("CLOSETASK"),
    COMPLETETASK("COMPLETETASK");

    private final String code;

    PmTaskPrivilege(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
