/*
 * Nests the community list one level down: the common response base holds a
 * ListCommunitiesByOrganizationIdResponse, whose communities field holds the entries.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListCommunitiesByOrganizationIdRestResponse extends RestResponseBase {
    private ListCommunitiesByOrganizationIdResponse response;

    public ListCommunitiesByOrganizationIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesByOrganizationIdResponse response) {
        this.response = response;
    }
}
