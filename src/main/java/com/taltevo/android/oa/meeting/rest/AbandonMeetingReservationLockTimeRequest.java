/*
 * Wraps the call that releases a reservation's locked time slot: the constructor hands the command
 * to the base request and points it at the abandon-lock endpoint, setting no response class.
 */
package com.taltevo.android.oa.meeting.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.meeting.AbandonMeetingReservationLockTimeCommand;

/** Releases the time slot a reservation being booked holds. */
public class AbandonMeetingReservationLockTimeRequest extends RestRequestBase {
    public AbandonMeetingReservationLockTimeRequest(Context context, AbandonMeetingReservationLockTimeCommand command) {
        super(context, command);
        setApi("/meeting/abandonMeetingReservationLockTime");
    }
}
