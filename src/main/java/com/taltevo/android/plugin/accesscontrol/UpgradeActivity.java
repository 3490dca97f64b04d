/*
 * Runs a firmware upgrade of a Bluetooth access-control device in stages. An auth request to the
 * server returns a download URL, a version and a Base64 command. A background thread downloads the
 * package to external storage, and the decoded command is then sent to the device over BLE through
 * CmdHelper. The device's reply goes back to the server for verification, and a "0" result starts
 * a DFU service with the file. One lazily created UpgradeDialog shows every stage and offers
 * retries, two receivers feed BLE and DFU events back in, and the stages share state through this
 * activity's fields and static fields of AccessConstants and CmdHelper.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;
import com.taltevo.android.plugin.accesscontrol.rest.AclinkUpgradeAuthRequest;
import com.taltevo.android.plugin.accesscontrol.rest.AclinkUpgradeVerifyRequest;
import com.taltevo.android.plugin.accesscontrol.utils.CmdHelper;
import com.taltevo.android.plugin.accesscontrol.utils.PrintUtil;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.plugin.bt.upgrade.DfuBaseService;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.UpgradeDialog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.aclink.AclinkUpgradeCommand;
import com.taltevo.rest.aclink.AclinkUpgradeResponse;
import com.taltevo.rest.aclink.UpgrateAuthRestResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Acts as both the CmdHelper reply listener and the REST callback, so device replies and server
 * responses for both request ids arrive in the methods below, which pick the next stage.
 */
