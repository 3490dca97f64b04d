package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.videoconf.UpdateConfAccountPeriodCommand;
import com.taltevo.rest.videoconf.UpdateConfAccountPeriodRestResponse;

/**
 * Creates the order that renews accounts for some months (the older pay platform).
 */
public class UpdateConfAccountPeriodRequest extends RestRequestBase {
    /**
     * The path and response class are set in the constructor, so both are in place before call()
     * builds the network request.
     */
    public UpdateConfAccountPeriodRequest(Context context, UpdateConfAccountPeriodCommand command) {
        super(context, command);
        setApi("/conf/updateConfAccountPeriod");
        setResponseClazz(UpdateConfAccountPeriodRestResponse.class);
    }
}
