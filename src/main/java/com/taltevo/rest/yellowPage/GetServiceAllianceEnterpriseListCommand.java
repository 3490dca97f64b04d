/*
 * Mutable bean of the enterprise list query: owner type and id, parent and category ids, a numeric
 * type, and paging by page size plus an anchor. Every field is boxed, so an unset one reads as
 * null; nothing here validates values or links one field to another.
 */
package com.taltevo.rest.yellowPage;

/** Lists the service-alliance enterprises of an owner and category. */
public class GetServiceAllianceEnterpriseListCommand {
    private String ownerType;
    private Long ownerId;
    private Long parentId;
    private Long categoryId;
    private Long type;
    /**
     * pageSize and nextPageAnchor travel as given: this bean neither checks the size for zero or
     * negative values nor derives the anchor.
     */
    private Integer pageSize;
    private Long nextPageAnchor;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
