/*
 * Defines the base message table and turns a BaseMessage into the column values for one row of it.
 */
package com.taltevo.android.message;

import android.content.ContentValues;

/** Rows of the base message cache (CacheProvider BASE_MESSAGE). */
public class BaseMessageBuilder {

    public static final String TABLE_NAME = "table_base_message";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "app_id bigint, "
            + "store_sequence bigint, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer);";

    public static ContentValues toContentValues(BaseMessage message) {
        // Only four columns are filled: the table assigns _id, and table_version stays null. A
        // null appId is stored as null.
        ContentValues values = new ContentValues();
        values.put("app_id", message.appId);
        values.put("store_sequence", message.storeSequence);
        values.put("json", message.json);
        values.put("login_account", message.loginAccount);
        return values;
    }
}
