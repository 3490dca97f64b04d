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

    public static void setSessionId(String sessionId) {
        SharedPreferenceManager.saveSessionId(TaltevoApp.getContext(), sessionId);
    }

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
        return UUID.randomUUID().toString();
    }

    private static DisplayMetrics metrics() {
        return TaltevoApp.getContext().getResources().getDisplayMetrics();
    }

    public static int dpToPixel(int dp) {
        return Math.round(dp * metrics().density);
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }
}
