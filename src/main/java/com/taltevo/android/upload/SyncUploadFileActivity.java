/*
 * Tells the server that a scanned computer upload session belongs to the current form, then shows
 * whether that worked. The JSON payload is parsed into BusinessUploadInfo and copied, with the
 * upload id, user token and content server, into an UploadFileInfoCommand. That command is sent
 * from onCreate, and the loading scene stays up until onRestComplete or onRestError reveals the
 * success or the failure panel. isSuccess, set by those callbacks, decides whether back and home
 * ask for confirmation. The completion button posts SyncFileCompleteEvent with the upload id so
 * the step screen can close, while retry just returns to it.
 */
package com.taltevo.android.upload;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.upload.request.SignalScanEventRequest;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;

import org.greenrobot.eventbus.EventBus;

public class SyncUploadFileActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_JSON_STRING = "jsonString";
    private static final String KEY_UPLOAD_ID = "uploadId";

    private BusinessUploadInfo mBusinessUploadInfo;
    private String mUploadId;

    private FrameLayout mRoot;
    private FrameLayout mLayoutContent;
    private View mLayoutFailed;
    private View mLayoutSuccess;
    private UiSceneView mUiSceneView;
    private TextView mTvTaskId;
    private TextView mBtnUploadComplete;
    private TextView mTvFailedDes;
    private TextView mBtnRetryScan;

    private boolean isSuccess;

    /**
     * Both extras are forwarded verbatim; the JSON is parsed later in parseData.
     */
    public static void actionActivity(Context context, String jsonStr, String uploadId) {
        Intent intent = new Intent(context, SyncUploadFileActivity.class);
        intent.putExtra(KEY_JSON_STRING, jsonStr);
        intent.putExtra(KEY_UPLOAD_ID, uploadId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_upload_file_layout);
        // Home is instead routed through onOptionsItemMildSelected, which calls onBack.
        setSupportHomeButtonFinish(false);
        setTitle("同步上传文件");

        parseData();
        initView();
        // Order matters: the request callbacks touch views found in initView, and the request
        // reads mBusinessUploadInfo set by parseData.
        signalScanEventRequest();
    }

    private void parseData() {
        Intent intent = getIntent();
        // If parsing throws, the error is swallowed and mBusinessUploadInfo stays null, so
        // signalScanEventRequest shows the load-failure scene instead of sending.
        try {
            String jsonString = intent.getStringExtra(KEY_JSON_STRING);
            mBusinessUploadInfo = GsonHelper.fromJson(jsonString, BusinessUploadInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read outside the try so the id is kept even when the JSON fails.
        mUploadId = intent.getStringExtra(KEY_UPLOAD_ID);
    }

    private void initView() {
        mRoot = (FrameLayout) findViewById(R.id.root);
        mLayoutContent = (FrameLayout) findViewById(R.id.layout_content);
        mTvTaskId = (TextView) findViewById(R.id.tv_task_id);
        mBtnUploadComplete = (TextView) findViewById(R.id.btn_upload_complete);
        mTvFailedDes = (TextView) findViewById(R.id.tv_failed_des);
        mBtnRetryScan = (TextView) findViewById(R.id.btn_retry_scan);

        mLayoutSuccess = findViewById(R.id.layout_success);
        mLayoutFailed = findViewById(R.id.layout_failed);
        // Both result panels start hidden; each request callback shows one of them and hides the
        // other.
        mLayoutSuccess.setVisibility(View.GONE);
        mLayoutFailed.setVisibility(View.GONE);

        // The scene view wraps mLayoutContent, is added to mRoot, and starts in LOADING until a
        // request callback moves it to LOADING_SUCCESS.
        mUiSceneView = new UiSceneView(this, mLayoutContent);
        mRoot.addView(mUiSceneView.getView());
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        setOnClickListener();
    }

    private void setOnClickListener() {
        mBtnUploadComplete.setOnClickListener(mMildClickListener);
        mBtnRetryScan.setOnClickListener(mMildClickListener);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result = false;
        // Home is always reported as handled; onBack only acts after a successful sync.
        if (item.getItemId() == android.R.id.home) {
            result = true;
            onBack();
        } else {
            result = super.onOptionsItemMildSelected(item);
        }
        return result;
    }

    /**
     * One listener serves both buttons, told apart by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_upload_complete:
                    // Posted before finishing so PcUploadStepActivity, which subscribes on the
                    // main thread, closes as well.
                    EventBus.getDefault().post(new SyncFileCompleteEvent(mUploadId));
                    finish();
                    break;
                case R.id.btn_retry_scan:
                    // Retry only closes this screen, returning to the scan step beneath it, and
                    // posts no event.
                    finish();
                    break;
            }
        }
    };

    private void signalScanEventRequest() {
        // With no parsed payload there is nothing to send; the scene's own failure state shows the
        // message and neither result panel appears.
        if (mBusinessUploadInfo == null) {
            mUiSceneView.setFailedMsg("数据加载失败");
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        UploadFileInfoCommand command = new UploadFileInfoCommand();
        command.setTitle(mBusinessUploadInfo.getTitle());
        command.setInfos(mBusinessUploadInfo.getInfos());
        command.setFileExtension(mBusinessUploadInfo.getFileExtension());
        command.setLimitCount(mBusinessUploadInfo.getLimitCount());
        command.setUploadId(mUploadId);
        // The token and content server are read from local preferences at call time, not taken
        // from the payload.
        command.setUserToken(Preferences.getToken(this));
        command.setLimitPerSize(mBusinessUploadInfo.getLimitPerSize());

        String contentServer = Preferences.getContentServer(this);
        command.setContentServer(contentServer);

        SignalScanEventRequest request = new SignalScanEventRequest(this, command);
        request.setRestCallback(this);
        // The outcome arrives through this activity's RestCallback methods.
        executeRequest(request.call());

    }

    /**
     * Intermediate states are ignored; only the complete and error callbacks change the screen.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // LOADING_SUCCESS here only lifts the loading scene; the panels below carry the actual
        // outcome.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

        isSuccess = true;
        mLayoutFailed.setVisibility(View.GONE);
        mLayoutSuccess.setVisibility(View.VISIBLE);
        mTvTaskId.setText(getString(R.string.upload_task_id, mUploadId));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // The loading scene is dismissed the same way as on success, so the failure is shown by
        // mLayoutFailed rather than by the scene's failure state.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

        isSuccess = false;
        mLayoutFailed.setVisibility(View.VISIBLE);
        mLayoutSuccess.setVisibility(View.GONE);
        // The text comes from the request's stored description, not from the errDesc argument.
        mTvFailedDes.setText(request.getErrDesc());
        return true;
    }

    private void onBack() {
        // Confirmation is asked only once the session is linked; confirming finishes with
        // activity_close_enter and no exit animation.
        if (isSuccess) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("确定取消？")
                    .setMessage("取消上传，本次电脑上传文件将不会同步到当前表单中")
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SyncUploadFileActivity.this.finish();
                            overridePendingTransition(R.anim.activity_close_enter, 0);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create();
            alertDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // After a successful sync, back only asks for confirmation; otherwise it leaves at once.
        if (isSuccess) {
            onBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reaches onBackPressed through the superclass, which asks once.
        return super.onKeyDown(keyCode, event);
    }
}
