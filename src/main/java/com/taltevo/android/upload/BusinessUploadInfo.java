/*
 * A plain bean, with no checks, holding a form's attachment rules and the files attached so far;
 * every field is a boxed type or a reference, so each getter returns null until its setter has
 * run.
 */
package com.taltevo.android.upload;

/** What a form lets the user attach: title, upload ways, allowed extensions and limits, and the files so far. */
public class BusinessUploadInfo {
    private String title;
    /**
     * Kept as the code the caller sets; nothing here reads or checks its value.
     */
    private Integer uploadType;
    /**
     * setInfos stores the caller's list itself, so later changes to that list show through
     * getInfos.
     */
    private java.util.List<com.taltevo.rest.contentserver.UploadFileInfo> infos;
    private Integer limitCount;
    /**
     * Allowed extensions held as one string, in whatever form the caller supplies.
     */
    private String fileExtension;
    private Long limitPerSize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public java.util.List<com.taltevo.rest.contentserver.UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(java.util.List<com.taltevo.rest.contentserver.UploadFileInfo> infos) {
        this.infos = infos;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public Long getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Long limitPerSize) {
        this.limitPerSize = limitPerSize;
    }
}
