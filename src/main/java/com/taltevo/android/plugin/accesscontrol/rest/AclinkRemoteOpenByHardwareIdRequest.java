/*
 * Builds the request that sends an AclinkRemoteOpenByHardwareIdCommand to
 * /aclink/remoteOpenByHardwareId; the reply class is StringResultRestResponse, the same one
 * AclinkRemoteOpenRequest uses for /aclink/remoteOpen.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.message.client.StringResultRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkRemoteOpenByHardwareIdCommand;

public class AclinkRemoteOpenByHardwareIdRequest extends RestRequestBase {
    public AclinkRemoteOpenByHardwareIdRequest(Context context, AclinkRemoteOpenByHardwareIdCommand cmd) {
        super(context, cmd);
        setApi("/aclink/remoteOpenByHardwareId");
        setResponseClazz(StringResultRestResponse.class);
    }

    /**
     * Adds nothing to the superclass handling.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
