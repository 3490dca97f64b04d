/*
 * Opens a category page with its ids packed into a bundle. It then requests the current
 * community's enterprises for that category and fills a plain ArrayAdapter with their names. mDtos
 * keeps the full records in the same order, so a tapped row's record can be passed on as JSON to
 * ServiceAllianceDetailFragment.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceEnterpriseRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * A service-alliance category page (bundle: categoryId, parentId, type, title, displayMode): the
 * community's enterprises of that category, as a list (LIST is the only display mode); a row opens
 * the enterprise's detail.
 */
public class ServiceAllianceCategoryFragment extends BaseFragment implements RestCallback {

    /**
     * Kept index for index with mAdapter's names: entry i is the enterprise whose name is row i.
     * Both are cleared and filled together.
     */
    private final List<ServiceAllianceDTO> mDtos = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void actionActivity(Activity activity, Long categoryId, Long parentId, Long type, String title, byte displayMode) {
        Bundle bundle = new Bundle();
        // Null ids are stored as 0, so each id read back with getLong is never null.
        bundle.putLong("categoryId", categoryId == null ? 0L : categoryId);
        bundle.putLong("parentId", parentId == null ? 0L : parentId);
        bundle.putLong("type", type == null ? 0L : type);
        bundle.putString("title", title);
        bundle.putByte("displayMode", displayMode);
        FragmentLaunch.launch(activity, ServiceAllianceCategoryFragment.class.getName(), bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        final long type = args.getLong("type");
        String title = args.getString("title");
        // A null or empty title falls back to the service_alliance string.
        if (TextUtils.isEmpty(title)) {
            setTitle(R.string.service_alliance);
        } else {
            setTitle(title);
        }
        ListView listView = new ListView(getActivity());
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position p opens mDtos.get(p). For example, with rows "A" and "B", tapping
                // the second row passes B's record, serialized to JSON, together with the page's
                // type.
                ServiceAllianceDetailFragment.actionActivity(getActivity(), GsonHelper.toJson(mDtos.get(position)), type);
            }
        });

        GetServiceAllianceEnterpriseListCommand cmd = new GetServiceAllianceEnterpriseListCommand();
        // The owner is always the community CommunityHelper reports as current, under the owner
        // type "community".
        cmd.setOwnerType("community");
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setParentId(args.getLong("parentId"));
        cmd.setCategoryId(args.getLong("categoryId"));
        // The type from the bundle is sent with the query, and the same value goes to the detail
        // page.
        cmd.setType(type);
        ListServiceAllianceEnterpriseRequest request = new ListServiceAllianceEnterpriseRequest(getActivity(), cmd);
        request.setRestCallback(this);
        // The request is sent from onCreateView, so each time the view is rebuilt the list is
        // asked for again.
        executeRequest(request.call());
        return listView;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListServiceAllianceEnterpriseRestResponse list = (ListServiceAllianceEnterpriseRestResponse) response;
        // An answer without a response or without dtos leaves the rows shown before.
        if (list.getResponse() != null && list.getResponse().getDtos() != null) {
            // Both lists are cleared before the refill, so a second answer replaces the rows
            // instead of adding to them.
            mDtos.clear();
            mAdapter.clear();
            for (ServiceAllianceDTO dto : list.getResponse().getDtos()) {
                mDtos.add(dto);
                mAdapter.add(dto.getName());
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors are not handled here, and the list keeps its current rows.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
