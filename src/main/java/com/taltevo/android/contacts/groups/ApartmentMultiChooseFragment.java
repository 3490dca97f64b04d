/*
 * Lets the user pick apartments in one building of the current community, as one page of
 * ContactsMultiChooseActivity. In onCreate it registers with that activity and takes over the
 * activity's selected list, choose mode and contacts fragment. Because of this, picks made here
 * and those in the activity's bar share one list. The first building comes from the scene's FAMILY
 * entity JSON, and the switch button lets the user pick another building, which reloads the grid.
 * Each load replaces the grid data and writes the response to NeighborAptCache on a background
 * task. Tapping a registered apartment adds or toggles it in the shared selection and mirrors the
 * change in the activity.
 */
package com.taltevo.android.contacts.groups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.NeighborAptCache;
import com.taltevo.android.contacts.fragment.ContactsMultiChooseFragment;
import com.taltevo.android.contacts.neighbors.SwitchBuildingFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.adapter.ApartmentCheckableAdapter;
import com.taltevo.android.rest.address.ListApartmentsByBuildingNameRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.HeaderGridView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.address.ListApartmentByBuildingNameCommand;
import com.taltevo.rest.address.ListApartmentByBuildingNameCommandResponse;
import com.taltevo.rest.address.ListApartmentsByBuildingNameRestResponse;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.ui.user.SceneType;

import java.util.ArrayList;
import java.util.List;

