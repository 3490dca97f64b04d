package com.taltevo.android.sdk.widget;

import android.view.View;

/**
 * A click listener that ignores a second click on the same view within half a second.
 */
public abstract class MildClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private long mLastClickTime;
    private int mLastViewId = View.NO_ID;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // A click on a different view always passes; repeats on the same id within 500 ms are
        // dropped, and views sharing an id count as one.
        if (view.getId() == mLastViewId && now - mLastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        mLastClickTime = now;
        mLastViewId = view.getId();
        onMildClick(view);
    }

    public abstract void onMildClick(View view);
}
