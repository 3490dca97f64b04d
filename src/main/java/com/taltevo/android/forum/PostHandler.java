package com.taltevo.android.forum;

import android.app.Activity;

import com.taltevo.android.volley.vendor.RequestHandler;

/** Runs the requests of post actions (like, delete, vote...) through the screen showing the posts. */
public abstract class PostHandler extends RequestHandler {

    /**
     * The activity is handed to RequestHandler, which runs the requests through it.
     */
    public PostHandler(Activity activity) {
        super(activity);
    }
}
