/*
 * Creates the fee order of a temporary car through the parking endpoint; the answer is read as
 * CreateParkingTempOrderRestResponse and is not cached.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.rest.parking.CreateParkingTempOrderRestResponse;

/**
 * Request for creates the order of a temporary car's fee.
 */
public class CreateParkingTempOrderRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller fills it before sending.
     */
    public CreateParkingTempOrderRequest(Context context, CreateParkingTempOrderCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_CREATEPARKINGTEMPORDER_URL);
        setResponseClazz(CreateParkingTempOrderRestResponse.class);
    }
}
