package com.taltevo.android.forum.bulletin;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "bulletin/index", showing the arguments it was opened with.
 */
public class BulletinFragment extends RouteTargetFragment {
    public static void actionActivity(Context context, Bundle bundle) {
        // Opens this fragment in a host activity by class name, with the bundle as its arguments.
        FragmentLaunch.launch(context, BulletinFragment.class.getName(), bundle);
    }
}
