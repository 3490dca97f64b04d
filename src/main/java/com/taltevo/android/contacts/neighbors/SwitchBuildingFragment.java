/*
 * A building picker for the current community: it loads the community's buildings, shows them in a
 * grid, and returns the tapped building name to the caller. The caller starts it through
 * buildIntent with the current building, which is read back from the host activity's intent and
 * handed to the adapter. The load runs through a REST request whose callbacks drive a UiSceneView
 * between loading, success, empty and failed states. A tap puts the building name in the result
 * under KEY_BUILDINGNUM and finishes the host activity.
 */
package com.taltevo.android.contacts.neighbors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.neighbors.adapter.BuildingAdapter;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.rest.address.ListBuildingsByKeywordRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.BuildingDTO;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

import java.util.ArrayList;
import java.util.List;

public class SwitchBuildingFragment extends BaseFragment implements RestCallback {

    /**
     * The same key is used for the building passed in and for the building sent back as the
     * result.
     */
    public static final String KEY_BUILDINGNUM = "key_buildingNum";

    private FrameLayout mRoot;
    private GridView mGridView;
    private BuildingAdapter mAdapter;
    private UiSceneView mUiSceneView;
    /**
     * Read from the launch intent and only passed to the adapter.
     */
    private String selectedBuildingNum;
    /**
     * Handed to the adapter, so it is filled in place rather than replaced.
     */
    private List<BuildingDTO> buildingList = new ArrayList<>();

    private static final int NET_ID_LOAD_BUILDING_LIST = 1;

    /**
     * The FragmentLaunch host finds this fragment through the "fragmentName" extra.
     */
    public static Intent buildIntent(Context context, String selectedBuilding) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", SwitchBuildingFragment.class.getName());
        intent.putExtra(SwitchBuildingFragment.KEY_BUILDINGNUM, selectedBuilding);
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = (FrameLayout) inflater.inflate(R.layout.fragment_switch_building, container, false);
        initViews(mRoot);
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be parsed before initData gives selectedBuildingNum to the adapter, and
        // the load starts only after the adapter is bound.
        parseArgments();
        initData();
        loadBuildingData();
    }

    private void parseArgments() {
        // The value comes from the host activity's intent, not from fragment arguments, so
        // buildIntent's extra lands here.
        Intent intent = getActivity().getIntent();
        selectedBuildingNum = intent.getStringExtra(KEY_BUILDINGNUM);
    }

    private void initViews(View view) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.switch_building);
        mGridView = (GridView) view.findViewById(R.id.gridview);

        // UiSceneView wraps the grid, and its view is added to the root so that loading, empty and
        // failure states can be shown.
        mUiSceneView = new UiSceneView(getActivity(), mGridView);
        mRoot.addView(mUiSceneView.getView());
    }

    private void initData() {
        mAdapter = new BuildingAdapter(getActivity(), buildingList);
        mAdapter.setSelectedBuildingNum(selectedBuildingNum);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(mOnMildItemClickListener);
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Ignores taps whose position has no building entry, such as an out-of-range index or
            // a null item.
            if (null == buildingList || position < 0 || position >= buildingList.size() || null == buildingList.get(position)) {
                return;
            }

            Intent intent = new Intent();
            // ApartmentListFragment.onActivityResult reads this extra with the same key.
            intent.putExtra(KEY_BUILDINGNUM, buildingList.get(position).getBuildingName());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    };


    private void loadBuildingData() {
        ListBuildingByKeywordCommand cmd = new ListBuildingByKeywordCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setKeyword("");
        ListBuildingsByKeywordRequest request = new ListBuildingsByKeywordRequest(getActivity(), cmd);
        request.setId(NET_ID_LOAD_BUILDING_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean completed = false;
        // Returns true only when a response of the expected type is handled; a null or wrong-type
        // response, or an unknown id, shows the failure state and returns false.
        switch (request.getId()) {
            case NET_ID_LOAD_BUILDING_LIST:
                if (null != response && response instanceof ListBuildingsByKeywordRestResponse) {
                    handleBuildingListResult((ListBuildingsByKeywordRestResponse)response);
                    completed = true;
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    completed = false;
                }
                break;
            default:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                completed = false;
                break;
        }
        return completed;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any other state leaves the current status as it is.
        switch (state) {
            case RUNNING:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                break;
            case QUIT:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                break;
        }
    }

    private void handleBuildingListResult(ListBuildingsByKeywordRestResponse response) {
        // A null or empty result shows the empty state; otherwise the buildings are appended to
        // the existing list before the adapter is notified.
        if (null != response.getResponse() && response.getResponse().size() > 0) {
            buildingList.addAll(response.getResponse());
            mAdapter.notifyDataSetChanged();
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }
}
