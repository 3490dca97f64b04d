package com.taltevo.rest.group;

/** A group as the server describes it to the signed-in user. */
public class GroupDTO {
    private Long id;
    private String name;
    private String avatarUrl;
    private String description;
    private Long creatorUid;
    private Long memberCount;
    private Byte clubType;
    private Byte joinPolicy;
    private Byte memberStatus;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getMemberCount() {
        return memberCount;
    }

    public Byte getClubType() {
        return clubType;
    }

    public Byte getJoinPolicy() {
        return joinPolicy;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }
}
