/*
 * Builds the request that sends an UpdateAndQueryQRCmd to /aclink/updateAndQueryQR; its reply
 * class is ListDoorAccessQRKeyRestResponse, the same one ListDoorAccessQRKeyRequest uses, so both
 * replies are read as that type.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.plugin.accesscontrol.rest.temporary.UpdateAndQueryQRCmd;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRestResponse;

public class UpdateAndQueryQRResquest extends RestRequestBase {
    public UpdateAndQueryQRResquest(Context context, UpdateAndQueryQRCmd cmd) {
        super(context, cmd);
        setApi("/aclink/updateAndQueryQR");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
