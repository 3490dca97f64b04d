package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

/**
 * A browser link (zl://browser/...): opens the browser route it names.
 */
public class BrowserScheme extends RouterScheme {
    public BrowserScheme(Activity context, String data) {
        // Handled like any RouterScheme link; the path picks the route.
        super(context, data);
    }
}
