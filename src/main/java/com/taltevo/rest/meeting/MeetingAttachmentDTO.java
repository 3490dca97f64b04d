/*
 * Mutable bean for one meeting attachment with a getter and setter for each field. Because of
 * this, the same type appears in UpdateMeetingReservationCommand requests and in
 * MeetingReservationDetailDTO replies.
 */
package com.taltevo.rest.meeting;

/** A file attached to a meeting. */
public class MeetingAttachmentDTO {
    private String contentName;
    /**
     * The URI and the URL of the content are separate plain strings, and each is set on its own.
     */
    private String contentUri;
    private String contentUrl;
    /**
     * The size is a boxed Long and may be null, so check it before unboxing.
     */
    private Long contentSize;

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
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

    public Long getContentSize() {
        return contentSize;
    }

    public void setContentSize(Long contentSize) {
        this.contentSize = contentSize;
    }
}
