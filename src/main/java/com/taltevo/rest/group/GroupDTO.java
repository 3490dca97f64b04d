/*
 * Holds a group's details. Only getters are declared, so nothing in this class sets the fields.
 */
package com.taltevo.rest.group;

/** A group as the server describes it to the signed-in user. */
public class GroupDTO {
    private Long id;
    private String name;
    private String avatarUrl;
    private String description;
    private Long creatorUid;
    /**
     * Long rather than Integer, so counts above Integer.MAX_VALUE fit.
     */
    private Long memberCount;
    /**
     * Byte code; ClubType defines 0 NORMAL and 1 GUILD.
     */
    private Byte clubType;
    /**
     * Byte code; GroupJoinPolicy defines 0 FREE and 1 NEED_APPROVE.
     */
    private Byte joinPolicy;
    /**
     * Byte code; GroupMemberStatus defines 0 inactive, 1 waiting for approval, 2 waiting for
     * acceptance and 3 active.
     */
    private Byte memberStatus;
    private Byte privateFlag;
    private Long owningForumId;
    private String categoryName;
    private String tag;
    /** What the user may do in the group's forum: 100 post, 101 delete. */
    private java.util.List<Long> memberForumPrivileges;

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

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public Long getOwningForumId() {
        return owningForumId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public java.util.List<Long> getMemberForumPrivileges() {
        return memberForumPrivileges;
    }
}
