/*
 * Launchpad action that opens a ClubTabFragment, choosing its club type from the action type code
 * and passing the action name along.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.support.v4.app.Fragment;

import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.launchpad.ActionType;

/** LIST_GROUPS and GUILD: the clubs page of the matching club type. */
public class FragmentActionClub extends FragmentActionBase {

    public FragmentActionClub(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        Fragment fragment = new ClubTabFragment();
        // Only the GUILD code selects ClubType.GUILD; every other code, LIST_GROUPS included,
        // falls to ClubType.NORMAL.
        ClubType type = actionType == ActionType.GUILD.getCode() ? ClubType.GUILD : ClubType.NORMAL;
        fragment.setArguments(ClubTabFragment.newBundle(false, type.getCode(), actionName));
        return fragment;
    }
}
