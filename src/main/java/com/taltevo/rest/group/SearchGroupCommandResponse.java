package com.taltevo.rest.group;

import java.util.List;

/** A page of found groups and the anchor of the next page (null on the last). */
public class SearchGroupCommandResponse {
    private List<GroupDTO> groups;
    /**
     * Pass back as SearchGroupCommand.pageAnchor; null when no further page exists.
     */
    private Long nextPageAnchor;

    public List<GroupDTO> getGroups() {
        return groups;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
}
