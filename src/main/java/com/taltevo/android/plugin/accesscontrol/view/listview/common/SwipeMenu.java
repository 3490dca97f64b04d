/*
 * Carries the row's view type to the SwipeMenuCreator and collects the items it adds, in order.
 * The list is returned live, so the dialog's indices match its positions.
 */
package com.taltevo.android.plugin.accesscontrol.view.listview.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu entries of one row.
 */
public class SwipeMenu {
    private final int mViewType;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(int viewType) {
        mViewType = viewType;
    }

    public int getViewType() {
        return mViewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
