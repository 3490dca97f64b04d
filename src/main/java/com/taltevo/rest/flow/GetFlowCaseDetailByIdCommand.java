package com.taltevo.rest.flow;

/** Asks for a flow case as seen by one of its users (applier or processor). */
public class GetFlowCaseDetailByIdCommand {
    private Long flowCaseId;
    /**
     * Kept as the code text. FlowUserType.fromCode turns it into the enum, and gives null when
     * nothing matches.
     */
    private String flowUserType;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }
}
