package com.taltevo.android.group;

import android.app.Activity;

import com.taltevo.android.volley.vendor.RequestHandler;

/** Runs the requests of a group list through the screen that hosts it. */
public abstract class GroupHandler extends RequestHandler {

    /**
     * The activity goes to RequestHandler; subclasses supply the handling.
     */
    public GroupHandler(Activity activity) {
        super(activity);
    }
}
