/*
 * Adds one unselectable TextView header that starts a refresh when tapped while an
 * IXListViewListener is set; stopRefresh resets it to its idle label. A long press on a row builds
 * a SwipeMenu for the row's view type through the SwipeMenuCreator and shows its titles as a
 * dialog list. The picked index goes to the OnMenuItemClickListener together with the row's data
 * position.
 */
package com.taltevo.android.plugin.accesscontrol.view.listview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.plugin.accesscontrol.view.listview.common.SwipeMenu;
import com.taltevo.android.plugin.accesscontrol.view.listview.common.SwipeMenuItem;
import com.taltevo.android.plugin.accesscontrol.view.listview.interfaces.IXListViewListener;
import com.taltevo.android.plugin.accesscontrol.view.listview.interfaces.OnMenuItemClickListener;
import com.taltevo.android.plugin.accesscontrol.view.listview.interfaces.SwipeMenuCreator;

/**
 * A list with one refresh header row (tap it to refresh) whose rows offer a menu, built per row by
 * the SwipeMenuCreator from the row's view type, on a long press.
 */
public class PullToRefreshSwipeMenuListView extends ListView {
    private final TextView mHeader;
    private IXListViewListener mListener;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mMenuItemClickListener;

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setPadding(0, 24, 0, 24);
        mHeader.setText("下拉刷新");
        mHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The busy label stays until the owner calls stopRefresh; tapping again during
                    // a refresh calls onRefresh again.
                    mHeader.setText("正在刷新...");
                    mListener.onRefresh();
                }
            }
        });
        // The header is not selectable and shifts every adapter position by the header count.
        addHeaderView(mHeader, null, false);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts to a data position; the header itself gives a negative one, which
                // showMenu rejects.
                return showMenu(position - getHeaderViewsCount());
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public void stopRefresh() {
        mHeader.setText("下拉刷新");
    }

    private boolean showMenu(final int position) {
        if (mMenuCreator == null || position < 0) return false;
        // Once a header is added, getAdapter returns the header-wrapping adapter, so the header
        // count is added back to query the row's own view type.
        final SwipeMenu menu = new SwipeMenu(getAdapter().getItemViewType(position + getHeaderViewsCount()));
        mMenuCreator.create(menu);
        // Returning false leaves the long press unconsumed when the creator added no items.
        if (menu.getMenuItems().isEmpty()) return false;
        String[] titles = new String[menu.getMenuItems().size()];
        for (int i = 0; i < titles.length; i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            titles[i] = item.getTitle();
        }
        new AlertDialog.Builder(getContext()).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the item's index in menu.getMenuItems(), since the titles were copied
                // in that order.
                if (mMenuItemClickListener != null) mMenuItemClickListener.onMenuItemClick(position, menu, which);
            }
        }).show();
        return true;
    }
}
