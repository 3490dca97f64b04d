package com.taltevo.android.group;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * The clubs tab (ComboType CLUB): a page titled with the tab's name.
 */
public class ClubTabFragment extends BaseFragment {

    /** The route "group/index": the clubs page full-screen. */
    public static void actionActivity(android.content.Context context, Bundle bundle) {
        com.taltevo.android.base.FragmentLaunch.launch(context, ClubTabFragment.class.getName(), bundle);
    }

    /** The arguments of the clubs page: whether it is a main-screen tab, the club type (ClubType code), the title. */
    public static Bundle newBundle(boolean isIndex, byte clubType, String displayName) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_index", isIndex);
        bundle.putInt("isGuild", clubType);
        bundle.putString("displayName", displayName);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.combo_club);
        return view;
    }
}
