/*
 * Mutable bean describing one community: id, name and alias, a Byte type code, its city by both id
 * and name, and the ids of two forums. Every field is boxed and null until set, and each setter
 * stores its argument as given.
 */
package com.taltevo.rest.address;

public class CommunityDTO {
    /**
     * communityType is the same kind of Byte code that SearchCommunityCommand filters on and
     * AddressDTO reports. Its values are not decoded here.
     */
    private Byte communityType;
    /**
     * cityName and cityId are stored independently, so nothing keeps them consistent with each
     * other.
     */
    private String cityName;
    private Long cityId;
    /**
     * The two forum ids are kept apart, and either can be null independently of the other.
     */
    private Long defaultForumId;
    private Long feedbackForumId;

    private Long id;
    private String name;
    private String aliasName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(Byte communityType) {
        this.communityType = communityType;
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
}
