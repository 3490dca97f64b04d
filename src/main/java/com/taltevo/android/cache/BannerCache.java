package com.taltevo.android.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.rest.banner.BannerDTO;

import java.util.List;

/**
 * The banners of a launchpad banner group, one row per scene, item location and item group, as JSON.
 */
public class BannerCache {

    public static final String TABLE_NAME = "table_banners";

    /**
     * Same schema as LaunchPadItemsCache, built by the shared helper.
     */
    public static final String SQL_CREATE_TABLE = LaunchPadGroupCache.createTable(TABLE_NAME);

    /** Replaces the cached list of this scene, location and group. */
    public static void update(Context context, String sceneToken, String itemLocation, String itemGroup, List<BannerDTO> items) {
        LaunchPadGroupCache.update(context, CacheProvider.CacheUri.CONTENT_BANNER, sceneToken, itemLocation, itemGroup, items);
    }

    /** The cached list; empty when nothing is cached. */
    public static List<BannerDTO> get(Context context, String sceneToken, String itemLocation, String itemGroup) {
        // The anonymous TypeToken keeps the element type, so Gson builds BannerDTO objects rather
        // than maps.
        return LaunchPadGroupCache.get(context, CacheProvider.CacheUri.CONTENT_BANNER, sceneToken, itemLocation, itemGroup,
                new TypeToken<List<BannerDTO>>() {}.getType());
    }
}
