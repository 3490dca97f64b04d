/*
 * Sends a token logon and, once the answer is read, writes the login token from its body to
 * LocalPreferences, which LogonRequest leaves to its caller.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.LogonByTokenCommand;
import com.taltevo.rest.user.LogonCommandRestResponse;

/**
 * Signs in again with the stored token and keeps the token the server answers with.
 */
public class LogonByTokenRequest extends RestRequestBase {

    public LogonByTokenRequest(Context context, LogonByTokenCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_LOGONBYTOKEN_URL);
        setResponseClazz(LogonCommandRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        LogonCommandRestResponse response = (LogonCommandRestResponse) getRestResponse();
        // When the answer has no body, the stored token is left as it was rather than cleared.
        if (response.getResponse() != null) {
            LocalPreferences.saveToken(getContext(), response.getResponse().getLoginToken());
        }
    }
}
