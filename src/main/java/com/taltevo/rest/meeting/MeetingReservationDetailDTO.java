/*
 * Read-only view of a meeting reservation. It has getters only, and nothing in the class sets its
 * fields, so its values arrive with the response that carries it.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/** A meeting reservation: room, date and times, subject, attendees, reminders and attachments. */
public class MeetingReservationDetailDTO {
    private Long id;
    private String subject;
    private String content;
    private Long meetingRoomId;
    private String meetingRoomName;
    private Integer meetingRoomSeatCount;
    /**
     * The meeting day as a Long, held apart from the begin and end times below.
     */
    private Long meetingDate;
    /**
     * This is named expectBeginTime here, while UpdateMeetingReservationCommand names it
     * beginTime; map the pair, and the end times likewise, by hand when copying between them.
     */
    private Long expectBeginTime;
    private Long expectEndTime;
    /**
     * Status as a raw byte code.
     */
    private Byte status;
    /**
     * Byte flags that choose whether reminders go by system message and by email; emailMessageFlag
     * below follows the same form.
     */
    private Byte systemMessageFlag;
    private Byte emailMessageFlag;
    /**
     * Attendee list, read through getMeetingInvitationDTOS, while the update command calls the
     * same list meetingInvitations.
     */
    private List<MeetingInvitationDTO> meetingInvitationDTOS;
    private List<MeetingAttachmentDTO> meetingAttachments;

    public Long getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public Long getMeetingRoomId() {
        return meetingRoomId;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public Integer getMeetingRoomSeatCount() {
        return meetingRoomSeatCount;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public Long getExpectBeginTime() {
        return expectBeginTime;
    }

    public Long getExpectEndTime() {
        return expectEndTime;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getSystemMessageFlag() {
        return systemMessageFlag;
    }

    public Byte getEmailMessageFlag() {
        return emailMessageFlag;
    }

    public List<MeetingInvitationDTO> getMeetingInvitationDTOS() {
        return meetingInvitationDTOS;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }
}
