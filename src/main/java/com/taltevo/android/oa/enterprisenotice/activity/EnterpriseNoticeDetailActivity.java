package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "enterprise-bulletin/detail", showing what it was opened with.
 */
public class EnterpriseNoticeDetailActivity extends RouteTargetActivity {
    /**
     * This method passes the bundle to start unchanged and adds nothing to it.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, EnterpriseNoticeDetailActivity.class, bundle);
    }
}
