/*
 * Keeps the latest "Me" page config as a JSON string under one LocalPreferences key, converting it
 * with GsonHelper on each save and read, so a read returns what the last save stored.
 */
package com.taltevo.android.user.account;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;

/**
 * The "Me" page config as the server last sent it.
 */
public class AccountPreferences {
    private static final String PREF_KEY_ACCOUNT_CONFIG = "pref_key_account_config";

    public static ListActivePersonalCenterSettingsResponse getAccountConfig(Context context) {
        String json = LocalPreferences.getString(context, PREF_KEY_ACCOUNT_CONFIG, null);
        // When nothing has been stored, this returns null without parsing anything.
        return json == null ? null : GsonHelper.fromJson(json, ListActivePersonalCenterSettingsResponse.class);
    }

    public static void saveAccountConfig(Context context, ListActivePersonalCenterSettingsResponse config) {
        // Saving null hands null to saveString instead of a JSON text.
        LocalPreferences.saveString(context, PREF_KEY_ACCOUNT_CONFIG, config == null ? null : GsonHelper.toJson(config));
    }
}
