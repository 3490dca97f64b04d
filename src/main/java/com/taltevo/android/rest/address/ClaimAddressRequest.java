/*
 * Sends the claim-address command to its path and parses the reply into plain RestResponseBase,
 * with no command-specific response type.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;

import com.taltevo.rest.address.ClaimAddressCommand;
import com.taltevo.rest.RestResponseBase;

/**
 * Claims an apartment as the user's address.
 */
public class ClaimAddressRequest extends RestRequestBase {

    public ClaimAddressRequest(Context context, ClaimAddressCommand command) {
        super(context, command);
        setApi(ApiConstants.ADDRESS_CLAIMADDRESS_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
