/*
 * Wraps an OrganizationMenuResponse in the common response base; its organizationMenu field holds
 * a root OrganizationDTO with children nested below.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;

public class OrgListAllChildrenOrganizationsRestResponse extends RestResponseBase {
    private OrganizationMenuResponse response;

    public OrganizationMenuResponse getResponse() {
        return response;
    }

    public void setResponse(OrganizationMenuResponse response) {
        this.response = response;
    }
}
