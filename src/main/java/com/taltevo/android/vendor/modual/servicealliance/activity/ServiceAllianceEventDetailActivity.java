package com.taltevo.android.vendor.modual.servicealliance.activity;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "yellow-page/eventDetail", showing what it was opened with.
 */
public class ServiceAllianceEventDetailActivity extends RouteTargetActivity {
}
