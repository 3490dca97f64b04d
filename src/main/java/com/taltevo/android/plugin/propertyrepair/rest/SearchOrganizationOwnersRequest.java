/*
 * Request that sends a SearchOrganizationOwnersCommand to /pm/searchOrganizationOwners,
 * registering SearchOrganizationOwnersRestResponse as the type the base class parses the reply
 * into; onBackgroundResult just delegates upward.
 */
package com.taltevo.android.plugin.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.SearchOrganizationOwnersCommand;
import com.taltevo.rest.organization.pm.SearchOrganizationOwnersRestResponse;

public class SearchOrganizationOwnersRequest extends RestRequestBase {

    public SearchOrganizationOwnersRequest(Context context, SearchOrganizationOwnersCommand cmd) {
        super(context, cmd);
        setApi("/pm/searchOrganizationOwners");
        setResponseClazz(SearchOrganizationOwnersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

}