public class UpgradeActivity extends BaseFragmentActivity implements
        CmdHelper.CmdReadResultListener, RestCallback {
    private static final String TAG = "UpgradeActivity";
    private static final String KEY_DEVICE_ADDRESS = "key_device_address";
    private static final String DOOR_ACCESS = "door_access";

    /**
     * onRestComplete switches on these ids to tell the auth response from the verify response.
     */
    private final int REQUEST_UPGRADE_AUTH = 1;
    private final int REQUEST_UPGRADE_VERIFY = 2;

    /**
     * Decoded from the auth response's Base64 message. It is sent to the device once the download
     * ends, and sent again unchanged when the device answers with code 16.
     */
    private byte[] upgradeCmdData;
    /**
     * onCreate replaces this with the intent extra, which can be null, so most BLE calls here
     * check it first.
     */
    private String deviceAddress = "CC:3F:2A:88:2B:44";
    private String curVersion;
    /**
     * Budget of DFU attempts. hasUpdatedCount is reset to 0 when verification passes and is
     * incremented after each delayed upgrade() call.
     */
    private int upgradeMaxTryCount = 3;
    private int hasUpdatedCount = 0;
    /**
     * Set from the auth response and read by the download thread. savePath, hexFilePath and
     * tmpFilePath are filled on that thread only when storage is mounted.
     */
    private String hexUrl = "";
    private String savePath = "";
    private String hexFilePath = "";
    private String tmpFilePath = "";
    private String hexFileSize;
    private String tmpFileSize;
    /**
     * Written by the download thread and read by mHandler on the main thread when a DOWN_UPDATE
     * message arrives.
     */
    private int progress;
    /**
     * Message codes handled by mHandler.
     */
    private final static int DOWN_NOSDCARD = 0;
    private final static int DOWN_UPDATE = 1;
    private final static int DOWN_OVER = 2;
    /**
     * Checked after each chunk of the download loop; while it is false the loop reads until the
     * stream ends.
     */
    private boolean interceptFlag;
    /**
     * Sent to the server in both the auth and verify commands, and again whenever the user
     * confirms a retry.
     */
    private long doorAccess;

    /**
     * The context must be an Activity, because it is cast to one for the transition animation
     * after the start.
     */
    public static void actionActivity(Context context, String deviceAddress, long doorAccess) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra(KEY_DEVICE_ADDRESS, deviceAddress);
        intent.putExtra(DOOR_ACCESS, doorAccess);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_upgrade);
        deviceAddress = getIntent().getStringExtra(KEY_DEVICE_ADDRESS);
        // Defaults to 0 when the caller passed no door id.
        doorAccess = getIntent().getLongExtra(DOOR_ACCESS, 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both receivers are registered here and unregistered in onPause, so BLE and DFU
        // broadcasts are handled only while the screen is in front. The pairing matters because
        // unregistering a receiver that was never registered throws.
        LocalBroadcastManager.getInstance(this).registerReceiver(mDfuUpdateReceiver, makeDfuUpdateIntentFilter());
        registerReceiver(broadcastReceiver,
                BleConstants.getIntentFilter());

    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDfuUpdateReceiver);
        unregisterReceiver(broadcastReceiver);

    }

    /**
     * Covers the DFU service's progress, error and log actions; mDfuUpdateReceiver acts only on
     * progress and error.
     */
    private static IntentFilter makeDfuUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_LOG");
        return intentFilter;
    }

    private void initView() {
        // The send button starts the whole flow from the server auth step.
        findViewById(R.id.sendBtn).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                loadUpgradeMsg(doorAccess);
            }
        });
        findViewById(R.id.action_upload).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (upgradeDialog != null) {
                    upgradeDialog.setBtnHidden(true);
                }
            }
        });
        // Toggles the dialog. If none exists yet, it is created here with empty listeners, and
        // showUpgradeDialog then reuses that instance instead of building its own.
        findViewById(R.id.textviewProgress).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (upgradeDialog == null) {
                    upgradeDialog = new UpgradeDialog(UpgradeActivity.this, "content", new UpgradeDialog.OnConfirmClickedListener() {
                        @Override
                        public void onConfirmClicked() {

                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                    upgradeDialog.setBtnHidden(false);
                }
                if (upgradeDialog != null) {
                    if (upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                    } else {
                        upgradeDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Sends command code 13 with a zero byte and the given payload, then registers this activity
     * as the listener for the reply. With a null address nothing is sent and only a log line is
     * written.
     */
    public void sendUpgradeCmd(byte[] cmdArr) {
        if (deviceAddress != null) {
            CmdHelper.getInstance().sendCmd(deviceAddress,
                    13,
                    (byte) 0,
                    cmdArr
            );
            CmdHelper.getInstance().setCmdReadResultListener(this);
        } else {
            ELog.i(TAG, "active()...........参数为null");
        }
    }

    /**
     * Starts the DFU service with the downloaded package, passing both the file path and a
     * FileProvider URI for the same file. File type 4 and the octet-stream MIME type go through as
     * extras. It is called from delayed runnables, three seconds after verification passes or
     * after a DFU error.
     */
    public void upgrade() {
        if (deviceAddress != null && hexFilePath != null) {
            Intent i = new Intent(this, DfuBaseService.class);
            i.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", deviceAddress);
            i.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", "aclink");
            i.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_MIME_TYPE", "application/octet-stream");
            i.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 4);
            i.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", hexFilePath);
            i.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_URI", FileProviderUtil.fromFile(this, new File(hexFilePath)));
            startService(i);
        } else {
            Toast.makeText(this, "没有找到这个文件", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 蓝牙控制广播
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the characteristic read/changed branch reads these extras.
            final Bundle mExtra = intent.getExtras();
            String action = intent.getAction();
            // A new connection clears AccessConstants.aesRandomKey, so the value from an earlier
            // connection is not carried over.
            if ("com.taltevo.android.plugin.bt.gatt_connected".equals(action)) {
                AccessConstants.isConnectDevice = true;
                AccessConstants.aesRandomKey = null;
            }//连接成功，发现服务
            else if ("com.taltevo.android.plugin.bt.service_discovered".equals(action)) {
                // Looks for the service with this UUID. When found, indications are enabled on its
                // characteristic, and if the pending command is 13 it is sent again now that the
                // service is known. The return skips the "no service found" toast, which shows
                // when the list is null or lacks that service.
                List<BleGattService> serviceList = BleHelper.getInstance().getServices(deviceAddress);
                if (serviceList != null) {
                    for (int i = 0; i < serviceList.size(); i++) {
                        if (serviceList.get(i).getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                            if (deviceAddress != null) {
                                BleHelper.getInstance().listenIndicationChange(deviceAddress,
                                        "8D96A006-0001-64C2-0001-9ACC4838521C",
                                        "8D96B002-0001-64C2-0001-9ACC4838521C");
                                if (AccessConstants.curCmd == 13) {
                                    CmdHelper.getInstance().sendCmd(deviceAddress, AccessConstants.curCmd, (byte) 0, null);
                                    CmdHelper.getInstance().setCmdReadResultListener(UpgradeActivity.this);
                                }
                            }
                            return;
                        }
                    }
                }
                Toast.makeText(UpgradeActivity.this, "未找到可用服务", Toast.LENGTH_SHORT).show();
            }//连接断开
            else if ("com.taltevo.android.plugin.bt.gatt_disconnected"
                    .equals(action)) {
                AccessConstants.isConnectDevice = false;

            }
            /**
             * 读到门禁发过来的消息时，
             * 对消息包进行重新组裝，供逻辑层调用
             */
            else if ("com.taltevo.android.plugin.bt.characteristic_read".equals(action)
                    || "com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {
                // Each read or change broadcast carries one raw packet. CmdHelper parses it and
                // handles it with readCmd, and parsed results go to the listener set in
                // sendUpgradeCmd.
                byte[] data = mExtra.getByteArray("VALUE");
                PrintUtil.printArray("read..rr...", data);
                CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(data));
            }
            /**
             * 写入回调后，继续发送剩余的数据包
             */
            else if ("com.taltevo.android.plugin.bt.characteristic_write".equals(action)) {
                // Multi-package commands are written one package per write callback.
                // CmdHelper.writeData holds the packages and nextWritePackageIndex points at the
                // next one, so each acknowledged write sends the next, and the chain stops once
                // the index reaches writeData.length.
                if (CmdHelper.writeData != null && CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length) {
                    try {
                        BleHelper.getInstance().writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex],
                                deviceAddress,
                                "8D96A006-0001-64C2-0001-9ACC4838521C",
                                "8D96B001-0001-64C2-0001-9ACC4838521C");
                        CmdHelper.nextWritePackageIndex++;
                    } catch (Exception e) {
                        // A failed write resets the shared connection flag and key, then sends the
                        // current command again from the start.
                        AccessConstants.isConnectDevice = false;
                        AccessConstants.aesRandomKey = null;
                        CmdHelper.getInstance().sendCmd(deviceAddress,AccessConstants.curCmd,(byte)0,null);
                    }
                }

            }
            else if ("com.taltevo.android.plugin.bt.characteristic_changed".equals(action)) {
            }

        }
    };

    /**
     * Non-negative values are percentages shown on the bar. Negative values are DFU stage codes
     * mapped to status texts, and -6 also closes the dialog and shows a success toast. With error
     * set, the first argument holds the error code and a retry is scheduled. upgradeDialog must
     * already exist, which upgradeVerify ensures through showUpgradeDialog.
     */
    private void updateProgressBar(int progress, int currentPart, int partsTotal, boolean error) {
        switch (progress) {
            case -1:
                upgradeDialog.setContent("连接中...");
                break;
            case -2:
                upgradeDialog.setContent("开始上传...");
                break;
            case -3:
                upgradeDialog.setContent("开始加载数据...");
                break;
            case -4:
                upgradeDialog.setContent("开始验证...");
                break;
            case -5:
                break;
            case -6:
                upgradeDialog.setContent("升级成功");
                upgradeDialog.dismiss();
                ToastManager.showToastShort(this, "升级成功");
                break;
            case -7:
                upgradeDialog.setContent("Aborted");
                break;
            default:
                if (error) {
                    // Each error schedules one more upgrade() after three seconds while
                    // hasUpdatedCount is below 3. The check below runs at once, before the delayed
                    // increment. Traced: after verification the count is 0 and the first attempt
                    // makes it 1; errors bring attempts two and three (count 2, then 3); only the
                    // error after the third attempt sees 3 and shows the retry prompt.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hasUpdatedCount < upgradeMaxTryCount) {
                                upgrade();
                                hasUpdatedCount++;
                            }
                        }
                    }, 3000);
                    if (hasUpdatedCount == upgradeMaxTryCount) {
                        showUpgradeDialog(this, "升级失败，是否重试", true);
                    }
                } else {
                    upgradeDialog.setProgress(progress);
                    upgradeDialog.setContent("连接成功，正在升级....");
                }
        }
    }

    /**
     * 蓝牙升级广播
     */
    private final BroadcastReceiver mDfuUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Missing part extras default to part 1 of 1. They are passed on, but
            // updateProgressBar uses only the progress value and the error flag.
            if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS".equals(action)) {
                final int progress = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                final int currentPart = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PART_CURRENT", 1);
                final int totalParts = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PARTS_TOTAL", 1);
                updateProgressBar(progress, currentPart, totalParts, false);
            } else if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR".equals(action)) {
                // The error code travels in the same EXTRA_DATA key as progress and reaches
                // updateProgressBar with the error flag set.
                final int error = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                updateProgressBar(error, 0, 0, true);
            }

        }
    };


    /**
     * Clears the shared connection flag and key so the round starts fresh, shows the dialog, and
     * sends the auth request, whose reply lands in onRestComplete under REQUEST_UPGRADE_AUTH. A
     * confirmed retry also runs this.
     */
    private void loadUpgradeMsg(Long id) {
        AccessConstants.aesRandomKey = null;
        AccessConstants.isConnectDevice = false;
        showUpgradeDialog(this, "请求更新指令...", false);
        AclinkUpgradeCommand cmd = new AclinkUpgradeCommand();
        cmd.setId(id);
        AclinkUpgradeAuthRequest request = new AclinkUpgradeAuthRequest(this, cmd);
        request.setId(REQUEST_UPGRADE_AUTH);
        request.setRestCallback(this);
        UpgradeActivity.this.executeRequest(request.call());
    }

    /**
     * Sends the device's reply text with the door id for a server check; onRestComplete starts the
     * DFU only if the result is "0".
     */
    private void upgradeVerify(Long id, String msg) {
        showUpgradeDialog(this, "指令返回校验...", false);
        AclinkUpgradeCommand cmd = new AclinkUpgradeCommand();
        cmd.setId(id);
        cmd.setMessage(msg);
        AclinkUpgradeVerifyRequest request = new AclinkUpgradeVerifyRequest(this, cmd);
        request.setId(REQUEST_UPGRADE_VERIFY);
        request.setRestCallback(this);
        UpgradeActivity.this.executeRequest(request.call());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen drops the BLE link and marks the shared state as disconnected.
        if (deviceAddress != null) {
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(deviceAddress);
        }

    }

    /**
     * Acts only on message type 0 for command 13. Code 0 means the device returned a message,
     * which is cast to String and forwarded to upgradeVerify. Code 16 resends the stored upgrade
     * command. Any other code is ignored and the flow waits.
     */
    @Override
    public synchronized void cmdReadResult(int messageType, int errorCode, byte cmd, byte packageCount, Object deState) {
        if (messageType == 0) {
            if (cmd == 13) {
                switch (errorCode) {
                    case 0:
                        upgradeVerify(doorAccess, (String) deState);
                        break;
                    case 16:
                        sendUpgradeCmd(upgradeCmdData);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_UPGRADE_AUTH:
                if (request == null || response == null) {
                    hideProgress();
                    return false;
                } else {
                    if (response != null) {
                        // Stores the URL and version before starting the download thread, because
                        // the file name is built from this version; for example, version "2.1"
                        // gives aclink_package_2.1.hex. A null message leaves upgradeCmdData as it
                        // was.
                        AclinkUpgradeResponse info = ((UpgrateAuthRestResponse) response).getResponse();
                        if (info != null) {
                            hexUrl = info.getDownloadUrl();
                            this.curVersion = info.getVersion();
                            String cmdInfoUrl = info.getInfoUrl();
                            String cmdData = info.getMessage();
                            if (cmdData != null) {
                                upgradeCmdData = Base64.decode(cmdData, Base64.DEFAULT);
                            }
                            new Thread(mdownHexRunnable).start();
                            showUpgradeDialog(this, "开始下载远程包", false);
                        }
                    }

                }
                break;
            case REQUEST_UPGRADE_VERIFY:
                if (request == null || response == null) {
                    hideProgress();
                    return false;
                } else {
                    if (response != null) {
                        String mResult = ((StringRestResponse) response).getResponse();
                        if (mResult != null) {
                            // Only "0", in any case, counts as passed. Any other non-null text
                            // closes the dialog and shows a failure toast; a null result does
                            // nothing.
                            if (mResult.equalsIgnoreCase("0")) {
                                //验证成功升级
                                upgradeDialog.setProgress(0);
                                // Resetting the counter gives a fresh budget of three DFU
                                // attempts, the first one three seconds later.
                                hasUpdatedCount = 0;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (hasUpdatedCount < upgradeMaxTryCount) {
                                            upgrade();
                                            hasUpdatedCount++;
                                        }
                                    }
                                }, 3000);
                            } else {
                                //升级失败
                                showUpgradeDialog(this, "服务器验证失败", false);
                                upgradeDialog.dismiss();
                                ToastManager.showToastShort(this, "服务器验证失败");
                            }
                        }
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // Any REST failure closes the dialog. The retry prompt appears only when the DFU attempts
        // are used up; otherwise the dialog just closes.
        upgradeDialog.dismiss();
        if (hasUpdatedCount == upgradeMaxTryCount) {
            showUpgradeDialog(this, "服务器请求失败，是否重试", true);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

    /**
     * One dialog shared by every stage. It is created lazily by showUpgradeDialog or by the
     * progress-text click and is never replaced.
     */
    private UpgradeDialog upgradeDialog;

    /**
     * Reuses the single dialog, updating its text and button state on each call. The flag goes
     * straight to setBtnHidden, and the retry prompts pass true. A dialog created here restarts
     * from loadUpgradeMsg when confirmed.
     */
    private void showUpgradeDialog(Context context, String message, boolean confirm) {
        if (upgradeDialog == null) {
            upgradeDialog = new UpgradeDialog(context, message, new UpgradeDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    loadUpgradeMsg(doorAccess);
                }

                @Override
                public void onCancelClicked() {

                }
            });
        }
        upgradeDialog.setContent(message);
        upgradeDialog.setBtnHidden(confirm);
        upgradeDialog.show();
    }

    /**
     * Runs on its own thread, started after the auth response. It reports back only through
     * mHandler and the shared progress, size and path fields.
     */
    private Runnable mdownHexRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // Each version has its own file, and an existing .hex for the same version is
                // reused without downloading.
                String hexName = "aclink_package_" + curVersion + ".hex";
                String tmphex = "aclink_package_" + curVersion + ".tmp";
                String state = Environment.getExternalStorageState();
                // When storage is not mounted, the paths keep whatever values they already had.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getPath() + "/taltevo/aclink/";
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    hexFilePath = savePath + hexName;
                    tmpFilePath = savePath + tmphex;
                }

                if (hexFilePath != null && hexFilePath != "") {
                    File file = new File(hexFilePath);
                    if (!file.exists()) {
                        File tmpFile = new File(tmpFilePath);
                        // Data goes to the .tmp file and is renamed to .hex only after the stream
                        // ends. A partial download therefore never has the final name that the
                        // exists check above looks for.
                        FileOutputStream os = new FileOutputStream(tmpFile);
                        URL url = new URL(hexUrl);
                        HttpURLConnection con = (HttpURLConnection) url.openConnection();
                        con.connect();
                        int length = con.getContentLength();
                        InputStream is = con.getInputStream();
                        int hasReadCount = 0;
                        DecimalFormat df = new DecimalFormat("0.00");
                        // Megabytes to two places; for example, a length of 1572864 bytes gives
                        // "1.50MB".
                        hexFileSize = df.format(length / 1024f / 1024f) + "MB";
                        final byte[] buffer = new byte[1024];
                        do {
                            int numread = is.read(buffer);
                            hasReadCount = hasReadCount + numread;
                            tmpFileSize = df.format(hasReadCount / 1024f / 1024f) + "MB";
                            // Percentage of bytes read so far; for example, 512 KB of a 2 MB file
                            // gives 25. A DOWN_UPDATE message follows every chunk.
                            progress = (int) (((float) hasReadCount / (float) length) * 100);
                            mHandler.sendEmptyMessage(DOWN_UPDATE);
                            // read returns -1 at the end of the stream. A successful rename then
                            // posts DOWN_OVER, which moves on to the device command.
                            if (numread <= 0) {
                                if (tmpFile.renameTo(file)) {
                                    mHandler.sendEmptyMessage(DOWN_OVER);
                                }
                                break;
                            } else {
                                os.write(buffer, 0, numread);
                            }
                        } while (!interceptFlag);
                        os.close();
                        is.close();
                    } else {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                    }
                } else {
                    mHandler.sendEmptyMessage(DOWN_NOSDCARD);

                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                onDownloadFailed();
            } catch (IOException e) {
                e.printStackTrace();
                onDownloadFailed();
            }
        }
    };

    /**
     * Deletes the partial temp file, then posts a retry prompt through mHandler so it runs on the
     * main thread. Confirming the prompt restarts from the auth request.
     */
    private void onDownloadFailed() {
        if (tmpFilePath != null && !tmpFilePath.equals("")) {
            new File(tmpFilePath).delete();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showUpgradeDialog(UpgradeActivity.this, "升级包下载失败，是否重试", true);
            }
        });
    }

    /**
     * Created while the activity is built on the main thread, so its messages run there and can
     * update the dialog on behalf of the download thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    upgradeDialog.setProgress(progress);
                    break;
                // The download is done: the bar is set to full, then the decoded command goes to
                // the device, whose reply comes back through cmdReadResult.
                case DOWN_OVER:
                    upgradeDialog.setProgress(100);
                    showUpgradeDialog(UpgradeActivity.this, "升级包下载完成，发送升级指令", false);
                    sendUpgradeCmd(upgradeCmdData);
                    break;
                // The toast shows only if the dialog is open at that moment.
                case DOWN_NOSDCARD:
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                        Toast.makeText(UpgradeActivity.this, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };
}
