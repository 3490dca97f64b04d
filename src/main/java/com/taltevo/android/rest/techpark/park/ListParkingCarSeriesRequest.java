/*
 * Lists car brands or one brand's series from the parking endpoint; the answer is read as
 * ListParkingCarSeriesRestResponse and is not cached.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.ListParkingCarSeriesCommand;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;

/**
 * Request for car brands, or the series of one brand.
 */
public class ListParkingCarSeriesRequest extends RestRequestBase {

    /**
     * The command goes unchanged to the base request, which sends it to the car-series api.
     */
    public ListParkingCarSeriesRequest(Context context, ListParkingCarSeriesCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_LISTPARKINGCARSERIES_URL);
        setResponseClazz(ListParkingCarSeriesRestResponse.class);
    }
}
