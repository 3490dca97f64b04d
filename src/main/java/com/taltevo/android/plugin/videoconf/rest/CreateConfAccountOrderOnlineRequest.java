package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.videoconf.CreateConfAccountOrderOnlineCommand;
import com.taltevo.rest.videoconf.CreateConfAccountOrderOnlineRestResponse;

/**
 * Creates an online order for conference accounts (the older pay platform); the reply is the order for the pay hub.
 */
public class CreateConfAccountOrderOnlineRequest extends RestRequestBase {
    public CreateConfAccountOrderOnlineRequest(Context context, CreateConfAccountOrderOnlineCommand command) {
        super(context, command);
        // The path is relative to the REST base the request class uses. The reply is parsed as the
        // class set below.
        setApi("/conf/createConfAccountOrderOnline");
        setResponseClazz(CreateConfAccountOrderOnlineRestResponse.class);
    }
}
