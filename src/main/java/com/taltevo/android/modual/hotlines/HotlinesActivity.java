package com.taltevo.android.modual.hotlines;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/hot-line", "hot-line/index", showing what it was opened with.
 */
public class HotlinesActivity extends RouteTargetActivity {
}
