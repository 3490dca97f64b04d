package com.taltevo.android.modual.activity.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.router.RouteTargetActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityPostCommand;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.forum.PostDTO;

/**
 * An activity (routes "activity/d", "activity/detail": "forumId", "topicId"; or the action data of
 * the activity feed): the post that carries it, with its time, place and tag, and its comments.
 */
public class ActivityDetailActivity extends PostDetailActivity {

    /** Opens the activity that the action data (a PostDetailActionData JSON) names. */
    public static void actionActivity(android.content.Context context, String actionData) {
        // Only the raw JSON travels in the extras. It is parsed in onCreate.
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("actionData", actionData);
        RouteTargetActivity.start(context, ActivityDetailActivity.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so the post detail screen finds "topicId" and "forumId"
        // in the intent. Without parsable data or a topic id, the intent is left as it came, which
        // keeps route extras working. "forumId" is written only when present.
        PostDetailActionData data = GsonHelper.fromJson(getIntent().getStringExtra("actionData"), PostDetailActionData.class);
        if (data != null && data.getTopicId() != null) {
            getIntent().putExtra("topicId", data.getTopicId().longValue());
            if (data.getForumId() != null) {
                getIntent().putExtra("forumId", data.getForumId().longValue());
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void showPost(PostDTO post) {
        super.showPost(post);
        // The activity's time, place and tag travel as the post's embedded JSON. If that JSON
        // yields nothing, the info view is left as the layout sets it.
        ActivityPostCommand activity = GsonHelper.fromJson(post.getEmbeddedJson(), ActivityPostCommand.class);
        if (activity != null) {
            TextView info = (TextView) mCommentHeaderView.findViewById(R.id.tv_activity);
            // A place or tag the activity was posted without is left out.
            StringBuilder text = new StringBuilder(getString(R.string.activity_detail_time, activity.getStartTime(), activity.getEndTime()));
            if (!TextUtils.isEmpty(activity.getLocation()))
                text.append('\n').append(getString(R.string.activity_detail_place, activity.getLocation()));
            if (!TextUtils.isEmpty(activity.getTag()))
                text.append('\n').append(getString(R.string.activity_detail_tag, activity.getTag()));
            info.setText(text);
            info.setVisibility(View.VISIBLE);
        }
    }
}
