/*
 * Returns the topic filter choices as a list of TopicFilterDTO inside the shared RestResponseBase
 * envelope.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ForumGetTopicQueryFiltersRestResponse extends RestResponseBase {
    private List<TopicFilterDTO> response;

    public List<TopicFilterDTO> getResponse() {
        return response;
    }
}
