package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.RouteTargetActivity;

/** A service-alliance category page (bundle: categoryId, parentId, type, title, displayMode), showing what it was opened with. */
public class ServiceAllianceCategoryFragment extends BaseFragment {

    public static void actionActivity(Activity activity, Long categoryId, Long parentId, Long type, String title, byte displayMode) {
        Bundle bundle = new Bundle();
        bundle.putLong("categoryId", categoryId == null ? 0L : categoryId);
        bundle.putLong("parentId", parentId == null ? 0L : parentId);
        bundle.putLong("type", type == null ? 0L : type);
        bundle.putString("title", title);
        bundle.putByte("displayMode", displayMode);
        FragmentLaunch.launch(activity, ServiceAllianceCategoryFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        text.setText(RouteTargetActivity.describe(getArguments()));
        return text;
    }
}
