/*
 * Fetches one page of the user's parking orders, read as ListParkingRechargeOrdersRestResponse;
 * paging and storage are left to the caller.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersRestResponse;

/**
 * Request for the user's parking orders (one page).
 */
public class ListParkingRechargeOrdersRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller sets the page before
     * sending.
     */
    public ListParkingRechargeOrdersRequest(Context context, ListParkingRechargeOrdersCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_LISTPARKINGRECHARGEORDERS_URL);
        setResponseClazz(ListParkingRechargeOrdersRestResponse.class);
    }
}
