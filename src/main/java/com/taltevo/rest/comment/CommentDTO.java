/*
 * Getter-only view of one comment: its id, the creator's nickname, the content with its type
 * string, and attachments. Because there are no setters, the fields stay null unless they are
 * written directly.
 */
package com.taltevo.rest.comment;

import com.taltevo.rest.news.AttachmentDescriptor;

import java.util.List;

public class CommentDTO {
    private Long id;
    private String creatorNickName;
    private String contentType;
    private String content;
    private List<AttachmentDescriptor> attachments;

    public Long getId() {
        return id;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }
}
