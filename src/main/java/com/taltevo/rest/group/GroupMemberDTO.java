/*
 * Holds one membership of a group: the member's id, nickname and avatar, the role and the approval
 * time. Only memberRole has a setter; every other field has a getter alone.
 */
package com.taltevo.rest.group;

import java.sql.Timestamp;

/** A member of a group: role 4 creator, 5 admin, 7 member. */
public class GroupMemberDTO {
    private Long id;
    private Long groupId;
    private Long memberId;
    private Long memberRole;
    private String memberNickName;
    private String memberAvatarUrl;
    /**
     * java.sql.Timestamp keeps nanosecond precision; the field may be null when no approval time
     * is set.
     */
    private Timestamp approveTime;

    public Long getId() {
        return id;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Long getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(Long memberRole) {
        this.memberRole = memberRole;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public Timestamp getApproveTime() {
        return approveTime;
    }
}
