/*
 * Builds the request that sends an AclinkSyncTimerCommand to /aclink/syncTimer and sets
 * SyncTimerRestResponse as the reply class.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkSyncTimerCommand;
import com.taltevo.rest.aclink.SyncTimerRestResponse;

public class SyncTimerRequest extends RestRequestBase {
    public SyncTimerRequest(Context context, AclinkSyncTimerCommand cmd) {
        super(context, cmd);
        setApi("/aclink/syncTimer");
        setResponseClazz(SyncTimerRestResponse.class);
    }

    /**
     * Passes straight through to the superclass with no extra handling.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
