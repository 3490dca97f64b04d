/*
 * One contact of a scene: the user's id, a display name, a contact token and an avatar reference,
 * all held in plain fields.
 */
package com.taltevo.rest.ui.user;

public class SceneContactDTO {
    /**
     * SceneContactV2DTO keeps only the name and the token from this set and leaves out userId and
     * contactAvatar.
     */
    private Long userId;
    private String contactName;
    private String contactToken;
    private String contactAvatar;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }
}
