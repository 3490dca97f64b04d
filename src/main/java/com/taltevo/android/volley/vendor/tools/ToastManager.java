package com.taltevo.android.volley.vendor.tools;

import android.content.Context;

/** The REST layer's toast helper; shows through the app's ToastManager. */
public class ToastManager {

    /**
     * The fully qualified name is needed because the simple name ToastManager means this class.
     * Both overloads pass straight through.
     */
    public static void show(Context context, String text) {
        com.taltevo.android.manager.ToastManager.show(context, text);
    }

    public static void show(Context context, int resId) {
        com.taltevo.android.manager.ToastManager.show(context, resId);
    }
}
