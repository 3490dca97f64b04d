/*
 * Configures a request to the parking-card list endpoint with the given command, parsing the reply
 * as ListParkingCardsRestResponse and adding no result handling.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCardsCommand;
import com.taltevo.rest.parking.ListParkingCardsRestResponse;

public class ListParkingCardsRequest extends RestRequestBase {

    public ListParkingCardsRequest(Context context, ListParkingCardsCommand cmd) {
        super(context, cmd);

        setApi("/parking/listParkingCards");
        setResponseClazz(ListParkingCardsRestResponse.class);
    }
}
