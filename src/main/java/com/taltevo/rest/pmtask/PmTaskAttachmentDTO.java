/*
 * Holds a single content URL string for an attachment, null until set.
 */
package com.taltevo.rest.pmtask;

public class PmTaskAttachmentDTO {
    private String contentUrl;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
