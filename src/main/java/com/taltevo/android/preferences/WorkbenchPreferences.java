/*
 * Remembers whether the workbench has been shown by writing one boolean into a private preferences
 * file.
 */
package com.taltevo.android.preferences;

import android.content.Context;

/**
 * Workbench state kept across starts.
 */
public class WorkbenchPreferences {

    private static final String SANDBOX = "shared_workbench_prefs";
    private static final String KEY_WORKBENCH_SHOWED = "workbench_showed";

    public static void saveWorkbenchShowed(Context context, boolean showed) {
        // apply() updates the in-memory value at once and writes to disk in the background, so it
        // does not block the caller.
        context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_WORKBENCH_SHOWED, showed).apply();
    }
}
