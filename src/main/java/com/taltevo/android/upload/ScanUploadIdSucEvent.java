package com.taltevo.android.upload;

/** Posted when a PC upload QR code has been scanned. */
public class ScanUploadIdSucEvent {
    /**
     * The upload task id carried by the scanned code.
     */
    private final String uploadId;

    public ScanUploadIdSucEvent(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
