/*
 * Binds GetRechargeResultCommand to the recharge-order-result API and names
 * GetRechargeOrderResultRestResponse as the class its reply is parsed into.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.GetRechargeResultCommand;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;

/**
 * Request for the result of a recharge order.
 */
public class GetRechargeOrderResultRequest extends RestRequestBase {

    /**
     * The API path and response class are fixed here, so callers supply only the command.
     */
    public GetRechargeOrderResultRequest(Context context, GetRechargeResultCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_GETRECHARGEORDERRESULT_URL);
        setResponseClazz(GetRechargeOrderResultRestResponse.class);
    }
}
