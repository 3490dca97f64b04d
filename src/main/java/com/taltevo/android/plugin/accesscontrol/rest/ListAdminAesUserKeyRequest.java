/*
 * Request with no command object, built from the context alone, that calls
 * ACLINK_LISTADMINAESUSERKEY_URL and parses the reply as ListAdminAesUserKeyRestResponse.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.ListAdminAesUserKeyRestResponse;

public class ListAdminAesUserKeyRequest extends RestRequestBase {
    public ListAdminAesUserKeyRequest(Context context) {
        super(context);
        setApi(ApiConstants.ACLINK_LISTADMINAESUSERKEY_URL);
        setResponseClazz(ListAdminAesUserKeyRestResponse.class);
    }
}
