/*
 * Mutable holder of two ids, an organization id and a community id, both boxed Longs that read
 * null until their setters run.
 */
package com.taltevo.rest.pmtask;

public class GetPrivilegesCommand {
    private Long organizationId;
    private Long communityId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
