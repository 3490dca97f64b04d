/*
 * Builds the request that sends a WifiMgmtCmd to /aclink/wifiMgmt, with ActivingRestResponse set
 * as the reply class.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.plugin.accesscontrol.rest.temporary.WifiMgmtCmd;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ActivingRestResponse;

public class WifiMgmtRequest extends RestRequestBase {
    public WifiMgmtRequest(Context context, WifiMgmtCmd cmd) {
        super(context, cmd);
        setApi("/aclink/wifiMgmt");
        setResponseClazz(ActivingRestResponse.class);
    }

    /**
     * Only calls the superclass, leaving result handling to RestRequestBase.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
