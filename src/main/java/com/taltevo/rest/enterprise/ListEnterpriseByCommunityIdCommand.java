package com.taltevo.rest.enterprise;

/** Lists the companies of a community, a page at a time (null anchor = the first page). */
public class ListEnterpriseByCommunityIdCommand {
    private Long communityId;
    /**
     * A Long, so an anchor taken from an earlier page fits unchanged.
     */
    private Long pageAnchor;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
