package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs (e.g. post categories); the first is selected after reset, and choosing
 * another tells the listener.
 */
public class FilterView {

    public interface OnFilterChanged {
        void onFilterChanged(FilterItem filterItem);
    }

    /** One tab: its name, an id, an avatar url and the data the listener gets back. */
    public static class FilterItem {
        public final String name;
        public final long id;
        public final String avatar;
        public final Object data;

        public FilterItem(String name, long id, String avatar, Object data) {
            this.name = name;
            this.id = id;
            this.avatar = avatar;
            this.data = data;
        }
    }

    private final Context mContext;
    private final OnFilterChanged mListener;
    private final HorizontalScrollView mView;
    private final LinearLayout mTabs;
    private final List<TextView> mTabViews = new ArrayList<>();
    private boolean mAvatarVisible = true;

    public FilterView(Context context, OnFilterChanged listener) {
        mContext = context;
        mListener = listener;
        mView = new HorizontalScrollView(context);
        mTabs = new LinearLayout(context);
        mView.addView(mTabs);
    }

    public View getView() {
        return mView;
    }

    /** The tabs carry no avatar pictures when false. */
    public void setAvatarVisible(boolean visible) {
        mAvatarVisible = visible;
    }

    public void reset(List<FilterItem> items) {
        mTabs.removeAllViews();
        mTabViews.clear();
        for (final FilterItem item : items) {
            final TextView tab = new TextView(mContext);
            tab.setText(item.name);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                    mListener.onFilterChanged(item);
                }
            });
            mTabViews.add(tab);
            mTabs.addView(tab);
        }
        if (!mTabViews.isEmpty()) {
            select(mTabViews.get(0));
        }
    }

    private void select(TextView selected) {
        for (TextView tab : mTabViews) {
            tab.setSelected(tab == selected);
            tab.setTextColor(tab == selected ? 0xff1e88e5 : 0xff666666);
        }
    }
}
