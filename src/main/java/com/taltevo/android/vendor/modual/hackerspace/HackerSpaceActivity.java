package com.taltevo.android.vendor.modual.hackerspace;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/maker-zone", showing what it was opened with.
 */
public class HackerSpaceActivity extends RouteTargetActivity {
}
