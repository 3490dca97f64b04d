/*
 * Request that sends the same AclinkUpgradeCommand type as the upgrade-auth request, but to
 * ACLINK_UPGRATEVERIFY_URL, parsing the reply as StringRestResponse; all other behaviour is
 * inherited from RestRequestBase.
 */
package com.taltevo.android.plugin.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.aclink.AclinkUpgradeCommand;
import com.taltevo.rest.StringRestResponse;

public class AclinkUpgradeVerifyRequest extends RestRequestBase {
    public AclinkUpgradeVerifyRequest(Context context, AclinkUpgradeCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.ACLINK_UPGRATEVERIFY_URL);
        setResponseClazz(StringRestResponse.class);
    }
}
