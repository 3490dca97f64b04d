package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "family/member-apply", showing the arguments it was opened with.
 */
public class FamilyMemberApplyHandleFragment extends RouteTargetFragment {
    /**
     * Opens this page by class name through FragmentLaunch and passes the bundle along.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, FamilyMemberApplyHandleFragment.class.getName(), bundle);
    }
}
