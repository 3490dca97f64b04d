package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

/**
 * The signed-in user's info as the server last sent it, kept as JSON in the local preferences.
 */
public class UserCacheSupport {
    private static final String PREF_KEY_USER_INFO = "pref_key_user_info";

    public static UserInfo get(Context context) {
        String json = LocalPreferences.getString(context, PREF_KEY_USER_INFO, null);
        // Null when nothing has been saved.
        return json == null ? null : GsonHelper.fromJson(json, UserInfo.class);
    }

    public static void update(Context context, UserInfo userInfo) {
        // A null userInfo is ignored; the info saved before stays.
        if (userInfo != null)
            LocalPreferences.saveString(context, PREF_KEY_USER_INFO, GsonHelper.toJson(userInfo));
    }
}
