/*
 * Holds one OrganizationDTO as the menu root; its childrens list carries the nested organisations
 * below it.
 */
package com.taltevo.rest.organization.admin;

import com.taltevo.rest.organization.OrganizationDTO;

public class OrganizationMenuResponse {
    private OrganizationDTO organizationMenu;

    public OrganizationDTO getOrganizationMenu() {
        return organizationMenu;
    }

    public void setOrganizationMenu(OrganizationDTO organizationMenu) {
        this.organizationMenu = organizationMenu;
    }
}
