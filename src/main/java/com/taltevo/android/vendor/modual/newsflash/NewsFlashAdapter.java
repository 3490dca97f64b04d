package com.taltevo.android.vendor.modual.newsflash;

import android.content.Context;
import android.widget.ListView;

import com.taltevo.android.vendor.modual.newsfeed.NewsAdapter;

/**
 * The rows of a news flash widget: the same title and time rows as a news widget.
 */
public class NewsFlashAdapter extends NewsAdapter {

    /**
     * All row behaviour comes from NewsAdapter, and overrides placed here affect only news flash
     * lists.
     */
    public NewsFlashAdapter(Context context, ListView listView) {
        super(context, listView);
    }
}
