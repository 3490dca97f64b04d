/*
 * Holds the owners found as a list of OrganizationOwnerDTO, each with its own list of addresses,
 * stored as given.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.organization.OrganizationOwnerDTO;
import java.util.List;

public class ListOrganizationOwnersResponse {
    private List<OrganizationOwnerDTO> owners;

    public List<OrganizationOwnerDTO> getOwners() {
        return owners;
    }

    public void setOwners(List<OrganizationOwnerDTO> owners) {
        this.owners = owners;
    }
}
