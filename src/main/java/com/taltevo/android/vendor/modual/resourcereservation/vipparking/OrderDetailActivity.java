package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The VIP parking order detail (route "resource-reservation/detail"), showing what it was opened with.
 */
public class OrderDetailActivity extends RouteTargetActivity {
}
