/*
 * Attachment bean: a content type, the content as both a URI and a URL, and a metadata string.
 */
package com.taltevo.rest.forum;

public class AttachmentDTO {
    private String contentType;
    /**
     * contentUri and contentUrl are stored independently; setting one never fills in the other.
     */
    private String contentUri;
    private String contentUrl;
    /**
     * Kept as an opaque string; nothing here parses or validates it.
     */
    private String metadata;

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

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
}
