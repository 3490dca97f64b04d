/*
 * Typed answer of the display-mode request: RestResponseBase plus a settable
 * ServiceAllianceDisplayModeDTO, which carries the mode as a raw byte.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceDisplayModeRestResponse extends RestResponseBase {
    private ServiceAllianceDisplayModeDTO response;

    public ServiceAllianceDisplayModeDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceDisplayModeDTO response) {
        this.response = response;
    }
}
