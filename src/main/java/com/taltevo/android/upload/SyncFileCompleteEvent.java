package com.taltevo.android.upload;

/** Posted when the user confirms a PC upload task is complete. */
public class SyncFileCompleteEvent {
    /**
     * The upload task the user confirmed as complete.
     */
    private final String uploadId;

    public SyncFileCompleteEvent(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }
}
