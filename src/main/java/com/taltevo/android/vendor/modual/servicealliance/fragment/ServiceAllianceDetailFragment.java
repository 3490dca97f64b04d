package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceApplyActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

/** One service-alliance enterprise (bundle: "json" of its ServiceAllianceDTO, "type") with its apply button. */
public class ServiceAllianceDetailFragment extends BaseFragment {

    public static void actionActivity(android.app.Activity activity, String json, Long type) {
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        bundle.putLong("type", type == null ? 0L : type);
        com.taltevo.android.base.FragmentLaunch.launch(activity, ServiceAllianceDetailFragment.class.getName(), bundle);
    }

    public static ServiceAllianceDetailFragment newInstance(Bundle bundle) {
        ServiceAllianceDetailFragment fragment = new ServiceAllianceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String json = getArguments().getString("json");
        final long type = getArguments().getLong("type");
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(getActivity());
        name.setText(GsonHelper.fromJson(json, ServiceAllianceDTO.class).getName());
        layout.addView(name);
        Button apply = new Button(getActivity());
        apply.setId(R.id.btn_service_alliance_apply);
        apply.setText(R.string.service_alliance_apply);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceAllianceApplyActivity.actionActivity(getActivity(), json, type);
            }
        });
        layout.addView(apply);
        return layout;
    }
}
