/*
 * Sends a keyword search for apartments to the property-management keyword path. The reply is
 * parsed as ListCommunityApartmentsByBuildingNameRestResponse, a type named for a building-name
 * query, so callers read that type's fields.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.address.ListCommunityApartmentsByBuildingNameRestResponse;
import com.taltevo.rest.address.ListPropApartmentsByKeywordCommand;


/**
 * Lists the apartments of a building by keyword.
 */
public class ListApartmentsByKeywordRequest extends RestRequestBase {

    public ListApartmentsByKeywordRequest(Context context, ListPropApartmentsByKeywordCommand command) {
        super(context, command);
        setApi(ApiConstants.PM_LISTPROPAPARTMENTSBYKEYWORD_URL);
        // This class decides the type getRestResponse() returns to callers.
        setResponseClazz(ListCommunityApartmentsByBuildingNameRestResponse.class);
    }
}
