package com.taltevo.rest.meeting;

/** Releases the time slot a reservation being booked holds. */
public class AbandonMeetingReservationLockTimeCommand {
    private Long organizationId;
    /**
     * The reservation whose held slot is freed; organizationId is its organization.
     */
    private Long meetingReservationId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }
}
