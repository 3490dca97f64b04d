/*
 * Loads one forum post from the server by its topic id and shows its subject, time and content in
 * a header view, which is placed at the top of the comment list that CommentActivity supplies.
 * Before the superclass is created, onCreate writes the topic id into the intent as the comment
 * token and the forum owner type as the owner. It then inflates the header and sends a
 * GetTopicRequest. The reply comes back to onRestComplete, which fills the header.
 */
package com.taltevo.android.forum.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.comment.CommentPresent;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.vendor.modual.servicealliance.CommentActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.comment.OwnerType;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;

/**
 * A post (routes "post/d", "post/detail": "topicId", and "forumId" when known) from the server,
 * above its comments (forum comments, by the post's id) and the forum's comment input.
 */
public class PostDetailActivity extends CommentActivity implements RestCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing "topicId" reads as 0. The same value serves as the comment token, as a string,
        // and as the topic id of the request.
        long topicId = getIntent().getLongExtra("topicId", 0L);
        // These extras are written before super.onCreate runs, so anything read from the intent
        // there already sees the post's id and the forum owner type.
        getIntent().putExtra(KEY_COMMENT_TOKEN, String.valueOf(topicId)).putExtra(CommentPresent.KEY_OWNER_TYPE, OwnerType.FORUM.getCode());
        super.onCreate(savedInstanceState);
        setTitle(mActionBarTitle);
        ((ViewGroup) mCommentHeaderView).addView(getLayoutInflater().inflate(R.layout.layout_post_detail, (ViewGroup) mCommentHeaderView, false), 0);

        GetTopicCommand cmd = new GetTopicCommand();
        // The forum id is set only when the extra exists. Without it the command carries no forum
        // id at all, rather than 0.
        if (getIntent().hasExtra("forumId")) {
            cmd.setForumId(getIntent().getLongExtra("forumId", 0L));
        }
        cmd.setTopicId(topicId);
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        GetTopicRequest request = new GetTopicRequest(this, cmd);
        request.setRestCallback(this);
        // The reply reaches onRestComplete, because this activity is the request's callback.
        executeRequest(request.call());
    }

    /** Shows the post in the header above the comments. */
    protected void showPost(PostDTO post) {
        ((TextView) mCommentHeaderView.findViewById(R.id.tv_subject)).setText(post.getSubject());
        ((TextView) mCommentHeaderView.findViewById(R.id.tv_time)).setText(post.getCreateTime());
        ((TextView) mCommentHeaderView.findViewById(R.id.tv_content)).setText(post.getContent());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast expects only the GetTopicRequest to report here. A null post leaves the header
        // as it was inflated, with its text views unfilled.
        PostDTO post = ((GetTopicRestResponse) response).getResponse();
        if (post != null) {
            showPost(post);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
