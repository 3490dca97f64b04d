package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/** The scopes a post can be sent to, in groups: parks, then companies. */
public class ForumGetTopicSentScopesRestResponse extends RestResponseBase {
    private List<List<TopicScopeDTO>> response;

    /**
     * The outer list holds the groups in order; each inner list holds the scopes of one group.
     */
    public List<List<TopicScopeDTO>> getResponse() {
        return response;
    }
}
