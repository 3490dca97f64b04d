/*
 * Builds the request that sends a CreateDoorVisitorCommand to /aclink/createDoorVistor; the reply
 * maps to the bare RestResponseBase rather than a request-specific subclass.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.CreateDoorVisitorCommand;

public class CreateDoorVistorRequest extends RestRequestBase {
    public CreateDoorVistorRequest(Context context, CreateDoorVisitorCommand cmd) {
        super(context, cmd);
        setApi("/aclink/createDoorVistor");
        setResponseClazz(RestResponseBase.class);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
