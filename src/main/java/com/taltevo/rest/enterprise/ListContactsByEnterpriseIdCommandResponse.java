/*
 * Result bean wrapping a list of organization contact DTOs; the setter keeps the caller's list
 * reference and the getter hands back that same reference.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.rest.organization.OrganizationContactDTO;
import java.util.List;

public class ListContactsByEnterpriseIdCommandResponse {
    private List<OrganizationContactDTO> contacts;

    public List<OrganizationContactDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<OrganizationContactDTO> contacts) {
        this.contacts = contacts;
    }
}
