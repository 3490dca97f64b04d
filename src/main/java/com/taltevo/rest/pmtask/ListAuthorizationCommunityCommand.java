/*
 * Carries an organization id and a keyword string, both nullable;
 * ListOrganizationCommunityByUserCommand holds only the organization id, and this class adds the
 * keyword.
 */
package com.taltevo.rest.pmtask;

public class ListAuthorizationCommunityCommand {
    private Long organizationId;
    private String keyword;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
