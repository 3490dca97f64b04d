/*
 * Collects an overtime request (a date, an hour length, a required reason and optional
 * attachments) and submits it as an approval of type OVERTIME. The date and duration pickers fill
 * mOverworkCalendar and mHourLength, and the submit menu item runs onSubmit, which validates and
 * then either calls createApproval directly or first uploads every attachment. In the upload case,
 * createApproval runs from onUploadComplete once the last upload has returned. The attachment
 * editor launches its pickers through onRequest, and their results come back through
 * onActivityResult to the stored listener. A successful create sets RESULT_OK, opens the returned
 * flow case URL and finishes.
 */
package com.taltevo.android.vendor.modual.punch.activity;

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
import com.taltevo.android.oa.punch.utils.PunchUtils;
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

public class AskingForOverworkActivity extends BaseFragmentActivity implements
        RestCallback, OnRequest,
        PermissionUtils.PermissionListener,
        UploadRestCallback{

    /**
     * Tells the create call apart in onRestComplete; upload requests use random ids instead.
     */
    private static final int REST_ID_CREATE = 1;

    /**
     * Taken at creation and used only to open the date picker on that day; mOverworkCalendar stays
     * null until a date is picked, which onSubmit checks.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private Calendar mOverworkCalendar;
    /**
     * Boxed so that null means no duration was chosen; onSubmit rejects both null and zero.
     */
    private Double mHourLength;
    private String mReason;
    private TextView mTvDateTime;
    private TextView mTvHourLength;
    private EditText mEditText;
    private TextView mTvInputLimit;
    private FrameLayout mLayoutAttachments;
    private EditAttachments mEditAttachments;
    /**
     * Number of uploads still outstanding; createApproval fires when it reaches zero.
     */
    private volatile int attacmentCount = 0;
    /**
     * Maps each upload request id to its source attachment so a completion can recover the content
     * type; attachments collects the descriptors sent with the command.
     */
    private HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
    private List<AttachmentDescriptor> attachments = new ArrayList<>();

    /**
     * The caller receives RESULT_OK only after the create request succeeds.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AskingForOverworkActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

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
        return  true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_action_submit:
                onSubmit();
                return true;
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }

    /**
     * Only RESULT_OK results are forwarded, and the listener is cleared after one delivery so a
     * later result cannot reach it again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            if (null != onRequestListener) {
                onRequestListener.onActivityResult(requestCode, resultCode, data);
                onRequestListener = null;
            }
        }
    }

    private void initViews() {
        mTvDateTime = (TextView)findViewById(R.id.tv_datetime);
        mTvHourLength = (TextView)findViewById(R.id.tv_hourlength);
        mEditText = (EditText)findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView)findViewById(R.id.tv_input_limit);
        mLayoutAttachments = (FrameLayout)findViewById(R.id.layout_attachment);

        // Audio is disabled, and setOnEditViewRequest(this) routes the editor's activity launches
        // through onRequest.
        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View attachmentView = mEditAttachments.getView(LayoutInflater.from(this), mLayoutAttachments);
        int padding = WidgetUtils.dp2px(this, 6);
        attachmentView.setPadding(padding, padding, padding, padding);
        mLayoutAttachments.addView(attachmentView);
    }

    private void initListeners() {
        findViewById(R.id.date_time_container).setOnClickListener(mMildClickListener);
        findViewById(R.id.hourlength_container).setOnClickListener(mMildClickListener);
        mEditText.addTextChangedListener(mReasonEditTextWatcher);
    }

    /**
     * Checks run in the order date, duration, reason; the first failure shows its toast and stops.
     * The reason is read here, so it reflects the text at submit time.
     */
    private void onSubmit() {
        if(mOverworkCalendar == null){
            ToastManager.show(this, R.string.punch_overwork_date_empty);
        } else if(mHourLength == null || mHourLength == 0){
            ToastManager.show(this, R.string.punch_overwork_duration_empty);
        } else {
            mReason = mEditText.getText().toString();
            if(Utils.isNullString(mReason)){
                ToastManager.show(this, R.string.punch_apply_empty);
            } else{
                // A true return means uploads have started and createApproval will run from
                // onUploadComplete, so calling it here as well would submit twice.
                if(!attachTransaction()){
                    createApproval();
                }

            }
        }
    }

    /**
     * Reads mReason, mOverworkCalendar and mHourLength, which onSubmit has already validated, so
     * it is only reached after onSubmit, and it sends whatever the attachments list currently
     * holds.
     */
    private void createApproval(){
        CreateApprovalRequestBySceneCommand cmd = new CreateApprovalRequestBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setApprovalType(ApprovalType.OVERTIME.getCode());
        cmd.setReason(mReason);
        cmd.setAttachmentList(attachments);
        // set(year, month, day) leaves the time of day unchanged, so the effective date carries
        // the clock time from when mOverworkCalendar was first created.
        cmd.setEffectiveDate(mOverworkCalendar.getTimeInMillis());
        cmd.setHourLength(mHourLength);
        CreateApprovalRequestBySceneRequest request = new CreateApprovalRequestBySceneRequest(this, cmd);
        request.setId(REST_ID_CREATE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The picker always opens on mCalendar's date, not on an earlier choice.
     */
    private void selectDate() {
        DatePickerDialog startTimeDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only a picker whose view is still shown may change the chosen date.
                if (!view.isShown()) {
                    return;
                }
                if (mOverworkCalendar == null) {
                    mOverworkCalendar = Calendar.getInstance();
                }
                mOverworkCalendar.set(year, monthOfYear, dayOfMonth);
                // monthOfYear is zero-based, so March arrives as 2 and is passed to formatTime as
                // 3.
                mTvDateTime.setText(getString(R.string.formater_yyyy_mm_dd, String.valueOf(year),
                        PunchUtils.formatTime(monthOfYear+1), PunchUtils.formatTime(dayOfMonth)));
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        startTimeDialog.show();
    }

    private void selectHourLength(){
        OverworkDurationPickerDialog dialog = new OverworkDurationPickerDialog(this);
        dialog.setOnConfirmListener(new OverworkDurationPickerDialog.OnConfirmListener() {
            @Override
            public void onHourLengthConfirm(double hourLength, String display) {
                mHourLength = hourLength;
                // String.valueOf of a double shows 1.5 as "1.5" and 2 as "2.0".
                mTvHourLength.setText(getString(R.string.formater_hour, String.valueOf(mHourLength)));
            }
        });
        // Reopening the dialog preselects the previously confirmed duration.
        if (mHourLength != null) {
            dialog.setHourLength(mHourLength);
        }
        dialog.show();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Ids other than the two containers are ignored.
            switch (v.getId()) {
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
            // Shows the current length against a fixed 50; for example, 12 characters give the
            // arguments "12" and "50".
            mTvInputLimit.setText(getString(R.string.formater_text_limit, String.valueOf(s.toString().length()), String.valueOf(50)));
        }
    };

    /**
     * Stored by onRequest and consumed once by onActivityResult.
     */
    private OnRequestListener onRequestListener;
    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        this.onRequestListener = onRequestListener;
        // All three permissions are needed to start the picker; the request for all four is made
        // when any of them is missing.
        if(PermissionUtils.hasPermissionForStorage(this) && PermissionUtils.hasPermissionForCamera(this)
                && PermissionUtils.hasPermissionForAudio(this)){
            // The picker's result returns through onActivityResult to the stored listener.
            startActivityForResult(intent, requestCode);
        } else {
            // In this branch the intent is not started, although the listener stays stored;
            // request code 1 is used.
            PermissionUtils.requestPermissions(this, new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO }, null, null, 1);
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
        // PermissionUtils gets the first chance at the result; super runs only when it reports the
        // result unhandled.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only REST_ID_CREATE is handled here; other ids return false.
        switch (request.getId()){
            case REST_ID_CREATE:
                // The result is set before routing, and finish runs whether or not a flow case
                // object came back.
                setResult(RESULT_OK);
                CreateApprovalRequestBySceneResponse obj = ((ApprovalCreateApprovalRequestBySceneRestResponse)response).getResponse();
                if (obj!=null) {
                    String url = obj.getFlowCaseUrl();
                    Router.open(this, url);
                }
                finish();
                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only error code 506 is handled, by showing the punch_unset_approval_rule message; other
        // codes return false.
        switch (errorCode){
            case 506:
                ToastManager.show(this, R.string.punch_unset_approval_rule);
                return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown while a request runs and hidden on QUIT or DONE.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    // Starts uploading the attachments; returns false when there is nothing to upload.
    private boolean attachTransaction() {
        ArrayList<AttachmentDTO> attachs = mEditAttachments.getAttachments();
        if (attachs == null || attachs.size() == 0) {
            return false;
        }

        // The uploading progress stays up until an upload fails, a response is null, or the later
        // create request reaches QUIT or DONE.
        showProgress(getString(R.string.uploading));

        // Clearing the map and list first means completions left over from an earlier attempt fail
        // the containsKey check and are dropped.
        attachments.clear();
        attacmentCount = attachs.size();
        attachMap.clear();
        int requestId;

        for(AttachmentDTO attach : attachs) {
            // Each upload gets a random id that keys attachMap and is matched on completion.
            requestId = UUID.randomUUID().hashCode();
            attachMap.put(requestId, attach);
            UploadRequest request = new UploadRequest(this, attach.getContentUri(), this);
            request.setId(requestId);
            request.call();
        }
        return true;
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if(response == null){
            hideProgress();
            return;
        }
        // Completions whose id is no longer in attachMap, such as those arriving after
        // onUploadFailed cleared it, are ignored.
        if(attachMap == null || !attachMap.containsKey(request.getId())) {
            return;
        }

        synchronized (this) {
            attacmentCount--;
        }

        // The content type comes from the original attachment, and the server's uri fills both the
        // uri and url fields.
        AttachmentDescriptor desc = new AttachmentDescriptor();
        desc.setContentType(attachMap.get(request.getId()).getContentType());
        desc.setContentUri(response.getResponse().getUri());
        desc.setContentUrl(response.getResponse().getUri());
        attachments.add(desc);

        // Descriptors are appended in completion order, not in the editor's order; reaching zero
        // means every upload of this attempt has returned.
        if(attacmentCount == 0) {
            createApproval();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest uploadRequest, String s) {
        // A single failure resets the whole attempt, and clearing attachMap makes the completions
        // of uploads still in flight get ignored, so the user has to submit again.
        hideProgress();
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.show(this, R.string.upload_failed);
    }
}
