/*
 * Shows the brand name passed to newInstance as a heading; the name is kept in the arguments
 * Bundle, so it survives fragment recreation.
 */
package com.taltevo.android.vendor.modual.park.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;

/**
 * The heading of the series list: the chosen car brand.
 */
public class SubCategoryFragment extends BaseFragment {

    /**
     * Same key name as the car_brand intent extra that CategoryFragment reads, but this one lives
     * in the fragment arguments.
     */
    private static final String KEY_CAR_BRAND = "car_brand";

    public static SubCategoryFragment newInstance(String carBrand) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CAR_BRAND, carBrand);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_sub_category, container, false);
        ((TextView) view.findViewById(R.id.tv_brand)).setText(getArguments().getString(KEY_CAR_BRAND));
        return view;
    }
}
