/*
 * Connects code that issues requests to its host. Subclasses decide how requests are queued and
 * cancelled, how progress shows, how results and errors are handled, and how activities start for
 * a result.
 */
package com.taltevo.android.volley.vendor;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.rest.RestResponseBase;

/**
 * Lets a view or helper run requests through its host, which queues them, shows progress and
 * starts activities for results.
 */
public abstract class RequestHandler {

    public interface OnRequestForResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The host activity given at construction, left for subclasses to use.
     */
    protected Activity mActivity;

    public RequestHandler(Activity activity) {
        mActivity = activity;
    }

    public abstract void call(Request request);

    public abstract void cancel(Request request);

    public abstract void progressShow();

    public abstract void progressHide();

    public abstract void onComplete(RestRequestBase request, RestResponseBase response);

    public abstract boolean onError(RestRequestBase request, int error, String errorDescription);

    public abstract void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);
}
