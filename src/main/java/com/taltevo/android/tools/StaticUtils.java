package com.taltevo.android.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.SharedPreferenceManager;

import java.util.UUID;

/**
 * Facts about the device and the app, and unit conversions.
 */
public class StaticUtils {

    /**
     * Stored through SharedPreferenceManager with the application context.
     */
    public static void setSessionId(String sessionId) {
        SharedPreferenceManager.saveSessionId(TaltevoApp.getContext(), sessionId);
    }

    /** The User-Agent of the app's own HTTP requests: the system's, plus the app and its version. */
    public static String getUserAgent() {
        // http.agent may be unset. Then the agent is only "Taltevo/<versionCode>", e.g.
        // "Taltevo/42".
        String system = System.getProperty("http.agent");
        return (system == null ? "" : system + " ") + "Taltevo/" + getVersionCode();
    }

    /** Whether the installed app was built debuggable. */
    public static boolean isDebuggable() {
        return (TaltevoApp.getContext().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The installed versionCode, or 0 if the package lookup fails.
     */
    public static int getVersionCode() {
        Context context = TaltevoApp.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** A random id for this installation; the caller keeps it. */
    public static String getDeviceID(Context context) {
        // Each call returns a new random UUID, so the caller must store the first one to keep the
        // id stable.
        return UUID.randomUUID().toString();
    }

    private static DisplayMetrics metrics() {
        return TaltevoApp.getContext().getResources().getDisplayMetrics();
    }

    public static int dpToPixel(int dp) {
        // Rounded to whole pixels, e.g. 10dp at density 1.5 gives 15.
        return Math.round(dp * metrics().density);
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    /** The pay server of the system info; before that is known, "/pay" on the REST server's host. */
    public static String getPayServerBase() {
        Context context = TaltevoApp.getContext();
        String host = com.taltevo.android.preferences.LocalPreferences.getString(context, com.taltevo.android.pay.PayCertificate.PREF_KEY_PAY_HOST, null);
        // An empty stored host counts as not yet known.
        if (host != null && host.length() > 0) {
            return host;
        }
        android.net.Uri base = android.net.Uri.parse(com.taltevo.android.volley.vendor.tools.Preferences.getServerBase(context));
        return base.getScheme() + "://" + base.getEncodedAuthority() + "/pay";
    }

    /** Part n (0 major, 1 minor, 2 revision) of the installed versionName "major.minor.revision". */
    private static int versionPart(int n) {
        Context context = TaltevoApp.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String[] parts = name == null ? new String[0] : name.split("\\.");
            // Everything from the first non-digit is cut, so "3-beta" gives 3. A missing part
            // gives 0, so "2.1" has revision 0. A part that starts with a non-digit fails to parse
            // and gives 0.
            return n < parts.length ? Integer.parseInt(parts[n].replaceAll("\\D.*", "")) : 0;
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return 0;
        }
    }

    public static int getMajor() {
        return versionPart(0);
    }

    public static int getMinor() {
        return versionPart(1);
    }

    public static int getRevision() {
        return versionPart(2);
    }

    /** Whether the target version is newer than the installed one. */
    public static boolean hasUpgradle(com.taltevo.rest.version.VersionDTO target) {
        if (target == null) {
            return false;
        }
        // Compares major, then minor, then revision, and the first differing part decides.
        // Installed 2.3.1 against target 2.4.0 gives true at minor (4 > 3). Equal versions give
        // false.
        int[] mine = {getMajor(), getMinor(), getRevision()};
        Integer[] theirs = {target.getMajor(), target.getMinor(), target.getRevision()};
        for (int i = 0; i < mine.length; i++) {
            // A null part of the target counts as 0.
            int t = theirs[i] == null ? 0 : theirs[i];
            if (t != mine[i]) {
                return t > mine[i];
            }
        }
        return false;
    }
}
