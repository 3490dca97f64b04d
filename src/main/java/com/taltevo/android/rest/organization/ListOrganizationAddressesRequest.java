/*
 * Asks for an organisation's addresses: the command goes to the organisation-addresses endpoint
 * and the answer is parsed as ListOrganizationAddressesRestResponse; the caller reads it, since
 * nothing is cached here.
 */
package com.taltevo.android.rest.organization;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.organization.ListOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;

/**
 * Request for the addresses of an organisation.
 */
public class ListOrganizationAddressesRequest extends RestRequestBase {

    public ListOrganizationAddressesRequest(Context context, ListOrganizationAddressesCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ORG_LISTORGANIZATIONADDRESSES_URL);
        setResponseClazz(ListOrganizationAddressesRestResponse.class);
    }
}
