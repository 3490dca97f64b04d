/*
 * Shows a single-choice list of categories fetched from the server and finishes the host activity
 * with the chosen one as its result. The view is built in code, and the request is issued once the
 * view exists. The response fills two parallel lists: the category objects and the names shown by
 * the adapter. Subclasses change the source and the answer through the hooks categoriesRequest,
 * categoriesOf and answer, while keeping the load, preselection and click handling.
 */
package com.taltevo.android.modual.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.rest.group.ListGroupCategoriesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.group.ListGroupCategoriesCommand;
import com.taltevo.rest.group.ListGroupCategoriesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a category (loaded from the server) and returns its id and name as "key_category_id" and
 * "key_category_name".
 */
public class CategoryChoosenFragment extends BaseFragment implements RestCallback {
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_PARENT_ID = "key_parent_id";
    /**
     * Protected so subclasses store their preselected id under the same key the load step reads.
     */
    protected static final String KEY_CATEGORY_ID = "key_category_id";
    private static final String KEY_CATEGORY_NAME = "key_category_name";

    /**
     * Entry i here is the category shown in adapter row i; the click handler relies on that
     * alignment.
     */
    private final List<CategoryDTO> mCategories = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    /**
     * categoryId, when given, marks the row to preselect; null leaves the key out.
     */
    public static Intent buildIntent(Context context, int type, long parentId, Long categoryId, boolean multiLevel) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putLong(KEY_PARENT_ID, parentId);
        if (categoryId != null) {
            args.putLong(KEY_CATEGORY_ID, categoryId);
        }
        return FragmentLaunch.buildIntent(context, CategoryChoosenFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice);
        list.setAdapter(mAdapter);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into mCategories because both lists are filled
                // in the same order.
                CategoryDTO category = mCategories.get(position);
                // Setting RESULT_OK with the answer intent and then finishing returns the choice
                // to the activity that started this one for a result.
                getActivity().setResult(Activity.RESULT_OK, answer(category));
                getActivity().finish();
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mAdapter and the list exist before any response can arrive.
        RestRequestBase request = categoriesRequest();
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** The request that loads the categories to choose from. */
    protected RestRequestBase categoriesRequest() {
        ListGroupCategoriesCommand cmd = new ListGroupCategoriesCommand();
        // A fixed namespace id is sent with the default group-category query.
        cmd.setNamespaceId(999979);
        return new ListGroupCategoriesRequest(getContext(), cmd);
    }

    protected List<CategoryDTO> categoriesOf(RestResponseBase response) {
        return ((ListGroupCategoriesRestResponse) response).getResponse();
    }

    /** The result that tells the caller the chosen category. */
    protected Intent answer(CategoryDTO category) {
        return new Intent().putExtra(KEY_CATEGORY_ID, category.getId()).putExtra(KEY_CATEGORY_NAME, category.getName());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<CategoryDTO> categories = categoriesOf(response);
        // Both lists are cleared together so a repeated response cannot leave rows and categories
        // out of step; a null category list leaves the picker empty.
        mCategories.clear();
        mAdapter.clear();
        if (categories != null) {
            mCategories.addAll(categories);
            // The default is -1 when no id was passed. Example: id 12 with categories whose ids
            // are 3, 12 and 7 checks row 1.
            long chosen = getArguments().getLong(KEY_CATEGORY_ID, -1);
            for (int i = 0; i < categories.size(); i++) {
                mAdapter.add(categories.get(i).getName());
                if (categories.get(i).getId() == chosen) {
                    ((ListView) getView()).setItemChecked(i, true);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
