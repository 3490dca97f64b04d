package com.taltevo.android.vendor.main;

import com.taltevo.rest.ui.forum.TopicFilterDTO;

/**
 * Posted when a topic filter (scope) is picked in the scope chooser.
 */
public class TopicFilterItemClickEvent {

    private final TopicFilterDTO topicFilterDTO;

    /**
     * The filter is held exactly as passed, without copy or check, for subscribers to read.
     */
    public TopicFilterItemClickEvent(TopicFilterDTO topicFilterDTO) {
        this.topicFilterDTO = topicFilterDTO;
    }

    public TopicFilterDTO getTopicFilterDTO() {
        return topicFilterDTO;
    }
}
