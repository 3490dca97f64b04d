/*
 * Lists activity posts under a row of tabs: an "All" tab added at once and one tab per category
 * fetched from the server. Selecting a tab sets mTag and reloads the list. Each load builds a
 * command from the current scene token, the optional categoryId argument, the tag and a page
 * anchor, and picks the official or nearby request by the KEY_OFFICIAL argument. Responses from a
 * load that has since been replaced are dropped by comparing against mListRequest. Each accepted
 * page is appended and, while more pages exist, followed at once by a request for the next one.
 */
package com.taltevo.android.vendor.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.rest.activity.ListActivityCategoriesRequest;
import com.taltevo.android.rest.activity.ListNearbyActivitiesBySceneRequest;
import com.taltevo.android.rest.activity.ListOfficialActivitiesBySceneRequest;
import com.taltevo.android.rest.forum.TopicPageRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityPostCommand;
import com.taltevo.rest.activity.ListActivityCategoriesRestResponse;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.forum.ListPostRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.ui.activity.ListActivitiesBySceneCommand;

import java.util.List;

/**
 * The activities (ComboType ACTIVITIES / OFFICIAL_ACTIVITIES, the activity actions and routes
 * "activity/index", "activity/list-nearby", "activity/list-official"): a tab "All" and one per
 * activity category, and the activities of the chosen tab, nearby or official (KEY_OFFICIAL), of
 * the route's categoryId; each row shows the activity's subject, start and place and opens it.
 */
public class ActivitiesScrollableTabFragment extends BaseFragment implements RestCallback {

    /** True lists the official activities, else the nearby ones. */
    public static final String KEY_OFFICIAL = "official";

    private TabLayout mTabLayout;
    private ArrayAdapter<PostDTO> mAdapter;
    /** The tag of the chosen tab (a category's name), null for all. */
    private String mTag;
    /**
     * The latest list request; only its responses are shown, and list() replaces it for each page
     * and on each tab switch.
     */
    private RestRequestBase mListRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activities_scrollable_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mActionBarTitle != null) {
            setTitle(mActionBarTitle);
        }
        // The ArrayAdapter fills tv_title from the item's toString(); getView then overwrites that
        // with the subject.
        mAdapter = new ArrayAdapter<PostDTO>(getContext(), R.layout.list_item_news, R.id.tv_title) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                PostDTO post = getItem(position);
                // The activity's details sit in the post's embedded JSON. If parsing gives null,
                // the time line is blank; an empty location shows only the start time; otherwise
                // both go through activity_row_info.
                ActivityPostCommand activity = GsonHelper.fromJson(post.getEmbeddedJson(), ActivityPostCommand.class);
                ((TextView) row.findViewById(R.id.tv_title)).setText(post.getSubject());
                ((TextView) row.findViewById(R.id.tv_time)).setText(activity == null ? "" : TextUtils.isEmpty(activity.getLocation())
                        ? activity.getStartTime() : getString(R.string.activity_row_info, activity.getStartTime(), activity.getLocation()));
                return row;
            }
        };
        ListView list = (ListView) view.findViewById(R.id.list);
        list.setEmptyView(view.findViewById(R.id.tv_empty));
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PostDTO post = mAdapter.getItem(position);
                PostDetailActionData data = new PostDetailActionData();
                // The detail screen receives the topic and forum ids as a JSON string.
                data.setTopicId(post.getId());
                data.setForumId(post.getForumId());
                ActivityDetailActivity.actionActivity(getActivity(), GsonHelper.toJson(data));
            }
        });
        mTabLayout = (TabLayout) view.findViewById(R.id.activity_tabs);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The "All" tab has no tag, so it lists with a null tag.
                mTag = (String) tab.getTag();
                // Cleared first, so the new tab's pages are not appended below the old tab's rows.
                mAdapter.clear();
                list(null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is already attached, so selecting "All" here fires onTabSelected and starts
        // the first load; the category tabs come later and are added unselected.
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.all), true);
        ListActivityCategoriesRequest request = new ListActivityCategoriesRequest(getContext());
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void list(Long pageAnchor) {
        ListActivitiesBySceneCommand command = new ListActivitiesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        // The containsKey check means an absent categoryId leaves the command's category unset
        // instead of sending the default 0.
        if (getArguments() != null && getArguments().containsKey("categoryId")) {
            command.setCategoryId(getArguments().getLong("categoryId"));
        }
        command.setTag(mTag);
        // A null anchor asks for the first page.
        command.setPageAnchor(pageAnchor);
        if (getArguments() != null && getArguments().getBoolean(KEY_OFFICIAL)) {
            mListRequest = new ListOfficialActivitiesBySceneRequest(getContext(), command);
        } else {
            mListRequest = new ListNearbyActivitiesBySceneRequest(getContext(), command);
        }
        mListRequest.setRestCallback(this);
        executeRequest(mListRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request instanceof ListActivityCategoriesRequest) {
            List<CategoryDTO> categories = ((ListActivityCategoriesRestResponse) response).getResponse();
            if (categories != null) {
                for (CategoryDTO category : categories) {
                    // Each category's name is both the tab's label and its tag, so the list is
                    // filtered by that name.
                    mTabLayout.addTab(mTabLayout.newTab().setText(category.getName()).setTag(category.getName()), false);
                }
            }
            return true;
        }
        // a page of a tab that is no longer chosen
        if (request != mListRequest) {
            return true;
        }
        List<PostDTO> posts = ((ListPostRestResponse) response).getResponse().getPosts();
        if (posts != null) {
            mAdapter.addAll(posts);
        }
        // The request object itself carries the paging state; the next page is requested at once
        // and becomes the new mListRequest.
        if (((TopicPageRequest) request).isHasNext()) {
            list(((TopicPageRequest) request).getNextAnchor());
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
