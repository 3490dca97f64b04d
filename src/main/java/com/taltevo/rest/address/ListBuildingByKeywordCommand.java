/*
 * Searches the buildings of one community by a keyword String within a namespace id. All three
 * fields are boxed and stay null until set, and no field is validated here.
 */
package com.taltevo.rest.address;

public class ListBuildingByKeywordCommand {
    private Long communityId;
    private String keyword;
    private Integer namespaceId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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
