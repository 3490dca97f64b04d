package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "community-map/main", "community-map/index", showing what it was opened with.
 */
public class CommunityMapActivity extends RouteTargetActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, CommunityMapActivity.class, bundle);
    }
}
