package com.taltevo.android.sdk.widget.mildlistener;

import android.view.View;
import android.widget.AdapterView;

/**
 * An item click listener that ignores a second click on the same row within half a second.
 */
public abstract class OnMildItemClickListener implements AdapterView.OnItemClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private long mLastClickTime;
    /**
     * -1 matches no real position, so the first click always passes.
     */
    private int mLastPosition = -1;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // Only a repeat on the same row within 500 ms is dropped; a different row passes at once.
        // A dropped click does not restart the interval.
        if (position == mLastPosition && now - mLastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        mLastClickTime = now;
        mLastPosition = position;
        onMildItemClick(parent, view, position, id);
    }

    public abstract void onMildItemClick(AdapterView<?> parent, View view, int position, long id);
}
