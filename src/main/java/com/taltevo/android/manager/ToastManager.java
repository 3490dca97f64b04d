/*
 * Shows toasts through the application context, so a toast does not keep the activity that asked
 * for it. The resource overloads resolve the string and call the text ones, and both show and
 * toast give a short toast.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts from text or a string resource.
 */
public class ToastManager {

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void show(Context context, String text) {
        showToastShort(context, text);
    }

    public static void toast(Context context, int resId) {
        showToastShort(context, resId);
    }

    public static void toast(Context context, String text) {
        showToastShort(context, text);
    }

    public static void showToastShort(Context context, int resId) {
        if (context != null) {
            showToastShort(context, context.getString(resId));
        }
    }

    public static void showToastShort(Context context, String text) {
        // A null context or null text shows nothing instead of failing. A resource id must still
        // exist, because getString throws for an unknown one.
        if (context != null && text != null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastLong(Context context, int resId) {
        if (context != null) {
            showToastLong(context, context.getString(resId));
        }
    }

    public static void showToastLong(Context context, String text) {
        if (context != null && text != null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }
    }
}
