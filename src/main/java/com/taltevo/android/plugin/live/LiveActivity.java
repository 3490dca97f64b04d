package com.taltevo.android.plugin.live;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The live plugin's Live screen (route "live"), showing what it was opened with.
 */
public class LiveActivity extends RouteTargetActivity {
}
