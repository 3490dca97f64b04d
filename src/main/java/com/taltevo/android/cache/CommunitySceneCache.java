/*
 * Caches scene records per api key in a content-provider table, storing each SceneDTO as Gson JSON
 * next to its token and name columns. Writes turn each DTO into ContentValues and pass the whole
 * batch, with a where clause scoped to the key, to the provider's call method under the name
 * function_cache. Reads query the same URI with PROJECTION and parse the JSON column back into
 * DTOs. The name is kept as its own column so search can filter with LIKE without parsing JSON.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneDTO;

import java.util.ArrayList;
import java.util.List;

public class CommunitySceneCache {

    public static final String TABLE_NAME = "table_community_scene";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_SCENE_TOKEN = "scene_token";
    public static final String KEY_SCENE_JSON = "scene_json";
    public static final String KEY_SCENE_NAME = "scene_name";

    /**
     * Cursor indexes; each must equal the position of its column in PROJECTION, because build
     * reads by index, e.g. _SCENE_JSON = 3 is the fourth entry, scene_json.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _SCENE_TOKEN = 2;
    public static final int _SCENE_JSON = 3;
    public static final int _SCENE_NAME = 4;

    /**
     * login_account and table_version are created here, but this class neither reads nor writes
     * them.
     */
    public static final String SQL_CRATE_TABLE = "create table if not exists "+ TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "api_key text, "
            + "scene_token text, "
            + "scene_json text, "
            + "scene_name text, "
            + "login_account bigint, "
            + "table_version integer); ";

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_SCENE_TOKEN,
            KEY_SCENE_JSON,
            KEY_SCENE_NAME,
    };

    /**
     * Only the JSON column is used, and the token and name columns are ignored when rebuilding. A
     * JSON parse failure is printed and yields null, so lists returned by getAll and search can
     * hold null entries.
     */
    private static SceneDTO build(Cursor cursor) {
        SceneDTO dto = null;
        if (cursor != null) {
            String json = cursor.getString(_SCENE_JSON);
            try {
                dto = GsonHelper.fromJson(json, SceneDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dto;
    }

    /**
     * dto must be non-null. The whole DTO goes into scene_json, while token and name are copied
     * out as plain columns for filtering.
     */
    public static ContentValues deConstruct(String key, SceneDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, key);
        values.put(KEY_SCENE_TOKEN, dto.getSceneToken());
        values.put(KEY_SCENE_JSON, GsonHelper.toJson(dto));
        values.put(KEY_SCENE_NAME, dto.getName());
        return values;
    }

    public static void deleteOldThenInsertNew(Context context, String key, List<SceneDTO> dtos) {
        // An empty or null list returns before any provider call, so rows already cached for this
        // key are left as they are.
        if (dtos == null || dtos.size() == 0) {
            return;
        }

        ContentResolver cr = context.getContentResolver();

        ContentValues[] values = new ContentValues[dtos.size()];
        // The key is escaped inline because the bundle carries no selection args (null is passed).
        // For key abc the clause is api_key = 'abc', and a quote inside the key is doubled.
        String where = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(key));
        for (int i = 0; i < dtos.size(); i++) {
            values[i] = deConstruct(key, dtos.get(i));
        }

        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.COMMUNITY_SCENE, where, null, values);
        cr.call(CacheProvider.CacheUri.COMMUNITY_SCENE, "function_cache", null, bundle);
    }

    public static List<SceneDTO> getAll(Context context, String key) {
        List<SceneDTO> dtos = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            String where = KEY_API_KEY + " = ?";
            String[] args = new String[] {String.valueOf(key)};
            // No sort order is given, so rows come back in whatever order the provider returns.
            cursor = cr.query(CacheProvider.CacheUri.COMMUNITY_SCENE, PROJECTION, where, args, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dtos.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return dtos;
    }

    public static List<SceneDTO> search(Context context, String key, String word) {
        List<SceneDTO> dtos = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Bound arguments keep quotes in the search word from breaking the query
            String where = KEY_API_KEY + " = ? AND " + KEY_SCENE_NAME + " LIKE ?";
            // The word is wrapped in % on both sides, so ho becomes %ho% and matches any name
            // containing ho. A % or _ typed in the word also acts as a LIKE wildcard.
            String[] args = new String[] {String.valueOf(key), "%" + word + "%"};
            cursor = cr.query(CacheProvider.CacheUri.COMMUNITY_SCENE, PROJECTION, where, args, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dtos.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return dtos;
    }
}
