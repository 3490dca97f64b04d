package com.taltevo.android.rest.enterprise;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.ApplyForEnterpriseContactCommand;

/**
 * Sends the user's application to join a company, which waits for the company's approval.
 */
public class ApplyForEnterpriseContactRequest extends RestRequestBase {

    public ApplyForEnterpriseContactRequest(Context context, ApplyForEnterpriseContactCommand command) {
        super(context, command);
        setApi(ApiConstants.ORG_APPLYFORENTERPRISECONTACT_URL);
        // Only the base status is parsed; the application still waits for approval, so no
        // membership is read here.
        setResponseClazz(RestResponseBase.class);
    }
}
