/*
 * Base for IntentService subclasses that queue requests through RestRequestManager, tagged with
 * the service instance itself.
 */
package com.taltevo.android.services;

import android.app.IntentService;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * A background service that runs requests tagged with itself.
 */
public abstract class IntentServiceBase extends IntentService {

    public IntentServiceBase() {
        // The name passed to IntentService labels its worker thread.
        super("IntentServiceBase");
    }

    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }
}
