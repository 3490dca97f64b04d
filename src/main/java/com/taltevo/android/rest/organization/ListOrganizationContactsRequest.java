/*
 * Asks for an organisation's contacts by sending the command to the organisation-contacts
 * endpoint; the answer is parsed as ListOrganizationContactsRestResponse and handed to the caller
 * without caching.
 */
package com.taltevo.android.rest.organization;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.organization.ListOrganizationContactCommand;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;

/**
 * Request for the contacts of an organisation.
 */
public class ListOrganizationContactsRequest extends RestRequestBase {

    public ListOrganizationContactsRequest(Context context, ListOrganizationContactCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ORG_LISTORGANIZATIONCONTACTS_URL);
        setResponseClazz(ListOrganizationContactsRestResponse.class);
    }
}
