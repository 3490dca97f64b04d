/*
 * Runs shake-to-open for Bluetooth door locks: after login, initialize fetches the user's door
 * keys from the server and caches them, starts the BLE service and arms a shake listener. A shake,
 * if enabled in settings, scans for advertisements carrying the lock service UUID into nearbyData.
 * When the scan reports state 2, filterKey pairs those devices with cached keys and either opens
 * the single match, hands several to AccesscontrolActivity, or reports failure. broadcastReceiver
 * relays BLE events into CmdHelper and openDoor, and cmdReadResult turns the lock's answer into a
 * toast before resetState rearms the listener. State is shared through static AccessConstants and
 * CmdHelper fields, and onResume only registers receivers after initialize has created the
 * listener.
 */
package com.taltevo.android.plugin.accesscontrol.controller;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.plugin.accesscontrol.cache.SyncLogHelper;
import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;
import com.taltevo.android.plugin.accesscontrol.model.KeyItem;
import com.taltevo.android.plugin.accesscontrol.model.LockDevice;
import com.taltevo.android.plugin.accesscontrol.model.UserKey;
import com.taltevo.android.plugin.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.plugin.accesscontrol.utils.CmdHelper;
import com.taltevo.android.plugin.accesscontrol.utils.DataUtil;
import com.taltevo.android.plugin.accesscontrol.utils.PrintUtil;
import com.taltevo.android.plugin.accesscontrol.utils.ShakeListener;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.rest.aclink.ListAesUserKeyRestResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: 摇一摇的Controller
 */
public class ShakeController implements CmdHelper.CmdReadResultListener {

