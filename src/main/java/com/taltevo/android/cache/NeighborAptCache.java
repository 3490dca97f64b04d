/*
 * Stores one apartment-list response per community and building, keyed by a composite text in the
 * api_key column, and reads it back as the response object. update replaces the row under that
 * key, so only the latest response is kept.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ListApartmentByBuildingNameCommandResponse;

/**
 * The apartments of a building of a community (the neighbours list), as the server last listed them.
 */
public class NeighborAptCache {

    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_JSON = "json";

    /**
     * Community 12 and building "A" give "12/A"; update and get must build the key the same way to
     * find the row.
     */
    private static String key(long communityId, String building) {
        return communityId + "/" + building;
    }

    /**
     * The selection and the stored value use the same key, so the old row is deleted before the
     * new one goes in.
     */
    public static void update(Context context, long communityId, String building, ListApartmentByBuildingNameCommandResponse response) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, key(communityId, building));
        values.put(KEY_JSON, GsonHelper.toJson(response));
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTENT_NEIGHBOR_APT,
                KEY_API_KEY + " = ?", new String[] {key(communityId, building)}, values);
    }

    /** Null when nothing is cached for the building. */
    public static ListApartmentByBuildingNameCommandResponse get(Context context, long communityId, String building) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_NEIGHBOR_APT, new String[] {KEY_JSON},
                    KEY_API_KEY + " = ?", new String[] {key(communityId, building)}, null);
            // Only the first matching row is parsed, and the cursor is closed in finally on every
            // path.
            if (cursor != null && cursor.moveToFirst()) {
                return GsonHelper.fromJson(cursor.getString(0), ListApartmentByBuildingNameCommandResponse.class);
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }
}
