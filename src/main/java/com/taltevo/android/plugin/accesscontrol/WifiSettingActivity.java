/*
 * Lets the user share the phone's current Wi-Fi network and a typed password with an
 * access-control device reached over Bluetooth LE at a given address. On confirm, the SSID,
 * password and door id go to a server request. The encrypted Base64 payload in the reply is
 * decoded and sent to the device as command 11 through the CmdHelper singleton, and this activity
 * is registered as the listener for the device's answer. A broadcast receiver, registered between
 * onResume and onPause, relays BLE events: it starts indication listening after service discovery,
 * hands incoming characteristic bytes to CmdHelper, and writes the next queued packet after each
 * completed write. Session state is shared through static fields on AccessConstants and CmdHelper,
 * and onDestroy disconnects the device.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;
import com.taltevo.android.plugin.accesscontrol.rest.WifiMgmtRequest;
import com.taltevo.android.plugin.accesscontrol.rest.temporary.WifiMgmtCmd;
import com.taltevo.android.plugin.accesscontrol.utils.CmdHelper;
import com.taltevo.android.plugin.accesscontrol.utils.PrintUtil;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkMessage;
import com.taltevo.rest.aclink.ActivingRestResponse;
import com.taltevo.rest.aclink.DoorMessage;

import java.util.List;

/**
 * Implements CmdHelper's read-result callback, so cmdReadResult receives device replies once this
 * instance is passed to setCmdReadResultListener.
 */
public class WifiSettingActivity extends BaseFragmentActivity implements CmdHelper.CmdReadResultListener {

    private final String TAG = WifiSettingActivity.class.getSimpleName();

    private WifiManager mWifi;
    /**
     * Filled only in onResume while Wi-Fi is enabled and connected; until then it is null and the
     * confirm handler refuses to start the setting.
     */
    private WifiInfo wifiInfo;
    private String mDeviceAddress;
    private String mDeviceName;
    private long mDoorId;
    /**
     * Payload from the last server reply, kept so cmdReadResult can send the same bytes again when
     * the device answers with code 0x10.
     */
    private String encryptedData;

    private long startSettingTime;
    private long endSettingTime;

    private View viewUnable;
    private View settingView;
    private ImageView imgWifi;
    private Button settingWifiBtn;
    private TextView showWifiName;
    private ImageView wifiStrengthIv;
    private TextView showTips;
    private EditText inputPwd;

    /**
     * These three keys are written by actionActivity and read by parseArguments, so both sides
     * must use the same constants.
     */
    private static final String KEY_DEVICE_ADDRESS = "key_device_address";
    private static final String DEVICE_NAME = "device_name";
    private static final String DOOR_ID = "door_id";

    /**
     * The context is cast to Activity for the transition animation, so a non-Activity context
     * would throw ClassCastException after the start call.
     */
    public static void actionActivity(Context context, String deviceAddress, String deviceName, long doorId){
        Intent intent = new Intent(context, WifiSettingActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(DEVICE_NAME, deviceName);
        intent.putExtra(DOOR_ID, doorId);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_wifisetting);
        // Fetched before onResume runs, which calls isWifiEnabled and getConnectionInfo on it.
        mWifi = (WifiManager)getSystemService(Context.WIFI_SERVICE);
        parseArguments();
        initView();
    }

