/*
 * Builds the request that sends a ListCommunitiesByOrganizationIdCommand to
 * /org/listCommunitiesByOrganizationId, the only path here outside /aclink, and sets
 * ListCommunitiesByOrganizationIdRestResponse as the reply class.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListCommunitiesByOrganizationIdCommand;
import com.taltevo.rest.organization.ListCommunitiesByOrganizationIdRestResponse;

public class ListCommunitiesByOrganizationIdRequest extends RestRequestBase {
    public ListCommunitiesByOrganizationIdRequest(Context context, ListCommunitiesByOrganizationIdCommand cmd) {
        super(context, cmd);
        setApi("/org/listCommunitiesByOrganizationId");
        setResponseClazz(ListCommunitiesByOrganizationIdRestResponse.class);
    }

    /**
     * Overrides only to call the superclass; behavior is unchanged from RestRequestBase.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
