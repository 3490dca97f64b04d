package com.taltevo.android.vendor.modual.newsfeed;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/news-feed", showing what it was opened with.
 */
public class NewsListActivity extends RouteTargetActivity {
}
