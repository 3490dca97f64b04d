/*
 * Builds the request that lists task categories: the command is passed to the base request, and
 * the constructor then sets the endpoint and the class its reply is parsed into.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.pmtask.ListTaskCategoriesCommand;
import com.taltevo.rest.pmtask.ListTaskCategoriesRestResponse;

public class ListTaskCategoriesRequest extends RestRequestBase {

    public ListTaskCategoriesRequest(Context context, ListTaskCategoriesCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PMTASK_LISTTASKCATEGORIES_URL);
        setResponseClazz(ListTaskCategoriesRestResponse.class);
    }
}
