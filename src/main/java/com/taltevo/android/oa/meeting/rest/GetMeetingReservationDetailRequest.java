/*
 * Builds the request that loads one meeting reservation. The base request carries the command, and
 * the constructor fixes the endpoint path and the class the reply is read into.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.GetMeetingReservationDetailCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;

/** Loads one meeting reservation. */
public class GetMeetingReservationDetailRequest extends RestRequestBase {
    public GetMeetingReservationDetailRequest(Context context, GetMeetingReservationDetailCommand command) {
        super(context, command);
        setApi("/meeting/getMeetingReservationDetail");
        // The response class is declared here, so a handler of this request can cast the reply to
        // the detail response type.
        setResponseClazz(GetMeetingReservationDetailRestResponse.class);
    }
}
