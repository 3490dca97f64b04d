/*
 * Requests the scene's notices and, once the answer has been handled in the background, writes its
 * posts into PostCache under getApiKey().
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.forum.ForumListNoticeBySceneRestResponse;
import com.taltevo.rest.ui.forum.ListNoticeBySceneCommand;

/**
 * Loads the notices (bulletins) of the scene and keeps them in PostCache under this request's api key.
 */
public class ListNoticeBySceneRequest extends RestRequestBase {

    public ListNoticeBySceneRequest(Context context, ListNoticeBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_FORUM_LISTNOTICEBYSCENE_URL);
        setResponseClazz(ForumListNoticeBySceneRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The base handling runs before the response is read below.
        super.onBackgroundResult();
        ForumListNoticeBySceneRestResponse response = (ForumListNoticeBySceneRestResponse) getRestResponse();
        // With no parsed response the cache is left untouched; a response with a null body still
        // updates the cache, passing null as the post list.
        if (response != null) {
            PostCache.update(getContext(), getApiKey(), response.getResponse() == null ? null : response.getResponse().getPosts());
        }
    }
}
