/*
 * Describes one posted file by name and uri; unlike GeneralFormFileValueDTO it has no url field.
 */
package com.taltevo.rest.general_approval;

public class PostApprovalFormFileDTO {
    private String fileName;
    private String uri;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
