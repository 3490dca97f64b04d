/*
 * Wraps a GetPrivilegesCommand as a request whose reply is read as GetPrivilegesRestResponse. It
 * also carries a community id and name that the caller sets and can read back from the request
 * object in its callback.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.pmtask.GetPrivilegesCommand;
import com.taltevo.rest.pmtask.GetPrivilegesRestResponse;

public class GetPrivilegesRequest extends RestRequestBase {

    /** The community the privileges are asked for, carried to the reply handler. */
    private long communityId;
    /**
     * Like communityId, it lives only on this request object; the constructor hands just the
     * command to the base class.
     */
    private String communityName;

    public GetPrivilegesRequest(Context context, GetPrivilegesCommand cmd) {
        super(context, cmd);
        setApi(ApiConstants.PMTASK_GETPRIVILEGES_URL);
        setResponseClazz(GetPrivilegesRestResponse.class);
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
