/*
 * Request that sends an AclinkUpgradeCommand to ACLINK_UPGRATEAUTH_URL and parses the reply as
 * UpgrateAuthRestResponse; everything beyond choosing endpoint and reply type is inherited from
 * RestRequestBase.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.AclinkUpgradeCommand;
import com.taltevo.rest.aclink.UpgrateAuthRestResponse;

public class AclinkUpgradeAuthRequest extends RestRequestBase {
    public AclinkUpgradeAuthRequest(Context context, AclinkUpgradeCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_UPGRATEAUTH_URL);
        setResponseClazz(UpgrateAuthRestResponse.class);
    }
}
