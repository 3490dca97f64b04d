package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/** Chooses where a new post is seen: opened with the scope type, the scope's id and the item's id. */
public class PostVisibleScopeChosenFragment extends RouteTargetFragment {

    /** Without a scope type (the activity post editor). */
    public static Intent buildIntent(Context context, Long scopeId, Long itemId) {
        return buildIntent(context, 0, scopeId, itemId);
    }

    public static Intent buildIntent(Context context, int type, Long scopeId, Long itemId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("scopeId", scopeId == null ? 0L : scopeId);
        args.putLong("itemId", itemId == null ? 0L : itemId);
        return FragmentLaunch.buildIntent(context, PostVisibleScopeChosenFragment.class.getName(), args);
    }
}