    private void initView() {
        viewUnable = findViewById(R.id.view_unenable);
        settingView = findViewById(R.id.settingView);
        imgWifi = (ImageView)findViewById(R.id.img_wifi);
        settingWifiBtn = (Button)findViewById(R.id.btn_settingWifi);
        showWifiName = (TextView)findViewById(R.id.tv_wifiname);
        wifiStrengthIv = (ImageView)findViewById(R.id.img_wifistrength);
        showTips = (TextView)findViewById(R.id.showTips);
        inputPwd = (EditText)findViewById(R.id.et_passwd);
        settingWifiBtn.setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_confirm).setOnClickListener(mMildClickListener);
        int width = this.getResources().getDisplayMetrics().widthPixels;
        // Keeps the image at a 0.77 height-to-width ratio at half the screen width; for a 1080 px
        // wide screen the image is 540 by (int)(0.77*1080/2.0) = 415 px.
        int height = (int) (0.77*width/2.0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( width/2, height);
        // -1 is the value of RelativeLayout.TRUE, which switches a boolean rule such as
        // CENTER_HORIZONTAL on.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        imgWifi.setLayoutParams(lp);

        // The button is two thirds of the screen width (720 px on a 1080 px screen), with a fixed
        // height of 140 and a top margin of 40 in raw pixels, placed below tv_msg.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(width*2/3, 140);
        lp1.topMargin = 40;
        lp1.addRule(RelativeLayout.BELOW, R.id.tv_msg);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        settingWifiBtn.setLayoutParams(lp1);
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the address and name stay null and the door id stays 0; loadWifiData then
        // only logs, and onDestroy skips the disconnect.
        if(bundle != null) {
            mDeviceAddress = bundle.getString(KEY_DEVICE_ADDRESS);
            mDeviceName = bundle.getString(DEVICE_NAME);
            mDoorId = bundle.getLong(DOOR_ID, 0);
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_settingWifi) {
                // Turns the radio on and opens the system Wi-Fi screen; when the user comes back,
                // onResume reads the connection again and switches between the two views.
                mWifi.setWifiEnabled(true);
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }else if(v.getId() == R.id.btn_confirm){
                // The password is trimmed, so leading and trailing spaces are never sent.
                String wifiPwd = inputPwd.getText().toString().trim();
                if(Utils.isNullString(wifiPwd)) {
                    ToastManager.showToastShort(WifiSettingActivity.this, "wifi密码不能为空");
                }else if(wifiInfo == null){
                    ToastManager.showToastShort(WifiSettingActivity.this, "wifi获取错误");
                }else{
                    startSettingTime = System.currentTimeMillis();
                    showProgress("正在进行设置...");
                    // Clears the shared session key and connection flag before a new exchange so
                    // values from an earlier session are not reused; the gatt_connected broadcast
                    // sets the flag again.
                    AccessConstants.aesRandomKey = null;
                    AccessConstants.isConnectDevice = false;
                    // The SSID is passed as WifiInfo returns it, including any surrounding quotes;
                    // only the displayed name in onResume has its quotes removed.
                    String wifiName = wifiInfo.getSSID();
                    loadWifiData(mDeviceAddress, wifiName, wifiPwd, mDoorId);
                }
            }
        }
    };

    /**
     * The parameters shadow the fields of the same names; if the address, SSID or password is
     * null, nothing is sent and only a log line is written.
     */
    private void loadWifiData(final String mDeviceAddress, String wifiName, String wifiPwd, long mDoorId) {
        if(mDeviceAddress != null && wifiName != null && wifiPwd != null){
            WifiMgmtCmd cmd = new WifiMgmtCmd();
            cmd.setDoorId(mDoorId);
            cmd.setWifiPwd(wifiPwd);
            cmd.setWifiSsid(wifiName);
            WifiMgmtRequest request = new WifiMgmtRequest(WifiSettingActivity.this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    // The progress dialog stays up on this path; it is hidden later by
                    // cmdReadResult with code 0 or by a gatt_disconnected broadcast. Any null in
                    // the chain response, DoorMessage, body, encrypted string stops processing
                    // without a message.
                    if(request != null && response != null) {
                        showProgress("服务器返回成功,开始设置...");
                        // The cast assumes the request always yields an ActivingRestResponse.
                        ActivingRestResponse resp = (ActivingRestResponse)response;
                        if(response != null){
                            DoorMessage msg =  resp.getResponse();
                            if(msg != null){
                                AclinkMessage message =  msg.getBody();
                                if(message != null){
                                    String data = message.getEncrypted();
                                    // Stored before the null check, so a later resend request
                                    // always sees the payload from the most recent reply.
                                    encryptedData = data;
                                    if(data != null){
                                        // Sends command 11 with flag 0 and the decoded bytes to
                                        // the device, then registers this activity for the reply.
                                        CmdHelper.getInstance().sendCmd(mDeviceAddress, 11, (byte) 0, Base64.decode(data, Base64.DEFAULT));
                                        CmdHelper.getInstance().setCmdReadResultListener(WifiSettingActivity.this);
                                    }
                                }
                            }
                        }
                        return true;
                    } else {
                        hideProgress();
                        // A missing request or response hides the dialog and reports the callback
                        // as not handled.
                        return false;
                    }
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                   // The progress dialog is hidden and the failure text is shown as a toast.
                   hideProgress();
                   ToastManager.showToastShort(WifiSettingActivity.this, "服务器返回失败...");
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                }
            });
            executeRequest(request.call());
        }else{
            ELog.i(TAG, "loadWifiData参数不能为null");
        }
    }

    //判断是否为wifi
    private boolean isWifiConnected(){
        // Returns true only when an active network exists and its type is TYPE_WIFI; no active
        // network gives false.
        ConnectivityManager connectivity = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if(networkInfo != null && networkInfo.getType()==ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void cmdReadResult(int callBackType, int retValue, byte cmd, byte cmdFlag, Object retObj) {
        // Only callback type 0 for command 11 is handled. Result 0 ends the setting with a success
        // toast, and 0x10 resends the stored payload. Any other result does nothing, so the
        // progress dialog remains.
        if (callBackType == 0) {
            switch (cmd) {
                case 11:
                    switch (retValue) {
                        case 0:
                            hideProgress();
                            ToastManager.showToastShort(this, "设置成功");
                            break;
                        case 0x10:// 请求重发数据
                            if(encryptedData != null) {
                                CmdHelper.getInstance().sendCmd(mDeviceAddress, 11, (byte)0, Base64.decode(encryptedData, Base64.DEFAULT));
                                CmdHelper.getInstance().setCmdReadResultListener(WifiSettingActivity.this);
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the enabled radio and an active Wi-Fi network are required; otherwise the
        // unavailable view is shown and wifiInfo is not refreshed.
        if(mWifi.isWifiEnabled() && isWifiConnected()){
            viewUnable.setVisibility(View.GONE);
            settingView.setVisibility(View.VISIBLE);
            wifiInfo = mWifi.getConnectionInfo();
            String wifiName = wifiInfo.getSSID();
            int wifiRssi = wifiInfo.getRssi();
            if(wifiName != null){
                // For example an SSID returned as "\"Home\"" is shown as Home.
                if(wifiName.contains("\"")){
                    wifiName = wifiName.replace("\"", "");
                }
                showWifiName.setText(wifiName);
            }
            ELog.i(TAG, "wifi强度...  " +wifiRssi);
            // RSSI is compared in dBm: -45 selects the strongest icon, -70 falls in the middle
            // branch, and -90 reaches the last branch.
            if(wifiRssi >= -50){
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_xxl_ico));
            }else if(wifiRssi < -50 && wifiRssi >= -80){
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_xl_ico));
            }else if(wifiRssi < -80){
                wifiStrengthIv.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wifi_xl_ico));
            }
            // A null network or device name is replaced by a single space in the tip text.
            showTips.setText("把WIFI " + (wifiName == null ? " " : wifiName) +"密码分享给门禁" + (mDeviceName == null ? " " : mDeviceName));
        }else{
            viewUnable.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.GONE);
        }
        // Registration here is paired with unregisterReceiver in onPause; the pair must stay
        // balanced, because unregistering a receiver that is not registered throws
        // IllegalArgumentException. BLE events that arrive while the activity is paused are not
        // seen.
        registerReceiver(broadcastReceiver, BleConstants.getIntentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            // Actions are matched by their literal strings, one branch per event.
            if("com.taltevo.android.plugin.bt.not_supported".equals(action)){
                ToastManager.showToastShort(WifiSettingActivity.this, "您的手机不支持Ble");
            }
            else if("com.taltevo.android.plugin.bt.no_bt_adapter".equals(action)){
                ToastManager.showToastShort(WifiSettingActivity.this, "您的手机没有蓝牙模块");
            }
            else if("com.taltevo.android.plugin.bt.gatt_connected".equals(action)){
                ELog.i("device...", "Device connected...");
                // A new GATT connection marks the device connected and drops any earlier session
                // key.
                AccessConstants.isConnectDevice = true;
                AccessConstants.aesRandomKey = null;
            }
            else if("com.taltevo.android.plugin.bt.service_discovered".equals(action)){
                ELog.i("device...", "Device serviceDiscovered...");
                if(mDeviceAddress != null) {
                    // Looks through the device's discovered services for the one UUID; the break
                    // after handling it stops the loop at the first match.
                    List<BleGattService> serviceList = BleHelper.getInstance().getServices(mDeviceAddress);
                    if(serviceList != null){
                        for(int i = 0; i < serviceList.size(); i++){
                            String s = serviceList.get(i).getUuid().toString();
                            //监听特征值改变的UUID
                            if (s.equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                                if(mDeviceAddress != null) {
                                    // Subscribes to indications on the characteristic in that
                                    // service, which deliver the device's replies as
                                    // characteristic_changed broadcasts.
                                    BleHelper.getInstance().listenIndicationChange(mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B002-0001-64C2-0001-9ACC4838521C");
                                }else{
                                    Toast.makeText(WifiSettingActivity.this, "listenIndicationChange.....MAC地址为空", Toast.LENGTH_SHORT).show();
                                }
                                ELog.i("device...", "Device serviceDiscovered..." + AccessConstants.curCmd);
                                // Only when the pending command is 11 is it sent again, with a
                                // null payload, once services are ready.
                                switch (AccessConstants.curCmd) {
                                    case 11:
                                        if (AccessConstants.curCmd == 11) {
                                            CmdHelper.getInstance().sendCmd(mDeviceAddress, 11, (byte) 0, null);
                                            CmdHelper.getInstance().setCmdReadResultListener(WifiSettingActivity.this);
                                        }
                                        break;
                                }
                                break;
                            }
                        }
                    }else{
                        return;
                    }
                }
            }
            else if("com.taltevo.android.plugin.bt.gatt_disconnected".equals(action)){
                // A disconnect clears the door-working and connection flags and hides the dialog,
                // which ends a pending setting.
                CmdHelper.openDoorIsWorking = false;
                AccessConstants.isConnectDevice = false;
                hideProgress();
            }
            else if ("com.taltevo.android.plugin.bt.characteristic_read".equals(action) || "com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {
                // The raw bytes come from the VALUE extra; they are printed, parsed by CmdHelper
                // and passed on to its readCmd.
                byte[] data = bundle.getByteArray("VALUE");
                PrintUtil.printArray("read..rr...", data);
                CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(data));
            }
            else if ("com.taltevo.android.plugin.bt.characteristic_write".equals(action)) {
                // Each completed write sends the next queued packet, unless a session key exists
                // and the current command is 3, 4, 5 or 6. For example, with three packets and an
                // index of 1, this sends packet 1 and moves the index to 2; once the index reaches
                // the length, nothing more is written.
                if(AccessConstants.aesRandomKey == null || (AccessConstants.curCmd != 3 && AccessConstants.curCmd != 4
                        && AccessConstants.curCmd != 5 && AccessConstants.curCmd != 6)){
                    if(CmdHelper.writeData != null){
                        if (CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length) {
                            try {
                                BleHelper.getInstance().writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex], mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C",
                                        "8D96B001-0001-64C2-0001-9ACC4838521C");
                                CmdHelper.nextWritePackageIndex++;
                            } catch (Exception e) {
                                // If a packet write throws, the connection state and key are
                                // cleared and the current command is issued again with a null
                                // payload.
                                AccessConstants.isConnectDevice = false;
                                AccessConstants.aesRandomKey = null;
                                CmdHelper.getInstance().sendCmd(mDeviceAddress, AccessConstants.curCmd, (byte) 0, null);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The device is disconnected only when an address was passed in, and the shared connection
        // flag is cleared first.
        if (mDeviceAddress != null) {
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(mDeviceAddress);
        }
    }
}
