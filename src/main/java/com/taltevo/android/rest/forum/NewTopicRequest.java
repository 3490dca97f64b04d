/*
 * Posts a new topic for a scene; no response class is set, so the answer is read with whatever
 * type RestRequestBase uses by default.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

/** Posts a new topic in a forum. */
public class NewTopicRequest extends RestRequestBase {
    public NewTopicRequest(Context context, NewTopicBySceneCommand command) {
        super(context, command);
        setApi(ApiConstants.UI_FORUM_NEWTOPICBYSCENE_URL);
    }
}
