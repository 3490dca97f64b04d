/*
 * Wraps a CloseTaskCommand as a request to "/pmtask/closeTask". The reply class is plain
 * RestResponseBase, so no typed payload comes back.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CloseTaskCommand;

public class CloseTaskRequest extends RestRequestBase {

    public CloseTaskRequest(Context context, CloseTaskCommand cmd) {
        super(context, cmd);
        setApi("/pmtask/closeTask");
        setResponseClazz(RestResponseBase.class);
    }
}
