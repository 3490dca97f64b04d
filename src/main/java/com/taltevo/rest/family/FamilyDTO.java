/*
 * Data bean describing a family: its id and avatar, the community and city it belongs to with
 * their names and ids, two forum ids, the user's membership status, an address and a member list.
 * Every scalar field has a plain getter and setter, while members has only a getter, so no method
 * of this class fills that list. Values are stored exactly as passed, with no checks linking ids
 * to their names.
 */
package com.taltevo.rest.family;

public class FamilyDTO {
    /**
     * Boxed Byte so an unknown status stays null; the meaning of each code is not listed in this
     * class.
     */
    private Byte membershipStatus;
    private Long id;
    private String avatarUrl;
    /**
     * Type codes are not enumerated here; null means none was given.
     */
    private Byte communityType;
    private String communityName;
    private Long communityId;
    private String cityName;
    private Long cityId;
    /**
     * defaultForumId and feedbackForumId are independent nullable ids; nothing here ties either to
     * communityId.
     */
    private Long defaultForumId;
    private Long feedbackForumId;

    /**
     * addressId, address and buildingName are separate fields; setting one does not update the
     * others, so callers must keep them consistent.
     */
    private Long addressId;
    private String address;
    private String buildingName;
    /**
     * Written with the fully qualified java.util.List because List is not imported in this file.
     */
    private java.util.List<FamilyMemberDTO> members;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getDefaultForumId() {
        return defaultForumId;
    }

    public void setDefaultForumId(Long defaultForumId) {
        this.defaultForumId = defaultForumId;
    }

    public Long getFeedbackForumId() {
        return feedbackForumId;
    }

    public void setFeedbackForumId(Long feedbackForumId) {
        this.feedbackForumId = feedbackForumId;
    }

    public Byte getMembershipStatus() {
        return membershipStatus;
    }

    public void setMembershipStatus(Byte membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    /** The members of the family (the family detail page's answer). */
    public java.util.List<FamilyMemberDTO> getMembers() {
        // Returns the stored list reference, not a copy, so a caller's changes to it show in this
        // object; null when no list was ever assigned.
        return members;
    }
}
