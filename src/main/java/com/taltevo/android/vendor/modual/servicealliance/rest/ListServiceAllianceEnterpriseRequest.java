/*
 * Sends a GetServiceAllianceEnterpriseListCommand to the yellow-page enterprise-list path. The
 * reply is parsed as ListServiceAllianceEnterpriseRestResponse, the type the list fragment casts
 * to before reading its DTOs.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;

/** The service-alliance enterprises of an owner and category. */
public class ListServiceAllianceEnterpriseRequest extends RestRequestBase {

    public ListServiceAllianceEnterpriseRequest(Context context, GetServiceAllianceEnterpriseListCommand cmd) {
        super(context, cmd);
        setApi("/yellowPage/getServiceAllianceEnterpriseList");
        setResponseClazz(ListServiceAllianceEnterpriseRestResponse.class);
    }
}
