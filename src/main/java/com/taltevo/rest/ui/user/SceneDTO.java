/*
 * Describes one scene a user can switch to: its token and type, the entity behind it, its display
 * names and avatars, and the community it belongs to.
 */
package com.taltevo.rest.ui.user;

public class SceneDTO {
    private String sceneToken;
    /**
     * sceneType holds a code string; SceneType.fromCode turns it into the enum and gives null for
     * any code outside its list, including one in different case, so callers must check for null.
     */
    private String sceneType;
    /**
     * entityType and entityContent describe the underlying entity as plain strings; this class
     * does not parse entityContent.
     */
    private String entityType;
    private String entityContent;
    private String name;
    private String aliasName;
    /**
     * avatar and avatarUrl are separate strings; setting one does not fill the other.
     */
    private String avatar;
    private String avatarUrl;
    /**
     * communityType and status are Bytes and stay null when unset, where primitive fields would
     * default to zero.
     */
    private Byte communityType;
    private Byte status;
    private Long communityId;
    private String communityName;
    private String titleName;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityContent() {
        return entityContent;
    }

    public void setEntityContent(String entityContent) {
        this.entityContent = entityContent;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
