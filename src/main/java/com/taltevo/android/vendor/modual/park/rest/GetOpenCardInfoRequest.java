/*
 * Binds GetOpenCardInfoCommand to the open-card-info API and names GetOpenCardInfoRestResponse as
 * the class its reply is parsed into.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.rest.parking.GetOpenCardInfoRestResponse;

/**
 * Request for what opening an approved month card costs.
 */
public class GetOpenCardInfoRequest extends RestRequestBase {

    /**
     * The API path and response class are fixed here, so callers supply only the command.
     */
    public GetOpenCardInfoRequest(Context context, GetOpenCardInfoCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_GETOPENCARDINFO_URL);
        setResponseClazz(GetOpenCardInfoRestResponse.class);
    }
}
