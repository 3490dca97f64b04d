/*
 * Shows the enterprise settlement tab as one centered text view built in code, with no layout
 * file. Its text is the combo_enterprise_settled string resource.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * The enterprise settlement tab (ComboType ENTERPRISE_SETTLED): a page titled with the tab's name.
 */
public class EnterpriseSettledBaseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.combo_enterprise_settled);
        return view;
    }
}
