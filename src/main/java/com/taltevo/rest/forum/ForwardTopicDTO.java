/*
 * Five independent nullable fields with plain getters and setters; forumId and topicId together
 * locate the post, and nothing here checks that they belong together.
 */
package com.taltevo.rest.forum;

/** The post a forwarded topic embeds (as JSON): where it is, its subject and its image. */
public class ForwardTopicDTO {
    private Long forumId;
    private Long topicId;
    private String subject;
    /**
     * The URI and URL forms are separate fields; a reader given only one must not assume the other
     * is set.
     */
    private String contentUri;
    private String contentUrl;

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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
