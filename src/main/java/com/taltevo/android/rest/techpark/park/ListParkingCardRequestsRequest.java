/*
 * Fetches one page of the user's month-card applications, read as
 * ListParkingCardRequestsRestResponse; paging is left to the caller.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;

/**
 * Request for the month-card applications of the user (one page).
 */
public class ListParkingCardRequestsRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller sets the page it wants
     * before sending.
     */
    public ListParkingCardRequestsRequest(Context context, ListParkingCardRequestsCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_LISTPARKINGCARDREQUESTS_URL);
        setResponseClazz(ListParkingCardRequestsRestResponse.class);
    }
}
