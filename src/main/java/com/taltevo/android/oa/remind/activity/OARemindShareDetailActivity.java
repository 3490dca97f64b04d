package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "remind/share-detail", showing what it was opened with.
 */
public class OARemindShareDetailActivity extends RouteTargetActivity {
    /**
     * Opens this screen and hands the bundle to start as what it shows.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, OARemindShareDetailActivity.class, bundle);
    }
}
