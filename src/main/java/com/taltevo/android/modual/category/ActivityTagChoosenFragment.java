/*
 * Reuses the category picker for activity tags. The base fragment loads and lists the categories
 * and handles the tap. The overrides swap in the activity-category request, read that response
 * type and answer with the tag keys. The preselected tag travels under the base's category-id key,
 * so the base checks that row.
 */
package com.taltevo.android.modual.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.rest.activity.ListActivityCategoriesRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ListActivityCategoriesRestResponse;
import com.taltevo.rest.category.CategoryDTO;

import java.util.List;

/**
 * Chooses the tag of an activity among the activity categories: opened with the chosen tag's id,
 * the category type and the title; a choice is answered as "key_tag_id" and "key_tag_name".
 */
public class ActivityTagChoosenFragment extends CategoryChoosenFragment {

    public static final String KEY_TAG_ID = "key_tag_id";
    public static final String KEY_TAG_NAME = "key_tag_name";

    /**
     * A null tag id leaves the key out, so the base reads its -1 default and checks no row.
     */
    public static Intent buildIntent(Context context, Long tagId, int type, String title) {
        Bundle args = new Bundle();
        if (tagId != null) {
            args.putLong(KEY_CATEGORY_ID, tagId);
        }
        // Only onViewCreated below reads displayName; type is stored with the other arguments.
        args.putInt("type", type);
        args.putString("displayName", title);
        return FragmentLaunch.buildIntent(context, ActivityTagChoosenFragment.class.getName(), args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The super call starts the category request, so the title is set after the load has been
        // issued.
        super.onViewCreated(view, savedInstanceState);
        setTitle(getArguments().getString("displayName"));
    }

    @Override
    protected RestRequestBase categoriesRequest() {
        return new ListActivityCategoriesRequest(getContext());
    }

    @Override
    protected List<CategoryDTO> categoriesOf(RestResponseBase response) {
        return ((ListActivityCategoriesRestResponse) response).getResponse();
    }

    @Override
    protected Intent answer(CategoryDTO category) {
        return new Intent().putExtra(KEY_TAG_ID, category.getId()).putExtra(KEY_TAG_NAME, category.getName());
    }
}
