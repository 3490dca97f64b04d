package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

/**
 * An activity link (zl-999979://activity/...): opens the activity route of that path.
 */
public class ActivityScheme extends RouterScheme {
    public ActivityScheme(Activity context, String data) {
        // All handling is RouterScheme's: the scheme is swapped for zl.
        super(context, data);
    }
}
