/*
 * Carries one nullable organisation id for a tree request, stored and returned unchanged.
 */
package com.taltevo.rest.organization;

public class ListAllTreeOrganizationsCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
