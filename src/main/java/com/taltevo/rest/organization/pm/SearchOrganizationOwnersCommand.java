/*
 * Carries an owner search: the organisation and community to search in, a keyword and a page size,
 * each nullable and stored unchanged.
 */
package com.taltevo.rest.organization.pm;

public class SearchOrganizationOwnersCommand {
    private Long organizationId;
    private Long communityId;
    /**
     * One string; no trimming or splitting is done here.
     */
    private String keyword;
    /**
     * No range is enforced, so zero, negative or null values stay in the request as set.
     */
    private Integer pageSize;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
