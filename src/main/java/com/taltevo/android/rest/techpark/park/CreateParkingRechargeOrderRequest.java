/*
 * Creates a month-card recharge order through the parking endpoint; the answer comes back as
 * CreateParkingRechargeOrderRestResponse and nothing is cached.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;

/**
 * Request for creates the order of a month-card recharge.
 */
public class CreateParkingRechargeOrderRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller fills it before sending.
     */
    public CreateParkingRechargeOrderRequest(Context context, CreateParkingRechargeOrderCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_CREATEPARKINGRECHARGEORDER_URL);
        setResponseClazz(CreateParkingRechargeOrderRestResponse.class);
    }
}
