package com.taltevo.android.oa.approval.event;

/**
 * Posted by a sub-form once its rows' attachments are uploaded (isSuccess) or one failed.
 */
public class AttachmentUploadSuccessEvent {
    /**
     * False as soon as one upload fails, and true once every entry has finished.
     */
    public boolean isSuccess;

    public AttachmentUploadSuccessEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
