/*
 * Request for one page of group search results, scoped by community and namespace and matched on
 * the query string.
 */
package com.taltevo.rest.group;

/** A page of the public groups whose name or tag holds the query. */
public class SearchGroupCommand {
    private Long communityId;
    private Integer namespaceId;
    private String queryString;
    private Long pageAnchor;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    /**
     * This is the only readable field, so paging code can read back its anchor; pass the previous
     * SearchGroupCommandResponse's nextPageAnchor here to get the next page.
     */
    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
