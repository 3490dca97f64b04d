/*
 * Pairs the common response base with one OrganizationTreeDTO, whose trees list nests further
 * nodes of the same type.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListAllTreeOrganizationsRestResponse extends RestResponseBase {
    private OrganizationTreeDTO response;

    public OrganizationTreeDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationTreeDTO response) {
        this.response = response;
    }
}
