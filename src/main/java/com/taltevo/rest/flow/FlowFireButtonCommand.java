package com.taltevo.rest.flow;

/** Fires one of a flow case's buttons (moves the case on). */
public class FlowFireButtonCommand {
    private Long flowCaseId;
    /**
     * Take it from the buttons of the case's FlowCaseDetailDTO.
     */
    private Long buttonId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }
}
