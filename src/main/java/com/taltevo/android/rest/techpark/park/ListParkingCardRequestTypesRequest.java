/*
 * Lists the month-card kinds a lot accepts applications for, reading the answer as
 * ListParkingCardRequestTypesRestResponse; nothing is cached.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.ListParkingCardRequestTypesCommand;
import com.taltevo.rest.parking.ListParkingCardRequestTypesRestResponse;

/**
 * Request for the kinds of month card a parking lot takes applications for.
 */
public class ListParkingCardRequestTypesRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller must fill it before sending.
     */
    public ListParkingCardRequestTypesRequest(Context context, ListParkingCardRequestTypesCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_LISTPARKINGCARDREQUESTTYPES_URL);
        setResponseClazz(ListParkingCardRequestTypesRestResponse.class);
    }
}
