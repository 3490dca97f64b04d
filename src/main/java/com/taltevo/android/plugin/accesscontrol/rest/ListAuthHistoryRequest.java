/*
 * Request that sends a ListDoorAuthCommand to ACLINK_LISTAUTHHISTORY_URL and parses the reply as
 * ListAuthHistoryRestResponse; everything beyond choosing endpoint and reply type is inherited
 * from RestRequestBase.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.ListDoorAuthCommand;
import com.taltevo.rest.aclink.ListAuthHistoryRestResponse;

public class ListAuthHistoryRequest extends RestRequestBase {
    public ListAuthHistoryRequest(Context context, ListDoorAuthCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_LISTAUTHHISTORY_URL);
        setResponseClazz(ListAuthHistoryRestResponse.class);
    }
}
