/*
 * Request that sends a DoorAccessActivingCommand to ACLINK_ACTIVING_URL and parses the reply as
 * ActivingRestResponse; everything beyond choosing endpoint and reply type is inherited from
 * RestRequestBase.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.DoorAccessActivingCommand;
import com.taltevo.rest.aclink.ActivingRestResponse;

public class DoorAccessActivingRequest extends RestRequestBase {
    public DoorAccessActivingRequest(Context context, DoorAccessActivingCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_ACTIVING_URL);
        setResponseClazz(ActivingRestResponse.class);
    }
}
