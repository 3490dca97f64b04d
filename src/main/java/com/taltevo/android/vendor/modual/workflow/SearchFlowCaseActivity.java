package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "workflow/search", showing what it was opened with.
 */
public class SearchFlowCaseActivity extends RouteTargetActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, SearchFlowCaseActivity.class, bundle);
    }
}
