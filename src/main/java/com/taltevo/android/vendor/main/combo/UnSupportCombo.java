package com.taltevo.android.vendor.main.combo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.base.TodoFragment;

/**
 * 无法识别
 * 待办
 */

public class UnSupportCombo extends BaseCombo {

    @Override
    public Fragment getFragment() {
        return new TodoFragment();
    }

    @Override
    public String getFragmentClassName() {
        return TodoFragment.class.getName();
    }

    @Override
    public Bundle getArguments() {
        // Returns null rather than a Bundle.
        return null;
    }
}
