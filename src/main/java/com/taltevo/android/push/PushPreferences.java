package com.taltevo.android.push;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;

/** The vendor push registration of this device, as "vendor:token" (e.g. "xiaomi:abc"). */
public class PushPreferences {

    public static final String PREF_KEY_PUSH_IDENTIFY = "pref_key_push_identify";

    /** "" when no vendor push is registered. */
    public static String getPushIdentify() {
        // A missing key yields the default "", so callers test isEmpty() to mean no vendor push is
        // registered.
        return LocalPreferences.getString(TaltevoApp.getContext(), PREF_KEY_PUSH_IDENTIFY, "");
    }
}
