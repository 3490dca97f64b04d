package com.taltevo.android.imageloader;

import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Loads images for views; loads started for a screen are cancelled with it.
 */
public class RequestManager {

    public static void cancelAll(Object tag) {
        RestRequestManager.cancelAll(tag);
    }
}
