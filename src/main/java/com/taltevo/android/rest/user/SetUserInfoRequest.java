/*
 * Sends changed user info; the answer is read only as RestResponseBase, so it carries no body.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SetUserInfoCommand;

public class SetUserInfoRequest extends RestRequestBase {

    /**
     * The command goes unchanged to the base request, and the user cache is not touched here.
     */
    public SetUserInfoRequest(Context context, SetUserInfoCommand command) {
        super(context, command);
        setApi(ApiConstants.USER_SETUSERINFO_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
