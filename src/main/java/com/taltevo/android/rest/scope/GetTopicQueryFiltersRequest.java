/*
 * Fetches a scene's topic query filters from the forum endpoint and, once the answer is read,
 * stores its body in TopicQueryFilterCache.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;

/**
 * Loads the topic filters of a scene and keeps them in the cache under the scene's token.
 */
public class GetTopicQueryFiltersRequest extends RestRequestBase {

    public GetTopicQueryFiltersRequest(Context context, GetTopicQueryFilterCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_FORUM_GETTOPICQUERYFILTERS_URL);
        setResponseClazz(ForumGetTopicQueryFiltersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The cache key is the scene token of the command that was sent, so filters of different
        // scenes are kept apart; both casts rely on the command and response class set in the
        // constructor.
        TopicQueryFilterCache.update(getContext(), ((GetTopicQueryFilterCommand) getCommand()).getSceneToken(),
                ((ForumGetTopicQueryFiltersRestResponse) getRestResponse()).getResponse());
    }
}
