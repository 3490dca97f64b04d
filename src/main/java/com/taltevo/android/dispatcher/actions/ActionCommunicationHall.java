/*
 * Deprecated handler that, with no access check, turns its type, data and name into a route
 * through Action2Router and opens it as soon as it is constructed.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

@Deprecated
public class ActionCommunicationHall extends ActionBase {

    public ActionCommunicationHall(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    public void action() {
        Router.open(context, Action2Router.action(actionType, actionData, actionName));
    }
}
