package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.SearchGroupCommand;
import com.taltevo.rest.group.SearchRestResponse;

/** A page of the public groups that match a query. */
public class SearchRequest extends RestRequestBase {
    public SearchRequest(Context context, SearchGroupCommand command) {
        super(context, command);
        setApi("/group/search");
        // The query and the page come from the command; the answer parses as SearchRestResponse.
        setResponseClazz(SearchRestResponse.class);
    }
}
