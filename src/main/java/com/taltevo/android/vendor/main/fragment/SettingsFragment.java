package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The settings page, titled with "displayName".
 */
public class SettingsFragment extends RouteTargetFragment {

    public static void actionActivity(Context context, String displayName) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        FragmentLaunch.launch(context, SettingsFragment.class.getName(), args);
    }
}
