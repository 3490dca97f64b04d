/*
 * Mutable holder of a Long id and a flow case URL string; both start null and the setters store
 * values without checks.
 */
package com.taltevo.rest.approval;

public class CreateApprovalRequestBySceneResponse {
    private Long id;
    private String flowCaseUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFlowCaseUrl() {
        return flowCaseUrl;
    }

    public void setFlowCaseUrl(String flowCaseUrl) {
        this.flowCaseUrl = flowCaseUrl;
    }
}
