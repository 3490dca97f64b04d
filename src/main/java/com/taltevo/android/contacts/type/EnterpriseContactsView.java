package com.taltevo.android.contacts.type;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * Opens the page of route "enterprise/contact", "enterprise-contact/index", showing the parameters it was opened with.
 */
public class EnterpriseContactsView {
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, RouteTargetFragment.class.getName(), bundle);
    }
}
