/*
 * Handler that opens the route Action2Router builds from its type, data and name, only after
 * AccessController.verify passes for both Access.AUTH and Access.SERVICE; a failed check opens
 * nothing.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.router.Router;
import com.taltevo.utils.Action2Router;

public class ActionCommunityEnterprise extends ActionBase {

    public ActionCommunityEnterprise(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    public void action() {
        if(AccessController.verify(context, Access.AUTH, Access.SERVICE)){
            Router.open(context, Action2Router.action(actionType, actionData, actionName));
        }
    }
}
