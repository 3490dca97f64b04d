/*
 * Fills a horizontal, vertically centred row with up to MAX_COUNT views from an adapter and
 * appends a "..." text when the adapter holds more. Each setAdapter call rebuilds the row from
 * scratch.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the adapter's views (icons); past MAX_COUNT of them, a "more" mark ends the row.
 */
public class CollectionWithMoreIconView extends LinearLayout {

    public static final int MAX_COUNT = 5;

    /** The views the row shows. */
    public abstract static class BaseAdapter {
        public abstract int getCount();

        public abstract Object getItem(int position);

        public abstract View getView(int position);
    }

    public CollectionWithMoreIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        removeAllViews();
        // A null adapter gives a count of 0, so the row is simply emptied.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < Math.min(count, MAX_COUNT); i++) {
            addView(adapter.getView(i));
        }
        // For example, a count of 7 adds views 0 to 4 and then "...". A count of exactly 5 adds
        // all five views and no mark.
        if (count > MAX_COUNT) {
            TextView more = new TextView(getContext());
            more.setText("...");
            addView(more);
        }
    }
}
