/*
 * Caches a list of scenes in one content-provider table, one column per SceneDTO field, with no
 * key column that splits rows into groups. update is the write entry point. It either clears the
 * table or hands the full list to the provider's function_cache call, then passes the same list,
 * or null, to SceneHelper.reset. getAll reads every row back through PROJECTION and build, and
 * build and deConstruct are the only places that map fields to columns.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.ui.user.SceneDTO;

import java.util.ArrayList;
import java.util.List;

public class SceneCache {

    public static final String TABLE_NAME = "table_scene";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_TOKEN = "scene_token";
    public static final String KEY_SCENE_TYPE = "scene_type";
    public static final String KEY_ENTITY_TYPE = "entity_type";
    public static final String KEY_ENTITY_CONTENT = "entity_content";
    public static final String KEY_NAME = "name";
    public static final String KEY_ALIAS = "alias";

    public static final String KEY_AVATAR = "avatar_uri";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_COMMUNITY_TYPE = "community_type";
    public static final String KEY_STATUS = "status";
    public static final String KEY_COMMUNITY_ID = "community_id";
    public static final String KEY_COMMUNITY_NAME = "community_name";
    public static final String KEY_TITLE_NAME = "title_name";

    /**
     * Each index equals its column's position in PROJECTION, which build relies on, so a new
     * column has to be added to PROJECTION, the table and these constants at the same position.
     */
    public static final int _MAIN_ID = 0;
    public static final int _TOKEN = 1;
    public static final int _SCENE_TYPE = 2;
    public static final int _ENTITY_TYPE = 3;
    public static final int _ENTITY_CONTENT = 4;
    public static final int _NAME = 5;
    public static final int _ALIAS = 6;
    public static final int _AVATAR = 7;
    public static final int _AVATAR_URL = 8;
    public static final int _COMMUNITY_TYPE = 9;
    public static final int _STATUS = 10;
    public static final int _COMMUNITY_ID = 11;
    public static final int _COMMUNITY_NAME = 12;
    public static final int _TITLE_NAME = 13;

    /**
     * login_account and table_version exist in the table but are neither read nor written here.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists "+ TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "scene_token text, "
            + "scene_type text, "
            + "entity_type text, "
            + "entity_content text, "
            + "name text, "
            + "alias text, "
            + "avatar_uri text, "
            + "avatar_url text, "
            + "community_type integer, "
            + "status integer, "
            + "community_id bigint, "
            + "community_name text, "
            + "title_name text, "
            + "login_account bigint, "
            + "table_version integer); ";

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_TOKEN,
            KEY_SCENE_TYPE,
            KEY_ENTITY_TYPE,
            KEY_ENTITY_CONTENT,
            KEY_NAME,
            KEY_ALIAS,
            KEY_AVATAR,
            KEY_AVATAR_URL,
            KEY_COMMUNITY_TYPE,
            KEY_STATUS,
            KEY_COMMUNITY_ID,
            KEY_COMMUNITY_NAME,
            KEY_TITLE_NAME,
    };

    /**
     * community_type and status are narrowed to byte, so stored values outside -128..127 wrap. The
     * row _id is read into no field.
     */
    private static SceneDTO build(Cursor cursor) {
        SceneDTO dto = null;
        if (cursor != null) {
            dto = new SceneDTO();
            dto.setSceneToken(cursor.getString(_TOKEN));
            dto.setSceneType(cursor.getString(_SCENE_TYPE));
            dto.setEntityType(cursor.getString(_ENTITY_TYPE));
            dto.setEntityContent(cursor.getString(_ENTITY_CONTENT));
            dto.setName(cursor.getString(_NAME));
            dto.setAliasName(cursor.getString(_ALIAS));
            dto.setAvatar(cursor.getString(_AVATAR));
            dto.setAvatarUrl(cursor.getString(_AVATAR_URL));
            dto.setCommunityType((byte) cursor.getInt(_COMMUNITY_TYPE));
            dto.setStatus((byte) cursor.getInt(_STATUS));
            dto.setCommunityId(cursor.getLong(_COMMUNITY_ID));
            dto.setCommunityName(cursor.getString(_COMMUNITY_NAME));
            dto.setTitleName(cursor.getString(_TITLE_NAME));
        }

        return dto;
    }

    /**
     * dto must be non-null; _id is left for the table to assign.
     */
    public static ContentValues deConstruct(SceneDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_TOKEN, dto.getSceneToken());
        values.put(KEY_SCENE_TYPE, dto.getSceneType());
        values.put(KEY_ENTITY_TYPE, dto.getEntityType());
        values.put(KEY_ENTITY_CONTENT, dto.getEntityContent());
        values.put(KEY_NAME, dto.getName());
        values.put(KEY_ALIAS, dto.getAliasName());
        values.put(KEY_AVATAR, dto.getAvatar());
        values.put(KEY_AVATAR_URL, dto.getAvatarUrl());
        values.put(KEY_COMMUNITY_TYPE, dto.getCommunityType());
        values.put(KEY_STATUS, dto.getStatus());
        values.put(KEY_COMMUNITY_ID, dto.getCommunityId());
        values.put(KEY_COMMUNITY_NAME, dto.getCommunityName());
        values.put(KEY_TITLE_NAME, dto.getTitleName());

        return values;
    }

    /**
     * Being synchronized on the class means the table write and the SceneHelper reset of one call
     * finish before another update starts. The provider is written before SceneHelper.reset runs,
     * so if the write throws, the reset is skipped.
     */
    public static synchronized void update(Context context, List<SceneDTO> dtos) {
        if (dtos == null || dtos.size() == 0) {
            deleteAll(context);
            SceneHelper.reset(null);
        } else {
            deleteOldThenInsertNew(context, dtos);
            SceneHelper.reset(dtos);
        }
    }

    private static void deleteAll(Context context) {
        ContentResolver cr = context.getContentResolver();
        // A null selection deletes every row in the table.
        cr.delete(CacheProvider.CacheUri.SCENE, null, null);
    }

    private static void deleteOldThenInsertNew(Context context, List<SceneDTO> dtos) {
        // update already sends empty lists to deleteAll, so this return only guards the call
        // itself.
        if (dtos == null || dtos.size() == 0) {
            return;
        }

        ContentResolver cr = context.getContentResolver();

        ContentValues[] values = new ContentValues[dtos.size()];
        for (int i = 0; i < dtos.size(); i++) {
            values[i] = deConstruct(dtos.get(i));
        }

        // A null where clause is passed because the table has no key column, so the batch's scope
        // is the whole table.
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.SCENE, null, null, values);
        cr.call(CacheProvider.CacheUri.SCENE, "function_cache", null, bundle);
    }

    public static List<SceneDTO> getAll(Context context) {
        List<SceneDTO> dtos = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            // There is no selection and no sort order: all rows come back in the provider's order,
            // and a null cursor gives an empty list.
            cursor = cr.query(CacheProvider.CacheUri.SCENE, PROJECTION, null, null, null);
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
