/*
 * Loads a forum post by id and opens its detail view. action reads the forum and topic ids from
 * the JSON action data. loadPost then sends a topic request scoped to the current community. Its
 * anonymous callback shows a progress dialog while the request runs and hides it on QUIT or DONE.
 * A returned post is passed to ForumHelper.gotoDetail.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;
import android.app.ProgressDialog;

import com.taltevo.android.R;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.rest.forum.GetTopicRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;
import com.taltevo.rest.forum.PostDTO;

public class ActionPostDetail extends ActionBase {
    /**
     * The dialog is created on the first showProgress call and reused by later calls on this
     * action object.
     */
    private ProgressDialog mProgressDialog;
    public ActionPostDetail(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        PostDetailActionData data = GsonHelper.fromJson(actionData, PostDetailActionData.class);
        // When the action data does not parse, no request is sent and no dialog appears.
        if(data != null){
            loadPost(data.getForumId(), data.getTopicId());
        }
    }

    private void loadPost(Long forumId, Long topicId) {
        GetTopicCommand cmd = new GetTopicCommand();
        cmd.setForumId(forumId);
        cmd.setTopicId(topicId);
        // The community comes from EntityHelper at request time, not from the action data.
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        GetTopicRequest request = new GetTopicRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                PostDTO dto = ((GetTopicRestResponse) response).getResponse();
                // A response carrying no post opens nothing.
                if (dto != null) {
                    ForumHelper.gotoDetail(context, dto);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state){
                    // RUNNING shows the waiting dialog, QUIT and DONE both hide it, and any other
                    // state leaves it unchanged.
                    case RUNNING:
                        showProgress(context.getString(R.string.waiting));
                        break;
                    case QUIT:
                    case DONE:
                        hideProgress();
                        break;
                }
            }
        });
        // The request is queued with an empty tag.
        RestRequestManager.addRequest(request.call(), "");
    }

    protected void showProgress(String message){
        // A dialog is never shown for an activity that is already finishing. Showing a window on a
        // finishing activity can fail on Android.
        if(!context.isFinishing()) {
            if(mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(context);
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    protected void hideProgress(){
        // This does nothing if showProgress never created the dialog.
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
