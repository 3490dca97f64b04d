/*
 * Lets the user forward an existing post to another forum, adding an optional comment of their
 * own. The launcher passes the post as JSON plus a target forum id. onCreate decodes both, binds
 * the views and builds a ForwardTopicDTO describing the source post, which also fills the preview.
 * The transfer menu item sends a NewTopicRequest that carries that DTO as embedded JSON, and the
 * isPosting flag refuses another send until a REST callback clears it. On success the target forum
 * opens and this screen finishes.
 */
package com.taltevo.android.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.ForwardTopicDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.forum.NewTopicBySceneCommand;

public class PostTransferActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_POST = "key_post";
    private static final String KEY_TARGET_FORUM_ID = "key_target_forum_id";

    /**
     * The caller must pass the post already serialized to JSON, because parseArgument decodes it
     * back into a Post with GsonHelper; target_forum_id is the forum the new topic is created in.
     */
    public static void actionActivity(Context context, String postJson, long target_forum_id) {
        Intent intent = new Intent(context, PostTransferActivity.class);
        intent.putExtra(KEY_POST, postJson);
        intent.putExtra(KEY_TARGET_FORUM_ID, target_forum_id);
        context.startActivity(intent);
    }

    /**
     * Set by transfer and cleared by each REST callback; volatile so a write is visible to
     * whichever thread reads it next.
     */
    private volatile boolean isPosting = false;
    private Post post;
    private long targetForumId;
    /**
     * Built once in packageDTO from the source post; it stays null if the post extra could not be
     * decoded, and transfer then does nothing.
     */
    private ForwardTopicDTO forwardTopicCmd;

    private CleanableEditText etContent;
    private NetworkImageView imgPoster;
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_transfer);

        // The order matters: packageDTO calls updateUi, which needs both the decoded post and the
        // views that initViews looks up.
        parseArgument();
        initViews();
        packageDTO();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_transfer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_action_transfer:
                // A tap while a request is in flight only shows a toast, so the same post is not
                // forwarded twice.
                if (isPosting) {
                    ToastManager.showToastShort(this, R.string.posting);
                } else {
                    transfer();
                }
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }
        return handled;
    }

    private void parseArgument() {
        String postJson = getIntent().getStringExtra(KEY_POST);
        post = GsonHelper.fromJson(postJson, Post.class);
        // Defaults to 0 when the extra is absent.
        targetForumId = getIntent().getLongExtra(KEY_TARGET_FORUM_ID, 0);
    }

    private void initViews() {
        etContent = (CleanableEditText) findViewById(R.id.et_content);
        imgPoster = (NetworkImageView) findViewById(R.id.img_poster);
        tvContent = (TextView) findViewById(R.id.tv_content);

        etContent.requestFocus();
    }

    private void packageDTO() {
        if (null != post) {

            PostDTO postDTO = post.getPostDTO();
            // The poster attachment may be null, in which case the DTO keeps no content URI or URL
            // and the preview is given a null URL.
            AttachmentDTO attachmentDTO = Post.getPoster(postDTO);

            forwardTopicCmd = new ForwardTopicDTO();
            // These ids point at the source post's own forum and topic, not at targetForumId.
            forwardTopicCmd.setForumId(postDTO.getForumId());
            forwardTopicCmd.setTopicId(postDTO.getId());
            forwardTopicCmd.setSubject(postDTO.getSubject());
            if (null != attachmentDTO) {
                forwardTopicCmd.setContentUri(attachmentDTO.getContentUri());
                forwardTopicCmd.setContentUrl(attachmentDTO.getContentUrl());
            }

            updateUi();
        }
    }

    private void updateUi() {
        tvContent.setText(post.getPostDTO().getSubject());
        RequestManager.applyPortrait(imgPoster, R.drawable.ic_link_default, forwardTopicCmd.getContentUrl());
    }

    private void transfer() {
        if (null != post && null != forwardTopicCmd) {
            isPosting = true;
            NewTopicBySceneCommand cmd = new NewTopicBySceneCommand();
            // The new topic is created in the target forum, while the source forum travels inside
            // the embedded JSON.
            cmd.setForumId(targetForumId);
            cmd.setSceneToken(SceneHelper.getToken());
            cmd.setSubject(post.getPostDTO().getSubject());
            // Sent as a text post; the forwarded post is carried as JSON in embeddedJson under the
            // fixed embedded app id 22.
            cmd.setContentType(PostContentType.TEXT.getCode());
            cmd.setEmbeddedAppId(22l);
            cmd.setEmbeddedJson(GsonHelper.toJson(forwardTopicCmd));
            // The user's comment is optional; when the text is null, no content is set.
            if (null != etContent.getText()) {
                cmd.setContent(etContent.getText().toString());
            }
            NewTopicRequest request = new NewTopicRequest(this, cmd);
            request.setRestCallback(this);
            // Progress is driven by onRestStateChanged, which shows it while the state is RUNNING
            // and hides it on QUIT or DONE.
            executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        isPosting = false;
        // A target equal to the default forum id opens as SYSTEM, and any other target opens as
        // PUBLIC_GROUP.
        if (ForumHelper.getDefaultForumId() == targetForumId) {
            ForumActivity.actionActivity(PostTransferActivity.this, targetForumId, ForumActivity.DefinedForumCase.SYSTEM);
        } else {
            ForumActivity.actionActivity(PostTransferActivity.this, targetForumId, ForumActivity.DefinedForumCase.PUBLIC_GROUP);
        }
        finish();
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequest, int errorCode, String message) {
        // The flag is cleared here as well, so the user can retry after a failure.
        hideProgress();
        isPosting = false;
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            // QUIT and DONE both end the request, so both release the posting lock.
            case QUIT:
            case DONE:
                isPosting = false;
                hideProgress();
                break;
            default:
                break;
        }
    }

}
