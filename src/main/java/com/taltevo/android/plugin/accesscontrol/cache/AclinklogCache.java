/*
 * Stores and reads access-log items in a local cache table reached through the app's
 * ContentResolver at one cache URI. build turns a cursor row into an item by fixed column
 * positions, and deConstruct turns an item back into ContentValues. insert, query and deleteAll
 * each go through the resolver and work on every row of that URI. SQL_CREATE_TABLE defines the
 * table, and the order of PROJECTION must match the index constants that build reads.
 */
package com.taltevo.android.plugin.accesscontrol.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.aclink.AclinkLogItem;

import java.util.ArrayList;
import java.util.List;

public class AclinklogCache {

    private static final String TAG = AclinklogCache.class.getName();

    public static final String TABLE_NAME = "table_aclink_log";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_DOOR_ID = "door_id";
    public static final String KEY_KEY_ID = "key_id";
    public static final String KEY_AUTH_ID = "auth_id";
    public static final String KEY_NAMESPACE_ID = "namespace_id";
    public static final String KEY_LOG_TIME = "log_time";
    public static final String KEY_EVENT_TYPE = "event_type";
    public static final String KEY_REMARK = "remark";

    /**
     * The table also declares login_account and table_version columns, which no key constant, the
     * projection or any method here reads or writes; _id is assigned by SQLite through
     * autoincrement.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_USER_ID + " bigint, "
            + KEY_DOOR_ID + " bigint, "
            + KEY_KEY_ID + " bigint, "
            + KEY_AUTH_ID + " bigint, "
            + KEY_NAMESPACE_ID + " integer, "
            + KEY_LOG_TIME + " bigint, "
            + KEY_EVENT_TYPE + " bigint, "
            + KEY_REMARK + " text, "
            + "login_account" + " bigint, "
            + "table_version" + " integer" + ");";

    /**
     * This order fixes the cursor positions _MAIN_ID to _REMARK, so reordering or inserting a
     * column would shift every index build reads.
     */
    private static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_USER_ID,
            KEY_DOOR_ID,
            KEY_KEY_ID,
            KEY_AUTH_ID,
            KEY_NAMESPACE_ID,
            KEY_LOG_TIME,
            KEY_EVENT_TYPE,
            KEY_REMARK
    };

    /**
     * Positions in PROJECTION, e.g. _REMARK = 8 selects the ninth entry, KEY_REMARK.
     */
    private static final int _MAIN_ID = 0;
    private static final int _USER_ID = 1;
    private static final int _DOOR_ID = 2;
    private static final int _KEY_ID = 3;
    private static final int _AUTH_ID = 4;
    private static final int _NAMESPACE_ID = 5;
    private static final int _LOG_TIME = 6;
    private static final int _EVENT_TYPE = 7;
    private static final int _REMARK = 8;

    /**
     * Reads the cursor's current row without moving it, so the caller must position it first; the
     * _id at position 0 is not copied into the item, and null comes back only for a null cursor.
     */
    public static AclinkLogItem build(Cursor cursor) {
        AclinkLogItem item = null;
        if(cursor != null) {
            item = new AclinkLogItem();
            item.setUserId(cursor.getLong(_USER_ID));
            item.setDoorId(cursor.getLong(_DOOR_ID));
            item.setKeyId(cursor.getLong(_KEY_ID));
            item.setAuthId(cursor.getLong(_AUTH_ID));
            item.setNamespaceId(cursor.getInt(_NAMESPACE_ID));
            item.setLogTime(cursor.getLong(_LOG_TIME));
            item.setEventType(cursor.getLong(_EVENT_TYPE));
            item.setRemark(cursor.getString(_REMARK));
        }
        return item;
    }

    /**
     * Every column but _id is filled, so the row id comes from the autoincrement key; a null item
     * yields null values.
     */
    private static ContentValues deConstruct(AclinkLogItem item) {
        ContentValues values = null;
        if(item != null) {
            values = new ContentValues();
            values.put(KEY_USER_ID, item.getUserId());
            values.put(KEY_DOOR_ID, item.getDoorId());
            values.put(KEY_KEY_ID, item.getKeyId());
            values.put(KEY_AUTH_ID, item.getAuthId());
            values.put(KEY_NAMESPACE_ID, item.getNamespaceId());
            values.put(KEY_LOG_TIME, item.getLogTime());
            values.put(KEY_EVENT_TYPE, item.getEventType());
            values.put(KEY_REMARK, item.getRemark());
        }
        return values;
    }

    /**
     * Synchronized on the class, so concurrent callers insert one at a time; returns true once the
     * values are handed to the resolver, without looking at the returned Uri, and false when
     * context or item is null.
     */
    public synchronized static boolean insert(Context context, AclinkLogItem item) {
        boolean flag = false;
        if(context != null && item != null) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = deConstruct(item);
            if(values != null) {
                resolver.insert(CacheProvider.CacheUri.ACLINK_LOG_CACHE, values);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Null selection and sort order fetch every cached row in the provider's default order; the
     * result is an empty list, never null, when there are no rows or the cursor is null.
     */
    public static List<AclinkLogItem> query(Context context){
        List<AclinkLogItem> groups = new ArrayList<AclinkLogItem>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.ACLINK_LOG_CACHE,
                    PROJECTION, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AclinkLogItem tempItem = build(cursor);
                    if (tempItem != null) {
                        groups.add(tempItem);
                    }
                }
            }
        }finally{
            // Runs even when query or build throws, so the cursor is always released.
            Utils.close(cursor);
        }

        return groups;
    }

    /**
     * A null selection removes every row of the cache URI.
     */
    public static void deleteAll(Context context) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(CacheProvider.CacheUri.ACLINK_LOG_CACHE, null, null);
    }
}
