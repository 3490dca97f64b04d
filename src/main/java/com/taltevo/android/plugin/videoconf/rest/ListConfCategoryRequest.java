package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.videoconf.ListConfCategoryCommand;
import com.taltevo.rest.videoconf.ListConfCategoryRestResponse;

/**
 * Lists the account kinds on sale to an enterprise and how many valid accounts it holds.
 */
public class ListConfCategoryRequest extends RestRequestBase {
    public ListConfCategoryRequest(Context context, ListConfCategoryCommand command) {
        super(context, command);
        // The reply is parsed into ListConfCategoryRestResponse.
        setApi("/conf/listConfCategory");
        setResponseClazz(ListConfCategoryRestResponse.class);
    }
}
