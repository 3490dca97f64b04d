/*
 * Opens the bill screen through PropertyBillFragment.actionActivity, passing only the action name.
 * The action type and data are not used here.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.modual.bill.PropertyBillFragment;

/**
 * 收付模块要的action
 * 该类为废弃代码
 */
@Deprecated
public class ActionPay extends ActionBase {

    public ActionPay(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        PropertyBillFragment.actionActivity(context, actionName);
    }
}
