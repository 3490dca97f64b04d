/*
 * Asks the version endpoint about the newest app version; the answer is read as
 * GetUpgradeInfoRestResponse and is not cached.
 */
package com.taltevo.android.rest.version;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.version.GetUpgradeInfoRestResponse;
import com.taltevo.rest.version.VersionRequestCommand;

/**
 * Request for the newest version of the app.
 */
public class GetUpgradeInfoRequest extends RestRequestBase {

    /**
     * A VersionRequestCommand, the same type GetVersionUrlsRequest takes, passes unchanged to the
     * base request.
     */
    public GetUpgradeInfoRequest(Context context, VersionRequestCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.VERSION_GETUPGRADEINFO_URL);
        setResponseClazz(GetUpgradeInfoRestResponse.class);
    }
}
