/*
 * Reads and writes the app's local settings in one private SharedPreferences file named by
 * SANDBOX, through typed get and save helpers that each return quietly on a null Context. On top
 * of these, logonSuccess and offLine switch the stored logon state between 3 and 1. They also keep
 * the token, uid and access points in step with the message session manager and the vendor
 * Preferences store, so login data changes must go through both stores. Access points are kept as
 * one joined string and system info as JSON. The device id is generated once and then cached.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.pay.PayCertificate;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.user.LogonCommandResponse;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LocalPreferences {

    /**
     * File name passed to getSharedPreferences by every method here; changing it would leave all
     * values already saved unreachable.
     */
    public static final String SANDBOX = "shared_prefs";

    // preference keys

    public static final String PREF_KEY_FIRST_TIME_OPEN = "pref_key_first_time_open";       // boolean
    public static final String PREF_KEY_INITIAL_SYNC_FAILED = "pref_key_initial_sync_failed";       // boolean

    /**
     * Only 1 and 3 are written: logonSuccess stores 3, offLine stores 1, and isLoggedIn treats
     * anything other than 3, including an absent key, as logged out.
     */
    public static final String PREF_KEY_LOGON_STATE = "pref_key_logon_state";      // 1:logout; 3:login
    public static final String PREF_KEY_USER_CONFIG = "pref_key_user_config";

    /**
     * offLine sets this to an empty string rather than removing it, so getToken returns "" after
     * logout as well as before any login.
     */
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    /**
     * Holds every access point in one string joined with a fixed separator; see saveAccessPoints
     * and getAccessPoints.
     */
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";

    public static final String PREF_KEY_LATEST_LOGON_VERSION = "pref_key_latest_logon_version";

    public static final String PREF_KEY_LAST_LOGON_ACCOUNT_REGION = "pref_key_last_logon_account_region";
    public static final String PREF_KEY_LAST_LOGON_ACCOUNT = "pref_key_last_logon_account";        // string
    /**
     * offLine resets this to 0, and getUid also returns 0 when nothing is stored, so 0 means no
     * logged-in user.
     */
    public static final String PREF_KEY_LAST_LOGON_UID = "pref_key_last_logon_uid";            // long

    public static final String PREF_KEY_DEVICE_ID = "pref_key_device_id";

    public static final String PREF_KEY_USER_SYSTEM_INFO = "pref_key_user_system_info";
    public static final String PREF_KEY_TREASURE_INFO = "pref_key_treasure_info";

    public static final String PREF_KEY_SERVICE_CATEGORY_VERSION = "pref_key_service_category_version";

    public static final String PREF_KEY_PLATE_NUMBER = "pref_key_plate_number";

    public static final String PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN="pref_key_need_show_verify_alert_on_main";
    
    /**
     * Returns the same private file that every typed helper below opens on each call.
     */
    public static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE);
    }

    /**
     * With a null context the result is 0, not defaultValue; with a context, a missing key yields
     * defaultValue.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a save sees the new value, but no write failure is reported to the
        // caller.
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * A null context gives "" whatever defaultValue is; with a context, a missing key yields
     * defaultValue, which may be null, as getDeviceID relies on.
     */
    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A null context gives false even when defaultValue is true.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean isLoggedIn(Context context) {
        if (context == null) {
            return false;
        }
        // Default 1 makes a fresh install, with no stored state, count as logged out.
        return getInt(context, LocalPreferences.PREF_KEY_LOGON_STATE, 1) == 3;
    }

    /**
     * Clears the session in a fixed order: the local keys first, in one apply(), then the message
     * session uid, web cookies, ClubHelper state and finally the vendor store's own logout.
     */
    public static void offLine(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putInt(LocalPreferences.PREF_KEY_LOGON_STATE, 1);
        editor.putString(LocalPreferences.PREF_KEY_TOKEN, "");
        editor.putLong(LocalPreferences.PREF_KEY_LAST_LOGON_UID, 0);
        // Every logout sets the initial-sync flag to true; logonSuccess leaves it untouched.
        editor.putBoolean(LocalPreferences.PREF_KEY_INITIAL_SYNC_FAILED, true);
        // These two keys have no constant in this class and are removed by their literal names.
        editor.remove("key_punch_time");
        editor.remove("key_punch_last_time");
        editor.remove(PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN);
        editor.remove(PREF_KEY_USER_SYSTEM_INFO);
        editor.apply();

        // Uid 0 matches the value just stored under PREF_KEY_LAST_LOGON_UID.
        TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(0L);

        WebUtils.clearCookies(context);
        ClubHelper.recycle();

        Preferences.offLine(context);
    }

    /**
     * response must be non-null, because it is read before anything else. The core login fields go
     * in one apply() and the access points in a second via saveAccessPoints. The same token,
     * content server and access points are then handed to the vendor Preferences store.
     */
    public static void logonSuccess(Context context, int region, String account, LogonCommandResponse response) {
        if (context == null) {
            return;
        }
        List<String> mAccessPoints = response.getAccessPoints();
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putInt(LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        // Records the app version code at which this login happened.
        editor.putInt(LocalPreferences.PREF_KEY_LATEST_LOGON_VERSION, StaticUtils.getVersionCode());
        editor.putInt(LocalPreferences.PREF_KEY_LAST_LOGON_ACCOUNT_REGION, region);
        editor.putString(LocalPreferences.PREF_KEY_LAST_LOGON_ACCOUNT, account);
        editor.putLong(LocalPreferences.PREF_KEY_LAST_LOGON_UID, response.getUid());
        editor.putString(LocalPreferences.PREF_KEY_TOKEN, response.getLoginToken());
        editor.putString(LocalPreferences.PREF_KEY_CONTENT_SERVER, response.getContentServer());

        editor.apply();

        saveAccessPoints(context, mAccessPoints);

        // Keeps the message session manager's uid equal to the value stored under
        // PREF_KEY_LAST_LOGON_UID.
        TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(response.getUid());

        Preferences.logonSuccess(context, response.getLoginToken(), response.getContentServer(), response.getAccessPoints());
    }

    /**
     * Writes the token under the same key to both this file and the vendor Preferences store;
     * getToken reads only this file.
     */
    public static void saveToken(Context context, String token) {
        if (context == null) {
            return;
        }
        saveString(context, LocalPreferences.PREF_KEY_TOKEN, token);
        Preferences.saveString(context, LocalPreferences.PREF_KEY_TOKEN, token); // Vendor
    }

    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        return getString(context, LocalPreferences.PREF_KEY_TOKEN, "");
    }

    public static long getUid(Context context) {
        if (context == null) {
            return 0;
        }
        return getLong(context, LocalPreferences.PREF_KEY_LAST_LOGON_UID, 0);
    }

    /**
     * Returns null only for a null context; otherwise it returns a new, modifiable list.
     */
    public static List<String> getAccessPoints(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences settings = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE);
        String accessPointsString = settings.getString(LocalPreferences.PREF_KEY_ACCESS_POINTS, "");
        // An absent or empty stored value splits into an empty list. The ArrayList copy lets
        // callers add or remove entries, which the fixed-size Arrays.asList view would not allow.
        List<String> accessPoints = new ArrayList<>(Arrays.asList(TextUtils.split(accessPointsString, "‚‗‚")));
        return accessPoints;
    }

    /**
     * A null or empty list stores "", which getAccessPoints reads back as an empty list.
     */
    public static void saveAccessPoints(Context context, List<String> accessPoints) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        if (CollectionUtils.isEmpty(accessPoints)) {
            editor.putString(LocalPreferences.PREF_KEY_ACCESS_POINTS, "");
            editor.apply();
            return;
        }
        // Joins entries with the same separator that getAccessPoints splits on, so ["a", "b"]
        // round-trips as ["a", "b"]; entries must not contain the separator, or they come back
        // split into several.
        editor.putString(LocalPreferences.PREF_KEY_ACCESS_POINTS, TextUtils.join("‚‗‚", accessPoints.toArray(new String[accessPoints.size()])));
        editor.apply();
    }

    public static String getAccount(Context context) {
        if (context == null) {
            return "";
        }
        return getString(context, LocalPreferences.PREF_KEY_LAST_LOGON_ACCOUNT, "");
    }

    /**
     * The id is generated once by StaticUtils.getDeviceID and stored; later calls return the
     * stored value without calling the generator again.
     */
    public static String getDeviceID(Context context) {
        if (context == null) {
            return "";
        }
        // Passing null as the default tells an absent key apart from a stored empty string, so
        // only a missing id starts generation.
        String deviceId = getString(context, LocalPreferences.PREF_KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = StaticUtils.getDeviceID(context);
            saveString(context, PREF_KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static void saveUserSystemInfo(Context context, SystemInfoResponse response) {
        if(context==null)
            return;
        if (response!=null) {
            // The pay host is saved only for a non-null response; a null response leaves the saved
            // host as it was.
            PayCertificate.savePayHost(context,response.getSecurityPayServer());
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        // Stored as JSON; putString with a null value removes the key, so a null response clears
        // the saved info.
        editor.putString(LocalPreferences.PREF_KEY_USER_SYSTEM_INFO, response==null?null:GsonHelper.toJson(response));
        editor.apply();
    }

    public static SystemInfoResponse getUserSystemInfo(Context context) {
        if(context==null)
            return null;
        // Parses the JSON written by saveUserSystemInfo; when nothing is stored, the string handed
        // to the parser is null.
        return GsonHelper.fromJson(getString(context, LocalPreferences.PREF_KEY_USER_SYSTEM_INFO, null), SystemInfoResponse.class);
    }

    public static void remove(Context context, String key) {
        // Does nothing for a null context or for a key that Utils.isNullString rejects.
        if(context==null || Utils.isNullString(key))
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(LocalPreferences.SANDBOX, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }
}
