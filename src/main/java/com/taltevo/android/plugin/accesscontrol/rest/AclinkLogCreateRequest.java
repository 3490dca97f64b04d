/*
 * Builds the request that posts an AclinkLogCreateCommand to /aclink/createAclinkLog, with
 * CreateAclinkLogRestResponse set as the class for the reply.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkLogCreateCommand;
import com.taltevo.rest.aclink.CreateAclinkLogRestResponse;

public class AclinkLogCreateRequest extends RestRequestBase {
    public AclinkLogCreateRequest(Context context, AclinkLogCreateCommand cmd) {
        super(context, cmd);
        setApi("/aclink/createAclinkLog");
        setResponseClazz(CreateAclinkLogRestResponse.class);
    }

    /**
     * Only calls the superclass, so result handling is that of RestRequestBase.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
