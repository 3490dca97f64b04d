package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;

/**
 * Request for the month cards of a plate in a parking lot.
 */
public class GetParkingCardsRequest extends RestRequestBase {

    /**
     * The cards are not cached here; the caller takes them from the parsed
     * GetParkingCardsRestResponse for the command's plate.
     */
    public GetParkingCardsRequest(Context context, GetParkingCardsCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_GETPARKINGCARDS_URL);
        setResponseClazz(GetParkingCardsRestResponse.class);
    }
}
