package com.taltevo.android.support.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Device actions of the app.
 */
public class DeviceUtils {

    /** Opens the dialer with the number filled in (the user places the call). */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
