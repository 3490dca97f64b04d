package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Forum posts as the list requests fetched them, one row per post under the request's api key.
 */
public class PostCache {

    public static final String TABLE_NAME = "table_post_cache";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_POST_ID = "post_id";
    public static final String KEY_CREATE_TIME = "create_time";
    public static final String KEY_JSON = "json";

    /**
     * Column indexes into PROJECTION; they must stay in step with its order.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _POST_ID = 2;
    public static final int _CREATE_TIME = 3;
    public static final int _JSON = 4;

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "api_key text, "
            + "post_id bigint, "
            + "create_time text, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * login_account and table_version are left out, so a cursor over this projection has columns 0
     * to 4.
     */
    public static final String[] PROJECTION = {KEY_MAIN_ID, KEY_API_KEY, KEY_POST_ID, KEY_CREATE_TIME, KEY_JSON};

    /** The post of the cursor's current row. */
    public static PostDTO build(Cursor cursor) {
        // Needs a cursor queried with PROJECTION, since json is read at index 4.
        return GsonHelper.fromJson(cursor.getString(_JSON), PostDTO.class);
    }

    private static ContentValues row(String apiKey, PostDTO post) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_POST_ID, post.getId());
        values.put(KEY_CREATE_TIME, post.getCreateTime());
        values.put(KEY_JSON, GsonHelper.toJson(post));
        return values;
    }

    /** Replaces the posts cached under the api key (e.g. one page of a post list). */
    public static void update(Context context, String apiKey, List<PostDTO> posts) {
        // A null list becomes an empty one, so the replace still runs, with zero rows.
        List<PostDTO> list = posts == null ? new ArrayList<PostDTO>() : posts;
        ContentValues[] values = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            values[i] = row(apiKey, list.get(i));
        }
        // String.valueOf turns a null key into the text "null", which is then matched literally.
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTENT_POST,
                KEY_API_KEY + " = ?", new String[] {String.valueOf(apiKey)}, values);
    }

    /** Keeps a page of a list under its api key: the first page replaces the list, a next page is added. */
    public static void savePage(Context context, String apiKey, boolean firstPage, List<PostDTO> posts) {
        if (firstPage) {
            update(context, apiKey, posts);
        } else {
            add(context, apiKey, posts);
        }
    }

    /** Adds the posts (e.g. a next page) to those cached under the api key, replacing earlier copies of them. */
    public static void add(Context context, String apiKey, List<PostDTO> posts) {
        // Null or empty makes no call at all, unlike update, which still replaces with zero rows.
        if (posts == null || posts.isEmpty()) {
            return;
        }
        // For three posts the selection is "api_key = ? AND post_id IN (?, ?, ?)" with four args:
        // the key, then the ids in list order.
        StringBuilder selection = new StringBuilder(KEY_API_KEY + " = ? AND " + KEY_POST_ID + " IN (");
        String[] args = new String[posts.size() + 1];
        args[0] = String.valueOf(apiKey);
        ContentValues[] values = new ContentValues[posts.size()];
        for (int i = 0; i < posts.size(); i++) {
            PostDTO post = posts.get(i);
            selection.append(i == 0 ? "?" : ", ?");
            args[i + 1] = String.valueOf(post.getId());
            values[i] = row(apiKey, post);
        }
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTENT_POST, selection.append(')').toString(), args, values);
    }

    /** The bulletins (posts) cached under the api key, newest first. */
    public static List<PostDTO> getBulletins(Context context, String apiKey) {
        List<PostDTO> posts = new ArrayList<>();
        Cursor cursor = null;
        try {
            // create_time is a text column, so DESC sorts as text; newest first holds only while
            // the stored times sort as strings in time order.
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_POST, PROJECTION,
                    KEY_API_KEY + " = ?", new String[] {String.valueOf(apiKey)}, KEY_CREATE_TIME + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                PostDTO post = build(cursor);
                // Rows whose json decodes to null are left out.
                if (post != null) {
                    posts.add(post);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return posts;
    }
}
