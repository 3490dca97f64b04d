/*
 * Request bean with one nullable flow case id, stored by the setter without checks.
 */
package com.taltevo.rest.flow;

/** Deletes one flow case. */
public class DeleteFlowCaseCommand {
    private Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
