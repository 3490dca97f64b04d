package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * The organisations the signed-in user belongs to or has applied to.
 */
public class ListUserRelatedOrganizationsRestResponse extends RestResponseBase {
    /**
     * This is a bare list of OrganizationDTO. Each entry carries a memberStatus byte, and
     * OrganizationMemberStatus defines the codes for it.
     */
    private List<OrganizationDTO> response;

    public List<OrganizationDTO> getResponse() {
        return response;
    }

    public void setResponse(List<OrganizationDTO> response) {
        this.response = response;
    }
}
