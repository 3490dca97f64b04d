/*
 * Records one entry of a task's log: the status byte at that step, text content, the operator's
 * name, a Long operator time and its own attachment list. PmTaskDTO keeps a list of these in
 * taskLogs, so attachments can hang off the task and off each log entry separately.
 */
package com.taltevo.rest.pmtask;

import java.util.List;

public class PmTaskLogDTO {
    private Byte status;
    private String content;
    private String operatorName;
    private Long operatorTime;
    private List<PmTaskAttachmentDTO> attachments;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Long getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(Long operatorTime) {
        this.operatorTime = operatorTime;
    }

    public List<PmTaskAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<PmTaskAttachmentDTO> attachments) {
        this.attachments = attachments;
    }
}
