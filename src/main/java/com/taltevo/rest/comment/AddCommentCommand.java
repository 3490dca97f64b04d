/*
 * Setter-only request for adding a comment: the owner it attaches to, given by a Byte type and a
 * token, a parent comment id, the content with its type string, and attachments. With no getters,
 * only code that reads the fields directly sees them.
 */
package com.taltevo.rest.comment;

import com.taltevo.rest.news.AttachmentDescriptor;

import java.util.List;

public class AddCommentCommand {
    private Byte ownerType;
    private String ownerToken;
    private Long parentCommentId;
    private String contentType;
    private String content;
    private List<AttachmentDescriptor> attachments;

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    /**
     * A free string; nothing here restricts it to a fixed set of codes.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }
}
