/*
 * Launchpad action that opens an InfoFlowFragment: the title bundle is extended with the tag and
 * forum entry id parsed from the action's JSON as PostListActionData.
 */
package com.taltevo.android.vendor.modual.associationindex.actions;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.PostListActionData;

/** POST_LIST: the information (post) flow of the action data's forum entry and tag. */
public class FragmentActionInfoFlow extends FragmentActionBase {

    public FragmentActionInfoFlow(String actionName, byte actionType, String actionJson) {
        super(actionName, actionType, actionJson);
    }

    @Override
    protected Fragment getFragment() {
        Fragment fragment = new InfoFlowFragment();
        Bundle args = titled();
        PostListActionData data = GsonHelper.fromJson(actionJson, PostListActionData.class);
        // When parsing yields null, the page gets only its title, with neither tag nor forum entry
        // id.
        if (data != null) {
            args.putString("key_tag", data.getTag());
            // A missing forum entry id is stored as 0, so the Long is never unboxed while null;
            // e.g. {"tag":"x"} gives tag x and id 0.
            args.putLong("key_forum_entry_id", data.getForumEntryId() == null ? 0 : data.getForumEntryId());
        }
        fragment.setArguments(args);
        return fragment;
    }
}
