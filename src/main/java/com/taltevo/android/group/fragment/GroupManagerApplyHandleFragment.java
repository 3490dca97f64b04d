package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "group/manager-apply", showing the arguments it was opened with.
 */
public class GroupManagerApplyHandleFragment extends RouteTargetFragment {
    /**
     * Opens this route's page through FragmentLaunch with the route's bundle.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, GroupManagerApplyHandleFragment.class.getName(), bundle);
    }
}
