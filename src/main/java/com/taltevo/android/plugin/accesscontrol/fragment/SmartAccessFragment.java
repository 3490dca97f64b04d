/*
 * Scans for nearby BLE door locks, shows them in a swipe list, and drives every exchange with
 * them: unlocking, relaying server door messages, time calibration, WIFI settings and firmware
 * upgrade. When a scan ends, each found device gets the data of the cached key for its MAC, and
 * the devices are merged into a queue. A door-access request then sets roles and list types, while
 * queued devices have their server messages fetched one at a time. BLE events come in as
 * broadcasts, REST replies through onRestComplete and onRestError, and lock replies through
 * cmdReadResult. All of these share mDeviceAddress, mLockDevice and mQueryMessageManager with the
 * static AccessConstants and CmdHelper fields.
 */
package com.taltevo.android.plugin.accesscontrol.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.accesscontrol.AccessGroupingActivity;
import com.taltevo.android.plugin.accesscontrol.ActiveActivity;
import com.taltevo.android.plugin.accesscontrol.WifiSettingActivity;
import com.taltevo.android.plugin.accesscontrol.adapter.KeyAdapter;
import com.taltevo.android.plugin.accesscontrol.cache.SyncLogHelper;
import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;
import com.taltevo.android.plugin.accesscontrol.controller.UpgradeController;
import com.taltevo.android.plugin.accesscontrol.model.AccessCategory;
import com.taltevo.android.plugin.accesscontrol.model.KeyItem;
import com.taltevo.android.plugin.accesscontrol.model.LockDevice;
import com.taltevo.android.plugin.accesscontrol.model.QueryMessageManager;
import com.taltevo.android.plugin.accesscontrol.model.UserKey;
import com.taltevo.android.plugin.accesscontrol.rest.GetDoorAccessByHardwareIdRequest;
import com.taltevo.android.plugin.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.android.plugin.accesscontrol.rest.ListCommunitiesByOrganizationIdRequest;
import com.taltevo.android.plugin.accesscontrol.rest.QueryDoorMessageRequest;
import com.taltevo.android.plugin.accesscontrol.rest.SyncTimerRequest;
import com.taltevo.android.plugin.accesscontrol.utils.AESUtil;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.plugin.accesscontrol.utils.CmdHelper;
import com.taltevo.android.plugin.accesscontrol.utils.DataUtil;
import com.taltevo.android.plugin.accesscontrol.utils.PrintUtil;
import com.taltevo.android.plugin.accesscontrol.view.listview.PullToRefreshSwipeMenuListView;
import com.taltevo.android.plugin.accesscontrol.view.listview.common.SwipeMenu;
import com.taltevo.android.plugin.accesscontrol.view.listview.common.SwipeMenuItem;
import com.taltevo.android.plugin.accesscontrol.view.listview.interfaces.IXListViewListener;
import com.taltevo.android.plugin.accesscontrol.view.listview.interfaces.OnMenuItemClickListener;
import com.taltevo.android.plugin.accesscontrol.view.listview.interfaces.SwipeMenuCreator;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkMessage;
import com.taltevo.rest.aclink.AclinkSyncTimerCommand;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.aclink.DoorMessage;
import com.taltevo.rest.aclink.GetDoorAccessByHardwareIdCommand;
import com.taltevo.rest.aclink.GetDoorAccessByHardwareIdRestResponse;
import com.taltevo.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.rest.aclink.QueryDoorMessageCommand;
import com.taltevo.rest.aclink.QueryDoorMessageResponse;
import com.taltevo.rest.aclink.QueryMessagesRestResponse;
import com.taltevo.rest.aclink.SyncTimerRestResponse;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.organization.ListCommunitiesByOrganizationIdCommand;
import com.taltevo.rest.organization.ListCommunitiesByOrganizationIdRestResponse;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The fragment is its own REST callback and lock-reply listener, so every request and lock answer
 * lands back in this class and is told apart by request id or command byte.
 */
public class SmartAccessFragment extends BaseFragment implements IXListViewListener, RestCallback, CmdHelper.CmdReadResultListener {
    private final String TAG = SmartAccessFragment.class.getSimpleName();
    /**
     * Several paths overwrite this; when the message relay or openDoor switches it to a different
     * address, AccessConstants.isConnectDevice is cleared first.
     */
    private String mDeviceAddress;//当前正在连接的设备
    /**
     * Set only by openDoor; later used to retry the unlock, refresh that list row and sync the log
     * after a successful unlock.
     */
    private LockDevice mLockDevice; //当前正在连接的LockDevice
    /**
     * Backs KeyAdapter directly; cleared before each scan and sorted in place after the
     * door-access reply, so list positions follow that order.
     */
    private ArrayList<LockDevice> mData;
    /**
     * Devices waiting for their server messages; drained with pollFirst at scan end, on an empty
     * query reply and on a query error, so only one device is queried at a time.
     */
    private LinkedList<LockDevice> mQueryList;
    private PullToRefreshSwipeMenuListView listView;
    private UpgradeController mUpgradeController;
    /**
     * Holds the lock MAC, the server's message list and two counters: packets already sent to the
     * lock and messages that received an encrypted answer. queryMessages replaces it when it
     * starts a fresh query.
     */
    private QueryMessageManager mQueryMessageManager;
    private KeyAdapter mAdapter;
    private int mSourceType;
    private LinearLayout tipsLayout;
    private LinearLayout unableView;//蓝牙没打开的时候提示view
    private Button settingBtBtn;
    /**
     * Set true and false by scan states 1 and 2; checkScan does nothing while it is true.
     */
    private boolean isScanning;//是否正在扫描
    /**
     * These ids tag REST requests so onRestComplete and onRestError can switch on request.getId();
     * REQUEST_ENABLE_BT is instead the activity request code for the Bluetooth enable prompt.
     */
    private final int REQUEST_QUERYDOORMESSAGE = 2;
    private final int REQUEST_AESUERKEY = 3;
    private final int REQUEST_DOORWIFI = 4;
    private final int REQUEST_COMMUNITIES = 5;
    private final int REQUEST_ENABLE_BT = 6;
    private final int REQUEST_TIME = 7;

    /**
     * Shared by the location permission request and the ActiveActivity launch.
     */
    public static final int INTENT_REQUEST_CODE = 1;

