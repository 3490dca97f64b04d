package com.taltevo.android.router;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragment;

/**
 * Base of the small fragments that routes and actions open where the app has no fuller page yet:
 * it shows the arguments it was given.
 */
public class RouteTargetFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        // Null arguments give an empty text; keys are listed sorted, as on the activity screens.
        view.setText(RouteTargetActivity.describe(getArguments()));
        return view;
    }
}
