/*
 * Carries the search input for an organisation's contacts: the organisation, keywords and a page
 * size.
 */
package com.taltevo.rest.organization;

public class ListOrganizationContactCommand {
    private Long organizationId;
    /**
     * Stored as one string; this class does not split or trim it.
     */
    private String keywords;
    /**
     * A nullable Integer with no range check here, so zero or negative values pass through as set.
     */
    private Integer pageSize;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
