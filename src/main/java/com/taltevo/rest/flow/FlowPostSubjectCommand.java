/*
 * Request bean pairing a flow case id with the text to post; both start null and the setters store
 * values unchecked.
 */
package com.taltevo.rest.flow;

/** Posts a remark to a flow case. */
public class FlowPostSubjectCommand {
    private Long flowCaseId;
    private String content;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
