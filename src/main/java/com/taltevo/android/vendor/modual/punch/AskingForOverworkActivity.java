/*
 * Shows an overtime request form where the user picks a date and an hour length, types a reason
 * and may add attachments, then submits it as an approval request. Submitting checks the fields in
 * order. If attachments were picked, it uploads them first, and the upload callbacks call
 * createApproval once the last one finishes. The server reply sets RESULT_OK, opens the returned
 * flow case URL and closes the screen. The pickers, onSubmit and the upload callbacks share the
 * form fields, the attachment list, the pending-upload counter and the id map. Attachment pickers
 * are started through onRequest, and their results come back through onActivityResult to the
 * stored listener.
 */
package com.taltevo.android.vendor.modual.punch;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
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
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.punch.widget.OverworkDurationPickerDialog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.news.AttachmentDescriptor;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Punch申请加班
 * */
public class AskingForOverworkActivity extends BaseFragmentActivity implements
        RestCallback, OnRequest, PermissionUtils.PermissionListener, UploadRestCallback {
    private static final int REST_ID_CREATE = 1;

    /**
     * Starts the screen for a result, so the caller receives the RESULT_OK that onRestComplete
     * sets once the approval is created.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AskingForOverworkActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Set once when the activity is built and only used to seed the date picker, so the dialog
     * always opens on that day rather than on the date last chosen.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private TextView mTvDateTime;
    private TextView mTvHourLength;
    private EditText mEditText;
    private TextView mTvInputLimit;
    private FrameLayout mLayoutAttachments;
    private EditAttachments mEditAttachments;

    /**
     * Null until the user picks a date; onSubmit refuses to send while it is null.
     */
    private Calendar mOverworkCalendar;
    /**
     * Boxed so that null can mean no duration chosen yet.
     */
    private Double mHourLength;
    private String mReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asking_for_overwork);

        initViews();
        initListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handle = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_action_submit:
                onSubmit();
                break;
            default:
                handle = super.onOptionsItemMildSelected(item);
                break;
        }

        return handle;
    }
    /**
     * Set by onRequest and cleared after a single RESULT_OK delivery; any other result code leaves
     * it set.
     */
    private OnRequestListener onRequestListener;

    /**
     * Only RESULT_OK is forwarded to the attachment editor, and the base class is not called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (null != onRequestListener) {
                    onRequestListener.onActivityResult(requestCode, resultCode, data);
                    onRequestListener = null;
                }
                break;
        }
    }

    private void initViews(){
        mTvDateTime = (TextView) findViewById(R.id.tv_datetime);
        mTvHourLength = (TextView) findViewById(R.id.tv_hourlength);
        mEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);
        mLayoutAttachments = (FrameLayout) findViewById(R.id.layout_attachment);

        // Audio attachments are switched off, and this activity is registered to start the
        // editor's picker intents through onRequest.
        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View editAttachmentsView = mEditAttachments.getView(LayoutInflater.from(this), mLayoutAttachments);
        int px = WidgetUtils.dp2px(this, 6.0F);
        editAttachmentsView.setPadding(px, px, px, px);    // 上下左右, 内边距
        mLayoutAttachments.addView(editAttachmentsView);
    }

    private void initListeners(){
        findViewById(R.id.date_time_container).setOnClickListener(mMildClickListener);
        findViewById(R.id.hourlength_container).setOnClickListener(mMildClickListener);
        mEditText.addTextChangedListener(mReasonEditTextWatcher);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.date_time_container:
                    selectDate();
                    break;
                case R.id.hourlength_container:
                    selectHourLength();
                    break;
            }
        }
    };

    private TextWatcher mReasonEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only updates the counter text; the current length and the fixed 50 are passed as
            // strings, so typing 12 characters fills the format with "12" and "50".
            mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(s.toString().length()), String.valueOf(50)));
        }
    };

    /**
     * Checks run in the order date, hour length, reason; the first one that fails shows its toast
     * and stops the submit.
     */
    private void onSubmit(){
        if (null == mOverworkCalendar){
            ToastManager.show(this, R.string.punch_overwork_date_empty);
            return;
        }
        // The null check comes first so that the unboxing in the zero comparison never sees null;
        // a chosen length of 0 counts as missing.
        if (null == mHourLength || 0 == mHourLength){
            ToastManager.show(this, R.string.punch_overwork_duration_empty);
            return;
        }
        // Kept in a field because createApproval may run later, from an upload callback, after
        // this method has returned.
        mReason = mEditText.getText().toString();
        if(Utils.isNullString(mReason)){
            ToastManager.show(this, R.string.punch_apply_empty);
            return;
        }
        // When uploads were started, the approval is sent by onUploadComplete after the last one
        // finishes, so sending it here would leave out the attachments.
        if(attachTransaction()) {
            return;
        }
        createApproval();
    }

    /**
     * Depends on mOverworkCalendar and mReason being set, which onSubmit checks before either path
     * reaches this method. The reply comes to onRestComplete under REST_ID_CREATE, and the
     * progress indicator follows onRestStateChanged.
     */
    private void createApproval(){
        CreateApprovalRequestBySceneCommand command = new CreateApprovalRequestBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setApprovalType(ApprovalType.OVERTIME.getCode());
        command.setReason(mReason);
        // Holds the descriptors built in onUploadComplete from the server's upload responses.
        command.setAttachmentList(attachments);
        // Only year, month and day were set on this Calendar, so the time of day is whatever it
        // was when getInstance created it.
        command.setEffectiveDate(mOverworkCalendar.getTimeInMillis());
        command.setHourLength(mHourLength);

        CreateApprovalRequestBySceneRequest request = new CreateApprovalRequestBySceneRequest(this, command);
        request.setId(REST_ID_CREATE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    final void selectDate(){
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if(view.isShown()){ // callback被重复调用两次问题
                    if(null == mOverworkCalendar ){
                        mOverworkCalendar = Calendar.getInstance();
                    }
                    // Calendar months start at 0, so picking March stores 2 here, while the label
                    // adds 1 and shows month 3.
                    mOverworkCalendar.set(year, monthOfYear, dayOfMonth);
                    mTvDateTime.setText(getString(R.string.formater_yyyy_mm_dd, String.valueOf(year), PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth)));
                }
            }
        };
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, listener, year, month, day);
        dialog.show();
    }
    final void selectHourLength(){
        OverworkDurationPickerDialog dialog = new OverworkDurationPickerDialog(this);
        dialog.setOnConfirmListener(new OverworkDurationPickerDialog.OnConfirmListener(){
            @Override
            public void onHourLengthConfirm(double number, String mark) {
                // Only the numeric value is kept; the mark string is not used.
                mHourLength = number;
                mTvHourLength.setText(getString(R.string.formater_hour, String.valueOf(mHourLength)));
            }
        });
        // Reopening the dialog shows the value chosen before, if there is one.
        if(null != mHourLength){
            dialog.setHourLength(mHourLength);
        }
        dialog.show();
    }

    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        // Stored before anything starts so onActivityResult can route the result back. If
        // permissions are missing, the intent is not started; onPermissionGranted is empty, so the
        // user has to trigger the picker again.
        onRequestListener = listener;
        // The storage, camera and audio permissions are all needed to open the picker; all four
        // are asked for when any is missing.
        if(PermissionUtils.hasPermissionForStorage(this)
                && PermissionUtils.hasPermissionForCamera(this)
                && PermissionUtils.hasPermissionForAudio(AskingForOverworkActivity.this)){
            startActivityForResult(intent, requestCode);
        } else {
            PermissionUtils.requestPermissions(
                    AskingForOverworkActivity.this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                    },
                    null,
                    null,
                    1);
        }
    }

    /**
     * Only the create request is handled here.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean handle = true;
        int id = request.getId();

        switch (id) {
            case REST_ID_CREATE:
                // RESULT_OK is set before the response is checked, so the caller gets it even when
                // the response body is null and no URL is opened.
                setResult(RESULT_OK);
                ApprovalCreateApprovalRequestBySceneRestResponse bySceneRestResponse = (ApprovalCreateApprovalRequestBySceneRestResponse) response;
                CreateApprovalRequestBySceneResponse createApprovalRequestBySceneResponse = bySceneRestResponse.getResponse();
                if (null == createApprovalRequestBySceneResponse){
                    finish();
                    break;
                }
                String url = createApprovalRequestBySceneResponse.getFlowCaseUrl();
                Router.open(this, url);
                finish();
                break;
            default:
                handle = false;
                break;
        }
        return handle;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        boolean handle = true;

        switch (errorCode) {
            // Error code 506 gets its own message; any other code returns false, which marks the
            // error as not handled here.
            case 506:
                ToastManager.show(this, R.string.punch_unset_approval_rule);
                break;
            default:
                handle = false;
                break;
        }
        return handle;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            // QUIT and DONE both hide the progress indicator, whether the request ended or was
            // dropped.
            case QUIT:
            case DONE:
                hideProgress();
                break;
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
        // PermissionUtils handles the result first; the base class only sees results it did not
        // consume.
        if(PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)){
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Descriptors from finished uploads, filled in completion order rather than the order the
     * files were picked.
     */
    private List<AttachmentDescriptor> attachments;
    /**
     * Number of uploads in the current batch still waiting for a response; reaching zero sends the
     * approval.
     */
    private volatile int attacmentCount;
    /**
     * Maps each upload request id to its picked attachment, so a callback can recover the content
     * type and drop ids from other batches.
     */
    private HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
    {
        attachments = new ArrayList<>();
        attacmentCount = 0;
    }
    /**
     * Returns false when there is nothing to upload. Otherwise it resets the batch state, starts
     * one upload per attachment and returns true. With three attachments, the counter starts at 3,
     * and the third completion brings it to 0 and calls createApproval.
     */
    private boolean attachTransaction() {

        final ArrayList<AttachmentDTO> dtos = mEditAttachments.getAttachments();
        if(null == dtos || 0 == dtos.size()) {
            return false;
        }
        showProgress(getString(R.string.uploading));
        attachments.clear();
        attacmentCount = dtos.size();
        attachMap.clear();
        for(AttachmentDTO r : dtos) {
            // The id is the hash of a random UUID and is the key into attachMap.
            int requestId = UUID.randomUUID().hashCode();
            attachMap.put(requestId, r);
            UploadRequest request = new UploadRequest(this, r.getContentUri(), this);
            request.setId(requestId);
            request.call();
        }
        return true;
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response hides the progress indicator and returns without lowering the counter,
        // so this batch never reaches createApproval.
        if(null == response) {
            hideProgress();
            return;
        }

        if(null == attachMap) {
            return;
        }

        // Drops callbacks whose id is not in the current batch, such as those from a batch that
        // onUploadFailed cleared.
        if(!attachMap.containsKey(request.getId())) {
            return ;
        }

        // The decrement is synchronized on the activity.
        synchronized (this) {
            attacmentCount --;
        }

        AttachmentDescriptor descriptor = new AttachmentDescriptor();
        descriptor.setContentType(attachMap.get(request.getId()).getContentType());
        // The returned uri is used both as the content uri and as the content url.
        descriptor.setContentUri(response.getResponse().getUri());
        descriptor.setContentUrl(response.getResponse().getUri());
        attachments.add(descriptor);

        // Only the callback that brings the counter to zero sends the request.
        if(0 == attacmentCount) {

            createApproval();
        }

    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        hideProgress();
        // Clears all batch state, so callbacks still arriving from this batch are ignored by the
        // id check, and the user has to submit again.
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.show(this, R.string.upload_failed);
    }
}
