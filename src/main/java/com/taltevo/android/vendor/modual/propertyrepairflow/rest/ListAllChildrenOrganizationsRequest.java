/*
 * Wraps a ListAllChildrenOrganizationsCommand as a request to
 * ApiConstants.ADMIN_ORG_LISTALLCHILDRENORGANIZATIONS_URL. The reply is read as
 * OrgListAllChildrenOrganizationsRestResponse from the admin package.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.organization.ListAllChildrenOrganizationsCommand;
import com.taltevo.rest.organization.admin.OrgListAllChildrenOrganizationsRestResponse;

public class ListAllChildrenOrganizationsRequest extends RestRequestBase {

    public ListAllChildrenOrganizationsRequest(Context context, ListAllChildrenOrganizationsCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ADMIN_ORG_LISTALLCHILDRENORGANIZATIONS_URL);
        setResponseClazz(OrgListAllChildrenOrganizationsRestResponse.class);
    }
}
