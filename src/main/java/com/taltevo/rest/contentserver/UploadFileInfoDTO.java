/*
 * Wraps a single list of UploadFileInfo; the setter keeps the given list reference and the getter
 * returns it.
 */
package com.taltevo.rest.contentserver;

/** The files of one upload task. */
public class UploadFileInfoDTO {
    private java.util.List<UploadFileInfo> infos;

    public java.util.List<UploadFileInfo> getInfos() {
        return infos;
    }

    public void setInfos(java.util.List<UploadFileInfo> infos) {
        this.infos = infos;
    }
}
