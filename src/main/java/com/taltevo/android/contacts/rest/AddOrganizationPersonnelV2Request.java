/*
 * Describes the V2 add-personnel REST call by pairing its command with an API path and the typed
 * response class that the base request is given for the reply.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.AddOrganizationPersonnelV2Command;
import com.taltevo.rest.organization.admin.OrgAddOrganizationPersonnelRestResponse;

public class AddOrganizationPersonnelV2Request extends RestRequestBase {

    private static final String TAG = AddOrganizationPersonnelV2Request.class.getSimpleName();

    public AddOrganizationPersonnelV2Request(Context context, AddOrganizationPersonnelV2Command addOrganizationPersonnelV2Command) {
        super(context, addOrganizationPersonnelV2Command);
        // This path has no /admin prefix, unlike the first add-personnel request, so the two
        // requests reach different endpoints.
        setApi("/org/addOrganizationPersonnelV2");
        setResponseClazz(OrgAddOrganizationPersonnelRestResponse.class);
    }

}
