/*
 * Asks the version endpoint for a version's links; the answer is read as
 * GetVersionUrlsRestResponse and is not cached.
 */
package com.taltevo.android.rest.version;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionRequestCommand;

/**
 * Request for the download and info links of a version.
 */
public class GetVersionUrlsRequest extends RestRequestBase {

    /**
     * A VersionRequestCommand, the same type GetUpgradeInfoRequest takes, passes unchanged to the
     * base request.
     */
    public GetVersionUrlsRequest(Context context, VersionRequestCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.VERSION_GETVERSIONURLS_URL);
        setResponseClazz(GetVersionUrlsRestResponse.class);
    }
}
