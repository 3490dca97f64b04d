/*
 * Wraps a CompleteTaskCommand as a request to "/pmtask/completeTask". The reply class is plain
 * RestResponseBase, so no typed payload comes back.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CompleteTaskCommand;

public class CompleteTaskRequest extends RestRequestBase {

    public CompleteTaskRequest(Context context, CompleteTaskCommand cmd) {
        super(context, cmd);
        setApi("/pmtask/completeTask");
        setResponseClazz(RestResponseBase.class);
    }
}
