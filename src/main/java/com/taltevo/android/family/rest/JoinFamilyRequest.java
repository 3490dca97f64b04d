package com.taltevo.android.family.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetFamilyRestResponse;

/**
 * Asks to join a family; answers the family as it now stands for the user.
 */
public class JoinFamilyRequest extends RestRequestBase {
    /**
     * Takes the same command and answers the same response type as GetFamilyRequest, so one
     * callback handles both.
     */
    public JoinFamilyRequest(Context context, GetFamilyCommand command) {
        super(context, command);
        setApi(ApiConstants.FAMILY_JOIN_URL);
        setResponseClazz(GetFamilyRestResponse.class);
    }
}
