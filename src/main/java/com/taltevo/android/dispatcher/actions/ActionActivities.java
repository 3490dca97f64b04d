/*
 * Handler that, with no access check, turns its action type, data and name into a route through
 * Action2Router and opens it with Router as soon as construction runs.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

/**
 * 活动列表
 */
public class ActionActivities extends ActionBase {

    public ActionActivities(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        Router.open(context, Action2Router.action(actionType, actionData, actionName));
    }
}
