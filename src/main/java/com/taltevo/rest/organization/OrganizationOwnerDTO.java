/*
 * Holds an owner's id and contact name with a list of OrganizationOwnerAddressDTO entries from the
 * pm package, so one owner can have several addresses.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.organization.pm.OrganizationOwnerAddressDTO;
import java.util.List;

public class OrganizationOwnerDTO {
    private Long id;
    private String contactName;
    /**
     * Stored as given; null and an empty list stay distinct, and duplicates are not removed.
     */
    private List<OrganizationOwnerAddressDTO> addresses;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public List<OrganizationOwnerAddressDTO> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<OrganizationOwnerAddressDTO> addresses) {
        this.addresses = addresses;
    }
}
