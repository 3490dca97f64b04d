package com.taltevo.rest.common;

/** Action data of POST_LIST: the tag and forum entry the post list shows. */
public class PostListActionData {
    /**
     * A plain tag string. forumEntryId is boxed, so it can be left null.
     */
    private String tag;
    private Long forumEntryId;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public void setForumEntryId(Long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }
}
