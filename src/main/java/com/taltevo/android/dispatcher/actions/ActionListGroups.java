/*
 * Handler that launches ClubTabFragment through FragmentLaunch instead of the router. It picks the
 * club type from the action code: GUILD gives ClubType.GUILD, and every other code gives
 * ClubType.NORMAL.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.launchpad.ActionType;

public class ActionListGroups extends ActionBase {

    public ActionListGroups(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        ClubType clubType = ClubType.NORMAL;

        // ActionType.fromCode must return non-null here, because switching on a null enum throws
        // NullPointerException.
        switch (ActionType.fromCode(actionType)) {
            case GUILD: {
                clubType = ClubType.GUILD;
                break;
            }
            default:
                clubType = ClubType.NORMAL;
                break;
        }

        // The bundle carries false, the chosen club type's code and actionName.
        FragmentLaunch.launch(context, ClubTabFragment.class.getName(),ClubTabFragment.newBundle(false, clubType.getCode(), actionName));
    }
}
