/*
 * Wraps a list of OrganizationMemberDTO entries, stored by reference and null until setMembers is
 * called.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.organization.OrganizationMemberDTO;
import java.util.List;

public class ListOperatePersonnelsResponse {
    private List<OrganizationMemberDTO> members;

    public List<OrganizationMemberDTO> getMembers() {
        return members;
    }

    public void setMembers(List<OrganizationMemberDTO> members) {
        this.members = members;
    }
}
