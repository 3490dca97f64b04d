package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

/** Files an enterprise's application to settle in (or view) a leased building. */
public class ApplyEntryRequest extends RestRequestBase {

    public ApplyEntryRequest(Context context, EnterpriseApplyEntryCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/applyEntry");
        // Parsed as the base response only; success or failure is all the caller uses.
        setResponseClazz(RestResponseBase.class);
    }
}
