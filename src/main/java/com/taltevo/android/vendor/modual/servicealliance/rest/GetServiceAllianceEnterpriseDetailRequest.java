/*
 * Wraps a GetServiceAllianceEnterpriseDetailCommand as a REST request to the yellow-page
 * enterprise-detail API. The constructor fixes that path and has the reply parsed into
 * GetServiceAllianceEnterpriseDetailRestResponse.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseDetailCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseDetailRestResponse;

/**
 * Description: 获取企业详情
 **/

public class GetServiceAllianceEnterpriseDetailRequest extends RestRequestBase {

    public GetServiceAllianceEnterpriseDetailRequest(Context context, GetServiceAllianceEnterpriseDetailCommand cmd) {
        super(context, cmd);
        setApi("/yellowPage/getServiceAllianceEnterpriseDetail");
        setResponseClazz(GetServiceAllianceEnterpriseDetailRestResponse.class);
    }
}
