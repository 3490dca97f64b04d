/*
 * Opens the resource-reservation action through the router target that Action2Router builds from
 * the type, data and name, once the access check passes.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

public class ActionResourceReservation extends ActionBase{

    public ActionResourceReservation(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        // needVerify is not consulted; the AUTH and SERVICE check always runs first.
        if(AccessController.verify(context, new Access[]{Access.AUTH, Access.SERVICE})) {
            Router.open(context, Action2Router.action(actionType, actionData, actionName));
        }
    }
}
