/*
 * Typed answer of the enterprise detail request: RestResponseBase plus one ServiceAllianceDTO,
 * readable but without a setter.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceEnterpriseDetailRestResponse extends RestResponseBase {
    private ServiceAllianceDTO response;

    public ServiceAllianceDTO getResponse() {
        return response;
    }
}
