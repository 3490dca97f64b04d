/*
 * Shows a short toast with fixed text. It ignores the action type, name and data, and opens no
 * screen.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.manager.ToastManager;

/**
 * 物业缴费ui
 * 该类为废弃代码。
 */
@Deprecated
public class ActionPropertyDetail extends ActionBase {
    public ActionPropertyDetail(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        ToastManager.showToastShort(context, "TODO:物业详情");
    }
}
