/*
 * A read-only bean of seven fields: id, nick name, avatar URL, a Long source type, user name,
 * community name and a floor relation string. No setters or constructor arguments exist, so the
 * private fields can only be filled from outside through reflection, as JSON mappers do.
 */
package com.taltevo.rest.recommend;

/**
 * A user recommended to the signed-in user: a contact (source type 1) or a neighbour.
 */
public class RecommendUserInfo {
    private Long id;
    private String nickName;
    private String avatarUrl;
    private Long userSourceType;
    private String userName;
    private String communityName;
    private String floorRelation;

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Long getUserSourceType() {
        return userSourceType;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getFloorRelation() {
        return floorRelation;
    }
}
