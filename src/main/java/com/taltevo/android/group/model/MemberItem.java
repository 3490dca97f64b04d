package com.taltevo.android.group.model;

import com.taltevo.rest.group.GroupMemberDTO;

/** A row of a member list: a section title (type 0, text) or a member (type 1, its name and DTO). */
public class MemberItem {
    /**
     * Section rows are built with a null DTO, so check type before reading groupMemberDTO.
     */
    public static final int TYPE_SECTION = 0;
    public static final int TYPE_MEMBER = 1;

    public final int type;
    public final String text;
    public final GroupMemberDTO groupMemberDTO;

    public MemberItem(int type, String text, GroupMemberDTO groupMemberDTO) {
        this.type = type;
        this.text = text;
        this.groupMemberDTO = groupMemberDTO;
    }
}
