/*
 * Turns one NewsCache row into a news item by parsing its JSON column as a BriefNewsDTO and
 * copying the token, title and publish time.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.database.Cursor;

import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.news.BriefNewsDTO;

/**
 * One news item of a news widget, read from a NewsCache row.
 */
public class News {
    public String newsToken;
    public String title;
    public Long publishTime;

    public static News build(Cursor cursor) {
        BriefNewsDTO dto = GsonHelper.fromJson(cursor.getString(cursor.getColumnIndex(NewsCache.KEY_JSON)), BriefNewsDTO.class);
        News news = new News();
        // When the JSON does not parse, an empty News with all fields null is still returned,
        // never null.
        if (dto != null) {
            news.newsToken = dto.getNewsToken();
            news.title = dto.getTitle();
            news.publishTime = dto.getPublishTime();
        }
        return news;
    }
}
