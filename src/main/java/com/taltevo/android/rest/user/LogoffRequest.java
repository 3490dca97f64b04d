package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.user.LogoffCommand;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;

/**
 * Signs the user out on the server: the login token is no longer valid.
 */
public class LogoffRequest extends RestRequestBase {

    public LogoffRequest(Context context, LogoffCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_LOGOFF_URL);
        // The reply is parsed as RestResponseBase; this request does not clear the token stored in
        // LocalPreferences.
        setResponseClazz(RestResponseBase.class);
    }
}
