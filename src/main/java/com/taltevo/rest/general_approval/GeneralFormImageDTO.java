/*
 * Holds the limits of an image field: a count and a size per image, both boxed so either can be
 * left null.
 */
package com.taltevo.rest.general_approval;

public class GeneralFormImageDTO {
    private Integer limitCount;
    private Long limitPerSize;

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
}
