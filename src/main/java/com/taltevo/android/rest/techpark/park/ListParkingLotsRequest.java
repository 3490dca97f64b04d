/*
 * Lists the current community's parking lots, reading the answer as ListParkingLotsRestResponse;
 * nothing is cached.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;

/**
 * Request for the parking lots of the current community.
 */
public class ListParkingLotsRequest extends RestRequestBase {

    /**
     * The command goes unchanged to the base request, which sends it to the parking-lots api.
     */
    public ListParkingLotsRequest(Context context, ListParkingLotsCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_LISTPARKINGLOTS_URL);
        setResponseClazz(ListParkingLotsRestResponse.class);
    }
}
