package com.taltevo.android.plugin.wifi;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/wifi", "wifi/index", showing what it was opened with.
 */
public class WifiConnectActivity extends RouteTargetActivity {
}
