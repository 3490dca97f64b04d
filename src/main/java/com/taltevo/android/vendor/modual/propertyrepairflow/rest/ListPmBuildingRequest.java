/*
 * Builds the request that lists buildings for the property task flow: the building command goes to
 * the base request, and the constructor fixes the endpoint and the reply class.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.community.ListBuildingCommand;
import com.taltevo.rest.community.ListBuildingsRestResponse;

public class ListPmBuildingRequest extends RestRequestBase {

    public ListPmBuildingRequest(Context context, ListBuildingCommand cmd) {
        super(context, cmd);
        // The endpoint constant is used as it stands; it is the pmtask one, not a community
        // endpoint, even though the command and response come from the community package.
        setApi(ApiConstants.PMTASK_LISKPMTASKBUILDINGS_URL);
        setResponseClazz(ListBuildingsRestResponse.class);
    }
}
