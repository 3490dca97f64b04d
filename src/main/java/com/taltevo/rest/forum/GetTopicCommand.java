/*
 * Request bean holding forum, topic and community ids, each nullable and set independently.
 */
package com.taltevo.rest.forum;

/** Gets one post (topic) of a forum. */
public class GetTopicCommand {
    private Long forumId;
    private Long topicId;
    /**
     * A third id alongside forumId and topicId; this bean does not check that the three belong
     * together.
     */
    private Long communityId;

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

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
