package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "activity/attachment", showing what it was opened with.
 */
public class ActivityAttachmentsActivity extends RouteTargetActivity {
    /**
     * Opens this screen through RouteTargetActivity.start, passing the bundle on.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, ActivityAttachmentsActivity.class, bundle);
    }
}
