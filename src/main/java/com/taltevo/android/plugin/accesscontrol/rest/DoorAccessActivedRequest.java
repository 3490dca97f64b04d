/*
 * Request that sends a DoorAccessActivedCommand to ACLINK_ACTIVE_URL; the reply is parsed as a
 * plain RestResponseBase, so nothing beyond the base response fields comes back.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.rest.RestResponseBase;

public class DoorAccessActivedRequest extends RestRequestBase {
    public DoorAccessActivedRequest(Context context, DoorAccessActivedCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_ACTIVE_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
