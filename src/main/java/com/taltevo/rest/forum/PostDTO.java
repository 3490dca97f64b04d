package com.taltevo.rest.forum;

/** A forum post (topic) as the server lists it. */
public class PostDTO {
    private Long id;
    /**
     * The time is text. Nothing here parses it.
     */
    private String createTime;
    private String subject;
    private Long forumId;
    private String content;
    /**
     * JSON text. For a forwarded post, it holds a ForwardTopicDTO.
     */
    private String embeddedJson;
    private java.util.List<AttachmentDTO> attachments;
    /**
     * Byte code of the publish status. Its values are not defined in this class.
     */
    private Byte publishStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubject() {
        return subject;
    }

    public Long getForumId() {
        return forumId;
    }

    public java.util.List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    /** The payload of the app the post embeds (an activity's, a forwarded post's); null for a plain post. */
    public String getEmbeddedJson() {
        return embeddedJson;
    }

    public Byte getPublishStatus() {
        return publishStatus;
    }
}
