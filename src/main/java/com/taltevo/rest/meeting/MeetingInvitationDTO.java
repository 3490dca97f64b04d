package com.taltevo.rest.meeting;

/** An attendee of a meeting: who it is (member id and name). */
public class MeetingInvitationDTO {
    /**
     * Member id of the attendee; sourceName is the name shown with it.
     */
    private Long sourceId;
    private String sourceName;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

}
