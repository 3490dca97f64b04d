/*
 * Carries an owner type string, an owner id and a free-text keyword; every field is a nullable
 * wrapper or String, so any of them can be absent.
 */
package com.taltevo.rest.pmtask;

public class GetUserRelatedAddressesByCommunityCommand {
    private String ownerType;
    private Long ownerId;
    private String keyword;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
