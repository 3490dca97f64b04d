/*
 * Wraps a GetTaskDetailCommand as a request to ApiConstants.PMTASK_GETTASKDETAIL_URL, with the
 * reply read as GetTaskDetailRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.pmtask.GetTaskDetailCommand;
import com.taltevo.rest.pmtask.GetTaskDetailRestResponse;

public class GetTaskDetailRequest extends RestRequestBase {

    public GetTaskDetailRequest(Context context, GetTaskDetailCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PMTASK_GETTASKDETAIL_URL);
        setResponseClazz(GetTaskDetailRestResponse.class);
    }
}
