/*
 * One page of posts plus the anchor for fetching the next page.
 */
package com.taltevo.rest.forum;

import java.util.List;

public class ListPostCommandResponse {
    private List<PostDTO> posts;
    /**
     * Long anchor of the same type as the list commands' pageAnchor fields; null until set.
     */
    private Long nextPageAnchor;

    public List<PostDTO> getPosts() {
        return posts;
    }

    public void setPosts(List<PostDTO> posts) {
        this.posts = posts;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
