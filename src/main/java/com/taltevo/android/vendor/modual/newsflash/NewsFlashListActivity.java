package com.taltevo.android.vendor.modual.newsflash;

import android.widget.ListView;

import com.taltevo.android.vendor.modual.newsfeed.NewsAdapter;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;

/**
 * The news flashes of a category (routes "park-service/newsflash", "news-feed/index", action
 * NEWS_FLASH), in the news flash widget's rows; a row opens the news item.
 */
public class NewsFlashListActivity extends NewsListActivity {

    @Override
    protected NewsAdapter createAdapter(ListView listView) {
        // This is the only change from NewsListActivity: rows come from NewsFlashAdapter, while
        // loading and opening items stay inherited.
        return new NewsFlashAdapter(this, listView);
    }
}
