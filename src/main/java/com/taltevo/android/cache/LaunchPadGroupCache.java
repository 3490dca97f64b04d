/*
 * Provides the schema and the read and write paths shared by the banner and launchpad item caches.
 * Each stores one JSON list per scene token, item location and item group under its own provider
 * URI. update and get build the same selection from the three keys, so a list written with a given
 * triple, nulls included, is found by reading with that triple.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The tables of BannerCache and LaunchPadItemsCache: one JSON list per scene, item location and
 * item group.
 */
final class LaunchPadGroupCache {

    static final String KEY_SCENE_TOKEN = "scene_token";
    static final String KEY_ITEM_LOCATION = "item_location";
    static final String KEY_ITEM_GROUP = "item_group";
    static final String KEY_JSON = "json";

    private static final String WHERE = KEY_SCENE_TOKEN + " = ? AND " + KEY_ITEM_LOCATION + " = ? AND " + KEY_ITEM_GROUP + " = ?";

    private LaunchPadGroupCache() {
    }

    static String createTable(String tableName) {
        return "create table if not exists " + tableName + " ("
                + "_id integer primary key autoincrement, "
                + "scene_token text, "
                + "item_location text, "
                + "item_group text, "
                + "json text, "
                + "login_account bigint, "
                + "table_version integer);";
    }

    /**
     * Drops null values so the argument count matches the "= ?" placeholders that where() emits;
     * the order follows scene, location, group, as in where().
     */
    private static String[] args(String sceneToken, String itemLocation, String itemGroup) {
        List<String> args = new ArrayList<>();
        for (String value : new String[] {sceneToken, itemLocation, itemGroup}) {
            if (value != null) {
                args.add(value);
            }
        }
        return args.toArray(new String[0]);
    }

    /**
     * A null key becomes IS NULL, since "= ?" never matches NULL in SQL. Example: ("s1", null,
     * "g") gives scene_token = ? AND item_location IS NULL AND item_group = ? with args ["s1",
     * "g"].
     */
    private static String where(String sceneToken, String itemLocation, String itemGroup) {
        return column(KEY_SCENE_TOKEN, sceneToken) + " AND " + column(KEY_ITEM_LOCATION, itemLocation)
                + " AND " + column(KEY_ITEM_GROUP, itemGroup);
    }

    private static String column(String key, String value) {
        return key + (value == null ? " IS NULL" : " = ?");
    }

    /** Replaces the cached list of this scene, location and group. */
    static void update(Context context, Uri uri, String sceneToken, String itemLocation, String itemGroup, List<?> items) {
        ContentValues values = new ContentValues();
        values.put(KEY_SCENE_TOKEN, sceneToken);
        values.put(KEY_ITEM_LOCATION, itemLocation);
        values.put(KEY_ITEM_GROUP, itemGroup);
        // A null list is stored as an empty JSON array, so get later returns an empty list rather
        // than null.
        values.put(KEY_JSON, GsonHelper.toJson(items == null ? new ArrayList<>() : items));
        CacheUtil.replace(context, uri, where(sceneToken, itemLocation, itemGroup), args(sceneToken, itemLocation, itemGroup), values);
    }

    /** The cached list (listType: its List type); empty when nothing is cached. */
    static <T> List<T> get(Context context, Uri uri, String sceneToken, String itemLocation, String itemGroup, Type listType) {
        String json = CacheUtil.queryFirstString(context, uri, KEY_JSON, where(sceneToken, itemLocation, itemGroup), args(sceneToken, itemLocation, itemGroup));
        List<T> items = GsonHelper.fromJson(json, listType);
        // Empty list when no row exists or the JSON parses to null.
        return items != null ? items : new ArrayList<T>();
    }
}
