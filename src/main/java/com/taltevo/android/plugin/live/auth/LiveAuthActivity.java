package com.taltevo.android.plugin.live.auth;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The live plugin's authorisation screen (route "internal/live/auth"), showing what it was opened with.
 */
public class LiveAuthActivity extends RouteTargetActivity {
}
