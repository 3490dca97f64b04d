package com.taltevo.rest.group;

import java.util.List;

/** A page of members and the anchor of the next page (null on the last). */
public class ListMemberCommandResponse {
    private List<GroupMemberDTO> members;
    /**
     * Pass back as pageAnchor for the next page; null means this page is the last.
     */
    private Long nextPageAnchor;

    public List<GroupMemberDTO> getMembers() {
        return members;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
}
