/*
 * Holds only an organization id, a nullable Long; the variant that adds a keyword is
 * ListAuthorizationCommunityCommand.
 */
package com.taltevo.rest.pmtask;

public class ListOrganizationCommunityByUserCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