    public static SmartAccessFragment newInstance() {
        SmartAccessFragment fragment = new SmartAccessFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accesscontrol_smart, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the BLE service is not bound yet, its start listener decides the view state;
        // otherwise the adapter state decides it now.
        if (!BleHelper.mIsBound) {
            startBtService();
        } else {
            if (BleHelper.getInstance().isEnable()) {
                unableView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                tipsLayout.setVisibility(View.VISIBLE);
                // mData was just recreated by initViews in onCreateView, so this passes and a scan
                // starts unless one is still running.
                if (mData.size() == 0) {
                    checkScan(isScanning);
                }
            } else {
                unableView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Registered here and unregistered in onDestroy, so adapter on/off changes are followed
        // for the whole fragment life, not just while resumed.
        getContext().registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // Tag 0 keeps the "no key for this door" toast quiet; the reply rebuilds the key cache
        // that openDoor and the scan-end matching read.
        loadUserKey(0);
        // Starts SyncLogHelper's sync from its database each time the view is created.
        SyncLogHelper syncLogHelper = new SyncLogHelper(getContext());
        syncLogHelper.syncLogFromDb();
    }

    private void initViews(View view) {
        tipsLayout = (LinearLayout) view.findViewById(R.id.layout_tips);
        unableView = (LinearLayout) view.findViewById(R.id.view_unenable);
        settingBtBtn = (Button) view.findViewById(R.id.btn_settingBt);
        settingBtBtn.setOnClickListener(mMildClickListener);
        listView = (PullToRefreshSwipeMenuListView) view.findViewById(R.id.lv_nearbykey);
        mData = new ArrayList<>();
        mQueryList = new LinkedList<>();
        // The adapter gets the mData list itself, so changing mData and calling
        // notifyDataSetChanged is all the list needs.
        mAdapter = new KeyAdapter(getContext(), mData);


        //设置ListView
        listView.setAdapter(mAdapter);
        mAdapter.setListView(listView);
        listView.setXListViewListener(this);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Type 1 rows get one WIFI item at index 0; type 2 rows get upgrade at index 0 and
                // WIFI at index 1; any other view type gets no swipe items.
                switch (menu.getViewType()) {
                    case 1:
                        SwipeMenuItem item2 = new SwipeMenuItem(
                                getContext());
                        // set item background
                        item2.setBackground(new ColorDrawable(Color.rgb(0x0B, 0x87, 0xD9)));
                        // set item width
                        item2.setWidth(dp2px(90));
                        // set item title
                        item2.setTitle("WIFI");
                        // set item title fontsize
                        item2.setTitleSize(18);
                        // set item title font color
                        item2.setTitleColor(Color.WHITE);
                        // add to menu
                        menu.addMenuItem(item2);
                        break;
                    case 2:
                        // create "upgrade" item
                        SwipeMenuItem item1 = new SwipeMenuItem(
                                getContext());
                        // set item background
                        item1.setBackground(new ColorDrawable(Color.rgb(0xFF, 0xA9,
                                0x02)));
                        // set item width
                        item1.setWidth(dp2px(90));
                        // set item title
                        item1.setTitle("升级");
                        // set item title fontsize
                        item1.setTitleSize(18);
                        // set item title font color
                        item1.setTitleColor(Color.WHITE);
                        // add to menu
                        menu.addMenuItem(item1);
                        // create "WIFI" item
                        SwipeMenuItem item3 = new SwipeMenuItem(
                                getContext());
                        // set item background
                        item3.setBackground(new ColorDrawable(Color.rgb(0x0B, 0x87, 0xD9)));
                        // set item width
                        item3.setWidth(dp2px(90));
                        // set item title
                        item3.setTitle("WIFI");
                        // set item title fontsize
                        item3.setTitleSize(18);
                        // set item title font color
                        item3.setTitleColor(Color.WHITE);
                        // add to menu
                        menu.addMenuItem(item3);
                        break;
                }


            }
        };
        // set creator
        listView.setMenuCreator(creator);

        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Position indexes mData directly, which is also the sorted order the adapter
                // shows.
                LockDevice mItem = mData.get(position);
                // Index meaning depends on the row type: on type 1, index 0 is WIFI; on type 2,
                // index 0 is upgrade; index 1 exists only on type 2 and is WIFI.
                switch (index) {
                    case 0:
                        if (menu.getViewType() == 1) {
                            WifiSettingActivity.actionActivity(getContext(), mItem.getDeviceAddress(), mItem.getDeviceName(), mItem.getDoorId());
                        } else if (menu.getViewType() == 2) {
                            //升级锁
                            mDeviceAddress = mItem.getDeviceAddress();
                            // Drops the shared session key and connection flag before the upgrade
                            // targets this lock, the same reset done elsewhere when the target
                            // address changes.
                            AccessConstants.aesRandomKey = null;//清除掉
                            AccessConstants.isConnectDevice = false;//清除掉
                            // The controller is built once and reused for later devices; after
                            // this first registration, onResume and onPause register and
                            // unregister its receiver.
                            if (mUpgradeController == null) {
                                mUpgradeController = new UpgradeController(getContext(), SmartAccessFragment.this);
                                mUpgradeController.registerReceiver(getContext());
                            }
                            // Set on every click because the reused controller may still point at
                            // the previous lock.
                            mUpgradeController.setAddress(mItem.getDeviceAddress(), mItem.getDoorId());
                            mUpgradeController.loadUpgradeMsg();

                        }
                        break;
                    case 1:
                        WifiSettingActivity.actionActivity(getContext(), mItem.getDeviceAddress(), mItem.getDeviceName(), mItem.getDoorId());
                        break;
                }
            }
        });


        // Started once at view setup; the tip slides away three seconds later if it is visible.
        hideTips();//提示隐藏
    }

    /***
     * 设置来源类型
     */
    public void setSourceType(int type) {
        mSourceType = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh just reruns checkScan, which ignores it during a scan; the refresh
        // spinner is stopped only when the scan reports its end.
        checkScan(isScanning);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_settingBt:
                    // The user's answer comes back in onActivityResult under REQUEST_ENABLE_BT,
                    // while the actual rescan is started by the STATE_ON broadcast.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    break;

            }
        }
    };

    /**
     * Confirm reloads keys with tag 1, so the reply toasts if mDeviceAddress still has no key;
     * cancel does nothing. A null message falls back to the title text.
     */
    public void showTipsDialog(String tips) {
        new AlertDialog.Builder(getContext()).setTitle("提示")
                .setMessage(tips != null ? tips : "提示")
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadUserKey(1);
            }
        }).create().show();
    }

    /**
     * Runs only while the tip is visible: it waits 3000 ms, slides the layout up by its own height
     * in 300 ms, then sets it INVISIBLE so it keeps its space.
     */
    private void hideTips() {
        if (tipsLayout.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Animates y from 0 to minus the height, e.g. a 120 px tall tip ends at y =
                    // -120, just above its parent's top.
                    ObjectAnimator fly_hide_login = ObjectAnimator.ofFloat(tipsLayout, "y", 0, -tipsLayout.getHeight());
                    fly_hide_login.setDuration(300);
                    fly_hide_login.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tipsLayout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    fly_hide_login.start();
                }
            }, 3000);
        }
    }

    private void startBtService() {
        // The listener is set before the service is started, so the result callback has somewhere
        // to go; only state code 1 is acted on.
        BleHelper.getInstance().setStartBtServiceListener(new BleHelper.StartBtServiceListener() {
            @Override
            public void startBtServiceResult(int stateCode) {
                if (stateCode == 1) {
                    // Reads the system adapter directly here rather than through BleHelper;
                    // tipsLayout is left as it is on this path.
                    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
                    boolean isOpen = blueadapter.isEnabled();
                    if (!isOpen) {
                        unableView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        unableView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        if (mData.size() == 0) {
                            checkScan(isScanning);
                        }
                    }
                }
            }
        });
        //开启服务
        BleHelper.getInstance().startBleService(getContext());
    }

    /**
     * 搜索门禁设备
     */
    private void scanDevice() {
        // This listener only reports scan start (1) and end (2); each found device arrives
        // separately as a device_found broadcast into bleScanResult.
        BleHelper.getInstance().setBleScanListener(new BleHelper.BleScanListener() {
            @Override
            public void bleScanStateResult(int stateCode) {
                if (stateCode == 1) {
                    //开始扫描搜索
                    isScanning = true;
                } else if (stateCode == 2) {
                    listView.stopRefresh();
                    //扫描结束
                    isScanning = false;
                    // At scan end, every scanned device whose MAC matches a cached key
                    // (case-insensitive, non-null key) gets that key's door, auth, key id, type
                    // and validity window; if two keys share a MAC, the later one wins.
                    UserKey userKey = CacheDoorKey.loadCacheDoorkey(getContext());
                    if (getContext() != null && userKey != null && userKey.getKeyItems() != null && userKey.getKeyItems().size() != 0) {
                        for (int i = 0; i < userKey.getKeyItems().size(); i++) {
                            for (int j = 0; j < mData.size(); j++) {
                                if (userKey.getKeyItems().get(i).getMacAddress() != null && mData.get(j).getDeviceAddress() != null && userKey.getKeyItems().get(i).getMacAddress().equalsIgnoreCase(mData.get(j).getDeviceAddress()) && userKey.getKeyItems().get(i).getKey() != null) {
                                    mData.get(j).setDoorId(userKey.getKeyItems().get(i).getDoorId());
                                    mData.get(j).setAuthId(userKey.getKeyItems().get(i).getAuthId());
                                    mData.get(j).setKeyId(userKey.getKeyItems().get(i).getKeyId());
                                    mData.get(j).setKeyType(userKey.getKeyItems().get(i).getKeyType());
                                    // Type 6 devices keep their type; others become 3 for key type
                                    // 2 and 2 for any other key type. The later role mapping only
                                    // rewrites types 5 and 6, so 2 and 3 stay.
                                    if (mData.get(j).getDeviceType() != 6) {
                                        if (userKey.getKeyItems().get(i).getKeyType() == 2) {
                                            mData.get(j).setDeviceType((byte) 3);
                                        } else {
                                            mData.get(j).setDeviceType((byte) 2);
                                        }
                                    }
                                    mData.get(j).setStartTimeMills(userKey.getKeyItems().get(i).getStartTimeMills());
                                    mData.get(j).setEndTimeMills(userKey.getKeyItems().get(i).getEndTimeMills());
                                }
                            }
                        }
                    }
                    // Fills the query queue from the scanned list before the first poll below.
                    DataUtil.mergeList(mQueryList, mData);//合并
                    // The door-access request and the first message query run side by side; both
                    // replies are handled in onRestComplete.
                    loadJudgeWifi();//加载wifi
                    // Only the head of the queue is queried here; the next device is polled when a
                    // reply has no messages or the request fails.
                    LockDevice tempDeviced = mQueryList.pollFirst();
                    if (tempDeviced != null && tempDeviced.getDeviceAddress() != null) {
                        queryMessages(tempDeviced.getDeviceAddress(), (byte) 0, null);
                    }
                }
            }
        });
        // Scans for AccessConstants.COMMON_SCAN_PERIOD; with null as the last argument, devices
        // are reported through the broadcasts handled below.
        BleHelper.getInstance().scanDevice(true, AccessConstants.COMMON_SCAN_PERIOD, null);
    }


    /**
     * 检查当前权限
     */
    public void checkScan(boolean isScanning) {
        // While a scan runs this is a no-op. Otherwise the permission prompt is shown if needed
        // without waiting for the answer, the list is cleared and a new scan starts; the cast
        // needs the host context to be an Activity.
        if (!isScanning) {
            if (!PermissionUtils.hasPermissionForLocation(getContext())) {
                //检查位置权限
                PermissionUtils.requestPermissions((Activity) getContext(), PermissionUtils.PERMISSION_LOCATION, null, null, INTENT_REQUEST_CODE);
            }
            mData.clear();
            scanDevice();
        }
    }

    /**
     * 搜索结果
     */
    private void bleScanResult(BluetoothDevice device, byte[] scanRecord, int rssi) {
        // Both the device and its scan record are needed; anything else is dropped silently.
        if (device != null&&scanRecord!=null) {
            byte[] versionArr = DataUtil.parseVersion(scanRecord);
            String version = (versionArr[0] & 0xff) + "." + (versionArr[1] & 0xff) + "." + (versionArr[2] & 0xff) + "." + (versionArr[3] & 0xff);
            String scanRecordReverseStr = DataUtil.reverseByteArrayToString(scanRecord);
            String lockServiceUuidNoLine = "8D96A006-0001-64C2-0001-9ACC4838521C".replace("-", "");
            // Only advertisements whose reversed record string contains the lock service UUID
            // without hyphens become list entries; other BLE devices are ignored.
            if (scanRecordReverseStr != null && scanRecordReverseStr.contains(lockServiceUuidNoLine)) {
                LockDevice mItem = new LockDevice();
                mItem.setDeviceName(device.getName());
                mItem.setDeviceAddress(device.getAddress());
                mItem.setLockVersion(version);
                mItem.setDeviceRssi(rssi);
                // Case-insensitive name check; a null name or a null
                // AccessConstants.DEVICE_INITTIAL_NAME gives type 5, a matching name gives type 6.
                if (device.getName() != null && AccessConstants.DEVICE_INITTIAL_NAME != null && device.getName().toLowerCase().contains(AccessConstants.DEVICE_INITTIAL_NAME.toLowerCase())) {
                    //未激活
                    mItem.setDeviceType((byte) 6);
                } else {
                    //已激活
                    mItem.setDeviceType((byte) 5);
                }
                // Duplicates are skipped according to LockDevice.equals, so repeated
                // advertisements of one lock do not add rows; the adapter is notified either way.
                if (!mData.contains(mItem)) {
                    mData.add(mItem);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }





    /***
     * 打开门禁
     */
    public void openDoor(final LockDevice lockDevice) {
        // Nothing happens for a null device or a null MAC; otherwise the device and address become
        // the current target before the key lookup.
        if (lockDevice != null) {
            String macAddress = lockDevice.getDeviceAddress();
            if (macAddress != null) {
               // Changing to a different lock clears the shared connection flag so the previous
               // link state is not reused.
               if (mDeviceAddress != null && !macAddress.equals(mDeviceAddress)) {
                    AccessConstants.isConnectDevice = false;
                }
                mLockDevice = lockDevice;
                mDeviceAddress = macAddress;
                UserKey userKey = CacheDoorKey.loadCacheDoorkey(getContext());
                if (userKey != null && userKey.getKeyItems() != null && userKey.getKeyItems().size() != 0) {
                    for (int i = 0; i < userKey.getKeyItems().size(); i++) {
                        // The first cached key with a matching MAC (case-insensitive) and a
                        // non-null secret is used; the secret is stored Base64 and decoded to raw
                        // bytes for command 8.
                        if (userKey.getKeyItems().get(i) != null && userKey.getKeyItems().get(i).getMacAddress() != null && userKey.getKeyItems().get(i).getMacAddress().equalsIgnoreCase(macAddress) && userKey.getKeyItems().get(i).getKey() != null) {
                            ELog.i("sendCmd.cmd_open_door.", userKey.getKeyItems().get(i).getMacAddress());
                            CmdHelper.getInstance().sendCmd(macAddress, 8, (byte) 0, Base64.decode(userKey.getKeyItems().get(i).getKey(), Base64.DEFAULT));
                            // CmdHelper is a shared instance, so every path that sends a command
                            // re-registers this fragment as the reply listener.
                            CmdHelper.getInstance().setCmdReadResultListener(this);
                            showProgress("正在开门");
                            return;
                        }
                    }
                }
                // Reached only when no usable key was found; the dialog offers a key reload and
                // the row is refreshed to drop its pending state.
                showTipsDialog("您尚未获取此门禁的授权钥匙,去获取");
                mAdapter.refreshItem(mLockDevice);
            }
        }
    }

    /**
     * 校准时间
     */
    public void currTimeCmd(String mac) {
        if (mac == null) {
            ELog.i(TAG, "sendCurrTimeCmd()...........参数为null");
            return;
        }
        // Command 14 with two zero bytes; the lock's reply comes back in cmdReadResult case 14,
        // which forwards the lock time to verifyTime.
        CmdHelper.getInstance().sendCmd(mac, 14, (byte) 0, new byte[]{0, 0});//发起初始化时间请求命令
        CmdHelper.getInstance().setCmdReadResultListener(this);
    }

    /***
     * 处理钥匙列表
     */
    private void loadUserKey(int tag) {
        ListAesUserKeyRequest request = new ListAesUserKeyRequest(getContext());
        // Tag 0 comes from onViewCreated and 1 from the dialog; only tag 1 toasts when
        // mDeviceAddress has no key in the reply.
        request.setTag(tag);
        request.setId(REQUEST_AESUERKEY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Two modes: with a null list it starts a fresh fetch and a new manager with zero counters;
     * with a list it returns the lock's encrypted answers as inputs and keeps the current manager.
     * Every shown caller passes urgent 0.
     */
    public void queryMessages(String macAddress, byte urgent, List<DoorMessage> doorMessageList) {
        if (macAddress != null) {
            QueryDoorMessageCommand queryDoorMessageCommand = new QueryDoorMessageCommand();
            queryDoorMessageCommand.setHardwareId(macAddress);
            queryDoorMessageCommand.setUrgent(urgent);
            if (doorMessageList != null) {
                queryDoorMessageCommand.setInputs(doorMessageList);
            } else {
                mQueryMessageManager = new QueryMessageManager();
                mQueryMessageManager.setMacAddress(macAddress);
                mQueryMessageManager.setHasSendCount(0);
                mQueryMessageManager.setHasChangedCount(0);
                mQueryMessageManager.setDoorMessageList(null);
            }
            // Set in both modes so the reply handler can tell which lock the messages belong to.
            mQueryMessageManager.setMacAddress(macAddress);
            QueryDoorMessageRequest request = new QueryDoorMessageRequest(getContext(), queryDoorMessageCommand);
            request.setId(REQUEST_QUERYDOORMESSAGE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }


    /***
     * 加载wifi
     */
    private void loadJudgeWifi() {
        // Skipped for an empty list; devices with a null MAC are left out of the request, and the
        // reply sets network state, door id, role, upgrade permission and version on matching
        // rows.
        if (mData != null && mData.size() > 0) {
            ArrayList<String> macList = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getDeviceAddress() != null) {
                    macList.add(mData.get(i).getDeviceAddress());
                }
            }
            GetDoorAccessByHardwareIdCommand cmd = new GetDoorAccessByHardwareIdCommand();
            cmd.setOrganizationId(EntityHelper.getEntityContextId());
            cmd.setHardwareIds(macList);
            GetDoorAccessByHardwareIdRequest request = new GetDoorAccessByHardwareIdRequest(getContext(), cmd);
            request.setId(REQUEST_DOORWIFI);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    //加载小区 判断权限
    public void loadCommunitiesData(String mac) {
        // The MAC is kept in mDeviceAddress so the reply can pass it on to the next screen; the
        // progress shown here is hidden when the reply arrives.
        showProgress("正在加载...");
        mDeviceAddress = mac;
        ListCommunitiesByOrganizationIdCommand cmd = new ListCommunitiesByOrganizationIdCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        ListCommunitiesByOrganizationIdRequest request = new ListCommunitiesByOrganizationIdRequest(getContext(), cmd);
        request.setId(REQUEST_COMMUNITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /***
     * 验证门禁权限失败,校准时间
     */
    public void verifyTime(String mac, long currTime) {
        // A null MAC sends nothing; the reply carries door messages that are relayed to the lock
        // the same way as a query reply.
        if (mac != null) {
            AclinkSyncTimerCommand cmd = new AclinkSyncTimerCommand();
            cmd.setHardwareId(mac);
            cmd.setCurrentTime(currTime);
            SyncTimerRequest request = new SyncTimerRequest(getContext(), cmd);
            request.setId(REQUEST_TIME);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Dispatches on the id each request was given when it was built.
        switch (request.getId()) {

            case REQUEST_QUERYDOORMESSAGE:
                if (request == null || response == null) {
                    hideProgress();
                    return false;
                }
                // A non-null query reply resets both counters and stores its outputs as the
                // message list for the current lock.
                QueryDoorMessageResponse queryMessage = ((QueryMessagesRestResponse) response).getResponse();
                List<DoorMessage> doorMessageList;
                if (queryMessage != null) {
                    doorMessageList = queryMessage.getOutputs();
                    mQueryMessageManager.setHasSendCount(0);
                    mQueryMessageManager.setHasChangedCount(0);
                    mQueryMessageManager.setDoorMessageList(doorMessageList);
                    // Example with queue [A, B, C]: A is polled at scan end. An empty reply for A
                    // polls B. If B has messages, they go to the lock from packet 0, and once all
                    // are answered, queryMessages(B, list) returns them; an empty reply to that
                    // polls C.
                    if (doorMessageList != null && doorMessageList.size() > 0) {
                        // Switching to another lock clears the connection flag before the relay
                        // targets it.
                        if (mDeviceAddress != null && !mQueryMessageManager.getMacAddress().equals(mDeviceAddress)) {
                            AccessConstants.isConnectDevice = false;
                        }
                        mDeviceAddress = mQueryMessageManager.getMacAddress();
                        CmdHelper.getInstance().sendQueryMsgToLock(getContext(), mQueryMessageManager, 0);
                        CmdHelper.getInstance().setCmdReadResultListener(SmartAccessFragment.this);
                    } else {
                        if (mQueryList.size() > 0) {
                            LockDevice tempDeviced = mQueryList.pollFirst();
                            if (tempDeviced != null && tempDeviced.getDeviceAddress() != null) {
                                queryMessages(tempDeviced.getDeviceAddress(), (byte) 0, null);
                            }
                        }
                    }
                }
                break;
            // Rebuilds the whole key cache from the reply; only entries with both a hardware id
            // and a secret become KeyItems.
            case REQUEST_AESUERKEY:
                if (response != null) {
                    ListAesUserKeyByUserResponse theResponse = ((ListAesUserKeyRestResponse) response).getResponse();
                    if (theResponse != null) {
                        List<AesUserKeyDTO> aesUserKeyDTOs = theResponse.getAesUserKeys();
                        if (aesUserKeyDTOs != null) {
                            {//解析钥匙,并缓存
                                UserKey userKey = new UserKey();
                                ArrayList<KeyItem> keyItems = new ArrayList<KeyItem>();
                                boolean isExistCurDoorKey = false;//是否存在当前锁
                                for (int i = 0; i < aesUserKeyDTOs.size(); i++) {
                                    String macAddress = aesUserKeyDTOs.get(i).getHardwareId();
                                    String key = aesUserKeyDTOs.get(i).getSecret();
                                    // Null numeric fields become 0, e.g. an entry with null key
                                    // type and null expire time is cached with keyType 0 and
                                    // endTimeMills 0.
                                    byte keyType = aesUserKeyDTOs.get(i).getKeyType() == null ? 0 : aesUserKeyDTOs.get(i).getKeyType();
                                    long startTimeMills = aesUserKeyDTOs.get(i).getCreateTimeMs() == null ? 0 : aesUserKeyDTOs.get(i).getCreateTimeMs();
                                    long endTimeMills = aesUserKeyDTOs.get(i).getExpireTimeMs() == null ? 0 : aesUserKeyDTOs.get(i).getExpireTimeMs();
                                    long doorId = aesUserKeyDTOs.get(i).getDoorId() == null ? 0 : aesUserKeyDTOs.get(i).getDoorId();
                                    long authId = aesUserKeyDTOs.get(i).getAuthId() == null ? 0 : aesUserKeyDTOs.get(i).getAuthId();
                                    long keyId = aesUserKeyDTOs.get(i).getId() == null ? 0 : aesUserKeyDTOs.get(i).getId();
                                    if (macAddress != null && key != null) {
                                        KeyItem item = new KeyItem();
                                        item.setMacAddress(macAddress);
                                        item.setKey(key);
                                        item.setKeyType(keyType);
                                        item.setDoorId(doorId);
                                        item.setAuthId(authId);
                                        item.setKeyId(keyId);
                                        item.setStartTimeMills(startTimeMills);
                                        item.setEndTimeMills(endTimeMills);
                                        keyItems.add(item);
                                    }
                                    // Matches against every entry, including ones skipped above
                                    // for a missing secret, and compares case-sensitively.
                                    if (mDeviceAddress != null && macAddress != null && macAddress.equals(mDeviceAddress)) {
                                        isExistCurDoorKey = true;
                                    }
                                }
                                userKey.setKeyItems(keyItems);
                                // An empty list still replaces the cache, with no items and user
                                // id 0; a null list instead leaves the cache untouched and shows
                                // the no-keys toast.
                                userKey.setUserId(aesUserKeyDTOs.size() > 0 ? aesUserKeyDTOs.get(0).getUserId() : 0);
                                CacheDoorKey.cacheDoorkey(getContext(), userKey);
                                if (!isExistCurDoorKey && ((ListAesUserKeyRequest) request).getTag() == 1) {
                                    ToastManager.showToastShort(getContext(), "您没有该门禁的钥匙");
                                }
                            }
                        } else {
                            ToastManager.showToastShort(getContext(), "您没有可用钥匙");
                        }
                    }
                }
                break;
            case REQUEST_DOORWIFI:
                if (request == null || response == null) {
                    hideProgress();
                    return false;
                }
                // The reply's top-level role is applied to rows in both loops below.
                long doorRole = ((GetDoorAccessByHardwareIdRestResponse) response).getResponse().getRole();
                List<DoorAccessDTO> doorAccessDTOs = ((GetDoorAccessByHardwareIdRestResponse) response).getResponse().getDoors();
                if (doorAccessDTOs != null) {
                    for (int i = 0; i < doorAccessDTOs.size(); i++) {
                        // For each door in the reply, every row's role is set to doorRole, and the
                        // row with the same MAC (case-insensitive) gets link status (0 means not
                        // connected, anything else connected), door id, upgrade permission (null
                        // becomes 0) and new version.
                        for (int j = 0; j < mData.size(); j++) {
                            mData.get(j).setRole((byte) doorRole);
                            if (doorAccessDTOs.get(i).getHardwareId() != null && mData.get(j).getDeviceAddress() != null && mData.get(j).getDeviceAddress().equalsIgnoreCase(doorAccessDTOs.get(i).getHardwareId())) {
                                if (doorAccessDTOs.get(i).getLinkStatus().byteValue() == (byte) 0) {
                                    mData.get(j).setConnectNet(false);
                                } else {
                                    mData.get(j).setConnectNet(true);
                                }
                                mData.get(j).setDoorId(doorAccessDTOs.get(i).getId());
                                mData.get(j).setUpgradePermissions(doorAccessDTOs.get(i).getRole() == null ? 0 : doorAccessDTOs.get(i).getRole());
                                mData.get(j).setNewVersion(doorAccessDTOs.get(i).getVersion());
                            }
                        }
                    }

                }

                // Second pass: a non-zero doorRole overwrites every row's role; then role 0 turns
                // type 5 into 7 and 6 into 8, while any other role turns 5 into 4 and 6 into 1.
                // Other types are unchanged.
                for (int i = 0; i < mData.size(); i++) {
                    if (doorRole != 0) {
                        mData.get(i).setRole((byte) doorRole);
                    }
                    if (mData.get(i).getRole() == (byte) 0) {//没有权限
                        if (mData.get(i).getDeviceType() == 5) {
                            mData.get(i).setDeviceType((byte) 7);
                        } else if (mData.get(i).getDeviceType() == 6) {
                            mData.get(i).setDeviceType((byte) 8);
                        }
                    } else {
                        if (mData.get(i).getDeviceType() == 5) {
                            mData.get(i).setDeviceType((byte) 4);
                        } else if (mData.get(i).getDeviceType() == 6) {
                            mData.get(i).setDeviceType((byte) 1);
                        }
                    }

                }
                // Sorts in place by LockDevice's own ordering; swipe-menu positions refer to this
                // order after the notify.
                Collections.sort(mData);//排序
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_COMMUNITIES:
                // Hidden first because loadCommunitiesData showed the progress before sending.
                hideProgress();
                if (request == null || response == null) {
                    return false;
                }
                if (((ListCommunitiesByOrganizationIdRestResponse) response).getResponse() != null && ((ListCommunitiesByOrganizationIdRestResponse) response).getResponse().getCommunities() != null) {
                    List<CommunityDTO> tempList = ((ListCommunitiesByOrganizationIdRestResponse) response).getResponse().getCommunities();
                    ArrayList<AccessCategory> categories = new ArrayList<>();
                    for (int i = 0; i < tempList.size(); i++) {
                        CommunityDTO tempCommunityDTO = tempList.get(i);
                        AccessCategory category = new AccessCategory();
                        category.setId(tempCommunityDTO.getId());
                        category.setName(tempCommunityDTO.getName());
                        // A null community type is stored as 0.
                        category.setCommunityType(tempCommunityDTO.getCommunityType() == null ? 0 : tempCommunityDTO.getCommunityType().byteValue());
                        categories.add(category);
                    }
                    // At least one community opens the grouping screen for mDeviceAddress; an
                    // empty or missing list opens ActiveActivity for a result under
                    // INTENT_REQUEST_CODE.
                    if (categories.size() > 0) {
                        AccessGroupingActivity.actionActivity(getContext(), mDeviceAddress, 0, categories);
                    } else {
                        ActiveActivity.actionActivityForResult(getContext(), mDeviceAddress, INTENT_REQUEST_CODE);
                    }
                } else {
                    ActiveActivity.actionActivityForResult(getContext(), mDeviceAddress, INTENT_REQUEST_CODE);

                }
                break;
            case REQUEST_TIME:
                hideProgress();
                if (request == null || response == null) {
                    return false;
                }
                // The time-sync reply replaces the manager's message list and counters like a
                // query reply; unlike that path, an empty list ends here and the queue is not
                // advanced.
                if (((SyncTimerRestResponse) response).getResponse() != null) {
                    List<DoorMessage> doorMessageList1 = ((SyncTimerRestResponse) response).getResponse().getOutputs();
                    mQueryMessageManager.setHasSendCount(0);
                    mQueryMessageManager.setHasChangedCount(0);
                    mQueryMessageManager.setDoorMessageList(doorMessageList1);
                    if (doorMessageList1 != null && doorMessageList1.size() > 0) {
                        if (mDeviceAddress != null && !mQueryMessageManager.getMacAddress().equals(mDeviceAddress)) {
                            AccessConstants.isConnectDevice = false;
                        }
                        mDeviceAddress = mQueryMessageManager.getMacAddress();
                        CmdHelper.getInstance().sendQueryMsgToLock(getContext(), mQueryMessageManager, 0);
                        CmdHelper.getInstance().setCmdReadResultListener(SmartAccessFragment.this);
                    }

                }

                break;
        }
        // Every id that reaches a break is reported as handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        // A failed query hides progress and moves on to the next queued device, so one failing
        // lock does not stop the chain; a key-list failure hides progress but stays unhandled;
        // other ids return false.
        boolean handle = false;
        switch (request.getId()) {
            case REQUEST_QUERYDOORMESSAGE:
                hideProgress();
                if (mQueryList.size() > 0) {
                    LockDevice tempDeviced = mQueryList.pollFirst();
                    if (tempDeviced != null && tempDeviced.getDeviceAddress() != null) {
                        queryMessages(tempDeviced.getDeviceAddress(), (byte) 0, null);
                    }
                }
                handle = true;
                break;
            case REQUEST_AESUERKEY:
                hideProgress();
                break;
        }
        return handle;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /***
     * 广播监听
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            if ("com.taltevo.android.plugin.bt.not_supported".equals(action)) {
                ToastManager.showToastShort(getContext(), "您的手机不支持Ble");
            } else if ("com.taltevo.android.plugin.bt.no_bt_adapter".equals(action)) {
                ToastManager.showToastShort(getContext(), "您的手机没有蓝牙模块");
            } else if ("com.taltevo.android.plugin.bt.device_found".equals(action)) {
                // The device, its RSSI and the raw scan record come from the service's extras and
                // go straight to bleScanResult.
                BluetoothDevice device = bundle.getParcelable("DEVICE");
                int rssi = intent.getExtras().getInt(BluetoothDevice.EXTRA_RSSI);
                byte[] scanRecord = bundle.getByteArray("SCAN_RECORD");
                bleScanResult(device, scanRecord, rssi);
            } else if ("com.taltevo.android.plugin.bt.gatt_connected".equals(action)) {
                ELog.i("device...", "Device connected...");
                // A new link marks the device connected and clears the shared random key, as each
                // new connection does here.
                AccessConstants.isConnectDevice = true;
                AccessConstants.aesRandomKey = null;//清除掉,重新绑定
            } else if ("com.taltevo.android.plugin.bt.service_discovered".equals(action)) {
                ELog.i("device...", "Device serviceDiscovered1...");
                // After services are found, the lock service is looked up, indications are enabled
                // on its notify characteristic, and the command in AccessConstants.curCmd is
                // resumed; the loop stops after the first match.
                if (mDeviceAddress != null) {
                    List<BleGattService> servicesList = BleHelper.getInstance().getServices(mDeviceAddress);
                    if (servicesList != null) {
                        for (int i = 0; i < servicesList.size(); i++) {
                            if (servicesList.get(i).getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                                if (mDeviceAddress != null) {
                                    BleHelper.getInstance().listenIndicationChange(mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B002-0001-64C2-0001-9ACC4838521C");
                                } else {
                                    Toast.makeText(getContext(), "listenIndicationChange.....MAC地址为空", Toast.LENGTH_SHORT).show();//提示不能执行绑定心跳包
                                }

                                ELog.i("device...", "Device serviceDiscovered0..." + AccessConstants.curCmd);
                                //开始写
                                switch (AccessConstants.curCmd) {
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        if (mQueryMessageManager != null) {
                                            // Same device: it keeps the connection; a different
                                            // one first clears the connection flag.
                                            if (mDeviceAddress == null || mQueryMessageManager.getMacAddress().equals(mDeviceAddress)) {//在同一部设备上发现,不需要whie,直接连接
                                            } else {//需要删除掉
                                                AccessConstants.isConnectDevice = false;//清除掉
                                            }
                                            mDeviceAddress = mQueryMessageManager.getMacAddress();
                                            CmdHelper.getInstance().sendQueryMsgToLock(getContext(), mQueryMessageManager, mQueryMessageManager.getHasSendCount());
                                        } else {
                                            ELog.i(TAG, "broadcastReceiver..queryMessageManager0 ..NULL");
                                        }
                                        break;
                                    case 14:
                                        currTimeCmd(mDeviceAddress);//发起校验时间
                                        break;
                                    case 13:
                                        CmdHelper.getInstance().sendCmd(mDeviceAddress, 13, (byte) 0, null);
                                        CmdHelper.getInstance().setCmdReadResultListener(SmartAccessFragment.this);
                                        break;
                                    case 8:
                                        openDoor(mLockDevice);
                                        break;
                                }
                                break;
                            }
                        }
                    }
                }
            } else if ("com.taltevo.android.plugin.bt.gatt_disconnected".equals(action)) {
                // A dropped link clears the connection and unlock-in-progress flags, hides
                // progress and refreshes the row without a toast.
                AccessConstants.isConnectDevice = false;//清除掉
                CmdHelper.openDoorIsWorking = false;
                ELog.i("device...", "Device disconnected...");
                hideProgress();
                showOpendoorResult(null, false);
            } else if ("com.taltevo.android.plugin.bt.characteristic_read".equals(action) ||
                    "com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {
                // Read and changed values go the same way: CmdHelper parses and dispatches them,
                // and the result comes back through cmdReadResult.
                byte[] value = bundle.getByteArray("VALUE");
                PrintUtil.printArray("read..rr.ii..", value);
                CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(value));
            } else if ("com.taltevo.android.plugin.bt.characteristic_write".equals(action)) {
                // With a session key and a relay command (3 to 6), each write acknowledgement
                // counts one more sent packet and sends the next message; otherwise the remaining
                // packets of a split command are written one per acknowledgement.
                if (AccessConstants.aesRandomKey != null && (AccessConstants.curCmd == 3 || AccessConstants.curCmd == 4 || AccessConstants.curCmd == 5 || AccessConstants.curCmd == 6)) {//第二次应答
                    if (mQueryMessageManager != null) {
                        mQueryMessageManager.setHasSendCount(mQueryMessageManager.getHasSendCount() + 1);
                        if (mDeviceAddress == null || mQueryMessageManager.getMacAddress().equals(mDeviceAddress)) {//在同一部设备上发现,不需要whie,直接连接
                        } else {//需要删除掉
                            AccessConstants.isConnectDevice = false;//清除掉
                        }
                        mDeviceAddress = mQueryMessageManager.getMacAddress();
                        CmdHelper.getInstance().sendQueryMsgToLock(getContext(), mQueryMessageManager, mQueryMessageManager.getHasSendCount());
                    } else {
                        ELog.i(TAG, "broadcastReceiver..queryMessageManager1 ..null");
                    }
                } else {
                    // Example: with three packets and the index at 1, this ack writes packet 1 and
                    // sets the index to 2; the next writes packet 2 and sets 3; later acks write
                    // nothing.
                    if (CmdHelper.writeData != null && CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length) {
                        try {
                            BleHelper.getInstance().writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex], mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B001-0001-64C2-0001-9ACC4838521C");
                            CmdHelper.nextWritePackageIndex++;
                        } catch (Exception e) {
                            AccessConstants.isConnectDevice = false;//清除掉
                            AccessConstants.aesRandomKey = null;//清除掉
                            CmdHelper.getInstance().sendCmd(mDeviceAddress, AccessConstants.curCmd, (byte) 0, null);
                        }
                    }
                }
            }
        }
    };


    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default 0 matches neither case, so turning-on and turning-off states are
            // ignored.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_OFF:
                    unableView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    tipsLayout.setVisibility(View.INVISIBLE);
                    break;
                case BluetoothAdapter.STATE_ON:
                    unableView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    tipsLayout.setVisibility(View.VISIBLE);
                    // Turning Bluetooth on clears the old list and starts a fresh scan unless one
                    // is running.
                    mData.clear();
                    checkScan(isScanning);
                    break;
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Register for broadcast receiver.
        getContext().registerReceiver(broadcastReceiver, BleConstants.getIntentFilter());
        // Re-registers the upgrade controller only once a swipe upgrade has created it.
        if (mUpgradeController != null) {
            mUpgradeController.registerReceiver(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        getContext().unregisterReceiver(broadcastReceiver);
        if (mUpgradeController != null) {
            mUpgradeController.unregisterReceiver(getContext());
        }
    }

    @Override
    public void onDestroy() {
        // Disconnects the current lock, unregisters the adapter-state receiver and stops the BLE
        // service before the base class is destroyed.
        if (mDeviceAddress != null) {
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(mDeviceAddress);
        }
        //取消注册
        getContext().unregisterReceiver(btStateBroadcastReceiver);
        //结束服务
        BleHelper.getInstance().stopBleService(getContext());
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // Only RESULT_OK updates the views; refusal leaves the "Bluetooth off" view in
                // place.
                if (Activity.RESULT_OK == resultCode) {
                    unableView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    tipsLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void cmdReadResult(int state, int errorCode, byte cmd, byte version, Object data) {
        // State 0 is a parsed reply, handled by command byte; state 1 resends the relay packet at
        // hasSendCount to the manager's lock.
        if (state == 0) {
            ELog.i(TAG, "cmdReadResult...." + cmd + "..." + errorCode);
            switch (cmd) {
                case 3:
                case 4:
                case 5:
                case 6:
                    // Relay answers are decrypted with the shared session key and prefixed with
                    // the command and version bytes, e.g. a 16-byte plaintext becomes 18 bytes:
                    // [cmd, version, p0 to p15].
                    byte[] contentData = (byte[]) data;
                    try {
                        PrintUtil.printArray("resolveCmd...query.0.", contentData);
                        byte[] decryptResult = AESUtil.decrypt(contentData, AccessConstants.aesRandomKey);
                        byte[] newDecryptResult = new byte[decryptResult.length + 2];
                        System.arraycopy(decryptResult, 0, newDecryptResult, 2, decryptResult.length);
                        newDecryptResult[0] = cmd;
                        newDecryptResult[1] = version;
                        PrintUtil.printArray("resolveCmd...query.2.", newDecryptResult);
                        // Every message whose body command equals this reply's command gets the
                        // Base64 answer and adds one to the changed count, so two messages with
                        // the same command are both filled by one reply.
                        for (int i = 0; i < mQueryMessageManager.getDoorMessageList().size(); i++) {
                            if (cmd == mQueryMessageManager.getDoorMessageList().get(i).getBody().getCmd().byteValue()) {
                                if (newDecryptResult != null) {
                                    String encrypted = Base64.encodeToString(newDecryptResult, Base64.DEFAULT);
                                    AclinkMessage aclinkMessage = mQueryMessageManager.getDoorMessageList().get(i).getBody();
                                    if (aclinkMessage != null) {
                                        aclinkMessage.setEncrypted(encrypted);
                                        mQueryMessageManager.setHasChangedCount(mQueryMessageManager.getHasChangedCount() + 1);
                                    }
                                }
                            }
                        }
                        // Once every message has an answer, the whole list goes back to the server
                        // for this lock; any exception is only logged.
                        if (mQueryMessageManager.getHasChangedCount() == mQueryMessageManager.getDoorMessageList().size()) {
                            queryMessages(mQueryMessageManager.getMacAddress(), (byte) 0, mQueryMessageManager.getDoorMessageList());
                        }
                    } catch (Exception e) {
                        ELog.i(TAG, "readCmd....query.." + e.toString());

                    }
                    break;
                case 8:
                    // Error 0 means the door opened: a toast, a sound and a log sync for
                    // mLockDevice. 0x0400 to 0x0403 show failure toasts, 0x0105 reports expiry and
                    // starts time calibration, and 0x0010 reruns openDoor.
                    switch (errorCode) {
                        case 0:
                            showOpendoorResult("开门成功", true);
                            // A new player is created for each success and plays R.raw.opendoor
                            // once.
                            MediaPlayer mPlayer = MediaPlayer.create(getContext(), R.raw.opendoor);
                            mPlayer.setLooping(false);
                            mPlayer.start();//音频文件播放
                            SyncLogHelper syncLogHelper = new SyncLogHelper(getContext());
                            syncLogHelper.syncLog(mLockDevice);
                            break;
                        case 0x0400:
                            showOpendoorResult("开门失败，钥匙非法", true);
                            break;
                        case 0x0401:
                            showOpendoorResult("开门失败，钥匙类型非法", true);//显示开门失败
                            break;
                        case 0x0402:
                            showOpendoorResult("开门失败，kid非法", true);//显示开门失败
                            break;
                        case 0x0403:
                            showOpendoorResult("开门失败，校验失败", true);//显示开门失败
                            break;
                        case 0x0105:
                            showOpendoorResult("开门失败,钥匙过期", true);//钥匙过期
                            currTimeCmd(mDeviceAddress);//发起校验时间
                            showProgress("更新时间中...");
                            break;
                        case 0x0010:
                            //重启
                            openDoor(mLockDevice);
                            break;
                    }
                    break;
                case 14:
                    hideProgress();
                    // On success, data holds the lock's time as an int, which is widened to long
                    // for verifyTime; 0x0010 resends the time command.
                    if (errorCode == 0) {
                        int currTime = (int) data;
                        verifyTime(mDeviceAddress, currTime);
                    } else if (errorCode == 0x0010) {//重启一下
                        currTimeCmd(mDeviceAddress);
                    }
                    break;
                case 13:
                    // On success, the returned string goes to the controller's upgrade check;
                    // 0x0010 resends the controller's upgrade command data; nothing happens before
                    // an upgrade has created the controller.
                    if (errorCode == 0) {
                        if (mUpgradeController != null) {
                            mUpgradeController.upgradeVerify((String) data);
                        }
                    } else if (errorCode == 0x0010) {
                        if (mUpgradeController != null) {
                            mUpgradeController.sendUpgradeCmd(mUpgradeController.upgradeCmdData());
                        }
                    }
                    break;
                default:

                    break;
            }
        } else if (state == 1) {
            // A different lock first clears the connection flag, as on the other relay paths.
            if (mDeviceAddress != null && !mQueryMessageManager.getMacAddress().equals(mDeviceAddress)) {
                AccessConstants.isConnectDevice = false;
            }
            mDeviceAddress = mQueryMessageManager.getMacAddress();
            CmdHelper.getInstance().sendQueryMsgToLock(getContext(), mQueryMessageManager, mQueryMessageManager.getHasSendCount());
        }
    }

    /***
     * 显示开门结果
     */

    private void showOpendoorResult(String tips, boolean isShowToast) {
        // The toast is shown only when requested, and a null text falls back to "未知错误"; progress
        // is always hidden and mLockDevice's row is refreshed.
        if (isShowToast) {
            ToastManager.showToastShort(getContext(), tips != null ? tips : "未知错误");
        }
        hideProgress();
        mAdapter.refreshItem(mLockDevice);
    }

    /**
     * Converts with the screen density and truncates, e.g. 90 dp at density 1.5 gives 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics());
    }
}
