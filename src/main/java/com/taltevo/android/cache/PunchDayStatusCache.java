package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The attendance status of each day (its intervals and punches), keyed by the day ("yyyy-MM-dd"), as the server sent it last.
 */
public class PunchDayStatusCache {

    public static final Uri URI = CacheProvider.CacheUri.PUNCH_DAY_STATUS_CACHE;
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    private static String key(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static void update(Context context, Long time, GetPunchDayStatusResponse response) {
        String key = key(time == null ? System.currentTimeMillis() : time);
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, key);
        values.put(KEY_JSON, GsonHelper.toJson(response));
        Bundle bundle = CacheUtil.toBundle(URI, KEY_API_KEY + " = ?", new String[]{key}, new ContentValues[]{values});
        try {
            context.getContentResolver().call(URI, CacheProvider.FUNCTION_CACHE, null, bundle);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static GetPunchDayStatusResponse query(Context context, Date date) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(URI, new String[]{KEY_JSON}, KEY_API_KEY + " = ?", new String[]{key(date.getTime())}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return GsonHelper.fromJson(cursor.getString(0), GetPunchDayStatusResponse.class);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            Utils.close(cursor);
        }
        return null;
    }
}
