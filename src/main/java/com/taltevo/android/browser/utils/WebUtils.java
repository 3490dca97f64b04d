/*
 * Browser helper that empties the WebView cookie store.
 */
package com.taltevo.android.browser.utils;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Helpers of the in-app browser.
 */
public class WebUtils {

    public static void clearCookies(Context context) {
        // No callback, so completion goes unreported.
        CookieManager.getInstance().removeAllCookies(null);
    }
}
