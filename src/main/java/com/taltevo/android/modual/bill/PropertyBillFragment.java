package com.taltevo.android.modual.bill;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The property bill page of the PAY action.
 */
public class PropertyBillFragment extends RouteTargetFragment {
    public static void actionActivity(Context context, String displayName) {
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        FragmentLaunch.launch(context, PropertyBillFragment.class.getName(), args);
    }
}
