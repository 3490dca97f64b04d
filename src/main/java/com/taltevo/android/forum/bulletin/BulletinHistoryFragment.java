package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "bulletin/history", showing the arguments it was opened with.
 */
public class BulletinHistoryFragment extends RouteTargetFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        // Opens this fragment in a host activity by class name, with the bundle as its arguments.
        FragmentLaunch.launch(context, BulletinHistoryFragment.class.getName(), bundle);
    }
}
