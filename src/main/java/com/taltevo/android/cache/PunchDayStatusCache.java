/*
 * Caches one day's punch status response as JSON under a key built from that day in the device's
 * time zone, so any time on the same day maps to the same row. update replaces the day's row and
 * query reads it back, and both print and swallow runtime errors.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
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

    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe; the key is year,
     * month and day, zero-padded.
     */
    private static String key(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * A null time stores the response under today's key.
     */
    public static void update(Context context, Long time, GetPunchDayStatusResponse response) {
        String key = key(time == null ? System.currentTimeMillis() : time);
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, key);
        values.put(KEY_JSON, GsonHelper.toJson(response));
        try {
            CacheUtil.replace(context, URI, KEY_API_KEY + " = ?", new String[]{key}, values);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when reading or parsing fails; a null date also ends here, because its
     * NullPointerException is thrown inside the try.
     */
    public static GetPunchDayStatusResponse query(Context context, Date date) {
        try {
            return GsonHelper.fromJson(CacheUtil.queryFirstString(context, URI, KEY_JSON, KEY_API_KEY + " = ?",
                    new String[]{key(date.getTime())}), GetPunchDayStatusResponse.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
