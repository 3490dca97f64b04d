/*
 * Builds the REST call that updates a video conference account period from a typed command and
 * parses the reply as UpdateConfAccountPeriodV2RestResponse.
 */
package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.videoconf.UpdateConfAccountPeriodV2Command;
import com.taltevo.rest.videoconf.UpdateConfAccountPeriodV2RestResponse;

public class UpdateConfAccountPeriodV2Request extends RestRequestBase {
    public UpdateConfAccountPeriodV2Request(Context context, UpdateConfAccountPeriodV2Command command) {
        super(context, command);
        setApi("/conf/updateConfAccountPeriodV2");
        setResponseClazz(UpdateConfAccountPeriodV2RestResponse.class);
    }
}
