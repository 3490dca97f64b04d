package com.taltevo.android.vendor.modual.enterprisesettled;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/settle", "park-settle/index", showing what it was opened with.
 */
public class EnterpriseSettledBaseActivity extends RouteTargetActivity {
}
