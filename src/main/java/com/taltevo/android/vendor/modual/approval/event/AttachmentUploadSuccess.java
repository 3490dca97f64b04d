/*
 * Event object that reports whether an attachment upload succeeded, carried in one public flag.
 */
package com.taltevo.android.vendor.modual.approval.event;

/**
 *
 * <p>
 *     附件上传结果的返回
 * </p>
 */
public class AttachmentUploadSuccess {
    public boolean isSuccess = false;

    public AttachmentUploadSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
