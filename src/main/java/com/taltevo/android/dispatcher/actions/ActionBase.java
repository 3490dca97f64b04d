/*
 * Base for the dispatch handlers. The constructor stores its five arguments and then, when
 * preparing() returns true, calls action() at once, so building an instance performs the action.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

public abstract class ActionBase {
    protected Activity context;
    protected byte actionType;
    protected String actionName;
    protected String actionData;
    protected boolean needVerify = false;

    public ActionBase(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        this.context = context;
        this.actionType = actionType;
        this.actionName = actionName;
        this.actionData = actionData;
        this.needVerify = needVerify;
        // action() runs during super construction, before subclass field initializers, so
        // subclasses may rely only on these stored fields.
        if (preparing()) {
            action();
        }
    }

    abstract void action();

    protected boolean preparing() {
        boolean isPrepared = true;
        return isPrepared;
    }
}
