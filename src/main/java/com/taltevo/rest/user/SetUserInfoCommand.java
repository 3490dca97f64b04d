/*
 * Carries a new nickname and an avatar uri for the profile, set only through setters.
 */
package com.taltevo.rest.user;

public class SetUserInfoCommand {
    private String nickName;
    private String avatarUri;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }
}
