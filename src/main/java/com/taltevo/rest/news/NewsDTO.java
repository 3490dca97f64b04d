package com.taltevo.rest.news;

/** A news item with its text, as /news/getNewsDetailInfo answers it. */
public class NewsDTO {
    /**
     * There are getters only, so code can read these fields but never assign them.
     */
    private String title;
    private Long publishTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }
}
