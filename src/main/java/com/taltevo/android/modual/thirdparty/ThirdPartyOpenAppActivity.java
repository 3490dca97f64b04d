package com.taltevo.android.modual.thirdparty;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "third-party/openApp", showing what it was opened with.
 */
public class ThirdPartyOpenAppActivity extends RouteTargetActivity {
}
