/*
 * Mutable request holding a community id, an Integer namespace id and a Long page anchor, each
 * null until set.
 */
package com.taltevo.rest.community;

public class ListBuildingCommand {
    private Long communityId;
    private Integer namespaceId;
    /**
     * It has the same Long type as ListBuildingCommandResponse's nextPageAnchor, so that value can
     * be copied in directly.
     */
    private Long pageAnchor;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
