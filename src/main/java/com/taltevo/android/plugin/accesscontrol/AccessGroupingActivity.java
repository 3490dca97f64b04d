/*
 * Lists door access categories for picking, in one of two modes chosen by the intent type. In mode
 * 0 the whole list arrives in a serializable extra, and a tap opens ActiveActivity for the device
 * address with the chosen id. In mode 1 the groups are fetched from the server for an owner, and a
 * tap returns the chosen group's id and name as the activity result. onCreate parses the intent
 * first, then builds the list and the status overlay, and only then starts the fetch, because the
 * fetch callbacks use the adapter and the UiSceneView set up in initView.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.plugin.accesscontrol.adapter.AccessCategoryAdapter;
import com.taltevo.android.plugin.accesscontrol.model.AccessCategory;
import com.taltevo.android.plugin.accesscontrol.rest.ListDoorAccessGroupRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.aclink.ListDoorAccessGroupCommand;
import com.taltevo.rest.aclink.ListDoorAccessGroupRestResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccessGroupingActivity extends BaseFragmentActivity {

    private static final String TAG = AccessGroupingActivity.class.getName();
    /**
     * Values for INTENT_TYPE; onCreate and the item click compare curType with the matching
     * literals 0 and 1.
     */
    public static final int TYPE_COMMUNITIES = 0;
    public static final int TYPE_GROUP = 1;
    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_GROUP_ID = "group_id";
    public static final String INTENT_DEVICEADDRESS= "device_address";
    public static final String INTENT_SERIALIZABLE_OBJECT= "serializable_object";
    public static final String INTENT_GROUP_NAME = "group_name";
    public static final String INTENT_OWNER_TYPE = "owner_type";
    public static final String INTENT_OWNER_ID = "owner_id";

    private ListView lvGroup;
    private int curType;
    private long curGroupId;
    private String mDeviceAddress;
    private byte ownType;
    private long ownId;
    private FrameLayout mTopLayout;
    private UiSceneView mUiSceneView;
    private AccessCategoryAdapter mAdapter;
    private ArrayList<AccessCategory> mDataList;

    //跳转到所属小区
    public static void actionActivity(Context context, String deviceAddress, int type, Serializable serializable) {
        // The context must be an Activity, because the transition override below casts it; only
        // the type, device address and list are passed, so the group id and owner extras fall back
        // to their defaults.
        Intent intent = new Intent(context, AccessGroupingActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_DEVICEADDRESS, deviceAddress);
        intent.putExtra(INTENT_SERIALIZABLE_OBJECT, serializable);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_grouping);
        parseArguments();
        initView();
        // Only group mode fetches; in mode 0 the list comes entirely from the intent extra.
        if(curType == 1){
            loadGroupData();
        }
    }

    private void initView(){
        lvGroup = (ListView)findViewById(R.id.list_group);

        // With no extras or no list extra, an empty list is created so the adapter and a later
        // fetch have a list to fill.
        if(mDataList == null){
            mDataList = new ArrayList<>();
        }
        mAdapter = new AccessCategoryAdapter(this,mDataList);
        mAdapter.setType(curType);
        lvGroup.setAdapter(mAdapter);

        lvGroup.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(curType == 0){
                    // The device address, the byte 0 and the tapped category's id go to
                    // ActiveActivity, and this picker closes.
                    ActiveActivity.actionActivity(AccessGroupingActivity.this,mDeviceAddress,(byte)0,mDataList.get(i).getId());
                    finish();
                }else if(curType == 1){
                    // The caller receives the selected group in the result intent under
                    // INTENT_GROUP_ID and INTENT_GROUP_NAME.
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_GROUP_ID, mDataList.get(i).getId());
                    intent.putExtra(INTENT_GROUP_NAME, mDataList.get(i).getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        mTopLayout = (FrameLayout)findViewById(R.id.top_layout);
        // The status view wraps the list and is placed in the top layout; it starts in the success
        // state, and loadGroupData switches it to loading.
        mUiSceneView = new UiSceneView(this, lvGroup);
        mUiSceneView.setEmptyMsg("暂无分组");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.img_loading_success_but_empty);
        mUiSceneView.setEmptyImage(R.drawable.img_loading_success_but_empty);
        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        mTopLayout.addView(mUiSceneView.getView());
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Every missing numeric extra falls back to 0, so when no group id is given, the id-0
            // entry added after a fetch is the one marked selected.
            curType = bundle.getInt(INTENT_TYPE, 0);
            curGroupId = bundle.getLong(INTENT_GROUP_ID,0);
            mDeviceAddress = bundle.getString(INTENT_DEVICEADDRESS);
            ownType = bundle.getByte(INTENT_OWNER_TYPE,(byte)0);
            ownId = bundle.getLong(INTENT_OWNER_ID,0);
            mDataList = (ArrayList<AccessCategory>) getIntent().getSerializableExtra(INTENT_SERIALIZABLE_OBJECT);
        }
    }

    private void loadGroupData() {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        ListDoorAccessGroupCommand cmd = new ListDoorAccessGroupCommand();
        cmd.setOwnerType(ownType);
        cmd.setOwnerId(ownId);
        // Only one page of at most 10 groups is requested, and no further pages are fetched.
        cmd.setPageSize(10);
        ListDoorAccessGroupRequest request = new ListDoorAccessGroupRequest(this,cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Returning false leaves the status view unchanged when either object is null.
                if (request == null || response == null) {
                    return false;
                }
                // A missing response body or door list adds nothing, and the status is then chosen
                // from the adapter count alone.
                if (((ListDoorAccessGroupRestResponse) response).getResponse() == null || ((ListDoorAccessGroupRestResponse) response).getResponse().getDoors() == null) {
                } else {
                    List<DoorAccessDTO> tempList = ((ListDoorAccessGroupRestResponse) response).getResponse().getDoors();
                    int i = 0;
                    for (i = 0;i < tempList.size();i++) {
                        DoorAccessDTO doorAccessDTO = tempList.get(i);
                        AccessCategory accessCategory = new AccessCategory();
                        accessCategory.setId(doorAccessDTO.getId());
                        accessCategory.setName(doorAccessDTO.getName());
                        // Fetched groups are appended after any entries already in the list.
                        mDataList.add(accessCategory);
                    }

                    //无分组放list列表第一位
                    AccessCategory accessCategory = new AccessCategory();
                    accessCategory.setId(0);
                    accessCategory.setName("无");
                    // Inserting at index 0 shifts the fetched groups down by one, so after any
                    // response with a door list the list holds at least this entry.
                    mDataList.add(0,accessCategory);

                    //当前所在设备分组勾选
                    for(i = 0;i < mDataList.size();i++){
                        if(curGroupId == mDataList.get(i).getId()){
                            mDataList.get(i).setSelect(true);
                        }else{
                            mDataList.get(i).setSelect(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // After a fetch with a door list the id-0 entry is always present, so EMPTY
                // appears only when no door list came back and nothing was passed in.
                if (mAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }else{
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // A failure shows the failed state only when nothing is listed; existing entries
                // stay visible.
                if (mAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                switch (restState){
                    case QUIT:
                        // When the request quits, a connected network or a non-empty list shows
                        // the list; otherwise the network-unavailable state is shown.
                        if(TaltevoApp.getNetHelper().isConnected() || mAdapter.getCount() != 0){
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }else{
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        }
                        break;
                }
            }
        });
        executeRequest(request.call());
    }
}
