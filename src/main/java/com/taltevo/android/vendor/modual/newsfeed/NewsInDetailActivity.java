package com.taltevo.android.vendor.modual.newsfeed;

import com.taltevo.android.router.RouteTargetActivity;

/**
 * The screen of route "community-news/d", "news-feed/detail", showing what it was opened with.
 */
public class NewsInDetailActivity extends RouteTargetActivity {

    public static void actionActivity(android.content.Context context, String newsToken) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("newsToken", newsToken);
        start(context, NewsInDetailActivity.class, extras);
    }
}
