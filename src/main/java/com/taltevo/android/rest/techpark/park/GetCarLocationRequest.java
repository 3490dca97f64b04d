/*
 * Asks the parking endpoint where a car stands; the answer is read as GetCarLocationRestResponse
 * and left to the caller.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.GetCarLocationCommand;
import com.taltevo.rest.parking.GetCarLocationRestResponse;

/**
 * Request for where a plate's car stands in a parking lot.
 */
public class GetCarLocationRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request; nothing is stored once the answer arrives.
     */
    public GetCarLocationRequest(Context context, GetCarLocationCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_GETCARLOCATION_URL);
        setResponseClazz(GetCarLocationRestResponse.class);
    }
}
