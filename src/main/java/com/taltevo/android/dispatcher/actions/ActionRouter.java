/*
 * Opens a router URL carried as JSON in the action data. It shows a short toast and stops when the
 * data is empty, cannot be parsed, or has no url. The AUTH and SERVICE access check runs only when
 * needVerify is set, and only after the data has passed validation.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterCallback;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.RouterActionData;

public class ActionRouter extends ActionBase {
    public ActionRouter(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    public void action() {
        if (TextUtils.isEmpty(actionData)) {
            ToastManager.showToastShort(context, "数据为空");
            return;
        }

        // A parse result of null and a parsed object without a url are both handled by the same
        // toast below.
        RouterActionData data = GsonHelper.fromJson(actionData, RouterActionData.class);
        if (data == null || data.getUrl() == null) {
            ToastManager.showToastShort(context, "跳转协议为空");
            return;
        }

        if (needVerify && !AccessController.verify(context, Access.AUTH, Access.SERVICE)) {
            return;
        }

        // Of the router callback hooks, only notFound reacts, with a page-not-found toast; the
        // other three do nothing.
        Router.open(context, data.getUrl(), new RouterCallback() {
            @Override
            public void beforeOpen(Context context, Uri uri) {

            }

            @Override
            public void afterOpen(Context context, Uri uri) {

            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {

            }

            @Override
            public void notFound(Context context, Uri uri) {
                ToastManager.showToastShort(context, "未找到相关页面");
            }
        });
    }
}
