package com.taltevo.android.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.main.fragment.ClubFragment;

/**
 * The clubs tab (ComboType CLUB) and the route "group/index": shows the club page (ClubFragment)
 * with this page's arguments.
 */
public class ClubTabFragment extends BaseFragment {

    /** The route "group/index": the clubs page full-screen. */
    public static void actionActivity(android.content.Context context, Bundle bundle) {
        // Opens the clubs page through FragmentLaunch, with the bundle as this page's arguments,
        // as newBundle builds them.
        com.taltevo.android.base.FragmentLaunch.launch(context, ClubTabFragment.class.getName(), bundle);
    }

    /** The arguments of the clubs page: whether it is a main-screen tab, the club type (ClubType code), the title. */
    public static Bundle newBundle(boolean isIndex, byte clubType, String displayName) {
        // The club type code is stored as an int under "isGuild", widened from the byte, so
        // readers must use getInt, not getBoolean.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_index", isIndex);
        bundle.putInt("isGuild", clubType);
        bundle.putString("displayName", displayName);
        return bundle;
    }

    private int mContainerId = View.NO_ID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getContext());
        // The generated container id is restored so that, after recreation, the child fragment
        // manager finds its fragments' container again.
        if (savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt("container_id", mContainerId);
        }
        if (mContainerId == View.NO_ID) {
            mContainerId = View.generateViewId();
        }
        view.setId(mContainerId);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("container_id", mContainerId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClubFragment club = (ClubFragment) ClubFragment.newInstance();
        // ClubFragment gets its own copy of the arguments, so changes it makes never reach this
        // page's bundle; without arguments it gets an empty one.
        Bundle args = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        club.setArguments(args);
        club.mIndex = args.getBoolean("key_index", false);
        // replace puts a new ClubFragment in the container on every view creation. Allowing state
        // loss lets the commit run after state is saved, though then the commit may be lost.
        getChildFragmentManager().beginTransaction().replace(view.getId(), club).commitAllowingStateLoss();
    }
}
