package com.taltevo.rest.general_approval;

/** An approval the user may start: its id (the template's source) and name. */
public class GeneralApprovalDTO {
    /**
     * No setters exist, so these fields stay null unless set by reflection.
     */
    private Long id;
    private String approvalName;

    public Long getId() {
        return id;
    }

    public String getApprovalName() {
        return approvalName;
    }
}
