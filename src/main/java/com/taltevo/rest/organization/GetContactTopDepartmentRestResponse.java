/*
 * Pairs the common response base with one OrganizationDTO payload, which stays null until it is
 * set.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetContactTopDepartmentRestResponse extends RestResponseBase {
    private OrganizationDTO response;

    public OrganizationDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationDTO response) {
        this.response = response;
    }
}
