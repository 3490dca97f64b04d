package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Fetches the address of the page with the phone-call rates; it takes no command.
 */
public class GetConfTelPriceRequest extends RestRequestBase {
    public GetConfTelPriceRequest(Context context) {
        // Built without a command, so no parameters go with the call.
        super(context);
        setApi("/conf/getConfTelPrice");
        setResponseClazz(StringRestResponse.class);
    }
}
