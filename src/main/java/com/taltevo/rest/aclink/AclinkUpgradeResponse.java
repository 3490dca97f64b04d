/*
 * Plain holder for a download URL, a version, an info URL and a message, all strings. Unlike the
 * answer envelopes it has no errorCode, and it does not extend RestResponseBase. It therefore
 * cannot serve as GsonRequest's T and is read only as a nested value.
 */
package com.taltevo.rest.aclink;

public class AclinkUpgradeResponse {
    private String downloadUrl;
    private String version;
    private String infoUrl;
    private String message;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
