/*
 * Pager adapter with exactly two tabs of topic scopes, titled with the park group and company
 * group strings. Each tab is a PostScopeListFragment built up front from the matching entry of
 * scopeListList, and all tabs share one current scope id and one click listener. Later changes to
 * the data or the selection are pushed into those same fragment instances rather than replacing
 * them.
 */
package com.taltevo.android.forum.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.forum.fragment.PostScopeListFragment;
import com.taltevo.android.forum.fragment.ScopeListFragment;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

public class PostScopeListFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<PostScopeListFragment> fragments;
    private List<String> items;

    public PostScopeListFragmentPagerAdapter(final Context context, FragmentManager fm,
                                             List<List<TopicScopeDTO>> scopeListList,
                                             long curScopeId,
                                             ScopeListFragment.OnItemClickListener<TopicScopeDTO> onItemClickListener) {
        super(fm);

        fragments = new ArrayList<>();
        items = new ArrayList<>();

        // A missing list gives the fragment null; for example, a one-element scopeListList leaves
        // the company tab with null.
        PostScopeListFragment parkScopeListFragment = PostScopeListFragment.newInstance(scopeListList.size() > 0 ? scopeListList.get(0) : null, curScopeId);
        parkScopeListFragment.setOnItemClickListener(onItemClickListener);
        PostScopeListFragment companyScopeListFragment = PostScopeListFragment.newInstance(scopeListList.size() > 1 ? scopeListList.get(1) : null, curScopeId);
        companyScopeListFragment.setOnItemClickListener(onItemClickListener);
        fragments.add(parkScopeListFragment);
        fragments.add(companyScopeListFragment);

        // Titles are added in the same order as the fragments, so title i belongs to tab i.
        items.add(context.getString(R.string.park_group));
        items.add(context.getString(R.string.company_group));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position);
    }

    public void updateList(final List<List<TopicScopeDTO>> scopeListList) {
        if (null != scopeListList) {
            // The loop is clamped to the tab count: a three-element list updates only the first
            // two fragments, and a one-element list updates only the park tab.
            int size = Math.min(scopeListList.size(), getCount());
            for (int i = 0; i < size; i++) {
                fragments.get(i).updateList(scopeListList.get(i));
            }
        }
    }

    /**
     * Every fragment gets the same id, so whichever tab holds that scope marks it as selected.
     */
    public void setCurScopeId(long curScopeId) {
        for (PostScopeListFragment item : fragments) {
            item.setCurScopeId(curScopeId);
        }
    }
}
