/*
 * Describes one file held by a file field: its name plus two separate references, a uri and a url,
 * both kept as plain strings.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormFileValueDTO {
    private String fileName;
    private String uri;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
