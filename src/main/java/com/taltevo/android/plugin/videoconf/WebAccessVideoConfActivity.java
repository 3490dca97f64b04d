package com.taltevo.android.plugin.videoconf;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The video conference join-by-link screen (route "zlconf/joinconf"), showing what it was opened with.
 */
public class WebAccessVideoConfActivity extends RouteTargetActivity {
}
