/*
 * Keeps each scene's topic filter list as one JSON row keyed by the scene token. update replaces
 * that row, and get parses it back and never returns null.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic filters (scopes) of a scene as the server last listed them, keyed by scene token.
 */
public class TopicQueryFilterCache {

    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_JSON = "json";

    public static void update(Context context, String sceneToken, List<TopicFilterDTO> filters) {
        ContentValues values = new ContentValues();
        // String.valueOf turns a null token into the text "null", and get does the same, so a null
        // token still reads back what was stored under it; a null list is stored as an empty JSON
        // array.
        values.put(KEY_API_KEY, String.valueOf(sceneToken));
        values.put(KEY_JSON, GsonHelper.toJson(filters == null ? new ArrayList<TopicFilterDTO>() : filters));
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER,
                KEY_API_KEY + " = ?", new String[] {String.valueOf(sceneToken)}, values);
    }

    /** Empty when nothing is cached for the scene. */
    public static List<TopicFilterDTO> get(Context context, String sceneToken) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, new String[] {KEY_JSON},
                    KEY_API_KEY + " = ?", new String[] {String.valueOf(sceneToken)}, null);
            // Only the first row is read; if parsing gives null, the method falls through to the
            // empty list.
            if (cursor != null && cursor.moveToFirst()) {
                List<TopicFilterDTO> filters = GsonHelper.fromJson(cursor.getString(0), new TypeToken<List<TopicFilterDTO>>() {}.getType());
                if (filters != null) {
                    return filters;
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return new ArrayList<>();
    }
}
