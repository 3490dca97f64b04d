/*
 * Launchpad action that opens the activities page: getFragment creates an
 * ActivitiesScrollableTabFragment whose only arguments are the title bundle that titled() builds
 * from the action name.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.support.v4.app.Fragment;

import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;

/** ACTIVITY: the activities page. */
public class FragmentActionActivitiesTab extends FragmentActionBase {

    public FragmentActionActivitiesTab(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        Fragment fragment = new ActivitiesScrollableTabFragment();
        fragment.setArguments(titled());
        return fragment;
    }
}
