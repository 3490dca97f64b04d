/*
 * Request that sends a ListOrganizationContactCommand to /admin/org/listOrganizationPersonnels and
 * has the base class parse the reply as OrgListOrganizationPersonnelsRestResponse.
 */
package com.taltevo.android.plugin.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.ListOrganizationContactCommand;
import com.taltevo.rest.organization.admin.OrgListOrganizationPersonnelsRestResponse;

public class ListOrganizationContactRequest extends RestRequestBase {

    public ListOrganizationContactRequest(Context context, ListOrganizationContactCommand cmd) {
        super(context, cmd);
        setApi("/admin/org/listOrganizationPersonnels");
        // The reply type is the personnel-listing response, so callers read contacts out of that
        // shape; the override below only delegates.
        setResponseClazz(OrgListOrganizationPersonnelsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

}
