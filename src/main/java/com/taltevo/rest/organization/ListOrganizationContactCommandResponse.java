/*
 * Holds the contacts found as a list of OrganizationContactDTO under the name members, stored as
 * given.
 */
package com.taltevo.rest.organization;

import java.util.List;

public class ListOrganizationContactCommandResponse {
    private List<OrganizationContactDTO> members;

    public List<OrganizationContactDTO> getMembers() {
        return members;
    }

    public void setMembers(List<OrganizationContactDTO> members) {
        this.members = members;
    }
}
