/*
 * Holds two urls for a version, an info url and a download url, each set and read as given.
 */
package com.taltevo.rest.version;

public class VersionUrlResponse {
    private String infoUrl;
    private String downloadUrl;

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
