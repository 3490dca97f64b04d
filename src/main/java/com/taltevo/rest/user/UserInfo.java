/*
 * Holds the user's id, account name, nickname, avatar url, phones, address, community name and
 * occupation.
 */
package com.taltevo.rest.user;

/**
 * The signed-in user's profile.
 */
public class UserInfo {
    private Long id;
    private String accountName;
    private String nickName;
    private String avatarUrl;
    /**
     * getPhones returns this same list, so a caller's change to it changes this object.
     */
    private java.util.List<String> phones;
    private String address;
    private String communityName;
    private String occupation;

    public Long getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public java.util.List<String> getPhones() {
        return phones;
    }

    public String getAddress() {
        return address;
    }

    public String getCommunityName() {
        return communityName;
    }

    /**
     * communityName is the only field this class lets a caller change.
     */
    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getOccupation() {
        return occupation;
    }
}
