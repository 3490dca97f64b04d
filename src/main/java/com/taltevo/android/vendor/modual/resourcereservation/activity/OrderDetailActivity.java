package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;

/**
 * A booking's detail under the name the bookings list and the first mapping of the route
 * "resource-reservation/detail" use: the same screen as the vipparking OrderDetailActivity.
 */
public class OrderDetailActivity extends com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity {

    /**
     * Opens the vipparking screen class, not this subclass. A null id arrives there as 0.
     */
    public static void actionActivity(Context context, Long orderId) {
        com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity.actionActivity(context, orderId);
    }
}
