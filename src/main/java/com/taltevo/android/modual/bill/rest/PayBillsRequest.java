package com.taltevo.android.modual.bill.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.asset.PayBillsCommand;
import com.taltevo.rest.asset.PayBillsRestResponse;

/**
 * Prepares the payment of bills: answers the order the pay hub pays.
 */
public class PayBillsRequest extends RestRequestBase {
    /**
     * Answers are parsed as PayBillsRestResponse, whose response is handed to the pay hub.
     */
    public PayBillsRequest(Context context, PayBillsCommand command) {
        super(context, command);
        setApi(ApiConstants.ASSET_PAYBILLS_URL);
        setResponseClazz(PayBillsRestResponse.class);
    }
}
