/*
 * Describes one uploaded attachment: the name of the form field it goes with, its content type,
 * its content uri and its file name.
 */
package com.taltevo.rest.user;

/** An uploaded attachment of a request and the form field it belongs to. */
public class RequestAttachmentsDTO {
    /**
     * Ties the attachment to a form field by that field's name.
     */
    private String targetFieldName;
    private String contentType;
    /**
     * Each of the four strings is stored as given with no check, so null or empty values pass
     * straight through.
     */
    private String contentUri;
    private String fileName;

    public String getTargetFieldName() {
        return targetFieldName;
    }

    public void setTargetFieldName(String targetFieldName) {
        this.targetFieldName = targetFieldName;
    }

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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
