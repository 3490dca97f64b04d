/*
 * Requests namespace details through the namespace-detail endpoint; only the plain
 * RestResponseBase is named as the answer class, not a detail-specific subclass.
 */
package com.taltevo.android.rest.namespace;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;

/**
 * Reads the namespace the app belongs to.
 */
public class GetNamespaceDetailRequest extends RestRequestBase {

    public GetNamespaceDetailRequest(Context context, GetNamespaceDetailCommand command) {
        super(context, command);
        setApi(ApiConstants.NAMESPACE_GETNAMESPACEDETAIL_URL);
        setResponseClazz(RestResponseBase.class);
    }
}
