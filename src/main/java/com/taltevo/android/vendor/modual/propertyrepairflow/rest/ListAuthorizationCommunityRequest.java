/*
 * Wraps a ListAuthorizationCommunityCommand as a request to
 * "/pmtask/listAuthorizationCommunityByUser". The reply is read as
 * ListAuthorizationCommunityByUserRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityByUserRestResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityCommand;

public class ListAuthorizationCommunityRequest extends RestRequestBase {

    public ListAuthorizationCommunityRequest(Context context, ListAuthorizationCommunityCommand cmd) {
        super(context, cmd);
        setApi("/pmtask/listAuthorizationCommunityByUser");
        setResponseClazz(ListAuthorizationCommunityByUserRestResponse.class);
    }
}
