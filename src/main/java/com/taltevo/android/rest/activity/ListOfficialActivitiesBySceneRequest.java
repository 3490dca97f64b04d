package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.rest.forum.TopicPageRequest;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.activity.ListActivitiesBySceneCommand;

/** One page of the official activities of the current scene (the posts that carry them). */
public class ListOfficialActivitiesBySceneRequest extends TopicPageRequest {
    public ListOfficialActivitiesBySceneRequest(Context context, ListActivitiesBySceneCommand command) {
        // This uses the same command class as the nearby list. The path is the only difference
        // between the two requests.
        super(context, command, ApiConstants.UI_ACTIVITY_LISTOFFICIALACTIVITIESBYSCENE_URL);
    }
}
