/*
 * Response envelope: RestResponseBase fields plus the reservation as a MeetingReservationDetailDTO
 * after booking.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/** The reservation as booked. */
public class UpdateMeetingReservationRestResponse extends RestResponseBase {
    private MeetingReservationDetailDTO response;

    public MeetingReservationDetailDTO getResponse() {
        return response;
    }
}
