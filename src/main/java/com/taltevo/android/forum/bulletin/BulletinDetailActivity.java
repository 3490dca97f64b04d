package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "bulletin/detail", showing what it was opened with.
 */
public class BulletinDetailActivity extends RouteTargetActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        // The bundle is passed on as given; this screen shows what it holds.
        start(context, BulletinDetailActivity.class, bundle);
    }
}
