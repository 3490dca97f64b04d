/*
 * Lists a month card's recharge rates from the parking endpoint; the answer is read as
 * ListParkingRechargeRatesRestResponse and is not cached.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.ListParkingRechargeRatesCommand;
import com.taltevo.rest.parking.ListParkingRechargeRatesRestResponse;

/**
 * Request for the recharge rates of a month card.
 */
public class ListParkingRechargeRatesRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller fills it before sending.
     */
    public ListParkingRechargeRatesRequest(Context context, ListParkingRechargeRatesCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_LISTPARKINGRECHARGERATES_URL);
        setResponseClazz(ListParkingRechargeRatesRestResponse.class);
    }
}
