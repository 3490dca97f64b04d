/*
 * Shows one enterprise in two steps. First it shows the ServiceAllianceDTO read from the "json"
 * argument. Then it asks the server for the record with that id and shows the reply. mJson holds
 * the latest record as JSON, and the apply button hands it, with the type, to
 * ServiceAllianceApplyActivity.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetServiceAllianceEnterpriseDetailRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseDetailCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseDetailRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

/**
 * One service-alliance enterprise (bundle: "json" of its ServiceAllianceDTO, "type"): shows what the
 * JSON holds, then the full record the server gives for its id (poster, name, description, address,
 * contact), with its apply button.
 */
public class ServiceAllianceDetailFragment extends BaseFragment implements RestCallback {

    private NetworkImageView mIvPoster;
    private TextView mTvName;
    private TextView mTvDescription;
    private TextView mTvAddress;
    private TextView mTvContact;
    /**
     * Starts as the "json" argument and is replaced by the server's record when it arrives. The
     * apply button reads it at click time, so a tap after the refresh sends the newer record.
     */
    private String mJson;

    public static void actionActivity(android.app.Activity activity, String json, Long type) {
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        // A null type is stored as 0.
        bundle.putLong("type", type == null ? 0L : type);
        com.taltevo.android.base.FragmentLaunch.launch(activity, ServiceAllianceDetailFragment.class.getName(), bundle);
    }

    /**
     * Only sets the bundle as arguments. The bundle needs the same "json" and "type" keys
     * actionActivity writes.
     */
    public static ServiceAllianceDetailFragment newInstance(Bundle bundle) {
        ServiceAllianceDetailFragment fragment = new ServiceAllianceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mJson = getArguments().getString("json");
        // The type is read once and captured for the button, since the argument does not change.
        final long type = getArguments().getLong("type");
        View view = inflater.inflate(R.layout.fragment_service_alliance_detail, container, false);
        mIvPoster = (NetworkImageView) view.findViewById(R.id.iv_poster);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvDescription = (TextView) view.findViewById(R.id.tv_description);
        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
        mTvContact = (TextView) view.findViewById(R.id.tv_contact);
        view.findViewById(R.id.btn_service_alliance_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mJson is read when the button is tapped, not when the listener is made.
                ServiceAllianceApplyActivity.actionActivity(getActivity(), mJson, type);
            }
        });
        // The record from the arguments is shown at once, before the server answers. Its id is the
        // one the detail request uses.
        ServiceAllianceDTO dto = GsonHelper.fromJson(mJson, ServiceAllianceDTO.class);
        show(dto);

        GetServiceAllianceEnterpriseDetailCommand cmd = new GetServiceAllianceEnterpriseDetailCommand();
        // The detail is looked up by the id of the record the page was opened with.
        cmd.setId(dto.getId());
        GetServiceAllianceEnterpriseDetailRequest request = new GetServiceAllianceEnterpriseDetailRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
        return view;
    }

    private void show(ServiceAllianceDTO dto) {
        // All five fields are set from the given record on every call, so a second call overwrites
        // what the first one showed.
        RequestManager.applyPortrait(mIvPoster, dto.getPosterUrl());
        mTvName.setText(dto.getName());
        mTvDescription.setText(dto.getDescription());
        mTvAddress.setText(dto.getAddress());
        mTvContact.setText(dto.getContact());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ServiceAllianceDTO dto = ((GetServiceAllianceEnterpriseDetailRestResponse) response).getResponse();
        if (dto != null) {
            // The JSON is rebuilt from the server's record before it is shown, so the screen and
            // the apply button use the same data.
            mJson = GsonHelper.toJson(dto);
            show(dto);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // On error the record from the arguments stays on screen, and mJson is unchanged.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
