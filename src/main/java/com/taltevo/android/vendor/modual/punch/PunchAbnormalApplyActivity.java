/*
 * Lets the user file an exception approval for one punch interval on a given day, with a written
 * reason and optional attachments. A caller starts it through actionActivityForResult with the
 * date, the interval number and the interval's log as JSON. onCreate decodes those extras and
 * shows the date, the weekday, the punch record and the status. On submit, a non-empty reason is
 * required. Attachments are uploaded first, and the approval request is sent only after the last
 * upload completes; with no attachments it is sent at once. On success the result is RESULT_OK,
 * the returned flow case URL is opened and the screen closes.
 */
package com.taltevo.android.vendor.modual.punch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.approval.CreateApprovalRequestBySceneRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalExceptionContent;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.news.AttachmentDescriptor;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Acts as its own callback for four things: the approval REST call, attachment-picker launches
 * from EditAttachments, upload completions, and permission results.
 */
public class PunchAbnormalApplyActivity extends BaseFragmentActivity implements RestCallback, OnRequest, UploadRestCallback, PermissionUtils.PermissionListener {

    private static final String KEY_PUNCH_INTERVAL_NO = "punch_interval_no";
    private static final String KEY_PUNCH_INTEVAL_LOG_JSON = "punch_day_logs_json";
    private TextView tvWeek;
    private TextView tvDate;
    private EditText mEditText;
    private TextView mTvInputLimit;
    private TextView mTvPunchRecord;
    private TextView mTvPunchStatus;
    private FrameLayout mLayoutAttachments;
    private EditAttachments mEditAttachments;
    private Date mDate;
    private PunchIntevalLogDTO mPunchIntevalLogDTO;
    /**
     * Per-instance formatter for the header date. For example, a date in March 2024 shows as
     * 2024-03-05.
     */
    private final SimpleDateFormat YYYYMMDD_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String mReason;
    /**
     * Listener handed over by the attachment editor in onRequest. It is kept until the next
     * activity result arrives.
     */
    private OnRequestListener onRequestListener;
    /**
     * Number of uploads in the current batch that have not yet completed. It is set in
     * attachTransaction and decremented in onUploadComplete; reaching zero triggers the approval
     * submission.
     */
    private volatile int attacmentCount = 0;
    /**
     * Maps each upload's random request id to the AttachmentDTO being uploaded, so a completion
     * can recover that attachment's content type.
     */
    private HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
    /**
     * Descriptors built from finished uploads and sent as the request's attachment list.
     * attachTransaction has a local variable with the same name, so it uses this.attachments to
     * reach this field.
     */
    private List<AttachmentDescriptor> attachments = new ArrayList<>();
    private int mPunchIntervalNo;


    /**
     * punchIntervalNo is unboxed by putInt, so passing null throws NullPointerException. The date
     * travels as a Serializable under the plain key "date".
     */
    public static void actionActivityForResult(Activity context, int requestCode,
                                               Date date, Integer punchIntervalNo, String punchDayLogsJson) {
        Intent in = new Intent();
        in.setClass(context, PunchAbnormalApplyActivity.class);
        Bundle args = new Bundle();
        args.putString(KEY_PUNCH_INTEVAL_LOG_JSON, punchDayLogsJson);
        args.putSerializable("date", date);
        args.putInt(KEY_PUNCH_INTERVAL_NO, punchIntervalNo);
        in.putExtras(args);
        context.startActivityForResult(in, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_abnormal_apply);
        // The extras must be parsed before showPunchLog runs, because showPunchLog formats mDate;
        // the date extra is therefore expected to be present.
        parseArgument();
        initViews();
        initListeners();
        showPunchLog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Returns true once submit has been handled; any other item is passed to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_action_submit:
                onSubmit();
                break;
            default:
                return super.onOptionsItemMildSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is cleared after it receives one result, so a later result is not passed to
        // a listener that is no longer current.
        if (onRequestListener != null) {
            onRequestListener.onActivityResult(requestCode, resultCode, data);
            onRequestListener = null;
        }
    }

