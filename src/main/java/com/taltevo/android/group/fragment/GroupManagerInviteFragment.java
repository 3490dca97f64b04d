package com.taltevo.android.group.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/** The page that invites members of a public group ("groupId") to be its managers. */
public class GroupManagerInviteFragment extends RouteTargetFragment {
    public static void actionActivity(Context context, long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        FragmentLaunch.launch(context, GroupManagerInviteFragment.class.getName(), bundle);
    }
}
