/*
 * Builds the launch intent, which carries "type", "scopeId" and "itemId". When the view is
 * created, it asks the server for the scopes of the current scene. The reply's list of lists fills
 * a ViewPager through PostScopeListFragmentPagerAdapter, with tabs bound to the pager. The
 * argument "itemId" is passed to the adapter as the current choice. A tapped item sets RESULT_OK
 * on the host activity with the page index, the item's id and its name, then finishes the
 * activity.
 */
package com.taltevo.android.forum.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.forum.adapter.PostScopeListFragmentPagerAdapter;
import com.taltevo.android.rest.scope.GetTopicSentScopesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.main.adapter.ServicePagerHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopesCommand;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses where a new post is seen: opened with the scope type, the scope's id and the item's id
 * (the current choice); the scopes the server offers are shown in two pages, parks and companies.
 * A choice is answered as "scopeId" (the page: 0 park, 1 company), "itemId" and "name".
 */
public class PostVisibleScopeChosenFragment extends BaseFragment implements RestCallback {

    /** Without a scope type (the activity post editor). */
    public static Intent buildIntent(Context context, Long scopeId, Long itemId) {
        // Delegates with type 0.
        return buildIntent(context, 0, scopeId, itemId);
    }

    public static Intent buildIntent(Context context, int type, Long scopeId, Long itemId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        // A null scope or item id is stored as 0, so "no choice yet" arrives as 0 in the
        // arguments.
        args.putLong("scopeId", scopeId == null ? 0L : scopeId);
        args.putLong("itemId", itemId == null ? 0L : itemId);
        return FragmentLaunch.buildIntent(context, PostVisibleScopeChosenFragment.class.getName(), args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visible_scope_chosen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.post_visible_scope);
        // The command carries only the scene token.
        GetTopicSentScopesCommand cmd = new GetTopicSentScopesCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        GetTopicSentScopesRequest request = new GetTopicSentScopesRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null reply becomes an empty list, so the pager shows no pages instead of failing.
        List<List<TopicScopeDTO>> scopes = ((ForumGetTopicSentScopesRestResponse) response).getResponse();
        final ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PostScopeListFragmentPagerAdapter(getContext(), getChildFragmentManager(),
                scopes == null ? new ArrayList<List<TopicScopeDTO>>() : scopes,
                getArguments().getLong("itemId"), new ScopeListFragment.OnItemClickListener<TopicScopeDTO>() {
                    @Override
                    public void onItemClick(TopicScopeDTO data) {
                        // "scopeId" is the page index, not a scope's id. A tap on the second page
                        // answers 1. The cast makes the extra a long, so it can be read with
                        // getLongExtra.
                        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("scopeId", (long) viewPager.getCurrentItem())
                                .putExtra("itemId", data.getId()).putExtra("name", data.getName()));
                        getActivity().finish();
                    }
                }));
        // The tabs are bound only after the pager has its adapter, so they reflect the pages just
        // built.
        ServicePagerHelper tabs = (ServicePagerHelper) findViewById(R.id.tabs);
        tabs.setShouldExpand(true);
        tabs.setViewPager(viewPager);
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
