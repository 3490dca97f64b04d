package com.taltevo.android.modual.mine.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The user's own posts and activities (type 1) or collected ones (type 2), titled with "displayName".
 */
public class PostAndActivityOfMineFragment extends RouteTargetFragment {

    public static void actionActivity(Context context, int type, String displayName) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("displayName", displayName);
        FragmentLaunch.launch(context, PostAndActivityOfMineFragment.class.getName(), args);
    }
}
