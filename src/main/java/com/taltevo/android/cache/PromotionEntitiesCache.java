/*
 * Keeps each launchpad feed's promotion entity list as one JSON row under the list request's api
 * key. update turns the list into a row with deConstruct, deletes any row with that key and
 * inserts the new one; get queries by the key and turns the first matching row back into a list
 * with generate. The database helper reads this class's CREATE statement by name when it builds
 * the database.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion entities of a launchpad feed, one row per list request api key ({@link CacheProvider}).
 */
public class PromotionEntitiesCache {

    private static final String TAG = PromotionEntitiesCache.class.getSimpleName();

    public static final String TABLE_NAME = "table_promotion_entities";

    public static final String KEY_MAIN_ID = BaseColumns._ID;
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /**
     * Public so the database helper can read it by reflection; login_account and table_version are
     * created here but not written by this class.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " (" + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * Positions in PROJECTION; they must move with it if its order changes.
     */
    private static final int _API_KEY = 1;
    private static final int _JSON = 2;

    public final static String PROJECTION [] = {
            KEY_MAIN_ID,               //________ 0
            KEY_API_KEY,               //________ 1
            KEY_JSON,                  //________ 2
    };

    /**
     * A null json column gives an empty list, and text Gson cannot parse is printed and also gives
     * the empty list, because the assignment never runs.
     */
    public static List<ModulePromotionEntityDTO> generate(Cursor cursor) {
        Gson gson = GsonHelper.newGson();

        List<ModulePromotionEntityDTO> promotionEntityList = new ArrayList<>();

        if(cursor.getBlob(_JSON) == null) {
            return promotionEntityList;
        }

        try {
            String json = new String(cursor.getBlob(_JSON)).trim();

            promotionEntityList = gson.fromJson(json, new TypeToken<List<ModulePromotionEntityDTO>>(){}.getType());
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }

        return promotionEntityList;
    }

    /**
     * The whole list goes into one row, so update replaces a feed as a unit rather than entry by
     * entry.
     */
    public static ContentValues deConstruct(String apiKey, List<ModulePromotionEntityDTO> promotionEntityList) {
        final ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(promotionEntityList));
        return values;
    }

    /**
     * Static synchronized locks on the class, so two updates from this class run one after the
     * other; the old row is deleted before the new one is inserted.
     */
    public synchronized static void update(Context context, String apiKey, List<ModulePromotionEntityDTO> promotionEntityList) {
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = ?";
        contentResolver.delete(CacheUri.PROMOTION_ENTITIES_CACHE,
                selection,
                new String[]{String.valueOf(apiKey)});

        contentResolver.bulkInsert(CacheUri.PROMOTION_ENTITIES_CACHE,
                new ContentValues[]{deConstruct(apiKey, promotionEntityList)});
    }

    /**
     * Empty list when the query gives no cursor or no row; only the first matching row is read,
     * since the loop returns on its first pass.
     */
    public static List<ModulePromotionEntityDTO> get(Context context, String apiKey) {
        Cursor cursor = null;

        List<ModulePromotionEntityDTO> promotionEntityList = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = ?";
        try {
            cursor = contentResolver.query(CacheUri.PROMOTION_ENTITIES_CACHE, PROJECTION, selection, new String[]{String.valueOf(apiKey)}, null);
            if (null == cursor) {
                return promotionEntityList;
            }

            while (cursor.moveToNext()) {
                promotionEntityList = generate(cursor);
                return promotionEntityList;
            }

        } finally {
            // Runs on the early returns too, so the cursor is passed to Utils.close however the
            // method ends.
            Utils.close(cursor);
        }

        return promotionEntityList;
    }

}
