/*
 * Binds a GetCustomRequestTemplateCommand to the custom-request-template API. It also tells the
 * request base to parse the reply as GetCustomRequestTemplateRestResponse, which carries the
 * template.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.user.GetCustomRequestTemplateCommand;
import com.taltevo.rest.user.GetCustomRequestTemplateRestResponse;

/** The request form template of a type. */
public class GetCustomRequestTemplateRequest extends RestRequestBase {

    public GetCustomRequestTemplateRequest(Context context, GetCustomRequestTemplateCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.USER_GETCUSTOMREQUESTTEMPLATE_URL);
        setResponseClazz(GetCustomRequestTemplateRestResponse.class);
    }
}
