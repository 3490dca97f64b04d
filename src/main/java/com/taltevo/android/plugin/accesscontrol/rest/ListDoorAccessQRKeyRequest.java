/*
 * Builds the request for /aclink/listDoorAccessQRKey with ListDoorAccessQRKeyRestResponse as the
 * reply class.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRestResponse;

public class ListDoorAccessQRKeyRequest extends RestRequestBase {
    /**
     * Unlike the other requests here, takes no command and calls the context-only base
     * constructor, so no command object is supplied.
     */
    public ListDoorAccessQRKeyRequest(Context context) {
        super(context);
        setApi("/aclink/listDoorAccessQRKey");
        setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
