/*
 * Binds a GetRelevantContactInfoCommand to the relevant-contact-info API path and has the base
 * request parse the reply as UserGetRelevantContactInfoRestResponse.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

public class GetRelevantContactInfoRequest extends RestRequestBase {

    public GetRelevantContactInfoRequest(Context context, GetRelevantContactInfoCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.UI_USER_GETRELEVANTCONTACTINFO_URL);
        setResponseClazz(UserGetRelevantContactInfoRestResponse.class);
    }
}
