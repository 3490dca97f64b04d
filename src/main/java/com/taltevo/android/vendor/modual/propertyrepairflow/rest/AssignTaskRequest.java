/*
 * Wraps an AssignTaskCommand as a request to "/pmtask/assignTask". The reply class is plain
 * RestResponseBase, so no typed payload comes back.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.AssignTaskCommand;

public class AssignTaskRequest extends RestRequestBase {

    public AssignTaskRequest(Context context, AssignTaskCommand cmd) {
        super(context, cmd);
        setApi("/pmtask/assignTask");
        setResponseClazz(RestResponseBase.class);
    }
}
