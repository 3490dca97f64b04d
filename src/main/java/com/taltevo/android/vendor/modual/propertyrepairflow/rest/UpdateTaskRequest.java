/*
 * Builds the request that updates a task: the command goes to the base request, and the
 * constructor sets the endpoint and the reply class.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.UpdateTaskCommand;

public class UpdateTaskRequest extends RestRequestBase {

    public UpdateTaskRequest(Context context, UpdateTaskCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PMTASK_UPDATETASKBYORG_URL);
        // Only RestResponseBase is expected back, so the caller learns whether the update
        // succeeded but gets no payload.
        setResponseClazz(RestResponseBase.class);
    }
}
