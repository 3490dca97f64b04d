/*
 * Mutable bean of filters for an apartment keyword search: an organization id, a community id, a
 * building name, the keyword and a namespace id. It holds every field of
 * ListBuildingByKeywordCommand plus organizationId and buildingName, but it is a separate class,
 * not a subclass. Every field is boxed and null until set.
 */
package com.taltevo.rest.address;

/**
 * Lists the apartments of a building whose name contains the keyword.
 */
public class ListPropApartmentsByKeywordCommand {
    private Long organizationId;
    private Long communityId;
    /**
     * As in ListApartmentByBuildingNameCommand, the building is named by a String rather than by
     * an id.
     */
    private String buildingName;
    private String keyword;
    private Integer namespaceId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
