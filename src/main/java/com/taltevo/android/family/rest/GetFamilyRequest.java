/*
 * REST request for one family, built from a GetFamilyCommand and sent to the family-get API.
 */
package com.taltevo.android.family.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetFamilyRestResponse;

/**
 * A family with the user's membership and its members.
 */
public class GetFamilyRequest extends RestRequestBase {
    public GetFamilyRequest(Context context, GetFamilyCommand command) {
        super(context, command);
        setApi(ApiConstants.FAMILY_GET_URL);
        // FamilyDetailFragment relies on the responses being parsed into this class when it casts
        // them.
        setResponseClazz(GetFamilyRestResponse.class);
    }
}
