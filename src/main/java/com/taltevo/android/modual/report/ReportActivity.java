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

    /** Reports something: the report type, the type of its target and the target's id. */
    public static void actionActivity(Context context, byte feedbackType, byte targetType, Long targetId) {
        Bundle bundle = new Bundle();
        bundle.putByte("feedbackType", feedbackType);
        bundle.putByte("targetType", targetType);
        bundle.putLong("targetId", targetId == null ? 0L : targetId);
        actionActivity(context, bundle);
    }
}
