/*
 * Keeps connection settings and login session data in one private SharedPreferences file.
 * initialize stores the server base, API prefix and cache directory. logonSuccess stores the
 * token, content server and access points, and offLine blanks those three while keeping the
 * initialize values. getUrl reads the stored base through VolleyTrigger.getContext(), so
 * initialize should run before relative URLs are resolved.
 */
package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.volley.VolleyTrigger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class Preferences {

    /**
     * Name of the one preferences file that every method here reads and writes; renaming it leaves
     * values saved under the old name unreachable.
     */
    private static final String SANDBOX = "shared_prefs";

    /**
     * Server base, API prefix and cache dir are written by initialize; token, content server and
     * access points are written by logonSuccess and blanked by offLine.
     */
    public static final String PREF_KEY_SERVER_BASE = "pref_key_url_base";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    public static final String PREF_KEY_API_PREFIX = "pref_key_api_prefix";
    public static final String PREF_KEY_CACHE_DIR = "pref_key_cache_dir";
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";

    /**
     * With a null context each getter returns zero or an empty string, not defValue; otherwise it
     * returns the stored value, or defValue when the key is absent.
     */
    public static int getInt(final Context context, final String name, final int defValue) {
        if (context != null) {
            return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getInt(name, defValue);
        }
        return 0;
    }

    /**
     * The savers use the context without a null check, and apply() makes the new value visible to
     * reads at once while the disk write finishes in the background.
     */
    public static void saveInt(final Context context, final String name, final int value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX,
                Context.MODE_PRIVATE).edit();
        editor.putInt(name, value);
        editor.apply();
    }

    public static long getLong(final Context context, final String name, final long defValue) {
        if (context != null) {
            return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getLong(name, defValue);
        }

        return 0L;
    }

    public static void saveLong(final Context context, final String name, final long value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX,
                Context.MODE_PRIVATE).edit();
        editor.putLong(name, value);
        editor.apply();
    }

    public static float getFloat(final Context context, final String name, final float defValue) {
        if (context != null) {
            return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getFloat(name, defValue);
        }

        return 0f;
    }

    public static void saveFloat(final Context context, final String name, final float value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX,
                Context.MODE_PRIVATE).edit();
        editor.putFloat(name, value);
        editor.apply();
    }

    public static String getString(final Context context, final String name, final String defValue) {
        if (context != null) {
            return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                    .getString(name, defValue);
        }

        return "";
    }

    public static void saveString(final Context context, final String name, final String value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX,
                Context.MODE_PRIVATE).edit();
        editor.putString(name, value);
        editor.apply();
    }

    /**
     * Writes empty strings instead of removing the keys, so later getters see "" and
     * getAccessPoints returns an empty list.
     */
    public static void offLine(Context context) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_KEY_TOKEN, "");
        editor.putString(PREF_KEY_CONTENT_SERVER, "");
        editor.putString(PREF_KEY_ACCESS_POINTS, "");
        editor.apply();
    }

    public static void logonSuccess(Context context, String token, String contentServer, List<String> accessPoints) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_KEY_TOKEN, token);
        editor.putString(PREF_KEY_CONTENT_SERVER, contentServer);

        // A null or empty list skips this write, so access points saved by an earlier login stay
        // in storage.
        if (CollectionUtils.isNotEmpty(accessPoints)) {
            // Access points are stored as a single string joined by a separator
            final CharSequence join = TextUtils.join("\u201a\u2017\u201a", accessPoints.toArray(new String[accessPoints.size()]));
            // For example ["a", "b"] is stored as a, the three-character separator, then b.
            // getAccessPoints splits on the same separator, so the two must be changed together.
            editor.putString(PREF_KEY_ACCESS_POINTS, join.toString());
        }

        editor.apply();
    }

    public static String getToken(Context context) {
        String token = getString(context, PREF_KEY_TOKEN, "");
        return token;
    }

    public static String getServerBase(Context context) {
        String baseUrl = getString(context, PREF_KEY_SERVER_BASE, "");
        return baseUrl;
    }

    public static String getContentServer(Context context) {
        String baseUrl = getString(context, PREF_KEY_CONTENT_SERVER, "");
        return baseUrl;
    }

    public static String getPrefix(Context context) {
        String prefix = getString(context, PREF_KEY_API_PREFIX, "");
        return prefix;
    }

    /**
     * An empty stored value gives an empty list; the result is a new ArrayList, so callers can
     * change it without affecting storage.
     */
    public static List<String> getAccessPoints(Context context) {
        final SharedPreferences sharedPreference = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        final String join = sharedPreference.getString(PREF_KEY_ACCESS_POINTS, "");
        return new ArrayList<>(Arrays.asList(TextUtils.split(join, "\u201a\u2017\u201a")));
    }

    /**
     * All three values are written through one editor and one apply(), so they are stored
     * together.
     */
    public static void initialize(final Context context, final String base, final String domain, final String cacheDir) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();

        editor.putString(PREF_KEY_SERVER_BASE, base);

        //local domain prefix
        editor.putString(PREF_KEY_API_PREFIX, domain);

        //Cache directory
        editor.putString(PREF_KEY_CACHE_DIR, cacheDir);

        editor.apply();
    }

    public static String getUrl(String url) {
        if (TextUtils.isEmpty(url)
                || !(url.startsWith("http://") || url.startsWith("https://"))) {
            String base = Preferences.getString(VolleyTrigger.getContext(), Preferences.PREF_KEY_SERVER_BASE, "");
            StringBuilder builder = new StringBuilder(base);
            if (!base.endsWith("/")) {
                builder.append("/");
            }

            if (url.startsWith("/")) {
                builder.append(url.substring(1));
            } else {
                builder.append(url);
            }

            url = builder.toString();
        }

        return url;
    }
}
