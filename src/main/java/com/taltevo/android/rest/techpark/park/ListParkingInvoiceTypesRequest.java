/*
 * Lists a parking lot's invoice types from the parking endpoint; the answer is read as
 * ListParkingInvoiceTypesRestResponse and is not cached.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;

/**
 * Request for the invoice types of a parking lot.
 */
public class ListParkingInvoiceTypesRequest extends RestRequestBase {

    /**
     * The command passes unchanged to the base request, so the caller fills it before sending.
     */
    public ListParkingInvoiceTypesRequest(Context context, ListParkingInvoiceTypesCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PARKING_LISTPARKINGINVOICETYPES_URL);
        setResponseClazz(ListParkingInvoiceTypesRestResponse.class);
    }
}
