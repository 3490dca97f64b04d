/*
 * Drives a firmware upgrade of a door-access Bluetooth device in stages. An auth REST request
 * returns a download URL, a version and a Base64 command. A background thread fetches the .hex
 * package to external storage, and the main-thread handler then sends the command to the device
 * through CmdHelper. The caller passes the device's reply to upgradeVerify, and a "0" answer from
 * the server schedules startUpgrade, which launches DfuBaseService. DFU progress and errors return
 * as local broadcasts that feed one shared UpgradeDialog; the download thread writes fields that
 * the main thread reads after Handler messages.
 */
package com.taltevo.android.plugin.accesscontrol.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.widget.Toast;

import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;
import com.taltevo.android.plugin.accesscontrol.rest.AclinkUpgradeAuthRequest;
import com.taltevo.android.plugin.accesscontrol.rest.AclinkUpgradeVerifyRequest;
import com.taltevo.android.plugin.accesscontrol.utils.CmdHelper;
import com.taltevo.android.plugin.bt.upgrade.DfuBaseService;
import com.taltevo.android.sdk.widget.dialog.UpgradeDialog;
import com.taltevo.android.volley.framwork.VolleyLog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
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

public class UpgradeController implements RestCallback {

    /**
     * Ids set on each REST request so onRestComplete and onRestError can tell the auth reply from
     * the verify reply.
     */
    private final int REQUEST_UPGRADE_AUTH = 1;
    private final int REQUEST_UPGRADE_VERIFY = 2;

    /**
     * Message.what codes posted from the download thread to mHandler.
     */
    private final static int DOWN_NOSDCARD = 0;//没有SD卡
    private final static int DOWN_UPDATE = 1;//更新下载进度
    private final static int DOWN_OVER = 2;//下载完成
    private final static int DOWN_FAIL = 3;//下载失败

    /**
     * Door id sent in both REST commands; set through setAddress before loadUpgradeMsg.
     */
    private long mDoorAccess;
    private String mCurVersion;
    /**
     * DFU attempts allowed per verified run. mHasUpdatedCount is reset to 0 only when the verify
     * reply is "0", and rises by one each time a delayed startUpgrade actually runs.
     */
    private int mUpgradeMaxTryCount = 3;
    private int mHasUpdatedCount = 0;
    private String mHexUrl = "";
    private String mSavePath = "";
    private String mHexFilePath = "";
    private String mTmpFilePath = "";
    private int mProgress;
    private boolean mInterceptFlag;
    /**
     * Raw device command decoded from the auth reply's Base64 message; it keeps its previous value
     * when the reply has no message.
     */
    private byte[] mUpgradeCmdData;
    private Context mContext;
    private String mDeviceAddress;

    private UpgradeDialog upgradeDialog;
    private CmdHelper.CmdReadResultListener cmdReadResultListener;

    /**
     * The listener is not used here directly; sendUpgradeCmd hands it to CmdHelper each time it
     * sends.
     */
    public UpgradeController(Context context, CmdHelper.CmdReadResultListener cmdReadResultListener) {
        mContext = context;
        this.cmdReadResultListener = cmdReadResultListener;
    }

    /**
     * Must run before the flow starts: the door id goes into the REST commands, and both
     * sendUpgradeCmd and startUpgrade need the address. A null doorAccess throws when it is
     * unboxed.
     */
    public void setAddress(String address, Long doorAccess) {
        mDeviceAddress = address;
        mDoorAccess = doorAccess;
    }

    /**
     * Creates the dialog once and reuses it, so context only matters on the first call; later
     * calls just swap the text and the button state. Confirming restarts the whole flow at
     * loadUpgradeMsg, and the try counter is not reset there.
     */
    private void showUpgradeDialog(Context context, String message, boolean hiddenBtn){
        if(upgradeDialog == null) {
            upgradeDialog = new UpgradeDialog(context, message, new UpgradeDialog.OnConfirmClickedListener() {
                @Override
                public void onConfirmClicked() {
                    loadUpgradeMsg();
                }

                @Override
                public void onCancelClicked() {

                }
            });
        }
        upgradeDialog.setContent(message);
        upgradeDialog.setBtnHidden(hiddenBtn);
        upgradeDialog.show();
    }

