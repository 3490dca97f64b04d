/*
 * Request bean with forum and community ids, a visibility scope byte and a page anchor, all
 * nullable and set independently.
 */
package com.taltevo.rest.forum;

/** Lists a page of a forum's topics, newest first. */
public class ListTopicCommand {
    private Long forumId;
    private Long communityId;
    /**
     * Boxed Byte, so an omitted scope stays null; the scope codes are not listed in this class.
     */
    private Byte visibilityScope;
    /**
     * Nullable Long anchor; this bean applies no paging rule and only stores the value.
     */
    private Long pageAnchor;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getVisibilityScope() {
        return visibilityScope;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
