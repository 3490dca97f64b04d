package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a launchpad item group, one row per scene, item location and item group, as JSON.
 */
public class LaunchPadItemsCache {

    public static final String TABLE_NAME = "table_launchpad_items";

    public static final String KEY_SCENE_TOKEN = "scene_token";
    public static final String KEY_ITEM_LOCATION = "item_location";
    public static final String KEY_ITEM_GROUP = "item_group";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "scene_token text, "
            + "item_location text, "
            + "item_group text, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer);";

    private static final String WHERE = KEY_SCENE_TOKEN + " = ? AND " + KEY_ITEM_LOCATION + " = ? AND " + KEY_ITEM_GROUP + " = ?";

    private static String[] args(String sceneToken, String itemLocation, String itemGroup) {
        return new String[] {String.valueOf(sceneToken), String.valueOf(itemLocation), String.valueOf(itemGroup)};
    }

    /** Replaces the cached list of this scene, location and group. */
    public static void update(Context context, String sceneToken, String itemLocation, String itemGroup, List<LaunchPadItemDTO> items) {
        ContentValues values = new ContentValues();
        values.put(KEY_SCENE_TOKEN, sceneToken);
        values.put(KEY_ITEM_LOCATION, itemLocation);
        values.put(KEY_ITEM_GROUP, itemGroup);
        values.put(KEY_JSON, GsonHelper.toJson(items == null ? new ArrayList<LaunchPadItemDTO>() : items));
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, WHERE, args(sceneToken, itemLocation, itemGroup), values);
    }

    /** The cached list; empty when nothing is cached. */
    public static List<LaunchPadItemDTO> get(Context context, String sceneToken, String itemLocation, String itemGroup) {
        String json = CacheUtil.queryFirstString(context, CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, KEY_JSON, WHERE,
                args(sceneToken, itemLocation, itemGroup));
        List<LaunchPadItemDTO> items = GsonHelper.fromJson(json, new TypeToken<List<LaunchPadItemDTO>>() {}.getType());
        if (items != null) {
            return items;
        }
        return new ArrayList<>();
    }
}
