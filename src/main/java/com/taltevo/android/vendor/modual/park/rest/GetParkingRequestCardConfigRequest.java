/*
 * Binds GetParkingRequestCardConfigCommand to the request-card-config API and names
 * GetParkingRequestCardConfigRestResponse as the class its reply is parsed into.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;

/**
 * Request for how a parking lot takes month-card applications.
 */
public class GetParkingRequestCardConfigRequest extends RestRequestBase {

    /**
     * The API path and response class are fixed here, so callers supply only the command.
     */
    public GetParkingRequestCardConfigRequest(Context context, GetParkingRequestCardConfigCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_GETPARKINGREQUESTCARDCONFIG_URL);
        setResponseClazz(GetParkingRequestCardConfigRestResponse.class);
    }
}
