package com.taltevo.android.vendor.main.fragment.container;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "container/index", showing the arguments it was opened with.
 */
public class ContainerFragment extends RouteTargetFragment {
    /**
     * Opens this page in its own host, with the given bundle as the fragment's arguments.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, ContainerFragment.class.getName(), bundle);
    }
}
