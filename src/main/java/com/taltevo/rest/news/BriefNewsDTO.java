/*
 * Summarises one news item for a list: its id, token, title, publish time and top flag, each
 * stored and returned without checks.
 */
package com.taltevo.rest.news;

public class BriefNewsDTO {
    private Long id;
    private String newsToken;
    private String title;
    /**
     * A boxed Long, so it is null when unset; this class fixes no unit for it.
     */
    private Long publishTime;
    /**
     * A Byte rather than a boolean, so it can hold null or any of 256 values; nothing here limits
     * it.
     */
    private Byte topFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNewsToken() {
        return newsToken;
    }

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public Byte getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(Byte topFlag) {
        this.topFlag = topFlag;
    }
}
