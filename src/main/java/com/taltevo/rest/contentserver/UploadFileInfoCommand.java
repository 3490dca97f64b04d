/*
 * Mutable request gathering a form title, its list of UploadFileInfo, an allowed file extension,
 * two limits, an upload id, a user token and a content server string. Every field starts null, and
 * each setter stores its value without checks, so nothing here compares the limits with the files
 * in the list.
 */
package com.taltevo.rest.contentserver;

/** Opens a PC upload task: the form's rules and files, the scanned upload id and where to store. */
public class UploadFileInfoCommand {
    private String title;
    /**
     * Written as java.util.List because the file has no imports; the setter keeps the caller's
     * list reference.
     */
    private java.util.List<UploadFileInfo> infos;
    /**
     * A single string; nothing here parses it or checks its format.
     */
    private String fileExtension;
    /**
     * An Integer limit that is boxed, so null means no value was set; it is not compared with the
     * size of infos here.
     */
    private Integer limitCount;
    private String uploadId;
    private String userToken;
    /**
     * A Long limit separate from limitCount; this class gives no unit for it.
     */
    private Long limitPerSize;
    private String contentServer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.util.List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(java.util.List<UploadFileInfo> infos) {
        this.infos = infos;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public Long getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Long limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }
}
