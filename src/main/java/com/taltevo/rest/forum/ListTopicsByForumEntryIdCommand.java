package com.taltevo.rest.forum;

/** Lists a page of the topics of a forum entry's forums, newest first; of the tag when one is given. */
public class ListTopicsByForumEntryIdCommand {
    private Long forumEntryId;
    private String tag;
    /**
     * Null for the first page. For later pages, use the previous page's nextPageAnchor.
     */
    private Long pageAnchor;

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
