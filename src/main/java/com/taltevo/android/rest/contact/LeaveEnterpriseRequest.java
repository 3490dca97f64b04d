package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;

/**
 * Withdraws the user's membership (or pending application) of an enterprise.
 */
public class LeaveEnterpriseRequest extends RestRequestBase {

    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand command) {
        super(context, command);
        setApi("/enterprise/leaveEnterprise");
        setResponseClazz(RestResponseBase.class);
    }
}
