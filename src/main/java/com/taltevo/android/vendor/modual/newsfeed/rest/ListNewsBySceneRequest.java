package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.NewsListNewsBySceneRestResponse;

/**
 * Loads the news of a launchpad news widget and keeps them in NewsCache under this request's api key
 * and the widget's tag.
 */
public class ListNewsBySceneRequest extends RestRequestBase {

    private String mTag;
    private int mPreviousCacheCount;

    public ListNewsBySceneRequest(Context context, ListNewsBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_NEWS_LISTNEWSBYSCENE_URL);
        setResponseClazz(NewsListNewsBySceneRestResponse.class);
    }

    /**
     * Set the tag before the request runs, since onBackgroundResult uses it for both the cache
     * read and the cache update.
     */
    public void setTag(String tag) {
        mTag = tag;
    }

    /** How many items were cached for this list before this answer replaced them. */
    public int getPreviousCacheCount() {
        return mPreviousCacheCount;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        NewsListNewsBySceneRestResponse response = (NewsListNewsBySceneRestResponse) getRestResponse();
        // A missing response leaves the cache and mPreviousCacheCount as they were, so the count
        // keeps any earlier value, 0 at first.
        if (response == null) {
            return;
        }
        // The old count must be read before update, which replaces the cached items for this api
        // key and tag.
        mPreviousCacheCount = NewsCache.getNewsCountByApiKey(getContext(), getApiKey(), mTag);
        // An answer without a body still updates the cache, with a null list.
        NewsCache.update(getContext(), getApiKey(), mTag, response.getResponse() == null ? null : response.getResponse().getNewsList());
    }
}
