/*
 * Carries the organisation id of a request as one nullable Long, stored and returned unchanged.
 */
package com.taltevo.rest.organization;

public class GetContactTopDepartmentCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
