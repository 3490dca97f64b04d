package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;

/** One page of the signed-in user's rental bills. */
public class FindUserRentalBillsRequest extends RestRequestBase {

    /**
     * Paging follows the command's page anchor. The reply is parsed as
     * FindUserRentalBillsRestResponse.
     */
    public FindUserRentalBillsRequest(Context context, FindRentalBillsCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.RENTAL_FINDUSERRENTALBILLS_URL);
        setResponseClazz(FindUserRentalBillsRestResponse.class);
    }
}
