/*
 * Searches the buildings of a community by keyword. It posts the command to the
 * buildings-by-keyword path and parses the reply as ListBuildingsByKeywordRestResponse.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

/**
 * Lists the buildings of a community by keyword.
 */
public class ListBuildingsByKeywordRequest extends RestRequestBase {

    public ListBuildingsByKeywordRequest(Context context, ListBuildingByKeywordCommand command) {
        super(context, command);
        setApi(ApiConstants.ADDRESS_LISTBUILDINGSBYKEYWORD_URL);
        // Callers cast getRestResponse() to this class, so the two must match.
        setResponseClazz(ListBuildingsByKeywordRestResponse.class);
    }
}
