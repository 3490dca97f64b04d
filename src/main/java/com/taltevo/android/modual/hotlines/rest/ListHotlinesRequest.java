/*
 * Builds the request for a community's hotline list. Unlike the other requests here, its endpoint
 * path is written inline instead of coming from ApiConstants.
 */
package com.taltevo.android.modual.hotlines.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.hotline.ListHotlinesCommand;
import com.taltevo.rest.hotline.ListHotlinesRestResponse;

/**
 * The service hotlines of a community.
 */
public class ListHotlinesRequest extends RestRequestBase {
    public ListHotlinesRequest(Context context, ListHotlinesCommand command) {
        super(context, command);
        setApi("/hotline/listHotlines");
        setResponseClazz(ListHotlinesRestResponse.class);
    }
}
