/*
 * Shows the apartments of one building in the current community and lets the user message or knock
 * on a chosen apartment. On view creation the grid is bound to the shared list, the building is
 * taken from the current scene, the cached apartments are shown, and a fresh list is requested
 * from the server. The server response is not shown directly: onRestComplete writes it to
 * NeighborAptCache on a background thread. A ChangeNotifier watching the neighbor-apartment cache
 * URI calls onContentDirty, which reruns updateUI to reload the list from that cache. Picking
 * another building through SwitchBuildingFragment changes mCurrentBuilding and starts a new
 * request.
 */
package com.taltevo.android.contacts.neighbors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.cache.NeighborAptCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.neighbors.adapter.NeighborAptsAdapter;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.rest.address.ListApartmentsByBuildingNameRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.HeaderGridView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.KnockDialog;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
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
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;

public class ApartmentListFragment extends BaseFragment implements RestCallback, ChangeNotifier.ContentListener {

    /**
     * Request code for the building picker; its result is read back in onActivityResult.
     */
    private static final int REQUEST_CODE_SWITCH_BUILDING = 1;
    private HeaderGridView mGridView;
    private TextView mTvBuildingNum;
    private NeighborAptsAdapter mGridAdapter;
    /**
     * Shared with the adapter, so it must be changed in place and never reassigned. The background
     * load locks on it while reading the cache; it is refilled on the main thread.
     */
    private ArrayList<ApartmentDTO> mNeighborApts = new ArrayList<>();
    private ChangeNotifier mNotifier;

    /**
     * Serves both as the request parameter and as the cache key in updateUI; it stays null unless
     * initData or the picker sets it.
     */
    private String mCurrentBuilding;

    /**
     * Id set on the apartment request so onRestComplete can route the response.
     */
    private static final int REST_LIST_NEIGHBOR_APARTMENTS = 1;

    public static void actionActivity(Context context) {
        FragmentLaunch.launch(context, ApartmentListFragment.class);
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

        // Order matters: initViews binds the adapter before initData calls updateUI to fill it,
        // and listApartments needs the building set by initData.
        initViews();
        initData();
        listApartments();
    }

    @Override
    public void onDestroyView() {
        // mNotifier is null if the view is destroyed before initData ran; unregistering stops
        // cache changes from triggering updateUI once the view is gone.
        if (mNotifier != null) {
            mNotifier.unregister();
        }
        super.onDestroyView();
    }

