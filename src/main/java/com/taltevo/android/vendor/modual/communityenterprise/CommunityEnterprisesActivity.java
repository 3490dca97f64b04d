package com.taltevo.android.vendor.modual.communityenterprise;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/enterprises", "park-enterprises/index", showing what it was opened with.
 */
public class CommunityEnterprisesActivity extends RouteTargetActivity {
}
