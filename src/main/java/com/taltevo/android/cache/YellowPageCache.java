package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.YellowPageDTO;

import java.util.Collections;
import java.util.List;

/**
 * The yellow pages (service alliance entries) of each type as the list request fetched them, one row
 * per entry, as JSON.
 */
public class YellowPageCache {

    public static final String TABLE_NAME = "table_service_alliance";

    public static final String KEY_TYPE = "type";
    public static final String KEY_YELLOW_PAGE_ID = "yellow_page_id";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "type integer, "
            + "yellow_page_id bigint, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer);";

    /** Replaces every cached entry of the type with the list (a first page). */
    public static void updateAll(Context context, byte type, List<YellowPageDTO> dtos) {
        // values gives an empty array for a null list; the selection covers only this type.
        CacheUtil.replace(context, CacheProvider.CacheUri.SERVICE_ALLIANCE_CACHE, KEY_TYPE + " = ?",
                new String[] {String.valueOf(type)}, values(type, dtos));
    }

    /** Adds the entries of a later page to the type, replacing those already cached by id. */
    public static void incrementUpdate(Context context, byte type, List<YellowPageDTO> dtos) {
        // One replace per entry, each matched by type and id; nothing is batched.
        if (dtos == null) {
            return;
        }
        for (YellowPageDTO dto : dtos) {
            CacheUtil.replace(context, CacheProvider.CacheUri.SERVICE_ALLIANCE_CACHE,
                    KEY_TYPE + " = ? AND " + KEY_YELLOW_PAGE_ID + " = ?",
                    new String[] {String.valueOf(type), String.valueOf(dto.getId())}, values(type, Collections.singletonList(dto)));
        }
    }

    private static ContentValues[] values(byte type, List<YellowPageDTO> dtos) {
        // A null list gives an empty array.
        int size = dtos == null ? 0 : dtos.size();
        ContentValues[] values = new ContentValues[size];
        for (int i = 0; i < size; i++) {
            values[i] = new ContentValues();
            // Stored as the byte's numeric value; String.valueOf(type) gives the same decimal text
            // for the selection, e.g. 3 gives "3" and -1 gives "-1".
            values[i].put(KEY_TYPE, type);
            values[i].put(KEY_YELLOW_PAGE_ID, dtos.get(i).getId());
            values[i].put(KEY_JSON, GsonHelper.toJson(dtos.get(i)));
        }
        return values;
    }
}
