package com.taltevo.android.plugin.accesscontrol.view.listview.interfaces;

import com.taltevo.android.plugin.accesscontrol.view.listview.common.SwipeMenu;

/**
 * Fills the menu of a row; the menu carries the row's view type.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
