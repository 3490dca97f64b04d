package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

public class SearchOrganizationOwnersRestResponse extends RestResponseBase {
    private ListOrganizationOwnersResponse response;

    public ListOrganizationOwnersResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrganizationOwnersResponse response) {
        this.response = response;
    }
}
