/*
 * Holds the upload limits of a file field: a count limit, a per-file size limit and a
 * file-extension string.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormFileDTO {
    /**
     * Boxed Integer, so the count can be left null rather than zero.
     */
    private Integer limitCount;
    /**
     * Long, so a size above Integer.MAX_VALUE fits; this class fixes no unit.
     */
    private Long limitPerSize;
    private String fileExtension;

    public Integer getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public Long getLimitPerSize() {
        return limitPerSize;
    }

    public void setLimitPerSize(Long limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
