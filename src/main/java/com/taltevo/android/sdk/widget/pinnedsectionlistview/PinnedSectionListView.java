package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose adapter marks some row types as section headers (to keep in view at the top);
 * the headers scroll with the list here, and the shadow under them can be turned off.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter {
        /**
         * Asked per row type, not per row: every row of a pinned type is a section header.
         */
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * Starts true; this class only stores it and returns it.
     */
    private boolean mShadowVisible = true;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
    }

    public boolean isShadowVisible() {
        return mShadowVisible;
    }
}
