package com.taltevo.android.plugin.propertyrepair.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.taltevo.android.plugin.propertyrepair.fragment.DoneFragment;
import com.taltevo.android.plugin.propertyrepair.fragment.TodoFragment;

/**
 * The two pages of task management, to-do and done. Each page's fragment is made once and handed
 * out again, so the screen can reach the page it shows.
 */
public class TaskManagePagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"待处理", "已处理"};

    /**
     * Index order matches TITLES: 0 is the to-do page, 1 the done page.
     */
    private final Fragment[] mFragments = new Fragment[TITLES.length];

    public TaskManagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            mFragments[position] = position == 0 ? TodoFragment.newInstance() : DoneFragment.newInstance();
        }
        return mFragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a state restore, the fragment manager hands back its own fragments without calling
        // getItem. Caching the result keeps mFragments pointing at the pages actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
