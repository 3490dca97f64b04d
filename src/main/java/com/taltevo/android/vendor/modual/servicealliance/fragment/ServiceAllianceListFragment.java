/*
 * Shows a plain list of service-alliance enterprise names for one category and opens the
 * application screen for the tapped row. newInstance stores type and parentId as fragment
 * arguments. onCreateView builds the ListView in code, asks an anonymous ServiceAllianceHandler
 * for the enterprise list, and returns the view before any reply arrives. When the reply comes,
 * onComplete refills mDtos and the adapter in the same order, so a row position always picks the
 * matching DTO. The fetch runs again each time the view is created.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceApplyActivity;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

/** The service-alliance enterprises of a category (type, parentId); a row opens its application form. */
public class ServiceAllianceListFragment extends BaseFragment {

    /**
     * Kept in the same order as the names in mAdapter, because clicks index it by row position;
     * the two must always be refilled together.
     */
    private final List<ServiceAllianceDTO> mDtos = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static ServiceAllianceListFragment newInstance(long type, long parentId) {
        ServiceAllianceListFragment fragment = new ServiceAllianceListFragment();
        Bundle args = new Bundle();
        args.putLong("type", type);
        args.putLong("parentId", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the arguments set by newInstance. It is final so the click listener can pass it
        // on to the apply screen.
        final long type = getArguments().getLong("type");
        ListView listView = new ListView(getActivity());
        // Starts empty; names are added only once the list reply arrives.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped enterprise serialised to JSON, together with the category
                // type.
                ServiceAllianceApplyActivity.actionActivity(getActivity(), GsonHelper.toJson(mDtos.get(position)), type);
            }
        });
        // Only call, cancel and onComplete do work; the progress and state callbacks are empty.
        // The request is scoped to the current community and to this fragment's parentId and type.
        new ServiceAllianceHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // A reply with no body or no DTO list leaves the rows shown so far untouched.
                if (((ListServiceAllianceEnterpriseRestResponse) response).getResponse() == null
                        || ((ListServiceAllianceEnterpriseRestResponse) response).getResponse().getDtos() == null) {
                    return;
                }
                // Clearing first makes a repeated reply replace the rows instead of appending to
                // them.
                mDtos.clear();
                mDtos.addAll(((ListServiceAllianceEnterpriseRestResponse) response).getResponse().getDtos());
                mAdapter.clear();
                for (ServiceAllianceDTO dto : mDtos) {
                    mAdapter.add(dto.getName());
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        }.getServiceAllianceEnterpriseList(EntityHelper.getCurrentCommunityId(), "community", getArguments().getLong("parentId"), 0L, type, null, 2);
        return listView;
    }
}
