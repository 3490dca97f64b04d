/*
 * Request that books or edits a meeting reservation. It has only setters, so the caller fills
 * every field before sending.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/** Books (or edits) a meeting reservation. */
public class UpdateMeetingReservationCommand {
    private Long organizationId;
    /**
     * The reservation being edited; the receiver decides how an unset id is treated when booking.
     */
    private Long meetingReservationId;
    private Long meetingRoomId;
    /**
     * The meeting day is given on its own, and beginTime and endTime give the span. The detail DTO
     * calls these two expectBeginTime and expectEndTime.
     */
    private Long meetingDate;
    private Long beginTime;
    private Long endTime;
    private String subject;
    private String content;
    /**
     * Uses the same byte flags as the detail DTO's systemMessageFlag and emailMessageFlag.
     */
    private Byte systemMessageFlag;
    private Byte emailMessageFlag;
    /**
     * Attendees use MeetingInvitationDTO, the same type the detail DTO returns, so a fetched list
     * can be set back directly.
     */
    private List<MeetingInvitationDTO> meetingInvitations;
    /**
     * The setter stores the given list itself, so later changes to that list show up in this
     * command.
     */
    private List<MeetingAttachmentDTO> meetingAttachments;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }

    public void setMeetingRoomId(Long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSystemMessageFlag(Byte systemMessageFlag) {
        this.systemMessageFlag = systemMessageFlag;
    }

    public void setEmailMessageFlag(Byte emailMessageFlag) {
        this.emailMessageFlag = emailMessageFlag;
    }

    public void setMeetingInvitations(List<MeetingInvitationDTO> meetingInvitations) {
        this.meetingInvitations = meetingInvitations;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }
}
