package com.taltevo.android.vendor.modual.attachment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "attachment/detail", showing what it was opened with.
 */
public class AttachmentListActivity extends RouteTargetActivity {
    /**
     * Opens this screen with the route's bundle as it arrived.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, AttachmentListActivity.class, bundle);
    }
}
