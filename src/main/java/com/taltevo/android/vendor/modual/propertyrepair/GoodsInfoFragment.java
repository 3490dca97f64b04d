package com.taltevo.android.vendor.modual.propertyrepair;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * The page of route "property-repair/goodsinfo", showing the arguments it was opened with.
 */
public class GoodsInfoFragment extends RouteTargetFragment {
    /**
     * Starts this page by class name through FragmentLaunch; bundle holds the arguments it shows.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, GoodsInfoFragment.class.getName(), bundle);
    }
}
