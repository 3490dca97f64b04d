/*
 * Opens the route that Action2Router builds from this action's type, data and name. It does so
 * only after AccessController.verify passes the AUTH check for the current activity. If the check
 * fails, this method opens nothing.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

public class ActionMoreButton extends ActionBase {

    public ActionMoreButton(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        if(AccessController.verify(context, Access.AUTH)) {
            Router.open(context, Action2Router.action(actionType, actionData, actionName));
        }
    }
}
