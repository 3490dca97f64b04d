package com.taltevo.android.vendor.modual.enterprisesettled;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/settle-building-list", showing what it was opened with.
 */
public class BuildingActivity extends RouteTargetActivity {
}
