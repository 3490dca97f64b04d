/*
 * Extends RestResponseBase with one response field; when searching, note that its type,
 * GetUserRelatedAddressByCommunityResponse, spells Address in the singular.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class GetUserRelatedAddressesByCommunityRestResponse extends RestResponseBase {
    private GetUserRelatedAddressByCommunityResponse response;

    public GetUserRelatedAddressByCommunityResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserRelatedAddressByCommunityResponse response) {
        this.response = response;
    }
}
