package com.taltevo.android.sdk.widget.zltablayout.tabview;

/**
 * The view of one tab, told when its tab is selected or unselected.
 */
public interface BaseTabView {

    void onSelected();

    void onUnselected();
}
