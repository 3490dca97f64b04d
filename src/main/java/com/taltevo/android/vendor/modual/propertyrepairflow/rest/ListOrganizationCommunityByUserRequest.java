/*
 * Builds the request that lists an organization's communities for a user: the given command is
 * handed to the base request, and the constructor then fixes the endpoint and the class the reply
 * is read into.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.pmtask.ListOrganizationCommunityByUserCommand;
import com.taltevo.rest.pmtask.ListOrganizationCommunityByUserRestResponse;

public class ListOrganizationCommunityByUserRequest extends RestRequestBase {

    public ListOrganizationCommunityByUserRequest(Context context, ListOrganizationCommunityByUserCommand cmd) {
        super(context, cmd);
        // The endpoint and response class are set after super(context, cmd), so they stay fixed
        // for every instance of this request.
        setApi(ApiConstants.PMTASK_LISTORGANIZATIONCOMMUNITYBYUSER_URL);
        setResponseClazz(ListOrganizationCommunityByUserRestResponse.class);
    }
}
