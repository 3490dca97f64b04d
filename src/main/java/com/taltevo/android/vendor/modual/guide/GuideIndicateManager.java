/*
 * Keeps one flag in a private shared-preferences file that records whether the main guide hint has
 * been used up. checkShow reports true until show or destroy writes the flag. show also displays
 * the hint as a toast, while destroy only writes the flag.
 */
package com.taltevo.android.vendor.modual.guide;

import android.content.Context;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;

/**
 * The one-time guide hint on the main screen: shown once, then remembered.
 */
public class GuideIndicateManager {

    private static final String SANDBOX = "shared_guide";
    private static final String KEY_SHOWN = "main_guide_shown";
    private static GuideIndicateManager sInstance;

    private final Context mContext;

    private GuideIndicateManager(Context context) {
        // Only the application context is kept, so the process-wide instance does not hold on to
        // an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized GuideIndicateManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GuideIndicateManager(context);
        }
        return sInstance;
    }

    public boolean checkShow(Context context) {
        return !context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getBoolean(KEY_SHOWN, false);
    }

    public void show() {
        mContext.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, true).apply();
        ToastManager.show(mContext, R.string.main_guide_hint);
    }

    /** Hides the guide for good, without showing it. */
    public void destroy() {
        mContext.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
