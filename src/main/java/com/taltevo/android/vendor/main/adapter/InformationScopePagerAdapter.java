/*
 * Builds one InformationScopeListFragment per group of topic filters up front in the constructor;
 * all of them share the same click listener and starting scope id, and the ViewPager gets these
 * same instances back. Later changes are pushed into the existing pages: updateList refreshes
 * their lists and setCurScopeId moves the current scope on every page. The page count is fixed
 * once the adapter is built.
 */
package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taltevo.android.R;
import com.taltevo.android.forum.fragment.ScopeListFragment;
import com.taltevo.android.vendor.main.fragment.InformationScopeListFragment;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per group of topic filters, in the order ScopeFilterView groups them: park, then company.
 */
public class InformationScopePagerAdapter extends FragmentPagerAdapter {

    private final List<InformationScopeListFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public InformationScopePagerAdapter(Context context, FragmentManager fm, List<List<TopicFilterDTO>> groups, long curScopeId,
                                        ScopeListFragment.OnItemClickListener<TopicFilterDTO> listener) {
        super(fm);
        // Titles by position: group 0 gets the park name, group 1 the company name, and any later
        // group an empty title.
        String[] names = {context.getString(R.string.park_group), context.getString(R.string.company_group)};
        for (int i = 0; i < groups.size(); i++) {
            InformationScopeListFragment page = InformationScopeListFragment.newInstance(groups.get(i), curScopeId);
            page.setOnItemClickListener(listener);
            fragments.add(page);
            titles.add(i < names.length ? names[i] : "");
        }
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
        return titles.get(position);
    }

    public void updateList(List<List<TopicFilterDTO>> groups) {
        if (groups != null) {
            // Groups and pages are paired by index up to the shorter list: extra groups get no
            // page, and extra pages keep their old list. A null list changes nothing.
            for (int i = 0; i < Math.min(groups.size(), fragments.size()); i++) {
                fragments.get(i).updateList(groups.get(i));
            }
        }
    }

    public void setCurScopeId(long curScopeId) {
        for (InformationScopeListFragment page : fragments) {
            page.setCurScopeId(curScopeId);
        }
    }
}
