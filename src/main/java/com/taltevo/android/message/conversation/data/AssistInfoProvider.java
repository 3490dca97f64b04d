/*
 * Replaces conversation tags through the content resolver and holds the DDL of their table.
 * saveInfo deletes every row with the same session and key, then inserts the new value, so each
 * save leaves its value as the one row it wrote for that pair.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;

/** Keeps conversation tags in CacheProvider ASSIST_INFO, one value per session and key. */
public class AssistInfoProvider {

    public static final String TABLE_NAME = "table_assist_info";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "session_identifier text, "
            + "tag_key text, "
            + "tag_value text, "
            + "login_account bigint, "
            + "table_version integer);";

    private final Context mContext;

    public AssistInfoProvider(Context context) {
        // The application context is kept, so the provider does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public void saveInfo(AssistInfo info) {
        ContentResolver cr = mContext.getContentResolver();
        // String.valueOf turns a null session or key into the text "null", which is matched
        // literally.
        cr.delete(CacheProvider.CacheUri.ASSIST_INFO, "session_identifier = ? AND tag_key = ?",
                new String[] {String.valueOf(info.sessionIdentifier), String.valueOf(info.tagKey)});
        ContentValues values = new ContentValues();
        values.put("session_identifier", info.sessionIdentifier);
        values.put("tag_key", info.tagKey);
        values.put("tag_value", info.tagValue);
        // saveInfo puts neither login_account nor table_version.
        cr.insert(CacheProvider.CacheUri.ASSIST_INFO, values);
    }
}
