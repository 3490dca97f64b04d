/*
 * Collects the settings of a new group through setters only: name, avatar, category, description
 * and its type, privacy, tag, visibility scope and region, post flag, namespace, join policy, club
 * type, tourist post policy, phone number and community. Flags and types are boxed Byte codes, so
 * any left unset stays null. Three have matching enums in this package, each readable through its
 * fromCode.
 */
package com.taltevo.rest.group;

/** Creates a group (a club or a public group). */
public class CreateGroupCommand {
    private String name;
    private String avatar;
    private Long categoryId;
    private String description;
    private Byte privateFlag;
    private String tag;
    private Byte visibilityScope;
    private Long visibilityScopeId;
    private Byte postFlag;
    private Byte visibleRegionType;
    private Long visibleRegionId;
    private Integer namespaceId;
    /**
     * Byte code; GroupJoinPolicy defines 0 as FREE and 1 as NEED_APPROVE, and its fromCode gives
     * null for any other value.
     */
    private Byte joinPolicy;
    /**
     * Byte code; ClubType defines 0 as NORMAL and 1 as GUILD.
     */
    private Byte clubType;
    private Byte touristPostPolicy;
    private String phoneNumber;
    /**
     * Byte code; DescriptionType defines only 0, as TEXT.
     */
    private Byte descriptionType;
    private Long communityId;

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    public void setVisibilityScopeId(Long visibilityScopeId) {
        this.visibilityScopeId = visibilityScopeId;
    }

    public void setPostFlag(Byte postFlag) {
        this.postFlag = postFlag;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setJoinPolicy(Byte joinPolicy) {
        this.joinPolicy = joinPolicy;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    public void setTouristPostPolicy(Byte touristPostPolicy) {
        this.touristPostPolicy = touristPostPolicy;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDescriptionType(Byte descriptionType) {
        this.descriptionType = descriptionType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
