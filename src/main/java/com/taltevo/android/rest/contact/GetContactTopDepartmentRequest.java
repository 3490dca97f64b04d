/*
 * Fetches the top department of a contact list for the given command. It posts to the organization
 * path and parses the reply as GetContactTopDepartmentRestResponse.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.organization.GetContactTopDepartmentCommand;
import com.taltevo.rest.organization.GetContactTopDepartmentRestResponse;

public class GetContactTopDepartmentRequest extends RestRequestBase {

    public GetContactTopDepartmentRequest(Context context, GetContactTopDepartmentCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ORG_GETCONTACTTOPDEPARTMENT_URL);
        setResponseClazz(GetContactTopDepartmentRestResponse.class);
    }
}
