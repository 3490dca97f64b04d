/*
 * Launchpad action that opens the resource reservation page: getFragment creates a
 * ResourceDefaultPageFragment and gives it only the title bundle from titled(), which carries the
 * action name as display name.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.support.v4.app.Fragment;

import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceDefaultPageFragment;

/** RENTAL: the resource reservation page. */
public class FragmentActionResourceReservation extends FragmentActionBase {

    public FragmentActionResourceReservation(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        Fragment fragment = new ResourceDefaultPageFragment();
        fragment.setArguments(titled());
        return fragment;
    }
}
