/*
 * Mutable bean of search filters with offset-based paging: pageOffset and pageSize are Integers,
 * unlike the Long anchor paging of ListDoorAuthCommand. Each field is boxed, so null means the
 * filter or setting is unset.
 */
package com.taltevo.rest.address;

/**
 * Searches communities by keyword (optionally of one type, in one city), a page at a time.
 */
public class SearchCommunityCommand {
    private Long cityId;
    /**
     * communityType is the same kind of Byte code that CommunityDTO and AddressDTO carry.
     */
    private Byte communityType;
    private String keyword;
    private Integer pageOffset;
    private Integer pageSize;

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
