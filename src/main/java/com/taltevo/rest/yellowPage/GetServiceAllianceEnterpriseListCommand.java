package com.taltevo.rest.yellowPage;

/** Lists the service-alliance enterprises of an owner and category. */
public class GetServiceAllianceEnterpriseListCommand {
    private String ownerType;
    private Long ownerId;
    private Long parentId;
    private Long categoryId;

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
}
