/*
 * Parses door-opening data from the action data and only shows a toast. A vendor value of exactly
 * 1 gives a fixed English notice; any other value gives the unsupported string resource. Nothing
 * is shown when parsing yields null.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.OpenDoorActionData;

@Deprecated
public class ActionUnlock extends ActionBase {

    public ActionUnlock(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        OpenDoorActionData data= GsonHelper.fromJson(actionData, OpenDoorActionData.class);
        if(data != null){
            // The null check comes first, so a missing vendor falls to the resource message rather
            // than being compared with 1.
            if(data.getVender() != null && data.getVender() == 1){
                ToastManager.toast(context, "Unsupport at the moment.");
            }else {
                ToastManager.showToastShort(context, context.getString(R.string.unsupprt));
            }
        }
    }
}
