/*
 * Wraps an AddRequestCommand as a request to the add-custom-request API. The reply is parsed only
 * as the base response type, so callers get no typed payload back.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.AddRequestCommand;

/** Files a request built from a template. */
public class AddCustomRequestRequest extends RestRequestBase {

    public AddCustomRequestRequest(Context context, AddRequestCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.USER_ADDCUSTOMREQUEST_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
