/*
 * Getter-only result holding a list of CommentDTO, a Long next page anchor and a Long total count,
 * each null until written.
 */
package com.taltevo.rest.comment;

import java.util.List;

public class ListCommentsResponse {
    private List<CommentDTO> comments;
    private Long nextPageAnchor;
    private Long totalNum;

    public List<CommentDTO> getComments() {
        return comments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }
}