    /**
     * Lazily created single instance, so the shake state below lives across screens that call
     * getInstance.
     */
    private static ShakeController shakeController;
    private ShakeListener mShakeListener = null;
    private Vibrator mVibrator;
    private AlertDialog mAlertDialog;
    private Context mContext;
    /**
     * Locks seen in the current scan; created in startListenVibrator, so it stays null until
     * initialize runs for a logged-in user.
     */
    private ArrayList<LockDevice> nearbyData;
    /**
     * MAC address of the lock last passed to openDoor; the receiver uses it for every GATT call
     * and onDestroy uses it to disconnect.
     */
    private String mDeviceAddress;
    private UserKey mUserKey;
    /**
     * Lock of the last open request, reused when the command is re-sent and when logs are synced
     * after success.
     */
    private LockDevice mLockDevice;
    /**
     * Only read and written through isInit and setInit; nothing in this class sets it.
     */
    private boolean isInit;//是否初始化了
    /**
     * Guards against registering the receivers twice in onResume and against unregistering ones
     * never registered in onPause.
     */
    private boolean receiversRegistered;
    /**
     * Translates BLE service broadcasts into scan results, connection flags, indication
     * subscriptions and packet-by-packet writes for CmdHelper.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case "com.taltevo.android.plugin.bt.no_bt_adapter":
                    ToastManager.showToastShort(mContext, "您的手机没有蓝牙模块");
                    break;
                case "com.taltevo.android.plugin.bt.not_supported":
                    ToastManager.showToastShort(mContext, "您的手机不支持Ble");
                    break;
                // The extras carry the device, its RSSI and the raw advertisement bytes, which
                // bleScanResult filters for lock advertisements.
                case "com.taltevo.android.plugin.bt.device_found":
                    Bundle bundle1 = intent.getExtras();
                    BluetoothDevice device = bundle1.getParcelable("DEVICE");
                    int rssi = bundle1.getInt(BluetoothDevice.EXTRA_RSSI);
                    byte[] advertisementData = bundle1.getByteArray("SCAN_RECORD");
                    bleScanResult(device, advertisementData, rssi);
                    break;
                case "com.taltevo.android.plugin.bt.gatt_connected":
                    ELog.i("device...", "Device connected...");
                    // A new connection clears the stored aesRandomKey so nothing from an earlier
                    // connection is carried over.
                    AccessConstants.isConnectDevice = true;
                    AccessConstants.aesRandomKey = null;
                    break;
                case "com.taltevo.android.plugin.bt.gatt_disconnected"://蓝牙断开
                    AccessConstants.isConnectDevice = false;
                    CmdHelper.openDoorIsWorking = false;
                    ELog.i("device...", "Device disconnected...");
                    // Passing null resets without a toast: progress is hidden and the shake
                    // listener starts again.
                    resetState(null);
                    break;
                case "com.taltevo.android.plugin.bt.service_discovered"://寻找到蓝牙服务
                    ELog.i("device...", "Device serviceDiscovered...");
                    // Finds the lock service among the discovered services, subscribes to
                    // indications on its B002 characteristic, and stops at the first match.
                    if (mDeviceAddress != null) {
                        List<BleGattService> serviceList = BleHelper.getInstance().getServices(mDeviceAddress);
                        if (serviceList != null) {
                            for (BleGattService service : serviceList) {
                                if (service.getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                                    //indication监听
                                    if (mDeviceAddress != null) {
                                        BleHelper.getInstance().listenIndicationChange(mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B002-0001-64C2-0001-9ACC4838521C");
                                    } else {
                                        Toast.makeText(mContext, "listenIndicationChange.....MAC地址为空", Toast.LENGTH_SHORT).show();
                                    }
                                    ELog.i("device...", "Device serviceDiscovered..." + AccessConstants.curCmd);
                                    // If the pending command is 8, the command openDoor sends, it
                                    // is sent again now that the services are known.
                                    if (AccessConstants.curCmd == 8) {
                                        openDoor(mLockDevice);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case "com.taltevo.android.plugin.bt.characteristic_read":
                case "com.taltevo.android.plugin.bt.characteristic_changed":
                    Bundle bundle = intent.getExtras();
                    byte[] indication = bundle.getByteArray("VALUE");
                    PrintUtil.printArray("read..rr...", indication);
                    // Read and changed values take the same path: the VALUE bytes are parsed and
                    // given to CmdHelper, whose result listener openDoor sets to this controller.
                    CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(indication));
                    break;
                case "com.taltevo.android.plugin.bt.characteristic_write":
                    // Each write acknowledgement sends the packet at nextWritePackageIndex and
                    // advances it; once the index reaches writeData.length, further
                    // acknowledgements write nothing.
                    if (CmdHelper.writeData != null) {
                        if (CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length) {
                            try {
                                BleHelper.getInstance().writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex], mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B001-0001-64C2-0001-9ACC4838521C");

                                CmdHelper.nextWritePackageIndex++;
                            } catch (Exception e) {
                                //写数据失败重新连接,重置isConnectDevice和aesRand为初始参数
                                AccessConstants.isConnectDevice = false;
                                // On a failed write the connection flag and random key are reset
                                // and the current command is sent again with a null payload.
                                AccessConstants.aesRandomKey = null;
                                // 重新发送当前命令
                                CmdHelper.getInstance().sendCmd(mDeviceAddress, AccessConstants.curCmd, (byte) 0x0, null);
                            }

                        }
                    }
                    break;
            }

        }
    };
    /**
     * Reacts to the adapter turning on by rescanning, and to it turning off by asking the user to
     * enable Bluetooth.
     */
    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int blueState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_ON:
                    // Devices from before the adapter went off are dropped before the new scan.
                    nearbyData.clear();
                    checkScan();
                    break;
                case BluetoothAdapter.STATE_OFF:
                    // The dialog is built once and reused. It says that Bluetooth must be on for
                    // door access; its positive button starts ACTION_REQUEST_ENABLE and cancel
                    // only closes it.
                    if (mAlertDialog == null) {
                        mAlertDialog = new AlertDialog.Builder(mContext).setTitle("提示").setMessage("若要使用门禁功能，请先打开蓝牙")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        mContext.startActivity(intent);
                                    }
                                }).create();
                    }
                    mAlertDialog.show();
                    break;
            }
        }
    };

    /**
     * Created on first call; every later call returns the same object.
     */
    public static ShakeController getInstance() {
        if (shakeController == null) {
            shakeController = new ShakeController();
        }
        return shakeController;
    }

    /**
     * The context must be an Activity that is a BaseFragmentActivity, since later steps cast it to
     * both. Nothing is set up when no user is logged in.
     */
    public void initialize(Context context) {
        mContext = context;
        if (LocalPreferences.isLoggedIn(mContext)) {
            loadUserKey();
            // The service is started only when BleHelper reports it is not already bound.
            if (!BleHelper.mIsBound) {
                startBtService();//初始化时，启动蓝牙服务
            }
            startListenVibrator();//启动震动sensor
        }
    }

    /**
     * 加载当前用户所有的门禁key
     */
    private void loadUserKey() {
        // Builds a UserKey from the server's key list and stores it both in mUserKey and in the
        // CacheDoorKey cache that filterKey reads.
        ListAesUserKeyRequest request = new ListAesUserKeyRequest(mContext);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response == null) {
                    return false;
                }
                ListAesUserKeyByUserResponse theResponse = ((ListAesUserKeyRestResponse) response)
                        .getResponse();
                if (theResponse != null) {
                    List<AesUserKeyDTO> aesUserKeys = theResponse.getAesUserKeys();
                    if (aesUserKeys != null) {
                        UserKey userKey = new UserKey();
                        ArrayList<KeyItem> keyItems = new ArrayList<KeyItem>();
                        for (AesUserKeyDTO aesUserKeyDTO : aesUserKeys) {
                            String macAddress = aesUserKeyDTO.getHardwareId();
                            String key = aesUserKeyDTO.getSecret();
                            // Missing numeric fields default to 0 instead of failing the unboxing.
                            byte keyType = aesUserKeyDTO.getKeyType() == null ? 0 : aesUserKeyDTO.getKeyType();
                            long endTimeMills = aesUserKeyDTO.getExpireTimeMs() == null ? 0 : aesUserKeyDTO.getExpireTimeMs();
                            long doorId = aesUserKeyDTO.getDoorId() == null ? 0 : aesUserKeyDTO.getDoorId();
                            long authId = aesUserKeyDTO.getAuthId() == null ? 0 : aesUserKeyDTO.getAuthId();
                            long keyId = aesUserKeyDTO.getId() == null ? 0 : aesUserKeyDTO.getId();

                            // Keys without a hardware address or a secret are skipped, because
                            // matching needs the address and opening needs the secret.
                            if (macAddress != null && key != null) {
                                KeyItem keyItem = new KeyItem();
                                keyItem.setMacAddress(macAddress);
                                keyItem.setKey(key);
                                keyItem.setKeyType(keyType);
                                keyItem.setDoorId(doorId);
                                keyItem.setAuthId(authId);
                                keyItem.setKeyId(keyId);
                                keyItem.setEndTimeMills(endTimeMills);
                                keyItems.add(keyItem);
                            }
                        }
                        userKey.setKeyItems(keyItems);
                        // The user id is taken from the first DTO, or 0 when the list is empty; an
                        // empty list still caches a UserKey with no items.
                        userKey.setUserId(aesUserKeys.size() > 0 ? aesUserKeys.get(0).getUserId() : 0);
                        mUserKey = userKey;
                        CacheDoorKey.cacheDoorkey(mContext, userKey);
                    }
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                ((BaseFragmentActivity) mContext).hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 启动蓝牙服务
     */
    private void startBtService() {
        BleHelper.getInstance().startBleService(mContext);
    }

    /**
     * 扫描到蓝牙设备回调
     */
    private void bleScanResult(BluetoothDevice device, byte[] scanRecord, int rssi) {
        // Results without a device or scan record are ignored.
        if (device == null || scanRecord == null) {
            return;
        }
        // The record is turned into a string by DataUtil.reverseByteArrayToString and searched for
        // the lock service UUID with its dashes removed; only matching advertisements become
        // LockDevice entries.
        String scanRecordReverseStr = DataUtil.reverseByteArrayToString(scanRecord);
        String lockServiceUuidNoLine = "8D96A006-0001-64C2-0001-9ACC4838521C".replace("-", "");
        if (scanRecordReverseStr != null && scanRecordReverseStr.contains(lockServiceUuidNoLine)) {
            LockDevice lockDevice = new LockDevice();
            lockDevice.setDeviceName(device.getName());
            lockDevice.setDeviceAddress(device.getAddress());
            // RSSI is shifted by 200, so a reading of -65 is stored as 135.
            lockDevice.setDeviceRssi(rssi + 200);
            // Duplicates are detected with LockDevice's own equality, so repeated advertisements
            // during one scan add one entry at most.
            if (!nearbyData.contains(lockDevice)) {
                nearbyData.add(lockDevice);
            }
        }
    }

    /**
     * 检查扫描
     */
    public void checkScan() {
        // Location permission is requested when missing, but the scan starts right away either
        // way.
        if (!PermissionUtils.hasPermissionForLocation(mContext)) {
            PermissionUtils.requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_LOCATION, null, null, 1);
        }
        scanDevice();
    }

    /**
     * 扫描设备
     */
    private void scanDevice() {
        BleHelper.getInstance().setBleScanListener(new BleHelper.BleScanListener() {
            @Override
            public void bleScanStateResult(int stateCode) {
                // Only state code 2 leads on to key filtering; any other code is ignored here.
                if (stateCode == 2) {
                    filterKey();
                }
            }
        });
        // Scans for AccessConstants.SHAKE_SCAN_PERIOD; results arrive through the device_found
        // broadcast.
        BleHelper.getInstance().scanDevice(true, AccessConstants.SHAKE_SCAN_PERIOD, null);
    }

    /**
     * 将用户拥有钥匙而且扫描到的门禁过滤出来
     */
    private void filterKey() {
        // An empty scan ends the attempt with the "no access control device found" toast.
        if (nearbyData.size() == 0) {
            ((BaseFragmentActivity) mContext).hideProgress();
            resetState("未搜索到门禁设备");
            return;
        }
        // Keys are reloaded from the cache rather than taken from mUserKey, so keys cached by
        // loadUserKey are used even if the field was replaced.
        mUserKey = CacheDoorKey.loadCacheDoorkey(mContext);
        if (mUserKey == null || mUserKey.getKeyItems() == null || mUserKey.getKeyItems().size() == 0) {
            resetState("您没有门禁钥匙");
            return;
        }
        Iterator<LockDevice> iter = nearbyData.iterator();
        while (iter.hasNext()) {
            LockDevice tempLockDevice = iter.next();
            int size = mUserKey.getKeyItems().size();
            for (int i = 0; i < size; i++) {
                // Addresses are compared without case. Every key item is checked, so if two keys
                // share an address, the later one wins.
                if (tempLockDevice.getDeviceAddress().equalsIgnoreCase(mUserKey.getKeyItems().get(i).getMacAddress())) {
                    tempLockDevice.setDeviceKey(mUserKey.getKeyItems().get(i).getKey());
                    tempLockDevice.setDoorId(mUserKey.getKeyItems().get(i).getDoorId());
                    tempLockDevice.setAuthId(mUserKey.getKeyItems().get(i).getAuthId());
                    tempLockDevice.setKeyId(mUserKey.getKeyItems().get(i).getKeyId());
                    tempLockDevice.setKeyType(mUserKey.getKeyItems().get(i).getKeyType());
                }
            }
            // Devices the user holds no key for are removed through the iterator, so the list can
            // shrink while it is being walked.
            if (tempLockDevice.getDeviceKey() == null) {
                iter.remove();
            }
        }

        // No keyed device gives the "no key for this door" toast, one opens directly, and more
        // than one is handed to AccesscontrolActivity.
        if (nearbyData.size() == 0) {
            resetState("没有本门禁钥匙");
        } else if (nearbyData.size() == 1) {
            openDoor(nearbyData.get(0));
        } else {
            AccesscontrolActivity.actionActivity(mContext, "", 2, 1);
            resetState(null);
        }
    }

    /**
     * 开门函数
     */
    public void openDoor(LockDevice lockDevice) {
        // A null device or one without an address is ignored.
        if (lockDevice != null) {
            String macAddress = lockDevice.getDeviceAddress();
            String deviceKey = lockDevice.getDeviceKey();
            if (macAddress == null) {
                return;
            }
            // Switching to a different lock clears the shared connection flag, so the previous
            // lock's connection does not count for the new one.
            if (mDeviceAddress != null) {
                if (!macAddress.equals(mDeviceAddress)) {
                    AccessConstants.isConnectDevice = false;
                }
            }
            mLockDevice = lockDevice;
            mDeviceAddress = macAddress;
            ELog.i("sendCmd.cmd_open_door.", mDeviceAddress + "...." + deviceKey);
            // Sends command 8 with the device key Base64-decoded into raw bytes as the payload.
            CmdHelper.getInstance().sendCmd(macAddress, 8, (byte) 0, Base64.decode(deviceKey, Base64.DEFAULT));
            // The lock's reply comes back through cmdReadResult on this controller.
            CmdHelper.getInstance().setCmdReadResultListener(this);
        }
    }

    private void startListenVibrator() {
        // Creates the scan list, vibrator and shake listener; resetState and onShake rely on all
        // three existing.
        nearbyData = new ArrayList<>();
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mShakeListener = new ShakeListener(mContext);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                // When shaking is disabled in settings, the shake is ignored and the listener
                // keeps running.
                if (SharedPreferenceManager.getShakeConfig(mContext)) {
                    ((BaseFragmentActivity) mContext).showProgress("正在开门");

                    // Without a connection a fresh scan is run; with one, the devices from the
                    // last scan are filtered again.
                    if (!AccessConstants.isConnectDevice) {
                        nearbyData.clear();
                        checkScan();
                    } else {
                        filterKey();
                    }

                    // Further shakes are ignored until resetState starts the listener again.
                    mShakeListener.stop();
                    // Android pattern: wait 500 ms, vibrate 200 ms, pause 500 ms, vibrate 200 ms;
                    // -1 means no repeat.
                    mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
                }
            }
        });
    }

    /**
     * Every end of a shake attempt comes through here: optional toast, progress hidden, vibration
     * cancelled, shake listener restarted.
     */
    private void resetState(String tips) {
        if (tips != null) {
            ToastManager.showToastShort(mContext, tips);
        }
        ((BaseFragmentActivity) mContext).hideProgress();
        mVibrator.cancel();
        mShakeListener.start();
    }


    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public void onResume() {
        // Needs initialize to have created the shake listener; before that nothing is registered.
        if (mContext != null && mShakeListener != null && !receiversRegistered) {
            mContext.registerReceiver(btStateBroadcastReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
            mContext.registerReceiver(broadcastReceiver, BleConstants.getIntentFilter());
            receiversRegistered = true;
        }
        if (mShakeListener != null) {
            mShakeListener.start();
        }
    }

    public void onPause() {
        // Unregistering only when registered avoids the IllegalArgumentException Android throws
        // for an unknown receiver.
        if (mContext != null && receiversRegistered) {
            mContext.unregisterReceiver(btStateBroadcastReceiver);
            mContext.unregisterReceiver(broadcastReceiver);
            receiversRegistered = false;
        }
        if (mShakeListener != null) {
            mShakeListener.stop();

        }
    }

    /**
     * 暂停摇摇sensor，断开蓝牙连接
     */
    public void onDestroy() {
        // Stops shake detection, disconnects the last lock if any, then stops the BLE service
        // whether or not a lock was used.
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
        if (mDeviceAddress != null) {
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(mDeviceAddress);
        }
        BleHelper.getInstance().stopBleService(mContext);//停止蓝牙服务
    }


    @Override
    public void cmdReadResult(int callBackType, int errorCode, byte cmd, byte version, Object data) {
        // Only callback type 0 for command 8 is handled; any other combination is ignored.
        if (callBackType == 0) {
            switch (cmd) {
                case 8:
                    switch (errorCode) {
                        case 0:
                            // On success the "door opened" toast is shown, the opendoor sound
                            // plays once and SyncLogHelper syncs logs for the opened lock.
                            resetState("开门成功");
                            MediaPlayer player = MediaPlayer.create(mContext, R.raw.opendoor);
                            player.setLooping(false);
                            player.start();
                            SyncLogHelper syncLogHelper = new SyncLogHelper(mContext);
                            syncLogHelper.syncLog(mLockDevice);
                            break;
                        // Each failure code ends the attempt with its own toast: illegal key,
                        // illegal kid, check failed, illegal key type or key expired.
                        case 1024:
                            resetState("开门失败，钥匙非法");
                            break;
                        case 1026:
                            resetState("开门失败，kid非法");
                            break;
                        case 1027:
                            resetState("开门失败，校验失败");
                            break;
                        case 1025:
                            resetState("开门失败，钥匙类型非法");
                            break;
                        case 261:
                            resetState("开门失败,钥匙过期");
                            break;
                        case 16:
                            // Code 16 sends the open command again to the same lock instead of
                            // ending the attempt.
                            openDoor(mLockDevice);
                            break;
                    }
                    break;
            }
        }
    }
}
