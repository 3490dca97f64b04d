package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.router.Router;

/**
 * Fallback action that always opens the fixed unsupported-action page, whatever its data.
 */
public class ActionUnsupport extends ActionBase {
    public ActionUnsupport(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        Router.open(context, "zl://action/un-support");
    }
}
