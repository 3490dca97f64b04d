/*
 * Builds the request that lists an organisation tree: it wraps the given command, names the
 * tree-listing endpoint and the class its answer is parsed into, and adds no handling of its own.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;

public class ListAllTreeOrganizationsRequest extends RestRequestBase {

    public ListAllTreeOrganizationsRequest(Context context, ListAllTreeOrganizationsCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ORG_LISTALLTREEORGANIZATIONS_URL);
        setResponseClazz(ListAllTreeOrganizationsRestResponse.class);
    }
}
