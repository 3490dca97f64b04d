/*
 * Launches InfoFlowFragment with a bundle built from the action. key_index is always true, and
 * displayName takes the action name. key_tag and key_forum_entry_id are added only when the action
 * data is non-empty and parses.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.PostListActionData;

public class ActionPostList extends ActionBase {
    public ActionPostList(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        Bundle args = new Bundle();
        args.putBoolean("key_index", true);
        args.putString("displayName", actionName);	//actionName传递的是界面标题，手动加上
        // Empty action data skips parsing, so the fragment gets only key_index and displayName.
        if(!TextUtils.isEmpty(actionData)) {
            PostListActionData data = GsonHelper.fromJson(actionData, PostListActionData.class);
            if (data != null) {
                args.putString("key_tag", data.getTag());
                // A null forum entry id becomes 0 here rather than being unboxed.
                args.putLong("key_forum_entry_id", data.getForumEntryId() == null ? 0:data.getForumEntryId());
            }
        }

        FragmentLaunch.launch(context, InfoFlowFragment.class.getName(), args);
    }
}
