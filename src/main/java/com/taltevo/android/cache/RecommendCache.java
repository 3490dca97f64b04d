/*
 * Caches recommendations as one row per target, holding its type, its id and the user info as
 * JSON. updateUsers rewrites the type-1 rows from a fresh list, and getByType reads a type's rows
 * back as items through build. deleteByType and deleteItems remove rows by type, or by type and
 * target id. The database helper reads this class's CREATE statement by name.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.recommend.RecommendItem;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.recommend.RecommendUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommendations as the server last listed them: one row per recommended target, by type (1 a user).
 */
public class RecommendCache {

    public static final String TABLE_NAME = "table_recommend";

    public static final String KEY_ID = "_id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TARGET_ID = "target_id";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "type integer, "
            + "target_id bigint, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer); ";

    public static final String[] PROJECTION = {KEY_ID, KEY_TYPE, KEY_TARGET_ID, KEY_JSON};

    /**
     * Reads columns by position (1 type, 2 target id, 3 json), which matches PROJECTION; userInfo
     * is parsed as a user whatever the row's type.
     */
    public static RecommendItem build(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        RecommendItem item = new RecommendItem();
        item.type = cursor.getInt(1);
        item.id = cursor.getLong(2);
        item.userInfo = GsonHelper.fromJson(cursor.getString(3), RecommendUserInfo.class);
        return item;
    }

    /** Replaces the recommended users (type 1) with the given list. */
    public static void updateUsers(Context context, List<RecommendUserInfo> users) {
        // A null list gives an empty array, so the replace call still runs over the type-1 rows.
        List<ContentValues> values = new ArrayList<>();
        if (users != null) {
            for (RecommendUserInfo user : users) {
                ContentValues v = new ContentValues();
                v.put(KEY_TYPE, RecommendItem.TYPE_USER);
                v.put(KEY_TARGET_ID, user.getId());
                v.put(KEY_JSON, GsonHelper.toJson(user));
                values.add(v);
            }
        }
        // The selection is scoped to type-1 rows, so rows of other types fall outside it.
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTENT_RECOMMEND,
                KEY_TYPE + " = ?", new String[] {String.valueOf(RecommendItem.TYPE_USER)}, values.toArray(new ContentValues[0]));
    }

    public static List<RecommendItem> getByType(Context context, int type) {
        List<RecommendItem> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_RECOMMEND, PROJECTION,
                    KEY_TYPE + " = ?", new String[] {String.valueOf(type)}, null);
            // The null check sits in the loop condition, so a missing cursor yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                items.add(build(cursor));
            }
        } finally {
            Utils.close(cursor);
        }
        return items;
    }

    public static void deleteByType(Context context, int type) {
        context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_RECOMMEND, KEY_TYPE + " = ?",
                new String[] {String.valueOf(type)});
    }

    /**
     * One delete per item, matched on both type and target id; a null list does nothing.
     */
    public static void deleteItems(Context context, List<RecommendItem> items) {
        if (items == null) {
            return;
        }
        for (RecommendItem item : items) {
            context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_RECOMMEND,
                    KEY_TYPE + " = ? and " + KEY_TARGET_ID + " = ?",
                    new String[] {String.valueOf(item.type), String.valueOf(item.id)});
        }
    }
}
