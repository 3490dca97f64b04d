/*
 * Builds the request that books or edits a meeting reservation. The base request carries the
 * command, and the constructor fixes the endpoint path and the class the reply is read into.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.UpdateMeetingReservationCommand;
import com.taltevo.rest.meeting.UpdateMeetingReservationRestResponse;

/** Books (or edits) a meeting reservation. */
public class UpdateMeetingReservationRequest extends RestRequestBase {
    public UpdateMeetingReservationRequest(Context context, UpdateMeetingReservationCommand command) {
        super(context, command);
        setApi("/meeting/updateMeetingReservation");
        // The response class is declared here, so a handler of this request can cast the reply to
        // the update response type.
        setResponseClazz(UpdateMeetingReservationRestResponse.class);
    }
}
