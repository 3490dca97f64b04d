/*
 * Caches Entity objects in a content-provider table where rows are matched by numeric id plus
 * entity type, with the entity JSON and its community, region and forum fields stored as columns.
 * build and deConstruct translate between cursor rows and Entity, and every read selects
 * PROJECTION so the index constants line up. Single-entity writes go through update, which queries
 * first and then updates or inserts. Bulk writes per type go through updateAll, which either hands
 * a batch to the provider's function_cache call or deletes the type's rows when the list is empty.
 * update and updateAll share the class lock; reads and delete do not.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class EntityCache {
    public static final String TABLE_NAME = "table_entity";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ID = "id";
    public static final String KEY_ENTITY_TYPE = "entity_type";
    public static final String KEY_DISPLAY_NAME = "display_name";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_JSON = "json";
    public static final String KEY_COMMUNITY_TYPE = "community_type";
    public static final String KEY_COMMUNITY = "community";
    public static final String KEY_COMMUNITY_ID = "community_id";
    public static final String KEY_REGION = "region";
    public static final String KEY_REGION_ID = "region_id";
    public static final String KEY_DEFAULT_FORUM_ID = "default_forum_id";
    public static final String KEY_FEEDBACK_FORUM_ID = "feedback_forum_id";

    /**
     * Indexes follow PROJECTION order, not the order of the KEY_ constants: avatar sits at 3 and
     * display_name at 4, both in PROJECTION and in the table.
     */
    public static final int _MAIN_ID = 0;
    public static final int _ID = 1;
    public static final int _ENTITY_TYPE = 2;
    public static final int _AVATAR = 3;
    public static final int _DISPLAY_NAME = 4;
    public static final int _JSON = 5;
    public static final int _COMMUNITY_TYPE = 6;
    public static final int _COMMUNITY = 7;
    public static final int _COMMUNITY_ID = 8;
    public static final int _REGION = 9;
    public static final int _REGION_ID = 10;
    public static final int _DEFAULT_FORUM_ID = 11;
    public static final int _FEEDBACK_FORUM_ID = 12;

    public static final String SQL_CRATE_TABLE = "create table if not exists "+ TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "id bigint, "
            + "entity_type text, "
            + "avatar text, "
            + "display_name text, "
            + "json text, "
            + "community_type integer, "
            + "community text, "
            + "community_id bigint, "
            + "region text, "
            + "region_id bigint, "
            + "default_forum_id bigint, "
            + "feedback_forum_id bigint, "
            + "login_account bigint, "
            + "table_version integer); ";

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_ID,
            KEY_ENTITY_TYPE,
            KEY_AVATAR,
            KEY_DISPLAY_NAME,
            KEY_JSON,
            KEY_COMMUNITY_TYPE,
            KEY_COMMUNITY,
            KEY_COMMUNITY_ID,
            KEY_REGION,
            KEY_REGION_ID,
            KEY_DEFAULT_FORUM_ID,
            KEY_FEEDBACK_FORUM_ID,
    };

    /**
     * The Entity constructor takes display name before avatar, the reverse of the column order, so
     * each argument reads its own index. community_type is narrowed to byte, so a stored value
     * above 127 wraps negative, e.g. 200 becomes -56.
     */
    public static Entity build(Cursor cursor) {
        Entity entity = null;
        if (cursor != null) {
            entity = new Entity(
                    cursor.getLong(_ID),
                    cursor.getString(_DISPLAY_NAME),
                    cursor.getString(_AVATAR),
                    cursor.getString(_ENTITY_TYPE),
                    cursor.getString(_JSON),
                    (byte) cursor.getInt(_COMMUNITY_TYPE),
                    cursor.getString(_COMMUNITY),
                    cursor.getLong(_COMMUNITY_ID),
                    cursor.getString(_REGION),
                    cursor.getLong(_REGION_ID),
                    cursor.getLong(_DEFAULT_FORUM_ID),
                    cursor.getLong(_FEEDBACK_FORUM_ID));
        }
        return entity;
    }

    /**
     * entity must be non-null. _id is left out so the table assigns it, and login_account and
     * table_version are not set.
     */
    public static ContentValues deConstruct(Entity entity) {
        ContentValues values = new ContentValues();
        values.put(KEY_ID, entity.getId());
        values.put(KEY_ENTITY_TYPE, entity.getEntityType());
        values.put(KEY_DISPLAY_NAME, entity.getDisplayName());
        values.put(KEY_AVATAR, entity.getAvatar());
        values.put(KEY_JSON, entity.getEntityJson());
        values.put(KEY_COMMUNITY_TYPE, entity.getCommunityType());
        values.put(KEY_COMMUNITY, entity.getCommunity());
        values.put(KEY_COMMUNITY_ID, entity.getCommunityId());
        values.put(KEY_REGION, entity.getRegion());
        values.put(KEY_REGION_ID, entity.getRegionId());
        values.put(KEY_DEFAULT_FORUM_ID, entity.getDefaultForumId());
        values.put(KEY_FEEDBACK_FORUM_ID, entity.getFeedbackForumId());
        return values;
    }

    public static Entity get(Context context, String entityType, long entityId) {
        ContentResolver cr = context.getContentResolver();
        Entity entity = null;
        Cursor cursor = null;
        try {
            // The id is a long, so concatenating it adds only digits, while the type string is
            // bound. Only the first matching row is read, and with no order clause, which
            // duplicate that is depends on the provider.
            String where = KEY_ID + " = " + entityId + " AND " + KEY_ENTITY_TYPE + " = ?";
            String[] args = new String[] {String.valueOf(entityType)};
            cursor = cr.query(CacheProvider.CacheUri.ENTITY, PROJECTION, where, args, null);
            if (cursor != null && cursor.moveToNext()) {
                entity = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        return entity;
    }

    private static final String TAG = EntityCache.class.getSimpleName();

    /**
     * 直接根据ID查询记录，返回最新一条
     * @param context 上下文
     * @param entityId 实体ID
     */
    public static Entity getById(Context context, long entityId) {
        ContentResolver cr = context.getContentResolver();
        Entity entity = null;
        Cursor cursor = null;
        try {
            // Matches on id alone, so a row of any entity type with this id can be returned.
            String where = KEY_ID + " = " + entityId;
            String orderBy = KEY_MAIN_ID + " DESC";//按_id从大到小排序，取最新一条
            cursor = cr.query(CacheProvider.CacheUri.ENTITY, PROJECTION, where, null, orderBy);
            if (cursor != null && cursor.moveToNext()) {
                entity = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        return entity;
    }

    public static List<Entity> getByEntityType(Context context, String entityType) {
        ContentResolver cr = context.getContentResolver();
        List<Entity> entities = new ArrayList<>();
        Cursor cursor = null;
        try {
            String where = KEY_ENTITY_TYPE + " = ?";
            String[] args = new String[] {String.valueOf(entityType)};
            cursor = cr.query(CacheProvider.CacheUri.ENTITY, PROJECTION, where, args, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    entities.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return entities;
    }

    /**
     * Being synchronized on the class makes the query-then-write pair atomic against other update
     * and updateAll callers in this process. Two calls for the same id and type therefore cannot
     * both see no row and both insert. A null entity is ignored.
     */
    public static synchronized void update(Context context, Entity entity) {
        if (null != entity) {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = null;
            String selectionClause = KEY_ID + " = " + entity.getId()
                    + " AND " + KEY_ENTITY_TYPE + " = ?";
            String[] selectionArgs = new String[] {String.valueOf(entity.getEntityType())};
            try {
                cursor = cr.query(CacheProvider.CacheUri.ENTITY, PROJECTION, selectionClause, selectionArgs, null);
                if (cursor != null && cursor.moveToNext()) {
                    // The update reuses the query's selection, so if duplicates already exist,
                    // every one of them is overwritten.
                    cr.update(CacheProvider.CacheUri.ENTITY, deConstruct(entity), selectionClause, selectionArgs);
                } else {
                    cr.insert(CacheProvider.CacheUri.ENTITY, deConstruct(entity));
                }
            } finally {
                Utils.close(cursor);
            }
        }
    }

    public static synchronized void updateAll(Context context, String entityType, List<Entity> entities) {
        // The type is escaped inline because the bundle is built with null selection args; for
        // type user the clause is entity_type = 'user'.
        String where = KEY_ENTITY_TYPE + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(entityType));

        ContentResolver cr = context.getContentResolver();

        if (entities != null && entities.size() != 0) {
            ContentValues[] values = new ContentValues[entities.size()];
            for (int i = 0; i < entities.size(); i++) {
                values[i] = deConstruct(entities.get(i));
            }

            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.ENTITY, where, null, values);
            cr.call(CacheProvider.CacheUri.ENTITY, "function_cache", null, bundle);
        } else {
            // An empty or null list clears every cached row of this type rather than leaving the
            // old rows in place.
            cr.delete(CacheProvider.CacheUri.ENTITY, where, null);
        }
    }

    public static void delete(Context context, String entityType, long entityId) {
        ContentResolver cr = context.getContentResolver();
        // Removes every row with this type and id, duplicates included.
        String where = KEY_ENTITY_TYPE + " = ?" + " AND " + KEY_ID + " = " + entityId;
        cr.delete(CacheProvider.CacheUri.ENTITY, where, new String[] {String.valueOf(entityType)});
    }
}
