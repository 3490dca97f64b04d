/*
 * Builds a horizontal strip of tab TextViews from the titles in the pager's adapter; tapping a tab
 * switches the pager to its page. Every setViewPager call rebuilds the strip from scratch, so
 * setShouldExpand must be called before it to take effect.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs for a ViewPager: one tab per page title; tapping a tab shows its page.
 */
public class ServicePagerHelper extends LinearLayout {

    private boolean mShouldExpand;

    public ServicePagerHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
    }

    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        // A pager with no adapter gets an empty strip.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so that each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Expanded tabs get width 0 and weight 1, so they share the row equally; otherwise
            // each tab is as wide as its text.
            addView(tab, mShouldExpand ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
