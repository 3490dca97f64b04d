/*
 * Asks the parking endpoint for a temporary car's fee; the answer is read as
 * GetParkingTempFeeRestResponse and left to the caller.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;

/**
 * Request for the fee of a temporary car.
 */
public class GetParkingTempFeeRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request; nothing is cached once the answer arrives.
     */
    public GetParkingTempFeeRequest(Context context, GetParkingTempFeeCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_GETPARKINGTEMPFEE_URL);
        setResponseClazz(GetParkingTempFeeRestResponse.class);
    }
}
