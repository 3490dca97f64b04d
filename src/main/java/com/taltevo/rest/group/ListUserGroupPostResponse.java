package com.taltevo.rest.group;

import com.taltevo.rest.forum.PostDTO;

import java.util.List;

/** A page of posts and the anchor of the next page (null at the end). */
public class ListUserGroupPostResponse {
    private List<PostDTO> posts;
    /**
     * Feed back as pageAnchor of ListUserGroupPostCommand; null once no posts remain.
     */
    private Long nextPageAnchor;

    public List<PostDTO> getPosts() {
        return posts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
}
