package com.taltevo.android.vendor.modual.associationindex.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * The association tab (ComboType ASSOCIATION, ContainerCombo TAB layouts): a page titled with the tab's name.
 */
public class AssociationIndexFragment extends BaseFragment {

    /** The route "association/main": the association page full-screen. */
    public static void actionActivity(android.content.Context context, Bundle bundle) {
        com.taltevo.android.base.FragmentLaunch.launch(context, AssociationIndexFragment.class.getName(), bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.combo_association);
        return view;
    }
}
