/*
 * Describes an organisation node with its own id and name, a list of child nodes of the same type,
 * and its community, forum, group, path, address and member status. Because childrens holds more
 * OrganizationDTO objects, one instance can carry a whole subtree, which is how
 * OrganizationMenuResponse holds its menu. Every setter stores its argument unchanged.
 */
package com.taltevo.rest.organization;

import java.util.List;

public class OrganizationDTO {
    /**
     * A Byte that can hold the OrganizationMemberStatus codes 0 to 3; nothing here ties the field
     * to that enum, so other values pass through.
     */
    private Byte memberStatus;
    private String address;
    private Long groupId;
    /**
     * A plain string; this class does not derive it from parent or child nodes.
     */
    private String path;
    private Long communityId;
    /**
     * A Byte, so null when absent; its values are not defined in this class.
     */
    private Byte communityType;
    private String communityName;
    private Long defaultForumId;
    private Long feedbackForumId;

    private Long id;
    private String name;
    /**
     * Recursive: each child may carry its own childrens list; null and an empty list are both
     * possible and stay distinct.
     */
    private List<OrganizationDTO> childrens;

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

    public List<OrganizationDTO> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<OrganizationDTO> childrens) {
        this.childrens = childrens;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }
}
