package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;
import java.util.Map;

/**
 * The contact lists the server last answered, one row per request (key: the request's api key).
 */
public class ContactCache {

    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_JSON = "json";

    /**
     * One row per api key; the earlier list of that key is replaced.
     */
    public static void updateContactData(Context context, String apiKey, List<Contact> contacts) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(contacts));
        CacheUtil.replace(context, CacheProvider.CacheUri.CONTACT, KEY_API_KEY + " = ?", new String[] {apiKey}, values);
    }

    /** The cached contacts of the request, by index section; null when nothing is cached. */
    public static Map<String, List<Contact>> getDataMap(Context context, String apiKey) {
        // Stored as a flat list; the index sections are rebuilt on every read.
        String json = CacheUtil.queryFirstString(context, CacheProvider.CacheUri.CONTACT, KEY_JSON, KEY_API_KEY + " = ?", new String[] {apiKey});
        List<Contact> contacts = GsonHelper.fromJson(json, new TypeToken<List<Contact>>() {}.getType());
        return contacts == null ? null : ContactsUtil.parseContactBySection(contacts);
    }
}
