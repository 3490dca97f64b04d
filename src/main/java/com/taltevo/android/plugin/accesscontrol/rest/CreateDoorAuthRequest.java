/*
 * Request that sends a CreateDoorAuthCommand to ACLINK_CREATEAUTH_URL; the reply is parsed as a
 * plain RestResponseBase, so it carries no payload beyond the base response fields.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.CreateDoorAuthCommand;
import com.taltevo.rest.RestResponseBase;

public class CreateDoorAuthRequest extends RestRequestBase {
    public CreateDoorAuthRequest(Context context, CreateDoorAuthCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_CREATEAUTH_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
