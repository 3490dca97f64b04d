/*
 * Response envelope: RestResponseBase fields plus one MeetingReservationDetailDTO for the
 * requested reservation.
 */
package com.taltevo.rest.meeting;

import com.taltevo.rest.RestResponseBase;

/** One reservation. */
public class GetMeetingReservationDetailRestResponse extends RestResponseBase {
    private MeetingReservationDetailDTO response;

    public MeetingReservationDetailDTO getResponse() {
        return response;
    }
}
