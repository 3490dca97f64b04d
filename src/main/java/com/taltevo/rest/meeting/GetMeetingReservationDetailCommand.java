/*
 * Request identifying one meeting reservation by id within an organization; it has only setters,
 * so the caller fills it.
 */
package com.taltevo.rest.meeting;

/** Asks for one reservation. */
public class GetMeetingReservationDetailCommand {
    private Long organizationId;
    private Long meetingReservationId;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setMeetingReservationId(Long meetingReservationId) {
        this.meetingReservationId = meetingReservationId;
    }
}