    private void initViews(){
        setTitle(R.string.contacts_neighbor_apartment);
        mTvBuildingNum = (TextView) findViewById(R.id.tv_buildingnum);
        mGridView = (HeaderGridView) findViewById(R.id.gridview);

        mGridAdapter = new NeighborAptsAdapter(getActivity(), mNeighborApts);
        mGridView.setAdapter(mGridAdapter);

        initListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SWITCH_BUILDING:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    String buildingNum = data.getStringExtra(SwitchBuildingFragment.KEY_BUILDINGNUM);
                    // An empty building name from the picker ends here without reloading and
                    // without calling super.
                    if (!TextUtils.isEmpty(buildingNum)) {
                        mCurrentBuilding = buildingNum;
                        mTvBuildingNum.setText(mCurrentBuilding);
                        listApartments();
                    }
                    break;
                }
                // any other result is passed on to the default handling
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void initData(){
        // A building is only preset when the scene is FAMILY and its content parses to a
        // FamilyDTO; otherwise mCurrentBuilding stays null for both the cache read and the
        // request.
        SceneType type = SceneType.fromCode(SceneHelper.getSceneType());
        String data = SceneHelper.getEntityContent();
        if (type != null && !Utils.isNullString(data)) {
            switch (type) {
                case FAMILY:
                    FamilyDTO dto = GsonHelper.fromJson(data, FamilyDTO.class);
                    if (dto != null) {
                        mCurrentBuilding = dto.getBuildingName();
                        mTvBuildingNum.setText(mCurrentBuilding);
                    }
                    break;
                default:
                    break;
            }
        }

        updateUI();
        // Registered after the first updateUI, so later changes on this cache URI each lead to
        // another reload through onContentDirty.
        mNotifier = new ChangeNotifier(getActivity(), new Uri[] {CacheProvider.CacheUri.CONTENT_NEIGHBOR_APT}, this).register();

    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_building_switch:
                    // The current building is passed along so the picker can hand it to its
                    // adapter.
                    startActivityForResult(
                            SwitchBuildingFragment.buildIntent(getActivity(), mCurrentBuilding),
                            REQUEST_CODE_SWITCH_BUILDING);
                    break;
                default:
                    break;
            }

        }
    };

    private void initListeners(){
        findViewById(R.id.btn_building_switch).setOnClickListener(mMildClickListener);
        mGridView.setOnItemClickListener(mAptItemClickListener);
    }



    private OnMildItemClickListener mAptItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            ApartmentDTO apartmentDTO = (ApartmentDTO) mGridView.getItemAtPosition(position);
            if (null != apartmentDTO) {
                // Three cases: no family and no address does nothing, no family with an address
                // opens the knock dialog, and a family id opens a conversation.
                if (null == apartmentDTO.getFamilyId()) {
                    if (null == apartmentDTO.getAddressId()) {
                        return;
                    }

                    // Community name, building text and apartment name are joined directly, e.g.
                    // "Park", "3" and "101" give "Park3 - 101".
                    String apt = EntityHelper.getCurrentCommunityName() + mTvBuildingNum.getText().toString() +" - "
                            + apartmentDTO.getApartmentName() ;
                    new KnockDialog(ApartmentListFragment.this.getActivity(), apt, apartmentDTO.getAddressId()).show();
                    return;
                }

                // The only difference between the two branches is the code passed to the
                // conversation screen, chosen by whether the family is in the local EntityCache.
                Entity entity = EntityCache.get(getActivity(), UserCurrentEntityType.FAMILY.getCode(), apartmentDTO.getFamilyId());
                if (null == entity) { // 没找到对应的家庭
                    ConversationActivity.actionConversation(getActivity(),
                            6, apartmentDTO.getFamilyId());
                } else {
                    ConversationActivity.actionConversation(getActivity(),
                            2, apartmentDTO.getFamilyId());
                }
            }
        }
    };

    /**
     * The result never reaches the grid from here; onRestComplete stores it in the cache and the
     * grid updates from there.
     */
    private void listApartments() {
        ListApartmentByBuildingNameCommand cmd = new ListApartmentByBuildingNameCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setBuildingName(mCurrentBuilding);
        ListApartmentsByBuildingNameRequest request = new ListApartmentsByBuildingNameRequest(getActivity(), cmd);
        request.setId(REST_LIST_NEIGHBOR_APARTMENTS);
        request.setRestCallback(this);

        executeRequest(request.call());
    }

    /**
     * Created together with the fragment and bound to that thread's looper; the background work in
     * updateUI posts its results back through it.
     */
    private Handler mHandler = new Handler();

    private void updateUI() {
        // isAdded is checked first, so getActivity is not null when isFinishing is called.
        if (!isAdded() || getActivity().isFinishing()) {
            return;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getActivity()) {
            // Evaluated when the task object is built on the calling thread, not inside
            // doInBackground.
            final boolean isMemberActive = EntityHelper.isCurrentMemberActive();
            @Override
            protected Object doInBackground(Object o, Object... params) {
                if (isMemberActive) {
                    // The lock covers the cache read and the post, but the posted runnable runs
                    // later on the main thread without it.
                    synchronized (mNeighborApts) {
                        ListApartmentByBuildingNameCommandResponse aptsResponse = NeighborAptCache.get(
                                getActivity(), EntityHelper.getCurrentCommunityId(), mCurrentBuilding);
                        final ArrayList<ApartmentDTO> apts = new ArrayList<>();
                        if (null != aptsResponse) {
                            // Apartments are shown only when the living count is positive; a
                            // response with count 0 clears the grid even if its apartment list has
                            // entries.
                            if (aptsResponse.getApartmentLivingCount() > 0) {
                                apts.addAll(aptsResponse.getApartmentList());
                            }
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may have been detached between the post and the
                                // run, so the list is left untouched in that case.
                                if (ApartmentListFragment.this.isAdded()) {
                                    mNeighborApts.clear();
                                    mNeighborApts.addAll(apts);
                                    mGridAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                } else {
                    // For an inactive member the cache is not read and the grid is just emptied.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ApartmentListFragment.this.isAdded()) {
                                mNeighborApts.clear();
                                mGridAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }

                return null;
            }
        });

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LIST_NEIGHBOR_APARTMENTS:
                // The cast assumes that a response with this id is always a
                // ListApartmentsByBuildingNameRestResponse.
                final ListApartmentByBuildingNameCommandResponse aptRes = ((ListApartmentsByBuildingNameRestResponse) response).getResponse();
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getActivity()) {
                    @Override
                    protected Object doInBackground(Object o, Object... params) {
                        // The cache key comes from the command that was sent, so if the request
                        // has no command nothing is stored.
                        if (null != request.getCommand()) {
                            long communityId = ((ListApartmentByBuildingNameCommand) request.getCommand()).getCommunityId();
                            // The community and the building both come from the sent command, so
                            // the result is stored under the building it was requested for.
                            String buildingName = ((ListApartmentByBuildingNameCommand) request.getCommand()).getBuildingName();
                            NeighborAptCache.update(getActivity(), communityId, buildingName, aptRes);
                        }
                        return null;
                    }
                });
                break;
        }

        // Returns true for every id, including ones this switch does not handle.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On errors the grid keeps whatever the cache last supplied.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Both branches are empty, so state changes have no visible effect here.
        switch (state) {
            case RUNNING:

                break;
            default:

                break;
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Each notification starts a new background read of the cache.
        updateUI();
    }
}
