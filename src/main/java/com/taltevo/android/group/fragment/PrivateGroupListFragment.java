package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The user's private groups, opened with the list's mode in "type".
 */
public class PrivateGroupListFragment extends RouteTargetFragment {

    public static void actionActivity(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FragmentLaunch.launch(context, PrivateGroupListFragment.class.getName(), bundle);
    }
}
