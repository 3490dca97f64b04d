/*
 * Mutable record of a company: its id, name and avatar URL, the community it sits in (type, name
 * and id), its city name and id, two forum ids, a contact status and a list of addresses. Every
 * field is boxed or a reference that starts null, and each setter stores its argument as given.
 */
package com.taltevo.rest.enterprise;

import java.util.List;

import com.taltevo.rest.address.AddressDTO;

public class EnterpriseDTO {
    /**
     * Holds the caller's list reference, so changes made through either side are shared; the list
     * may be null or empty.
     */
    private List<AddressDTO> address;
    /**
     * A raw Byte; this class attaches no meaning to its values.
     */
    private Byte contactStatus;
    private Long id;
    private String name;
    private String avatarUrl;
    /**
     * A raw Byte rather than an enum, so any received value is kept.
     */
    private Byte communityType;
    private String communityName;
    private Long communityId;
    private String cityName;
    private Long cityId;
    /**
     * Two separate forum ids; nothing here requires them to differ.
     */
    private Long defaultForumId;
    private Long feedbackForumId;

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

    public Byte getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(Byte contactStatus) {
        this.contactStatus = contactStatus;
    }

    public List<AddressDTO> getAddress() {
        return address;
    }

    public void setAddress(List<AddressDTO> address) {
        this.address = address;
    }
}
