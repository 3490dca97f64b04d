/*
 * Holds a forum id and a topic id, both boxed Longs that start null; the setters store them
 * without checks.
 */
package com.taltevo.rest.common;

/** Action data of POST_DETAILS: the post to open. */
public class PostDetailActionData {
    private Long forumId;
    private Long topicId;

    public Long getForumId() {
        return forumId;
    }

    public void setForumId(Long forumId) {
        this.forumId = forumId;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }
}
