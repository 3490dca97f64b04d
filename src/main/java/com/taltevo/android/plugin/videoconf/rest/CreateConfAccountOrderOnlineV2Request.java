/*
 * Builds the REST call that creates an online video conference account order from a typed command
 * and parses the reply as CreateConfAccountOrderOnlineV2RestResponse.
 */
package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.videoconf.CreateConfAccountOrderOnlineV2Command;
import com.taltevo.rest.videoconf.CreateConfAccountOrderOnlineV2RestResponse;

public class CreateConfAccountOrderOnlineV2Request extends RestRequestBase {
    public CreateConfAccountOrderOnlineV2Request(Context context, CreateConfAccountOrderOnlineV2Command command) {
        super(context, command);
        setApi("/conf/createConfAccountOrderOnlineV2");
        setResponseClazz(CreateConfAccountOrderOnlineV2RestResponse.class);
    }
}
