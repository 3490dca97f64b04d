package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.R;

/**
 * A server-configured main-screen tab: its config JSON, the fragment it shows, and its icon.
 */
public abstract class BaseCombo {

    /**
     * The tab's config JSON as received; null until setData is called.
     */
    private String mData;

    public void setData(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }

    public abstract Fragment getFragment();

    public abstract String getFragmentClassName();

    public abstract Bundle getArguments();

    /**
     * Visible by default; a subclass may override this to hide its tab.
     */
    public boolean isVisible() {
        return true;
    }

    public int getDefaultSelectorResId() {
        return R.drawable.selector_combo_launchpad;
    }
}
