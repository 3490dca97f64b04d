package com.taltevo.android.vendor.modual.associationindex.actions;

import android.support.v4.app.Fragment;

import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;

/** POST_LIST: the information (post) flow. */
public class FragmentActionInfoFlow extends FragmentActionBase {

    public FragmentActionInfoFlow(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        Fragment fragment = new InfoFlowFragment();
        fragment.setArguments(titled());
        return fragment;
    }
}
