/*
 * Builds the request that sends an AclinkRemoteOpenCommand to /aclink/remoteOpen and sets
 * StringResultRestResponse as the reply class.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.message.client.StringResultRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkRemoteOpenCommand;

public class AclinkRemoteOpenRequest extends RestRequestBase {
    public AclinkRemoteOpenRequest(Context context, AclinkRemoteOpenCommand cmd) {
        super(context, cmd);
        setApi("/aclink/remoteOpen");
        setResponseClazz(StringResultRestResponse.class);
    }

    /**
     * Delegates unchanged to RestRequestBase; there is no request-specific result handling.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
