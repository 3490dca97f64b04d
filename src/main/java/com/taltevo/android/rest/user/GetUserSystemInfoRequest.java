/*
 * Fetches user system info with a SystemInfoCommand, reading the answer as SystemInfoRestResponse;
 * nothing is cached.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;

public class GetUserSystemInfoRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller fills it before sending.
     */
    public GetUserSystemInfoRequest(Context context, SystemInfoCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_SYSTEMINFO_URL);
        setResponseClazz(SystemInfoRestResponse.class);
    }
}
