package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "remind/create", showing what it was opened with.
 */
public class OARemindCreateActivity extends RouteTargetActivity {
    /**
     * Opens this screen and passes the bundle on as what it shows.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, OARemindCreateActivity.class, bundle);
    }
}
