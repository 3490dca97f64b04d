/*
 * Describes one REST call: the constructor hands the add-personnel command to RestRequestBase and
 * fixes the admin API path, and unlike the V2 request it sets no response class.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.AddOrganizationPersonnelCommand;

public class AddOrganizationPersonnelRequest extends RestRequestBase {

    private static final String TAG = AddOrganizationPersonnelRequest.class.getSimpleName();

    public AddOrganizationPersonnelRequest(Context context, AddOrganizationPersonnelCommand addOrganizationPersonnelCommand) {
        super(context, addOrganizationPersonnelCommand);
        setApi("/admin/org/addOrganizationPersonnel");
    }
}
