/*
 * Wraps a ListOperatePersonnelsCommand as a request to
 * ApiConstants.PMTASK_LISTOPERATEPERSONNELS_URL. The reply is read as
 * ListOperatePersonnelsRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.pmtask.ListOperatePersonnelsCommand;
import com.taltevo.rest.pmtask.ListOperatePersonnelsRestResponse;

public class ListOperatePersonnelsRequest extends RestRequestBase {

    public ListOperatePersonnelsRequest(Context context, ListOperatePersonnelsCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PMTASK_LISTOPERATEPERSONNELS_URL);
        setResponseClazz(ListOperatePersonnelsRestResponse.class);
    }
}
