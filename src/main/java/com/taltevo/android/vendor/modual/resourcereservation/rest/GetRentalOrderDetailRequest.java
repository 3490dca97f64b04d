package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.rentalv2.GetRentalOrderDetailCommand;
import com.taltevo.rest.rentalv2.GetRentalOrderDetailRestResponse;

/**
 * One booking of the user, by its order id.
 */
public class GetRentalOrderDetailRequest extends RestRequestBase {
    /**
     * Sends the order id in the command to the rental order-detail endpoint. The reply is parsed
     * as GetRentalOrderDetailRestResponse.
     */
    public GetRentalOrderDetailRequest(Context context, GetRentalOrderDetailCommand command) {
        super(context, command);
        setApi(ApiConstants.RENTAL_GETRENTALORDERDETAIL_URL);
        setResponseClazz(GetRentalOrderDetailRestResponse.class);
    }
}
