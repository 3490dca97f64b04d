/*
 * Writes and counts news rows grouped by api key and tag through the cache provider. update
 * replaces every row of one api key and tag with the new list, keeping each item's top flag and id
 * as columns beside its JSON. getNewsCountByApiKey counts the rows of the same pair.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.news.BriefNewsDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * News items of a launchpad news widget, one row per item under the list request's api key and the
 * widget's tag; top_flag puts pinned items first.
 */
public class NewsCache {

    public static final String TABLE_NAME = "table_news_cache";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_TAG = "tag";
    public static final String KEY_TOP_FLAG = "top_flag";
    public static final String KEY_NEWS_ID = "news_id";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "api_key text, "
            + "tag text, "
            + "top_flag integer, "
            + "news_id bigint, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer);";

    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_TAG, KEY_TOP_FLAG, KEY_NEWS_ID, KEY_JSON};

    /** How many items are cached under the api key and tag. */
    public static int getNewsCountByApiKey(Context context, String apiKey, String tag) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, new String[] {KEY_MAIN_ID},
                    KEY_API_KEY + " = ? AND " + KEY_TAG + " = ?", new String[] {String.valueOf(apiKey), String.valueOf(tag)}, null);
            // Counts rows rather than reading them; 0 when the provider returns no cursor.
            return cursor == null ? 0 : cursor.getCount();
        } finally {
            Utils.close(cursor);
        }
    }

    /** Replaces the items cached under the api key and tag. */
    public static void update(Context context, String apiKey, String tag, List<BriefNewsDTO> newsList) {
        // A null list becomes empty, so replace then only deletes the pair's rows and the cache
        // for that pair is cleared.
        List<BriefNewsDTO> list = newsList == null ? new ArrayList<BriefNewsDTO>() : newsList;
        ContentValues[] values = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            BriefNewsDTO news = list.get(i);
            values[i] = new ContentValues();
            values[i].put(KEY_API_KEY, apiKey);
            // The tag goes through String.valueOf here and in both selections, so a null tag is
            // stored and matched as the text "null".
            values[i].put(KEY_TAG, String.valueOf(tag));
            // A null top flag is stored as 0, so the column never holds NULL.
            values[i].put(KEY_TOP_FLAG, news.getTopFlag() == null ? 0 : news.getTopFlag());
            values[i].put(KEY_NEWS_ID, news.getId());
            values[i].put(KEY_JSON, GsonHelper.toJson(news));
        }
        // Delete and insert go through one provider call, under the same api key and tag selection
        // that the count uses.
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                KEY_API_KEY + " = ? AND " + KEY_TAG + " = ?", new String[] {String.valueOf(apiKey), String.valueOf(tag)}, values);
    }
}
