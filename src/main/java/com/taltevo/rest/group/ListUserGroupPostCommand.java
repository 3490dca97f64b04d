package com.taltevo.rest.group;

/** Asks for a page of the posts in the user's groups. */
public class ListUserGroupPostCommand {
    /**
     * Copy nextPageAnchor of the previous response here for the following page.
     */
    private Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
