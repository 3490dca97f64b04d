package com.taltevo.android.manager;

import android.content.Context;

/**
 * The scene tag that crash reports carry. A screen that changed it puts it back when it goes away.
 */
public class CrashMonitorManager {

    private static Context sSceneTagOwner;

    /**
     * True only for a non-null context that is the recorded owner. A null context never matches,
     * even when no owner is recorded.
     */
    public static boolean isChangeSceneTag(Context context) {
        return context != null && context == sSceneTagOwner;
    }

    /**
     * A call from any other context leaves the current owner in place.
     */
    public static void resetBuglySceneTag(Context context) {
        if (isChangeSceneTag(context)) {
            sSceneTagOwner = null;
        }
    }
}
