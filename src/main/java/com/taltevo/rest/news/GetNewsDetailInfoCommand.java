package com.taltevo.rest.news;

/** Gets one news item by its token. */
public class GetNewsDetailInfoCommand {
    /**
     * There is a setter only, so the token can be written but not read back through this class.
     */
    private String newsToken;

    public void setNewsToken(String newsToken) {
        this.newsToken = newsToken;
    }
}
