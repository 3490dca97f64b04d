package com.taltevo.android.vendor.main.model;

/**
 * The "param" JSON that opens a launchpad page: which layout, where its items sit, and how it is
 * placed on the main screen.
 */
public class LauncherActionData {
    /**
     * There are no setters; a field nothing fills stays null or false.
     */
    private String layoutName;
    private String itemLocation;
    private boolean isLoadingIndex;
    private boolean isParentViewIndex;

    public String getLayoutName() {
        return layoutName;
    }

    public String getItemLocation() {
        return itemLocation;
    }

    public boolean isLoadingIndex() {
        return isLoadingIndex;
    }

    public boolean isParentViewIndex() {
        return isParentViewIndex;
    }
}
