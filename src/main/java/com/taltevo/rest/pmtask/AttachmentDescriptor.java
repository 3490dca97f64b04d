/*
 * Describes one attachment by two strings, a content type and a content URI, each with a getter
 * and setter. Neither is checked or required.
 */
package com.taltevo.rest.pmtask;

public class AttachmentDescriptor {
    private String contentType;
    private String contentUri;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }
}
