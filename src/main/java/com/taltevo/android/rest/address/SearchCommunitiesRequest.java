/*
 * Sends a community search command to the search path and parses the reply as
 * SearchCommunitiesRestResponse. All setup happens in the constructor.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;


/**
 * Searches communities by keyword.
 */
public class SearchCommunitiesRequest extends RestRequestBase {

    public SearchCommunitiesRequest(Context context, SearchCommunityCommand command) {
        super(context, command);
        setApi(ApiConstants.ADDRESS_SEARCHCOMMUNITIES_URL);
        setResponseClazz(SearchCommunitiesRestResponse.class);
    }
}
