package com.taltevo.android.modual.activity.activity;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "activity/d", "activity/detail", showing what it was opened with.
 */
public class ActivityDetailActivity extends RouteTargetActivity {

    /** Opens the activity that the action data (a PostDetailActionData JSON) names. */
    public static void actionActivity(android.content.Context context, String actionData) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("actionData", actionData);
        start(context, ActivityDetailActivity.class, extras);
    }
}
