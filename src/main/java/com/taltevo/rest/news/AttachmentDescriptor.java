/*
 * Describes one attachment by its content type and two content strings, one uri and one url, each
 * stored and returned unchanged.
 */
package com.taltevo.rest.news;

public class AttachmentDescriptor {
    private String contentType;
    /**
     * Kept apart from contentUrl: setting one field leaves the other as it was, and nothing here
     * derives one from the other.
     */
    private String contentUri;
    private String contentUrl;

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
}
