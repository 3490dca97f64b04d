/*
 * Envelope extending RestResponseBase whose payload is a list of BannerDTO, kept as the same list
 * reference the setter receives.
 */
package com.taltevo.rest.banner;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetBannersRestResponse extends RestResponseBase {
    private List<BannerDTO> response;

    public List<BannerDTO> getResponse() {
        return response;
    }

    public void setResponse(List<BannerDTO> response) {
        this.response = response;
    }
}
