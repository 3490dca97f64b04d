package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups the user has seen, one row per group (key: its id), findable by the forum it owns.
 */
public class GroupCacheSupport {

    public static final String TABLE_NAME = "table_neighbor_group";

    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_FORUM_ID = "forum_id";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "group_id bigint, "
            + "forum_id bigint, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer);";

    /** Stores the group, replacing its earlier row. */
    public static void update(Context context, GroupDTO group) {
        // The group id is the row key, so groups without one are skipped.
        if (group == null || group.getId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_GROUP_ID, group.getId());
        // May be null. SQL "= ?" never matches NULL, so such a group cannot be found by
        // getByForumId.
        values.put(KEY_FORUM_ID, group.getOwningForumId());
        values.put(KEY_JSON, GsonHelper.toJson(group));
        // Deletes the rows of this group id, then inserts, so this path keeps at most one row per
        // group.
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTENT_NGROUP, KEY_GROUP_ID + " = ?",
                new String[] {String.valueOf(group.getId())}, values);
    }

    /** The cached group that owns the forum; null when none is cached. */
    public static GroupDTO getByForumId(Context context, long forumId) {
        // If several cached groups name the same forum, the first row wins.
        String json = CacheUtil.queryFirstString(context, CacheProvider.CacheUri.CONTENT_NGROUP, KEY_JSON,
                KEY_FORUM_ID + " = ?", new String[] {String.valueOf(forumId)});
        return json == null ? null : GsonHelper.fromJson(json, GroupDTO.class);
    }

    /** Stores the groups, each replacing its earlier row. */
    public static void update(Context context, List<GroupDTO> groups) {
        // One provider call per group: n groups cost n calls, each replacing on its own.
        if (groups != null) {
            for (GroupDTO group : groups) {
                update(context, group);
            }
        }
    }

    /** The cached group; null when it is not cached. */
    public static GroupDTO getByGroupId(Context context, long groupId) {
        String json = CacheUtil.queryFirstString(context, CacheProvider.CacheUri.CONTENT_NGROUP, KEY_JSON,
                KEY_GROUP_ID + " = ?", new String[] {String.valueOf(groupId)});
        return json == null ? null : GsonHelper.fromJson(json, GroupDTO.class);
    }

    /** The cached groups of the privacy that the user created or is an active member of, oldest row first. */
    public static List<GroupDTO> getActiveGroup(Context context, GroupPrivacy privacy) {
        List<GroupDTO> groups = new ArrayList<>();
        // Read once, for the whole scan.
        long uid = LocalPreferences.getUid(context);
        Cursor cursor = null;
        try {
            // Ordered by _id. update deletes and re-inserts, so a group cached again gets a larger
            // _id and moves to the end.
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_NGROUP, new String[] {KEY_JSON},
                    null, null, "_id");
            while (cursor != null && cursor.moveToNext()) {
                GroupDTO group = GsonHelper.fromJson(cursor.getString(0), GroupDTO.class);
                // Privacy must match, and the user must be the creator or an active member; a null
                // field fails its test. The match is done after parsing, so every row is parsed.
                if (group != null && group.getPrivateFlag() != null && group.getPrivateFlag() == privacy.getCode()
                        && ((group.getCreatorUid() != null && group.getCreatorUid() == uid)
                        || (group.getMemberStatus() != null && group.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()))) {
                    groups.add(group);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return groups;
    }

    /** Drops the cached group (the user left it or it was deleted). */
    public static void delete(Context context, long groupId) {
        // Removes every row of this group id.
        context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_NGROUP, KEY_GROUP_ID + " = ?",
                new String[] {String.valueOf(groupId)});
    }
}
