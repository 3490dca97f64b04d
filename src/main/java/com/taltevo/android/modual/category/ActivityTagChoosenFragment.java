package com.taltevo.android.modual.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetFragment;

/**
 * Chooses the tags of an activity: opened with the chosen tag's id, the category type and the title;
 * a choice is answered as "key_tag_id" and "key_tag_name".
 */
public class ActivityTagChoosenFragment extends RouteTargetFragment {

    public static final String KEY_TAG_ID = "key_tag_id";
    public static final String KEY_TAG_NAME = "key_tag_name";

    public static Intent buildIntent(Context context, Long tagId, int type, String title) {
        Bundle args = new Bundle();
        if (tagId != null) {
            args.putLong(KEY_TAG_ID, tagId);
        }
        args.putInt("type", type);
        args.putString("displayName", title);
        return FragmentLaunch.buildIntent(context, ActivityTagChoosenFragment.class.getName(), args);
    }
}
