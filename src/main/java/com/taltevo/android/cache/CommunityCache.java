/*
 * Keeps the namespace's community list in a cache table through the content provider.
 * deleteOldThenInsertNew replaces every row with the latest list, and lookups by id or the full
 * sorted list read rows back through one query helper. Each row keeps the id and name as columns
 * for filtering and sorting, with the full DTO as JSON. Only the JSON column is turned back into a
 * model.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.CommunityInfoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * All communities of the namespace, as the server listed them last.
 */
public class CommunityCache {

    public static final String TABLE_NAME = "table_communities";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_COMMUNITY_ID = "community_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_JSON = "json";

    /**
     * Positions within PROJECTION; _JSON must stay the index of the json column for build to read
     * the right field.
     */
    public static final int _MAIN_ID = 0;
    public static final int _COMMUNITY_ID = 1;
    public static final int _NAME = 2;
    public static final int _JSON = 3;

    public static final String SQL_CRATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "community_id bigint, "
            + "name text, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer); ";

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_COMMUNITY_ID,
            KEY_NAME,
            KEY_JSON,
    };

    private static CommunityModel build(Cursor cursor) {
        return CommunityHelper.wrap(GsonHelper.fromJson(cursor.getString(_JSON), CommunityInfoDTO.class));
    }

    /**
     * A null list leaves the table untouched. An empty one clears it, because replace gets a null
     * selection that covers every row.
     */
    public static void deleteOldThenInsertNew(Context context, List<CommunityInfoDTO> dtos) {
        if (dtos == null) {
            return;
        }
        ContentValues[] values = new ContentValues[dtos.size()];
        for (int i = 0; i < dtos.size(); i++) {
            values[i] = new ContentValues();
            values[i].put(KEY_COMMUNITY_ID, dtos.get(i).getId());
            values[i].put(KEY_NAME, dtos.get(i).getName());
            values[i].put(KEY_JSON, GsonHelper.toJson(dtos.get(i)));
        }
        CacheUtil.replace(context, CacheProvider.CacheUri.COMMUNITY, null, null, values);
    }

    /**
     * The first matching row wins; null when the id is not cached.
     */
    public static CommunityModel getCommunityModelById(Context context, Long communityId) {
        List<CommunityModel> models = query(context, KEY_COMMUNITY_ID + " = ?", new String[] {String.valueOf(communityId)}, null);
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * Rows come back sorted by the name column as the database orders text.
     */
    public static List<CommunityModel> getAllOrderByPinyin(Context context) {
        return query(context, null, null, KEY_NAME);
    }

    /**
     * The order is passed to the provider as the sort clause, and null leaves row order to it. The
     * cursor is closed in finally, and an empty list comes back when it is null.
     */
    private static List<CommunityModel> query(Context context, String where, String[] args, String order) {
        List<CommunityModel> models = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = cr.query(CacheProvider.CacheUri.COMMUNITY, PROJECTION, where, args, order);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    models.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return models;
    }
}
