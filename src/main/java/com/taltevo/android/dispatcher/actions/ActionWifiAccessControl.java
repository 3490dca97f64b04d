/*
 * Sends a remote door-open command for the hardware id found in the JSON action data and reports
 * the outcome with toasts. action validates the data and hands the id to openDoor. openDoor shows
 * a progress dialog on a BaseFragmentActivity host and posts the request, leaving its anonymous
 * callback to hide the progress and report success or failure. needVerify is not consulted.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;
import android.text.TextUtils;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.accesscontrol.rest.AclinkRemoteOpenByHardwareIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkRemoteOpenByHardwareIdCommand;
import com.taltevo.rest.common.AccessControlActionData;

public class ActionWifiAccessControl extends ActionBase {
    public ActionWifiAccessControl(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    public void action() {
        // Empty data shows a toast and stops; parsed data with no hardware id shows a separate
        // toast and also stops.
        if (TextUtils.isEmpty(actionData)) {
            ToastManager.showToastShort(context, "数据为空");
            return;
        } else {
            AccessControlActionData data = GsonHelper.fromJson(actionData, AccessControlActionData.class);
            if (data == null || TextUtils.isEmpty(data.getHardwareId())) {
                ToastManager.showToastShort(context, "门禁为空");
                return;
            } else {
                openDoor(data.getHardwareId());
            }
        }
    }

    /**
     * The parameter holds the hardware id passed from action; an empty value returns before any
     * progress is shown.
     */
    public void openDoor(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        if (context instanceof BaseFragmentActivity) ((BaseFragmentActivity) context).showProgress("正在开门");
        AclinkRemoteOpenByHardwareIdCommand cmd = new AclinkRemoteOpenByHardwareIdCommand();
        cmd.setHardwareId(macAddress);

        AclinkRemoteOpenByHardwareIdRequest request = new AclinkRemoteOpenByHardwareIdRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A null request or response returns false without a toast.
                if (request == null || response == null) {
                    return false;
                }
                // Success shows the command-sent toast, then hides the progress.
                ToastManager.showToastShort(context, "开门指令发送成功");
                if (context instanceof BaseFragmentActivity) ((BaseFragmentActivity) context).hideProgress();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // On error the progress is hidden first, then a request-failed toast is shown.
                if (context instanceof BaseFragmentActivity) ((BaseFragmentActivity) context).hideProgress();
                ToastManager.showToastShort(context, "开门请求失败");
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        // Unlike the other actions here, the host activity rather than this object is passed as
        // the second argument to addRequest.
        RestRequestManager.addRequest(request.call(), this.context);
    }

}
