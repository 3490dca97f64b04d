/*
 * Wraps a GetUserRelatedAddressesByCommunityCommand as a request to
 * ApiConstants.PMTASK_GETUSERRELATEDADDRESSESBYCOMMUNITY_URL. The reply is read as
 * GetUserRelatedAddressesByCommunityRestResponse, and the command is passed on unchanged.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.pmtask.GetUserRelatedAddressesByCommunityCommand;
import com.taltevo.rest.pmtask.GetUserRelatedAddressesByCommunityRestResponse;

public class GetUserRelatedAddressesByCommunityRequest extends RestRequestBase {

    public GetUserRelatedAddressesByCommunityRequest(Context context, GetUserRelatedAddressesByCommunityCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PMTASK_GETUSERRELATEDADDRESSESBYCOMMUNITY_URL);
        setResponseClazz(GetUserRelatedAddressesByCommunityRestResponse.class);
    }
}
