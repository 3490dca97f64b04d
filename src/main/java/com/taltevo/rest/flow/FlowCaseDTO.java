package com.taltevo.rest.flow;

/** A flow case in a list: its subject, who applied, its state and module. */
public class FlowCaseDTO {
    /**
     * The id to pass as flowCaseId to the detail, fire, post and delete commands.
     */
    private Long id;
    private String title;
    private String applierName;
    /**
     * Display text of the state, not a code like FlowCaseStatus's.
     */
    private String statusName;
    private Long moduleId;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getApplierName() {
        return applierName;
    }

    public String getStatusName() {
        return statusName;
    }

    public Long getModuleId() {
        return moduleId;
    }
}