public class ApartmentMultiChooseFragment extends BaseFragment implements RestCallback,
        ContactsMultiChooseActivity.ContainerListener {
    private HeaderGridView mGridView;

    private TextView mTvBuildingNum;

    /**
     * Request id for routing in onRestComplete; it shares the value 1 with
     * REQUEST_CODE_SWITCH_BUILDING, but the two are matched in separate places.
     */
    private static final int REST_LIST_NEIGHBOR_APARTMENTS = 1;

    /**
     * The adapter holds this very list, so it is only ever cleared and refilled in place, never
     * reassigned.
     */
    private List<ApartmentDTO> mNeighborApts = new ArrayList<>();
    private ApartmentCheckableAdapter mApartmentAdapter;
    private String mCurrentBuilding;

    private static final int REQUEST_CODE_SWITCH_BUILDING = 1;
    /**
     * Replaced in onCreate by the activity's own list, so adds and removes here show up in the
     * activity and in the adapter's checked state.
     */
    private ArrayList<Object> mSelectedList = new ArrayList<>();
    private ContactsMultiChooseActivity.ChooseMode mChooseMode = ContactsMultiChooseActivity.ChooseMode.MULTI;
    /**
     * Only set when hosted by ContactsMultiChooseActivity, and used only on the SINGLE-mode click
     * path.
     */
    private ContactsMultiChooseFragment fragmentContacts;

    public ApartmentMultiChooseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside that activity the fragment keeps its own empty selection and MULTI mode and
        // registers no listener.
        if (getActivity() != null && getActivity() instanceof ContactsMultiChooseActivity) {
            ((ContactsMultiChooseActivity) getActivity()).addContactContainerListener(this);
            fragmentContacts = ((ContactsMultiChooseActivity) getActivity()).fragmentContacts;
            mChooseMode = ((ContactsMultiChooseActivity) getActivity()).getChooseMode();
            mSelectedList = ((ContactsMultiChooseActivity) getActivity()).getAddedMemberList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apartment_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initViews finds mTvBuildingNum, which initData then writes, and the
        // click listener needs the inflated button.
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SWITCH_BUILDING:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The chosen building name arrives under the "key_buildingNum" extra.
                    String buildingNum = data.getStringExtra("key_buildingNum");
                    if (!TextUtils.isEmpty(buildingNum)) {
                        mCurrentBuilding = buildingNum;
                        mTvBuildingNum.setText(mCurrentBuilding);
                        // The break is inside the success branch, so only a valid pick skips the
                        // default handling.
                        listApartments();
                        break;
                    }
                }
                // Falls through to the default handling when no building was picked
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void initViews() {
        setTitle(R.string.contacts_neighbor_apartment);
        mTvBuildingNum = (TextView) findViewById(R.id.tv_buildingnum);

        mGridView = (HeaderGridView) findViewById(R.id.gridview);
        // initSelectedList gets the shared selection so that rows already picked elsewhere show as
        // checked.
        mApartmentAdapter = new ApartmentCheckableAdapter(getActivity(), mNeighborApts);
        mApartmentAdapter.initSelectedList(mSelectedList);
        mGridView.setAdapter(mApartmentAdapter);
        mGridView.setOnItemClickListener(mApartmentItemClickListener);
    }

    private void initListeners() {
        setOnClickListener(R.id.btn_building_switch);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_building_switch:
                    // The current building is passed to the switch screen, and its result returns
                    // to onActivityResult under REQUEST_CODE_SWITCH_BUILDING.
                    startActivityForResult(SwitchBuildingFragment.buildIntent(getActivity(), mCurrentBuilding), REQUEST_CODE_SWITCH_BUILDING);
                    break;
            }
        }
    };


    /**
     * Relies on the fragment's view being inflated, so it is called only from onViewCreated.
     */
    private void setOnClickListener(int ResId) {
        findViewById(ResId).setOnClickListener(mMildClickListener);
    }

    private void initData() {
        // Only a FAMILY scene with non-empty entity JSON sets the building. In any other case
        // mCurrentBuilding stays null, yet the request below is still sent with that null name.
        SceneType type = SceneType.fromCode(SceneHelper.getSceneType());
        String entityContent = SceneHelper.getEntityContent();
        if (type != null && !Utils.isNullString(entityContent)) {
            switch (type) {
                case FAMILY:
                    FamilyDTO familyDTO = GsonHelper.fromJson(entityContent, FamilyDTO.class);
                    if (familyDTO != null) {
                        mCurrentBuilding = familyDTO.getBuildingName();
                        mTvBuildingNum.setText(mCurrentBuilding);
                    }
                    break;
            }
        }
        listApartments();
    }

    private void listApartments() {
        ListApartmentByBuildingNameCommand cmd = new ListApartmentByBuildingNameCommand();
        // The community comes from EntityHelper each time, while the building is whatever
        // mCurrentBuilding holds now.
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setBuildingName(mCurrentBuilding);
        ListApartmentsByBuildingNameRequest request = new ListApartmentsByBuildingNameRequest(getActivity(), cmd);
        request.setId(REST_LIST_NEIGHBOR_APARTMENTS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Reports true only for this fragment's own request id and false for any other.
        boolean handle = true;

        switch (request.getId()) {
            case REST_LIST_NEIGHBOR_APARTMENTS:
                handleDoorPlateResult((ListApartmentsByBuildingNameRestResponse) response);
                break;
            default:
                handle = false;
                break;
        }

        return handle;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    private void handleDoorPlateResult(ListApartmentsByBuildingNameRestResponse response) {
        // The grid is emptied first, so a null body or an empty list leaves it blank instead of
        // showing the previous building's apartments.
        synchronized (mNeighborApts) {
            mNeighborApts.clear();
            mApartmentAdapter.notifyDataSetChanged();
        }

        final ListApartmentByBuildingNameCommandResponse commandResponse = response.getResponse();
        if (commandResponse != null) {
            List<ApartmentDTO> list = commandResponse.getApartmentList();
            // With an empty list, say 0 items, this block is skipped and the grid stays empty from
            // the clear above; with 12 items all 12 replace the contents.
            if (list != null && list.size() > 0) {
                synchronized (mNeighborApts) {
                    mNeighborApts.clear();
                    mNeighborApts.addAll(list);
                    mApartmentAdapter.notifyDataSetChanged();
                }

            }
        }

        // The cache write runs off the UI thread and is passed the response even when it is null.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getActivity()) {
            @Override
            protected Object doInBackground(Object weakContent, Object... params) {
                NeighborAptCache.update(getActivity(), EntityHelper.getCurrentCommunityId(), mCurrentBuilding, commandResponse);
                return null;
            }
        });
    }

    private AdapterView.OnItemClickListener mApartmentItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ApartmentDTO apartmentDTO = mApartmentAdapter.getItem(position);
            if (apartmentDTO != null) {
                // A null or 0 family id marks an unregistered apartment: the user gets a toast and
                // the selection does not change.
                if (apartmentDTO.getFamilyId() != null && apartmentDTO.getFamilyId() != 0) {
                    // SINGLE mode first clears the choice in the contacts fragment, then adds this
                    // apartment and shows it in the activity's bar.
                    if (mChooseMode == ContactsMultiChooseActivity.ChooseMode.SINGLE) {
                        fragmentContacts.clearChoose();
                        mSelectedList.add(apartmentDTO);
                        if (getActivity() instanceof ContactsMultiChooseActivity) {
                            ((ContactsMultiChooseActivity) getActivity()).addView(apartmentDTO);
                        }
                    } else {
                        // Multi mode toggles the apartment, so a second tap on the same apartment
                        // removes it again; contains and remove go by ApartmentDTO equality.
                        if (mSelectedList.contains(apartmentDTO)) {
                            mSelectedList.remove(apartmentDTO);
                            if (getActivity() instanceof ContactsMultiChooseActivity) {
                                ((ContactsMultiChooseActivity) getActivity()).subViewByModel(apartmentDTO);
                            }
                        } else {
                            mSelectedList.add(apartmentDTO);
                            if (getActivity() instanceof ContactsMultiChooseActivity) {
                                ((ContactsMultiChooseActivity) getActivity()).addView(apartmentDTO);
                            }
                        }
                    }
                    // Redraws the grid so the check marks match the shared selection.
                    mApartmentAdapter.notifyDataSetInvalidated();
                } else {
                    ToastManager.showToastShort(getActivity(), R.string.ng_apt_no_register_toast);
                }
            }
        }
    };

    @Override
    public void onContainerItemClick(Object model) {
        mApartmentAdapter.notifyDataSetInvalidated();
    }

    /**
     * The adapter may not exist yet if this runs before the view is created, so only the redraw is
     * guarded.
     */
    public void clearChoose() {
        mSelectedList.clear();
        if (mApartmentAdapter != null) {
            mApartmentAdapter.notifyDataSetInvalidated();
        }
    }
}
