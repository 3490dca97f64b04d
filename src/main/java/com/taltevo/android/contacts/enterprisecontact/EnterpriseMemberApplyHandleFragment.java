package com.taltevo.android.contacts.enterprisecontact;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "enterprise/member-apply", showing the arguments it was opened with.
 */
public class EnterpriseMemberApplyHandleFragment extends RouteTargetFragment {
    /**
     * Passes bundle on to FragmentLaunch together with this class's name.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, EnterpriseMemberApplyHandleFragment.class.getName(), bundle);
    }
}
