package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.base.FragmentDelayer;

/**
 * Makes the page fragment of a launchpad action (its name, ActionType code and action data JSON).
 * Subclasses need a public (String, byte, String) constructor: FragmentActionController finds them
 * by reflection.
 */
public abstract class FragmentActionBase {

    protected String actionName;
    protected byte actionType;
    protected String actionJson;

    /**
     * Subclasses pass all three values through unchanged; actionJson may be null or unreadable,
     * and each subclass handles that.
     */
    public FragmentActionBase(String actionName, byte actionType, String actionJson) {
        this.actionName = actionName;
        this.actionType = actionType;
        this.actionJson = actionJson;
    }

    /** The page of the action. */
    protected abstract Fragment getFragment();

    /** The page, or with delayLoad a stand-in that creates it when it is first shown. */
    public Fragment newInstance(boolean delayLoad) {
        // The page is built even when delayLoad is set. Only its class name and arguments reach
        // the delayer, so a subclass must keep all page state in the arguments.
        Fragment fragment = getFragment();
        return delayLoad ? FragmentDelayer.newInstance(fragment.getClass().getName(), fragment.getArguments()) : fragment;
    }

    /** Arguments that carry the page title. */
    protected Bundle titled() {
        Bundle bundle = new Bundle();
        // The title goes under "displayName"; it holds null when the action has no name.
        bundle.putString("displayName", actionName);
        return bundle;
    }
}
