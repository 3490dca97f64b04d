package com.taltevo.android.plugin.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.os.Bundle;

/**
 * Entry of the live plugin.
 */
public class Live {

    /** The route "internal/live/prepare": opens the live screen with the route's parameters. */
    public static void prepare(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LiveActivity.class).putExtras(bundle);
        // Starting an activity from a non-activity context, such as the application, throws
        // without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
