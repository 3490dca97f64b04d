package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;

import java.util.List;

/**
 * The items of a launchpad item group, one row per scene, item location and item group, as JSON.
 */
public class LaunchPadItemsCache {

    public static final String TABLE_NAME = "table_launchpad_items";

    /**
     * Same schema as BannerCache, built by the shared helper.
     */
    public static final String SQL_CREATE_TABLE = LaunchPadGroupCache.createTable(TABLE_NAME);

    /** Replaces the cached list of this scene, location and group. */
    public static void update(Context context, String sceneToken, String itemLocation, String itemGroup, List<LaunchPadItemDTO> items) {
        LaunchPadGroupCache.update(context, CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, sceneToken, itemLocation, itemGroup, items);
    }

    /** The cached list; empty when nothing is cached. */
    public static List<LaunchPadItemDTO> get(Context context, String sceneToken, String itemLocation, String itemGroup) {
        // The anonymous TypeToken keeps the element type, so Gson builds LaunchPadItemDTO objects
        // rather than maps.
        return LaunchPadGroupCache.get(context, CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, sceneToken, itemLocation, itemGroup,
                new TypeToken<List<LaunchPadItemDTO>>() {}.getType());
    }
}
