/*
 * Signs in with a LogonCommand; the answer has the same type as a token logon, but no token is
 * saved here.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.LogonCommand;
import com.taltevo.rest.user.LogonCommandRestResponse;

/**
 * Signs in with an account and a password.
 */
public class LogonRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller stores any token from the
     * answer.
     */
    public LogonRequest(Context context, LogonCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_LOGON_URL);
        setResponseClazz(LogonCommandRestResponse.class);
    }
}
