package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView placed inside another scrolling view (e.g. a horizontal gallery in the launchpad).
 */
public class NestedRecyclerView extends RecyclerView {

    /**
     * Made only from layouts; behaves as a plain RecyclerView.
     */
    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
