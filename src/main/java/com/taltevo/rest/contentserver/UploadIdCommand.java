/*
 * Carries only an upload id string, which is set and read without checks.
 */
package com.taltevo.rest.contentserver;

public class UploadIdCommand {
    private String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