    private void parseArgument() {
        mDate = (Date) getIntent().getSerializableExtra("date");
        // Falls back to interval number 0 when the extra is missing.
        mPunchIntervalNo = getIntent().getIntExtra(KEY_PUNCH_INTERVAL_NO, 0);
        String json = getIntent().getStringExtra(KEY_PUNCH_INTEVAL_LOG_JSON);
        // With no log JSON, mPunchIntevalLogDTO stays null; the record and status lines are then
        // left unset, and the submitted status name is empty.
        if (Utils.isNullString(json)) {
            return;
        }
        mPunchIntevalLogDTO = GsonHelper.fromJson(json, PunchIntevalLogDTO.class);
    }

    private void initViews() {
        tvWeek = (TextView) findViewById(R.id.tv_week);
        tvDate = (TextView) findViewById(R.id.tv_date);
        mEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);
        mTvPunchRecord = (TextView) findViewById(R.id.tv_punch_record);
        mTvPunchStatus = (TextView) findViewById(R.id.tv_punch_status);
        mLayoutAttachments = (FrameLayout) findViewById(R.id.layout_attachment);

        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        // Registers this activity as the request handler, so the editor's picker launches go
        // through onRequest and its permission check.
        mEditAttachments.setOnEditViewRequest(this);
        View editAttachmentsView = mEditAttachments.getView(LayoutInflater.from(this), mLayoutAttachments);
        // Adds 6dp of padding on every side of the attachment editor's view, converted to pixels
        // for the screen density.
        int padding = WidgetUtils.dp2px(this, 6);
        editAttachmentsView.setPadding(padding, padding, padding, padding);
        mLayoutAttachments.addView(editAttachmentsView);
    }

    private void initListeners() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 50; typing "late", for example, formats 4 and
                // 50. The length is only displayed here, not enforced.
                mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(editable.toString().length()), "50"));
            }
        });
    }

    private void showPunchLog() {
        tvDate.setText(YYYYMMDD_FORMAT.format(mDate));
        tvWeek.setText(getWeek(mDate));
        if (null != mPunchIntevalLogDTO) {
            // The status string is parsed with Byte.parseByte, which throws NumberFormatException
            // if it is not a decimal value from -128 to 127.
            String status = PunchUtils.getPunchStatus(Byte.parseByte(mPunchIntevalLogDTO.getStatus()));
            mTvPunchRecord.setText(getString(R.string.punch_abnormal_apply_record, PunchUtils.formatPunchRecord(this, mPunchIntevalLogDTO)));
            mTvPunchStatus.setText(getString(R.string.punch_abnormal_apply_status, status));
        }
    }

    public static String getWeek(Date date) {
        // A formatter is created on each call because the method is static. With "EEEE" and
        // Locale.CHINA it returns the full Chinese weekday name.
        SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.CHINA);
        String week = format.format(date);
        return week;
    }


    private void onSubmit() {
        mReason = mEditText.getText().toString();
        if (Utils.isNullString(mReason)) {
            ToastManager.show(this, R.string.punch_apply_empty);
            return;
        }
        // A true result means the uploads have started and onUploadComplete will submit later, so
        // returning here keeps the request from going out before the attachment list is filled.
        if (attachTransaction()) {
            return;
        }
        createForgotRequestByScene();
    }

    private boolean attachTransaction() {
        ArrayList<AttachmentDTO> attachments = mEditAttachments.getAttachments();
        if (null == attachments || attachments.size() == 0)
            return false;
        showProgress(getString(R.string.uploading));
        // Clears the previous batch's descriptors and ids, so a resubmission after a failure
        // starts from empty.
        this.attachments.clear();
        // The count is set to the full batch size before any upload starts, so each completion
        // decrements from that total.
        attacmentCount = attachments.size();
        attachMap.clear();
        for (AttachmentDTO attachment : attachments) {
            // A random UUID hash serves as the request id, and the completion callback uses it to
            // find its AttachmentDTO in attachMap.
            int id = UUID.randomUUID().hashCode();
            attachMap.put(id, attachment);
            UploadRequest uploadRequest = new UploadRequest(this, attachment.getContentUri(), this);
            uploadRequest.setId(id);
            uploadRequest.call();
        }
        return true;
    }

    private String getPunchStatus() {
        // Returns an empty string when there is no log, so the content always carries a status
        // name, possibly empty.
        return null == mPunchIntevalLogDTO ? "" : PunchUtils.getPunchStatus(Byte.parseByte(mPunchIntevalLogDTO.getStatus()));
    }

    private void createForgotRequestByScene() {
        // 拼出异常内容
        ApprovalExceptionContent approvalContent = new ApprovalExceptionContent();
        // The punch date is sent as epoch milliseconds, or null when no date was passed.
        approvalContent.setPunchDate(null == mDate ? null : mDate.getTime());
        if (null != mPunchIntevalLogDTO) {
            approvalContent.setPunchDetail(PunchUtils.formatPunchRecord(this, mPunchIntevalLogDTO));
        }
        approvalContent.setPunchStatusName(getPunchStatus());
        approvalContent.setPunchIntervalNo(mPunchIntervalNo);

        CreateApprovalRequestBySceneCommand cmd = new CreateApprovalRequestBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setApprovalType(ApprovalType.EXCEPTION.getCode());
        cmd.setReason(mReason);
        // Holds one descriptor per uploaded attachment when called from onUploadComplete.
        cmd.setAttachmentList(attachments);
        cmd.setContentJson(GsonHelper.toJson(approvalContent));
        CreateApprovalRequestBySceneRequest request = new CreateApprovalRequestBySceneRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase restResponse) {
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        ApprovalCreateApprovalRequestBySceneRestResponse response = (ApprovalCreateApprovalRequestBySceneRestResponse) restResponse;
        CreateApprovalRequestBySceneResponse approvalResponse = response.getResponse();
        if (null != approvalResponse) {
            String flowCaseUrl = approvalResponse.getFlowCaseUrl();
            // Opens the flow case URL from the response only when the response body is present;
            // the activity finishes either way.
            Router.open(this, flowCaseUrl);
        }
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequest, int errorCode, String message) {
        switch (errorCode) {
            // Error 506 shows the punch_unset_approval_rule message and reports the error as
            // handled; every other code returns false.
            case 506:
                ToastManager.show(this, R.string.punch_unset_approval_rule);
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState restState) {
        // RUNNING shows the progress indicator, and QUIT or DONE hides it; other states leave it
        // unchanged.
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        // 检查存储、相机和录音权限
        this.onRequestListener = onRequestListener;
        // The intent is launched directly only when storage, camera and audio permissions are all
        // held.
        boolean result = false;
        if (PermissionUtils.hasPermissionForStorage(this)
                && PermissionUtils.hasPermissionForCamera(this)
                && PermissionUtils.hasPermissionForAudio(this)) {
            result = true;

        }
        if (result) {
            startActivityForResult(intent, requestCode);
        } else {
            // Otherwise it requests these four permissions with request code 0x01, and the intent
            // is not started in this branch.
            PermissionUtils.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                    null, null, 0x01);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionUtils reports that it consumed the result, the superclass call is
        // skipped.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides progress and returns without decrementing the count, so this batch
        // does not submit.
        if (null == response) {
            hideProgress();
            return;
        }
        // Ids missing from the map are ignored. This includes completions that arrive after
        // onUploadFailed has cleared the map.
        if (null != attachMap && attachMap.containsKey(request.getId())) {
            synchronized (this) {
                --attacmentCount;
            }
            AttachmentDescriptor attachment = new AttachmentDescriptor();
            attachment.setContentType(attachMap.get(request.getId()).getContentType());
            // The URI returned by the upload is used as both the content URI and the content URL.
            attachment.setContentUri(response.getResponse().getUri());
            attachment.setContentUrl(response.getResponse().getUri());
            attachments.add(attachment);
            // Only the completion that brings the count to zero sends the approval request.
            if (attacmentCount == 0)
                createForgotRequestByScene();
        }

    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // Resets all batch state, so any uploads still finishing are ignored and the user has to
        // submit again.
        hideProgress();
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.show(this, R.string.upload_failed);
    }

}
