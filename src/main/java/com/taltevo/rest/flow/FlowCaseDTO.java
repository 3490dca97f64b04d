package com.taltevo.rest.flow;

/** A flow case in a list: its id, the module it belongs to, its subject and state. */
public class FlowCaseDTO {
    private Long id;
    private Long moduleId;
    private String title;
    private String statusName;

    public Long getId() {
        return id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getTitle() {
        return title;
    }

    public String getStatusName() {
        return statusName;
    }
}
