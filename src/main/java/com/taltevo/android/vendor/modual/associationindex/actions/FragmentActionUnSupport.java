package com.taltevo.android.vendor.modual.associationindex.actions;

import android.support.v4.app.Fragment;

import com.taltevo.android.base.TodoFragment;

/** An action the association index cannot show: the placeholder page. */
public class FragmentActionUnSupport extends FragmentActionBase {

    public FragmentActionUnSupport(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        // The action's name and data are ignored, so every unsupported action gets the same
        // placeholder page.
        return TodoFragment.newInstance();
    }
}
