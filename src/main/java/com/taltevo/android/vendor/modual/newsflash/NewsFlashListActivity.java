package com.taltevo.android.vendor.modual.newsflash;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "park-service/newsflash", "news-feed/index", showing what it was opened with.
 */
public class NewsFlashListActivity extends RouteTargetActivity {
}
