package com.taltevo.android.sdk.widget.zltablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import java.util.List;

/**
 * A tab bar built from a list of TabItems, one text tab per item in list order.
 */
public class ZLTabLayout extends TabLayout {

    public interface OnTabListener extends TabLayout.OnTabSelectedListener {
    }

    public ZLTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabItems(List<TabItem> items) {
        // Replaces all existing tabs; a null list leaves the bar empty.
        removeAllTabs();
        if (items == null) return;
        for (TabItem item : items) {
            // The TabItem is stored as the tag, so a listener can get its id back from the tab.
            addTab(newTab().setText(item.getName()).setTag(item));
        }
    }

    public void setOnTabListener(OnTabListener listener) {
        // Adds and does not replace: calling twice leaves both listeners registered.
        addOnTabSelectedListener(listener);
    }
}
