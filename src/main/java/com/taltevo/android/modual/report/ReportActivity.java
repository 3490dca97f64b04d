package com.taltevo.android.modual.report;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "report/detail", showing what it was opened with.
 */
public class ReportActivity extends RouteTargetActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, ReportActivity.class, bundle);
    }
}
