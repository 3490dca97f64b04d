package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.rest.forum.TopicPageRequest;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.ui.activity.ListActivitiesBySceneCommand;

/** One page of the activities near the current scene (the posts that carry them). */
public class ListNearbyActivitiesBySceneRequest extends TopicPageRequest {
    public ListNearbyActivitiesBySceneRequest(Context context, ListActivitiesBySceneCommand command) {
        // Paging and parsing come from TopicPageRequest. Only the API path differs from the
        // official list.
        super(context, command, ApiConstants.UI_ACTIVITY_LISTNEARBYACTIVITIESBYSCENE_URL);
    }
}
