package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "resource-reservation/booking-v2", showing the arguments it was opened with.
 */
public class ReserveFragment extends RouteTargetFragment {
    /**
     * The page is hosted through FragmentLaunch, and the bundle becomes the fragment's arguments.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, ReserveFragment.class.getName(), bundle);
    }
}
