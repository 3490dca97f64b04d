/*
 * Wraps the command into a REST request for one enterprise's conference accounts.
 */
package com.taltevo.android.plugin.videoconf.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.videoconf.ListEnterpriseVideoConfAccountCommand;
import com.taltevo.rest.videoconf.ListVideoConfAccountByEnterpriseIdRestResponse;

/**
 * Lists the conference accounts of an enterprise.
 */
public class ListEnterpriseVideoConfAccountRequest extends RestRequestBase {
    public ListEnterpriseVideoConfAccountRequest(Context context, ListEnterpriseVideoConfAccountCommand command) {
        super(context, command);
        // The path is the by-enterprise-id endpoint, and the reply parses into the matching
        // response type.
        setApi("/conf/listVideoConfAccountByEnterpriseId");
        setResponseClazz(ListVideoConfAccountByEnterpriseIdRestResponse.class);
    }
}
