package com.taltevo.android.plugin.accesscontrol.view.listview.interfaces;

/**
 * Told when the user pulls the list to refresh it.
 */
public interface IXListViewListener {
    void onRefresh();
}
