package com.taltevo.android.tools;

import java.lang.reflect.Method;

/**
 * The vendor system the app runs on (Huawei EMUI, Xiaomi MIUI), read from the build properties.
 */
public class OSUtils {

    private static String prop(String key) {
        try {
            // SystemProperties is a hidden class reached by reflection. Any failure gives "", so
            // the checks read false.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isEMUI() {
        return !prop("ro.build.version.emui").isEmpty();
    }

    public static boolean isMIUI() {
        return !prop("ro.miui.ui.version.name").isEmpty();
    }

    /** The EMUI API level; 0 when not EMUI. */
    public static int getApiLevel() {
        try {
            // A missing or non-numeric value gives 0.
            return Integer.parseInt(prop("ro.build.hw_emui_api_level"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
