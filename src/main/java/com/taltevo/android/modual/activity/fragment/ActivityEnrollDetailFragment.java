package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "activity/enroll-detail", showing the arguments it was opened with.
 */
public class ActivityEnrollDetailFragment extends RouteTargetFragment {
    /**
     * Opens this fragment by class name through FragmentLaunch, passing the bundle on.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, ActivityEnrollDetailFragment.class.getName(), bundle);
    }
}
