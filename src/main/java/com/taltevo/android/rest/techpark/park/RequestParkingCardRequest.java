/*
 * Sends a month-card application to the parking endpoint; the answer is read as
 * RequestParkingCardRestResponse and left to the caller.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.RequestParkingCardCommand;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

/**
 * Request for applies for a month card.
 */
public class RequestParkingCardRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request; nothing is stored once the answer arrives.
     */
    public RequestParkingCardRequest(Context context, RequestParkingCardCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_REQUESTPARKINGCARD_URL);
        setResponseClazz(RequestParkingCardRestResponse.class);
    }
}
