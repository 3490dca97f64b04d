/*
 * Request that sends an AclinkDeleteByIdCommand to ACLINK_DELETEDOORAUTH_URL; the reply is parsed
 * as a plain RestResponseBase, so nothing beyond the base response fields comes back.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.AclinkDeleteByIdCommand;
import com.taltevo.rest.RestResponseBase;

public class DeleteDoorAuthRequest extends RestRequestBase {
    public DeleteDoorAuthRequest(Context context, AclinkDeleteByIdCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_DELETEDOORAUTH_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
