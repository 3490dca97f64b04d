package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar helpers for pages drawn under the status bar.
 */
public class StatusBarCompat {

    /** Dark status bar text while a light page shows (dark = true), light text otherwise. */
    public static void setStatusTextColor(Activity activity, boolean dark) {
        // The light status bar flag exists only from API 23 (M). Older devices and a null activity
        // are left unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light status bar bit changes; all other system UI flags are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
