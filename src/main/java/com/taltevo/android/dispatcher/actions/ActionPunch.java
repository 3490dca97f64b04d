/*
 * Opens the punch action after the user passes the AUTH and SERVICE access checks, turning the
 * action type, data and name into a router target through Action2Router.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

public class ActionPunch extends ActionBase {

    public ActionPunch(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        //need login
        if(AccessController.verify(context, new Access[]{Access.AUTH, Access.SERVICE})) {
            Router.open(context, Action2Router.action(actionType, actionData, actionName));
        }
    }

}
