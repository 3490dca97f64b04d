/*
 * Extends RestResponseBase but reuses ListAuthorizationCommunityByUserResponse as its payload
 * type, so both community-listing envelopes carry the same list of CommunityDTO entries.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationCommunityByUserRestResponse extends RestResponseBase {
    private ListAuthorizationCommunityByUserResponse response;

    public ListAuthorizationCommunityByUserResponse getResponse() {
        return response;
    }

    public void setResponse(ListAuthorizationCommunityByUserResponse response) {
        this.response = response;
    }
}
