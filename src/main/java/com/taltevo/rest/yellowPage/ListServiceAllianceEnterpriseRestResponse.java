/*
 * Typed answer of the enterprise listing: RestResponseBase plus a ServiceAllianceListResponse,
 * readable but without a setter.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class ListServiceAllianceEnterpriseRestResponse extends RestResponseBase {
    private ServiceAllianceListResponse response;

    public ServiceAllianceListResponse getResponse() {
        return response;
    }
}
