package com.taltevo.rest.enterprise;

/**
 * Searches the companies of a namespace by name, a page at a time (a null anchor asks for the first page).
 */
public class SearchEnterpriseCommand {
    /**
     * An Integer, unlike the Long ids elsewhere. The search is limited to this namespace.
     */
    private Integer namespaceId;
    private String keyword;
    /**
     * Set it to the previous answer's nextPageAnchor to get the following page.
     */
    private Long pageAnchor;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
