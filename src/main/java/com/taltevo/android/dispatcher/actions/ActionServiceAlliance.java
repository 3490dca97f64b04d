/*
 * Opens the service-alliance action by turning its type, data and name into a router target with
 * Action2Router, with no access check and needVerify ignored.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

public class ActionServiceAlliance extends ActionBase{
    public ActionServiceAlliance(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        Router.open(context, Action2Router.action(actionType, actionData, actionName));
    }
}
