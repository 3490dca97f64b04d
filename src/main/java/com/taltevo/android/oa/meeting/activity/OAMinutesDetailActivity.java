package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "meeting-reservation/meeting-recordDetail", showing what it was opened with.
 */
public class OAMinutesDetailActivity extends RouteTargetActivity {
    /**
     * Opens this screen through RouteTargetActivity.start, with the bundle as its extras.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, OAMinutesDetailActivity.class, bundle);
    }
}
