/*
 * Serialises a form template and its draft values together as one JSON entry per api key through
 * the cache provider, and reads either half back from that entry. Both reads parse the same row,
 * so template and draft always come from one save.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormDTO;

import java.util.Map;

/**
 * An approval form's template and the user's draft values, one row per template request (its api
 * key), so the form can be built offline and a draft survives leaving the screen.
 */
public class ApprovalCache {

    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /**
     * Gson serialises this holder, so renaming its fields would stop rows saved earlier from
     * parsing back.
     */
    private static class Entry {
        GeneralFormDTO template;
        Map<String, String> formValues;
    }

    /**
     * Each call rewrites the whole row, so a draft saved with a null template drops the template
     * cached before.
     */
    public static void update(Context context, String apiKey, GeneralFormDTO template, Map<String, String> formValues) {
        Entry entry = new Entry();
        entry.template = template;
        entry.formValues = formValues;
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(entry));
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.APPROVAL_CACHE, KEY_API_KEY + " = ?", new String[]{apiKey}, new ContentValues[]{values});
        // Unlike CacheUtil.replace, a failing provider call is printed and swallowed here, so a
        // provider failure never reaches the caller.
        try {
            context.getContentResolver().call(CacheProvider.CacheUri.APPROVAL_CACHE, CacheProvider.FUNCTION_CACHE, null, bundle);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static GeneralFormDTO queryTemplate(Context context, String apiKey) {
        Entry entry = query(context, apiKey);
        return entry == null ? null : entry.template;
    }

    public static Map<String, String> queryFormValues(Context context, String apiKey) {
        Entry entry = query(context, apiKey);
        return entry == null ? null : entry.formValues;
    }

    private static Entry query(Context context, String apiKey) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.APPROVAL_CACHE, new String[]{KEY_JSON}, KEY_API_KEY + " = ?", new String[]{apiKey}, null);
            // Null comes back both when no row matches and when the read or parse throws a
            // RuntimeException.
            if (cursor != null && cursor.moveToFirst()) {
                return GsonHelper.fromJson(cursor.getString(0), Entry.class);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            Utils.close(cursor);
        }
        return null;
    }
}
