/*
 * Asks the forum endpoint for the scopes a post may be sent to; nothing is cached, so the caller
 * reads the answer itself.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopesCommand;

/** Lists the scopes the user can send a post to. */
public class GetTopicSentScopesRequest extends RestRequestBase {
    /**
     * The command goes to the base request as given, and the answer is read as
     * ForumGetTopicSentScopesRestResponse.
     */
    public GetTopicSentScopesRequest(Context context, GetTopicSentScopesCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_FORUM_GETTOPICSENTSCOPES_URL);
        setResponseClazz(ForumGetTopicSentScopesRestResponse.class);
    }
}
