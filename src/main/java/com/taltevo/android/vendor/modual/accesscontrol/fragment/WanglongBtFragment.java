/*
 * Shows the door and elevator devices the user holds keys for that are also found nearby over
 * Bluetooth, and sends an open-door or call-elevator command when a list entry asks for one. The
 * key list netData is filled first from the local cache, then replaced by the server reply in
 * onRestComplete, which caches it again and calls checkScan. checkScan turns netData into the scan
 * input for scanDevice, which collects results into scanDevices. Two seconds later mHandler keeps
 * only the scanned devices that match netData in dataList, the list the adapter shows. A Bluetooth
 * state receiver and the enable-Bluetooth request switch between the list and the disabled view.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.WanglongBtAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongUserKey;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessByUserRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.rest.aclink.DoorAccessGroupResp;
import com.taltevo.rest.aclink.FloorDTO;
import com.taltevo.rest.aclink.ListDoorAccessByUserCommand;
import com.taltevo.rest.aclink.ListDoorAccessByUserRestResponse;
import com.taltevo.rest.user.UserCurrentEntityType;
import com.itlong.jiarbleaar.a_2;
import com.itlong.jiarbleaar.b_2;
import com.itlong.jiarbleaar.c_2;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WanglongBtFragment extends BaseFragment implements RestCallback {
    private final String TAG = WanglongBtFragment.class.getSimpleName();
    private final int SCAN_TIME = 3;
    private final int REQUEST_ENABLE_BT = 1;
    private final int MSG_WHAT_ONE = 0x01;
    /**
     * Created in onCreateView and set to null in onDestroyView, so each asynchronous path
     * (scanDevice, mHandler, onPause) checks for null before using it.
     */
    private a_2 iSDKManager;
    private AlertDialog mLocationDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView listView;
    private WanglongBtAdapter btAdapter;
    /**
     * Filled by scanDevice callbacks with the devUnique and devType parsed from each success
     * response; mHandler reads it to decide which netData entries to show.
     */
    private Set<WanglongDevice> scanDevices = new HashSet<>();
    /**
     * Devices the user has keys for; loadCache may swap this reference for the cached key list,
     * and onRestComplete clears and rebuilds it in place.
     */
    private ArrayList<WanglongDevice> netData = new ArrayList<>();
    private LinearLayout unableView;
    private LinearLayout tipsLayout;
    private Button settingBtBtn;
    private WanglongUserKey mUserKey;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place,
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private ArrayList<WanglongDevice> dataList;

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewCreated; both use getContext(), so the same context
        // unregisters the receiver.
        getContext().unregisterReceiver(btStateBroadcastReceiver);
        super.onDestroy();
    }

    public static WanglongBtFragment newInstance() {
        WanglongBtFragment fragment = new WanglongBtFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accesscontrol_wanglong_bt, container, false);
        // A new instance is made for each view; onDestroyView drops it, so a recreated view gets a
        // fresh one.
        iSDKManager = new c_2(getContext());
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDefaultAdapter returns null on hardware without Bluetooth, and that case falls into
        // the disabled-view branch.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // isEnabled() reports whether Bluetooth is currently on. Later state changes are reported
        // through btStateBroadcastReceiver.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            unableView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE  );
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            unableView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.INVISIBLE);
        }
        // Registered only after the initial visibility is set, so later ON/OFF broadcasts override
        // that starting state.
        getContext().registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // Order matters: loadCache fills netData so the first checkScan can match cached keys
        // right away, while loadUserKey runs asynchronously and its reply triggers a second
        // checkScan with fresh data.
        loadCache();
        loadUserKey();
        checkScan();
        checkSystemVersion();

    }

    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default of 0 matches none of the handled states, so an intent without the extra
            // changes nothing.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON:
                    unableView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    tipsLayout.setVisibility(View.VISIBLE);
                    // Turning Bluetooth on restarts the permission check and the scan-and-match
                    // cycle.
                    checkScan();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                case BluetoothAdapter.STATE_OFF:
                    unableView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    tipsLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };


    private void initViews(View view) {
        tipsLayout = (LinearLayout) view.findViewById(R.id.layout_tips);
        unableView = (LinearLayout) view.findViewById(R.id.view_unenable);
        settingBtBtn = (Button) view.findViewById(R.id.btn_settingBt);
        settingBtBtn.setOnClickListener(mMildClickListener);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        listView = (ListView) view.findViewById(R.id.listView);
        dataList = new ArrayList<WanglongDevice>();

        btAdapter = new WanglongBtAdapter(getContext(), dataList, new WanglongBtAdapter.OnHandleDeviceListener() {

            @Override
            public void openDoor(String devId, String userId, String keyU, final String cmdType, byte[] floors) {
                // hide the progress after 5 seconds at the latest
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        hideProgress();
                    }
                };
                // Fallback so the progress indicator is hidden after 5000 ms even if neither
                // callback runs; if a callback runs first, hideProgress is simply called again
                // later.
                handler.postDelayed(r, 5000);

                if (cmdType.equals("1")) {
                    // open
                    showProgress("正在开门...");
                } else {
                    // call elevator
                    showProgress("正在呼梯...");
                }
                // Passes the device, user, key, command type and floor bytes with a callback; the
                // failure toast appends the response text it receives.
                iSDKManager.a(devId, userId, keyU, cmdType, floors, new b_2() {

                    @Override
                    public void onSuccess(String response) {
                            hideProgress();
                            if (cmdType.equals("1")) {
                                // open
                                ToastManager.showToastShort(getContext(), "开门成功");
                            } else {
                                // call elevator
                                ToastManager.showToastShort(getContext(), "呼梯成功");
                            }
                    }

                    @Override
                    public void onFailed(final String response) {
                        hideProgress();
                        if (cmdType.equals("1")) {
                            // open
                            ToastManager.showToastShort(getContext(), "开门失败.." + response);
                        } else {
                            // call elevator
                            ToastManager.showToastShort(getContext(), "呼梯失败.." + response);
                        }
                    }
                });

            }

        });
        listView.setAdapter(btAdapter);
        // Adds an empty header and footer row; ListView wraps the adapter, so positions reported
        // by the list are shifted by one relative to adapter positions.
        listView.addHeaderView(new ViewStub(getContext()));
        listView.addFooterView(new ViewStub(getContext()));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only refetches the server key list; the rescan happens when that
                // reply reaches onRestComplete.
                loadUserKey();
            }
        });

        // Runs during initViews, before onViewCreated sets the visibility, so it acts on whatever
        // visibility the layout declares.
        hideTips();
    }

    private void checkSystemVersion() {
        // API level 18 corresponds to Android 4.3; the dialog only informs the user, and its
        // button does nothing, so the rest of the setup still runs.
        if (Build.VERSION.SDK_INT < 18) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("对不起，您的系统版本太低，本功能需要Android4.3及以上版本才能使用")
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (iSDKManager != null) {
            // Called on every pause with a callback that ignores both outcomes.
            iSDKManager.a(new b_2() {
                @Override
                public void onSuccess(String response) {

                }

                @Override
                public void onFailed(String response) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        iSDKManager = null;
    }


    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_settingBt:
                    // Opens the system prompt for enabling Bluetooth; the outcome arrives in
                    // onActivityResult under REQUEST_ENABLE_BT.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    break;
            }
        }
    };

    public void showTipsDialog(String msg) {

        // A null msg falls back to the title text; confirming reloads the server key list, and
        // cancel just closes the dialog.
        new AlertDialog.Builder(getContext()).setTitle("提示")
                .setMessage(msg == null ? "提示" : msg)
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                }).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadUserKey();
            }

        }).create().show();
    }

    private void hideTips() {
        // Visibility is checked at call time; the slide-up then runs after 3000 ms.
        if (tipsLayout.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Animates the y property from 0 to minus the layout's height, which is read
                    // when the runnable runs after layout has happened; a 120 px tall bar ends at
                    // y = -120.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(tipsLayout, "y", 0, -tipsLayout.getHeight());
                    oa.setDuration(300);
                    oa.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // INVISIBLE rather than GONE, so the layout keeps its space after
                            // sliding away.
                            tipsLayout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    });
                    oa.start();
                }
            }, 3000);
        }
    }

    private void scanDevice(ArrayList<com.itlong.jiarbleaar.a.a_2> mList) {
        if (iSDKManager == null) {
            return;
        }
        // Passes 3, -10, the scan input list and a callback; each success response is expected to
        // be JSON with devUnique and devType.
        iSDKManager.a(3, -10, mList, new b_2() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String devId = json.optString("devUnique");
                    String fireware = json.optString("devType");
                    WanglongDevice device = new WanglongDevice();
                    device.setDevUnique(devId);
                    device.setDevType(fireware);
                    scanDevices.add(device);
                } catch (JSONException e) {
                    // A response that is not valid JSON is logged and skipped, leaving scanDevices
                    // unchanged.
                    Log.i(TAG, e.toString());
                }
            }

            @Override
            public void onFailed(String response) {


            }

        });
    }

    /**
     * Without location permission, the dialog is created and shown only while mLocationDialog is
     * null, and that field is never reset, so later calls without permission show nothing.
     */
    public void checkScan() {
        // 判断有没有定位权限
        if(!PermissionUtils.hasPermissionForLocation(getContext())){
            if(mLocationDialog == null){
                mLocationDialog = new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限")
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stops the refresh spinner before the permission request, since
                                // no scan will follow this call.
                                mSwipeRefreshLayout.setRefreshing(false);
                                requestPermissions(PermissionUtils.PERMISSION_LOCATION, 1);
                            }
                        })
                        .create();
                mLocationDialog.show();
            }
        }else{
            ArrayList<com.itlong.jiarbleaar.a.a_2> mList = new ArrayList<>();


            // Each netData entry contributes its devUnique and standard value; with an empty
            // netData the scan still starts, with an empty list.
            if (netData != null && netData.size()>0 ) {
                for (int i = 0; i < netData.size(); i++) {
                    com.itlong.jiarbleaar.a.a_2 bleDevice = new com.itlong.jiarbleaar.a.a_2();
                    bleDevice.a(netData.get(i).getDevUnique());
                    bleDevice.a((netData.get(i).getStandardValue()));
                    mList.add(bleDevice);
                }
            }


            scanDevice(mList);
            // Each checkScan call schedules its own MSG_WHAT_ONE 2000 ms later, so the match runs
            // on whatever scanDevices holds by then.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_WHAT_ONE);
                }
            }, 2000);
        }
    }

    /**
     * Built without a Looper argument during field initialization, so it uses the looper of the
     * thread that constructs the fragment.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT_ONE) {
                // Ends any pull-to-refresh spinner as soon as the match step starts, whether or
                // not the following call succeeds.
                mSwipeRefreshLayout.setRefreshing(false);
                // 遍历对比
                if (iSDKManager != null) {
                    iSDKManager.a(new b_2() {
                        @Override
                        public void onSuccess(String response) {
                            // A match sets the server entry's devType from the scan result;
                            // the list then holds every matched device.
                            dataList.clear();
                            // Matching ignores case: a scanned "AB12" matches a netData entry
                            // "ab12", copies the scanned devType onto that entry and adds it to
                            // dataList.
                            for (WanglongDevice scanDevice : scanDevices) {
                                for (int i = 0; i < netData.size(); i++) {
                                    if (scanDevice.getDevUnique().equalsIgnoreCase(netData.get(i).getDevUnique())) {
                                        netData.get(i).setDevType(scanDevice.getDevType());
                                        dataList.add(netData.get(i));
                                    }

                                }

                            }

                            btAdapter.notifyDataSetChanged();


                            // 取出滑动扫描时的设备ID 跟数据库的设备ID对比

                        }

                        @Override
                        public void onFailed(String response) {

                        }
                    });
                }
            }
        }
    };
    private void loadCache(){
        if(getContext() != null){
            // The cache is read only while mUserKey is still null, so a key already set by
            // onRestComplete is not overwritten.
            if(mUserKey == null){
                mUserKey = CacheDoorKey.loadCacheWanglongDoorkey(getContext());
            }

            if((mUserKey != null) && (mUserKey.getKeys() != null) &&(mUserKey.getKeys().size() != 0)){
                // netData becomes the same list object as the cached key's list, so later in-place
                // changes to netData also change that list.
                netData = mUserKey.getKeys();
            }
        }
    }
    private void loadUserKey() {
        ListDoorAccessByUserCommand cmd = new ListDoorAccessByUserCommand();
        cmd.setNamespaceId(999979);
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        // The community comes from CommunityHelper at call time; the reply is delivered to
        // onRestComplete or onRestError through this fragment.
        ListDoorAccessByUserRequest request = new ListDoorAccessByUserRequest(getContext(),cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(response == null ){
            return true;
        }

        if(request == null || response == null){
            return false;
        }

        // The list is rebuilt only when the reply has a response body with non-null groups;
        // otherwise netData and the cache stay as they were.
        if(((ListDoorAccessByUserRestResponse)response).getResponse() != null && ((ListDoorAccessByUserRestResponse)response).getResponse().getGroups() != null){
            DoorAccessGroupResp resp = ((ListDoorAccessByUserRestResponse) response).getResponse();
            List<DoorAccessGroupDTO> groups = resp.getGroups();
            // Cleared in place before rebuilding, which also empties the list object shared with
            // the previous mUserKey.
            netData.clear();
            if(groups != null && groups.size() >0){
                for (int i = 0; i < groups.size(); i++) {
                    DoorAccessGroupDTO groupDTO = groups.get(i);
                    List<DoorAccessDeviceDTO> devices = groupDTO.getDevices();
                    List<FloorDTO> floors = groupDTO.getFloors();
                    for (int j = 0; j < devices.size(); j++) {
                        boolean isAdd = true;
                        for (int k = 0; k < netData.size(); k++) {
                            // Merges a device that appears in several groups: if D1 is in group A
                            // with floors [1,2] and in group B with floors [3], one entry remains
                            // with floors [1,2,3], keeping its name and keyU from group A.
                            if(devices.get(j).getDevUnique().equalsIgnoreCase(netData.get(k).getDevUnique())){
                                netData.get(k).getFloors().addAll(floors);
                                isAdd = false;
                                break;
                            }
                        }
                        if(isAdd){
                            WanglongDevice wlDevice = new WanglongDevice();
                            // The numeric user id is stored as a string on each new device entry.
                            wlDevice.setUserId(""+resp.getUserId());
                            wlDevice.setDeviceName(devices.get(j).getDeviceName());
                            wlDevice.setDevUnique(devices.get(j).getDevUnique());
                            wlDevice.setKeyU(groupDTO.getKeyU());
                            wlDevice.getFloors().addAll(floors);
                            netData.add(wlDevice);
                        }
                    }

                }
            }

            // The new key wraps netData itself, so the cached key and the list used by the scan
            // hold the same device entries.
            WanglongUserKey userKey = new WanglongUserKey();
            userKey.setUserId(resp.getUserId());
            userKey.setKeys(netData);
            mUserKey = userKey;
            CacheDoorKey.cacheWanglongDoorkey(getContext(),userKey);
            // Rescans with the rebuilt list before stopping the spinner; the scheduled match also
            // stops the spinner later.
            checkScan();
            mSwipeRefreshLayout.setRefreshing(false);
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Stops the spinner on failure; netData keeps its cached contents.
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only the views are switched here, and the scan restarts when
        // the receiver gets STATE_ON.
        if (REQUEST_ENABLE_BT == requestCode && -1 == resultCode) {
            unableView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Converts dp to pixels with the display density and truncates toward zero; at density 2.0, 10
     * dp gives 20 px, and at 1.5, 5 dp gives 7.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
