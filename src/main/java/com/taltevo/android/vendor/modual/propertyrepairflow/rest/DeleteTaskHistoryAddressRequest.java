/*
 * Wraps a DeleteTaskHistoryAddressCommand as a request to the path held in
 * ApiConstants.PMTASK_DELETETASKHISTORYADDRESS_URL. The reply class is plain RestResponseBase, so
 * only the base reply fields are read.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.DeleteTaskHistoryAddressCommand;

public class DeleteTaskHistoryAddressRequest extends RestRequestBase {

    public DeleteTaskHistoryAddressRequest(Context context, DeleteTaskHistoryAddressCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PMTASK_DELETETASKHISTORYADDRESS_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
