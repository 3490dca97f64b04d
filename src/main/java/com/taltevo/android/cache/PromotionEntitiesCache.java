package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The promoted entries of a launchpad feed, one row per request api key, as JSON.
 */
public class PromotionEntitiesCache {

    public static final String TABLE_NAME = "table_promotion_entities";

    public static final String KEY_MAIN_ID = BaseColumns._ID;
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " (" + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    private static final int _JSON = 2;

    public final static String PROJECTION[] = {KEY_MAIN_ID, KEY_API_KEY, KEY_JSON};

    private static List<ModulePromotionEntityDTO> generate(Cursor cursor) {
        List<ModulePromotionEntityDTO> list = new ArrayList<>();
        String json = cursor.getString(_JSON);
        if (json == null) {
            return list;
        }
        try {
            List<ModulePromotionEntityDTO> parsed = GsonHelper.newGson().fromJson(json.trim(),
                    new TypeToken<List<ModulePromotionEntityDTO>>() {}.getType());
            if (parsed != null) {
                list = parsed;
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public synchronized static void update(Context context, String apiKey, List<ModulePromotionEntityDTO> entities) {
        ContentResolver cr = context.getContentResolver();
        cr.delete(CacheUri.PROMOTION_ENTITIES_CACHE, KEY_API_KEY + " = ?", new String[] {String.valueOf(apiKey)});
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(entities));
        cr.bulkInsert(CacheUri.PROMOTION_ENTITIES_CACHE, new ContentValues[] {values});
    }

    public static List<ModulePromotionEntityDTO> get(Context context, String apiKey) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.PROMOTION_ENTITIES_CACHE, PROJECTION,
                    KEY_API_KEY + " = ?", new String[] {String.valueOf(apiKey)}, null);
            if (cursor != null && cursor.moveToNext()) {
                return generate(cursor);
            }
        } finally {
            Utils.close(cursor);
        }
        return new ArrayList<>();
    }
}
