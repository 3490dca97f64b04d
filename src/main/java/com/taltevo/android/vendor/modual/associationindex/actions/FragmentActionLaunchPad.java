/*
 * Launchpad action that opens a nested LaunchpadFragment for the layout named in the action's
 * JSON, read as LauncherActionData.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.support.v4.app.Fragment;

import com.taltevo.android.vendor.main.fragment.container.LaunchpadFragment;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/** NAVIGATION: the launchpad layout that the action data names. */
public class FragmentActionLaunchPad extends FragmentActionBase {

    public FragmentActionLaunchPad(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        LauncherActionData data = GsonHelper.fromJson(actionJson, LauncherActionData.class);
        // With no parsed data the fragment is built from an empty Bundle; otherwise the data's
        // layout name and item location are passed through to newInstance.
        return data == null ? LaunchpadFragment.newInstance(new android.os.Bundle())
                : LaunchpadFragment.newInstance(data.getLayoutName(), data.getItemLocation());
    }
}
