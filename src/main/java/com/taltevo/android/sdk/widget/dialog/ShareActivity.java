package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "share/default", showing what it was opened with.
 */
public class ShareActivity extends RouteTargetActivity {
    /**
     * Opens this screen through the inherited start with the given bundle.
     */
    public static void action(Context context, Bundle bundle) {
        start(context, ShareActivity.class, bundle);
    }
}
