/*
 * Builds the REST call for an address's unsettled bills. The constructor fixes the endpoint from
 * ApiConstants and the response type, so a caller only supplies the command and runs the request.
 */
package com.taltevo.android.modual.bill.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.asset.ListNotSettledBillCommand;
import com.taltevo.rest.asset.ListNotSettledBillRestResponse;

/**
 * The unpaid bills of an address.
 */
public class ListNotSettledBillRequest extends RestRequestBase {
    public ListNotSettledBillRequest(Context context, ListNotSettledBillCommand command) {
        super(context, command);
        setApi(ApiConstants.ASSET_LISTNOTSETTLEDBILL_URL);
        setResponseClazz(ListNotSettledBillRestResponse.class);
    }
}