    public void sendUpgradeCmd(byte[] cmdData) {
        // Only logs when no address is set or the auth reply carried no command, so the flow stops
        // at this step with nothing shown.
        if(mDeviceAddress != null && cmdData != null) {
            CmdHelper.getInstance().sendCmd(mDeviceAddress, 13, (byte) 0, cmdData);
            CmdHelper.getInstance().setCmdReadResultListener(cmdReadResultListener);
        } else {
            ELog.i(VolleyLog.TAG, "sendUpgradeCmd()...........参数为null");
        }
    }

    public byte[] upgradeCmdData() {
        return mUpgradeCmdData;
    }

    public void startUpgrade() {
        // Passes whenever a path string exists; the file's presence is not checked, so the DFU
        // service receives the path as is.
        if (mDeviceAddress != null && mHexFilePath != null) {

            final Intent service = new Intent(mContext, DfuBaseService.class);
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", "Aclink");
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_MIME_TYPE", "application/octet-stream");
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 4);
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", mHexFilePath);
            service.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_URI", FileProviderUtil.fromFile(mContext, new File(mHexFilePath)));
            // The service reports back only through local broadcasts, so registerReceiver must
            // already have been called for progress to reach the dialog.
            mContext.startService(service);

        } else {
            Toast.makeText(mContext, "没有找到这个文件", Toast.LENGTH_SHORT).show();
        }
    }

    public void registerReceiver(Context context) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(mDfuUpdateReceiver, makeDfuUpdateIntentFilter());
        }
    }

    public void unregisterReceiver(Context context) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mDfuUpdateReceiver);
        }
    }

    private IntentFilter makeDfuUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR");
        // Log broadcasts match this filter, but onReceive handles neither of its branches for
        // them, so they are dropped.
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_LOG");
        return intentFilter;
    }

    public void loadUpgradeMsg() {
        // Clears the shared static key and connection flag before every run, including retries
        // started from the dialog.
        AccessConstants.aesRandomKey = null;
        AccessConstants.isConnectDevice = false;
        // This first call creates the dialog; the later steps that touch upgradeDialog directly
        // rely on it having run.
        showUpgradeDialog(mContext, "请求更新指令...", false);
        AclinkUpgradeCommand command = new AclinkUpgradeCommand();
        command.setId(mDoorAccess);
        AclinkUpgradeAuthRequest request = new AclinkUpgradeAuthRequest(mContext, command);
        request.setId(REQUEST_UPGRADE_AUTH);
        request.setRestCallback(this);
        // The reply arrives in onRestComplete or onRestError with id REQUEST_UPGRADE_AUTH.
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Called from outside with the device's reply to the upgrade command; the server's answer is
     * handled in onRestComplete under REQUEST_UPGRADE_VERIFY.
     */
    public void upgradeVerify(String upgradeCmd) {
        showUpgradeDialog(mContext, "指令返回校验...", false);
        AclinkUpgradeCommand command = new AclinkUpgradeCommand();
        command.setId(mDoorAccess);
        command.setMessage(upgradeCmd);
        AclinkUpgradeVerifyRequest request = new AclinkUpgradeVerifyRequest(mContext, command);
        request.setId(REQUEST_UPGRADE_VERIFY);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    // Negative values are DFU state codes, other values are upload progress or error codes
    private void updateProgressBar(int state, int currentNum, int totalNum, boolean error) {
        // The dialog must already exist, which holds once loadUpgradeMsg has run. Case -5 leaves
        // the text unchanged.
        switch (state) {
            case -1: {
                upgradeDialog.setContent("连接中...");
                break;
            }
            case -2: {
                upgradeDialog.setContent("开始上传...");
                break;
            }
            case -3: {
                upgradeDialog.setContent("开始加载数据...");
                break;
            }
            case -4: {
                upgradeDialog.setContent("开始验证...");
                break;
            }
            case -5: {
                break;
            }
            case -6: {
                upgradeDialog.setContent("升级成功");
                upgradeDialog.dismiss();
                ToastManager.showToastShort(mContext, "升级成功");
                break;
            }
            case -7: {
                upgradeDialog.setContent("Aborted");
                break;
            }
            default: {
                // An error schedules a retry 3 s later and, if the try limit is already used up,
                // shows the retry dialog at once. Trace: verify sets the count to 0 and the first
                // run makes it 1; errors then make it 2 and 3; the next error finds 3, shows the
                // dialog, and the delayed runnable does nothing.
                if(error) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mHasUpdatedCount < mUpgradeMaxTryCount) {
                                startUpgrade();
                                mHasUpdatedCount += 1;
                            }
                        }
                    }, 3000);
                    if(mHasUpdatedCount == mUpgradeMaxTryCount) {
                        showUpgradeDialog(mContext, "升级失败，是否重试", true);
                    }
                } else {
                    // Non-negative states are percentages; 42, for example, moves the bar to 42.
                    upgradeDialog.setProgress(state);
                    upgradeDialog.setContent("连接成功，正在升级....");
                }
                break;
            }
        }
    }

    private final BroadcastReceiver mDfuUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            // Missing extras default to progress 0 and one part; the part values are passed on but
            // updateProgressBar does not use them.
            if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS".equals(action)) {
                int progress = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                int currentPart = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PART_CURRENT", 1);
                int totalParts = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PARTS_TOTAL", 1);
                updateProgressBar(progress, currentPart, totalParts, false);
            } else if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR".equals(action)) {
                int error = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                // The error code goes in as the state with error set to true, so it reaches the
                // default branch unless it equals one of -1 to -7.
                updateProgressBar(error, 0, 0, true);
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // request.getId() is read before the null checks below, so those checks only guard the
        // response.
        switch (request.getId()) {
            case REQUEST_UPGRADE_AUTH: {

                if (null == request || null == response) {
                    return false;
                }

                if (null != response) {
                    // The casts assume the auth request yields an UpgrateAuthRestResponse and the
                    // verify request a StringRestResponse.
                    AclinkUpgradeResponse upgradeResponse = ((UpgrateAuthRestResponse)response).getResponse();
                    if (null != upgradeResponse) {
                        mHexUrl = upgradeResponse.getDownloadUrl();
                        mCurVersion = upgradeResponse.getVersion();
                        String msgStr = upgradeResponse.getMessage();
                        if (msgStr != null) {
                            mUpgradeCmdData = Base64.decode(msgStr, Base64.DEFAULT);
                        }
                        // The download runs on its own thread; its results reach the dialog only
                        // through mHandler messages.
                        Thread downloadHexThread = new Thread(mdownHexRunnable);
                        downloadHexThread.start();
                        showUpgradeDialog(mContext, "开始下载远程包", false);
                    }
                }
            }
            break;
            case REQUEST_UPGRADE_VERIFY: {
                if (null == request || null == response) {
                    return false;
                }
                if (null != response) {
                    String msg = ((StringRestResponse) response).getResponse();
                    if (null != msg) {
                        // Only the string "0", in any case, counts as success. Any other non-null
                        // string shows the failure text and closes the dialog, and a null message
                        // does nothing.
                        if (msg.equalsIgnoreCase("0")) {
                            upgradeDialog.setProgress(0);
                            // Resets the try budget so this verified run gets the full three DFU
                            // attempts, the first after a 3 s delay.
                            mHasUpdatedCount = 0;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mHasUpdatedCount < mUpgradeMaxTryCount) {
                                        startUpgrade();
                                        mHasUpdatedCount += 1;
                                    }
                                }
                            }, 3000);
                        } else {
                            showUpgradeDialog(mContext, "服务器验证失败", false);
                            upgradeDialog.dismiss();
                            ToastManager.showToastShort(mContext, "服务器验证失败");
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REQUEST_UPGRADE_AUTH:
            case REQUEST_UPGRADE_VERIFY:
                // Both requests share this handling: the dialog closes, and the retry prompt
                // appears only when the DFU try count has reached its limit, so an early REST
                // failure leaves no dialog open.
                upgradeDialog.dismiss();
                if (mHasUpdatedCount == mUpgradeMaxTryCount) {
                    showUpgradeDialog(mContext, "服务器请求失败，是否重试", true);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    private Runnable mdownHexRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The file names include the server version, so each version is cached separately,
                // and an existing .hex for it skips the download.
                String hexName = "aclink_package_" + mCurVersion + ".hex";
                String tmphex = "aclink_package_" + mCurVersion + ".tmp";

                //判断SD卡是否存在，并且可进行读写
                boolean sdCardExit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

                // When storage is not mounted, the paths keep their earlier values, so a path from
                // a previous run may still be used.
                if(sdCardExit) {
                    //获取SD卡设备中的路径
                    mSavePath = Environment.getExternalStorageDirectory().getPath() + "/" + "taltevo/aclink/";
                    File fileDir = new File(mSavePath);
                    if(!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    mHexFilePath = mSavePath + hexName;
                    mTmpFilePath = mSavePath + tmphex;
                }

                // A path that was never set keeps its initial empty literal, which this test
                // rejects, leading to DOWN_NOSDCARD.
                if (mHexFilePath != null && mHexFilePath != "") {
                    File hexFile = new File(mHexFilePath);
                    if(!hexFile.exists()) {
                        File tmpFile = new File(mTmpFilePath);
                        // Writes to a .tmp file first and renames it only when the stream ends, so
                        // a partly fetched package never sits under the .hex name that the exists
                        // check and startUpgrade use.
                        FileOutputStream fos = new FileOutputStream(tmpFile);
                        URL url = new URL(mHexUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        //获取文件大小
                        int length = conn.getContentLength();
                        //创建输入流
                        InputStream is = conn.getInputStream();

                        DecimalFormat df = new DecimalFormat("0.00");

                        // Bytes read so far. Progress is count / length * 100 cut to an int, so
                        // 512 of 2048 bytes gives 25.
                        int count = 0;
                        byte buf[] = new byte[1024];
                        do {
                            int numread = is.read(buf);
                            count += numread;
                            //计算进度条当前位置
                            mProgress = (int)(((float) count / length) * 100);
                            //更新进度条
                            mHandler.sendEmptyMessage(DOWN_UPDATE);
                            // read returns -1 at end of stream. The rename then publishes the
                            // file, and DOWN_OVER is sent only if the rename succeeds; otherwise
                            // the thread ends with no message.
                            if (numread <= 0) {
                                //下载完成通知安装
                                if(tmpFile.renameTo(hexFile)) {
                                    mHandler.sendEmptyMessage(DOWN_OVER);
                                }
                                break;
                            }
                            fos.write(buf, 0, numread);
                        } while (!mInterceptFlag);

                        fos.close();
                        is.close();

                    } else {
                        // A package already cached for this version goes straight to sending the
                        // device command.
                        mHandler.sendEmptyMessage(DOWN_OVER);
                    }
                } else {
                    mHandler.sendEmptyMessage(DOWN_NOSDCARD);
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Both failures show the retry dialog through DOWN_FAIL, and confirming restarts
                // from the auth request.
                mHandler.sendEmptyMessage(DOWN_FAIL);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_FAIL);
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the controller. That thread must have one, and it runs all of these dialog updates.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:// 更新下载进度
                    upgradeDialog.setProgress(mProgress);
                    break;
                case DOWN_OVER://升级包下载完成，发送升级指令
                    upgradeDialog.setProgress(100);
                    showUpgradeDialog(mContext, "升级包下载完成，发送升级指令", false);
                    // Sends the decoded command to the device; the next step waits for the
                    // device's reply to be passed to upgradeVerify.
                    sendUpgradeCmd(mUpgradeCmdData);
                    break;
                case DOWN_NOSDCARD://没装SD卡
                    // Closes the dialog and shows the toast only when the dialog is open.
                    if(upgradeDialog != null && upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                        Toast.makeText(mContext, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case DOWN_FAIL://下载失败
                    showUpgradeDialog(mContext, "下载失败，是否重试", true);
                    break;
                default:
                    break;
            }
        };
    };
}
