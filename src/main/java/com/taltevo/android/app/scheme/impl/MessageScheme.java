package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

/**
 * A message link (zl-999979://message/...): opens the message route of that path.
 */
public class MessageScheme extends RouterScheme {
    public MessageScheme(Activity context, String data) {
        // Handled like any RouterScheme link; the path picks the route.
        super(context, data);
    }
}
