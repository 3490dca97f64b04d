/*
 * Request holder of a page size and a recommend type; both are boxed, so either may be left null.
 */
package com.taltevo.rest.business;

public class ListBusinessPromotionEntitiesCommand {
    /**
     * No range is checked here, so zero or negative sizes pass through as set.
     */
    private Integer pageSize;
    private Byte recommendType;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Byte getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(Byte recommendType) {
        this.recommendType = recommendType;
    }
}
