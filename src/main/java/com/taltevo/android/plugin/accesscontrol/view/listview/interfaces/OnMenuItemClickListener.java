package com.taltevo.android.plugin.accesscontrol.view.listview.interfaces;

import com.taltevo.android.plugin.accesscontrol.view.listview.common.SwipeMenu;

/**
 * Told which menu entry (index) of which row (position) was picked.
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
