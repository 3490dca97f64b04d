/*
 * Collects a leave request and submits it as an absence approval. On creation it asks the server
 * for the absence categories of the current scene and shows them as tags, with the first tag
 * preselected. The user picks start and end date-times through chained date and time dialogs,
 * types a reason and may add attachments. On submit the input is validated, then any attachments
 * are uploaded. The approval request is created directly if there are none, or after the last
 * upload completes. On success the activity sets RESULT_OK, opens the flow URL the server returned
 * and finishes.
 */
package com.taltevo.android.vendor.modual.punch;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import android.widget.TimePicker;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.approval.CreateApprovalRequestBySceneRequest;
import com.taltevo.android.rest.approval.ListApprovalCategoryBySceneRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.tools.DateUtils;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.punch.widget.HorizontalTagGroupView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.rest.approval.ApprovalType;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneCommand;
import com.taltevo.rest.approval.CreateApprovalRequestBySceneResponse;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneCommand;
import com.taltevo.rest.approval.ListApprovalCategoryBySceneResponse;
import com.taltevo.rest.approval.TimeRange;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.news.AttachmentDescriptor;
import com.taltevo.rest.ui.approval.ApprovalCreateApprovalRequestBySceneRestResponse;
import com.taltevo.rest.ui.approval.ApprovalListApprovalCategoryBySceneRestResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The activity itself is the callback for REST calls, tag clicks, uploads, attachment-editor
 * intents and permission results, so every result comes back to the methods here.
 */
public class AskingForLeavesActivity extends BaseFragmentActivity implements RestCallback
        , HorizontalTagGroupView.OnTagListener, UploadRestCallback, OnRequest, PermissionUtils.PermissionListener {

    /**
     * Request ids passed to setId so onRestComplete and onRestError can tell the category listing
     * from the create call.
     */
    private static final int REST_ID_LIST_APPROVAL_CATEGORY = 1;
    private static final int REST_ID_CREATE_ABSENCE_REQUEST = 2;

    private HorizontalTagGroupView mHorizontalTagGroupView;
    private View mDivider1;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private EditText mEditText;
    private TextView mTvInputLimit;
    private EditAttachments mEditAttachments;
    private FrameLayout mLayoutAttachments;

    /**
     * Captured once when the activity is built, so every date and time dialog opens on that moment
     * rather than on the time the dialog is shown.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Date text from the format resource, a space, hour and minute, then ":00" seconds; null until
     * the user picks a time, and parsed in onSubmit.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Epoch milliseconds parsed from the strings in onSubmit and sent as the single TimeRange.
     */
    private long mStartTimeLong;
    private long mEndTimeLong;
    private String mReason;
    /**
     * Stays null until the category response or a tag click sets it, and is sent as-is, so it can
     * be null when the server returns no categories.
     */
    private Long mCategoryId = null;
    /**
     * The same list object is given to the tag view, so tags appended here are what the view shows
     * after setTags.
     */
    private List<HorizontalTagGroupView.Tag> mTags = new ArrayList<>();
    /**
     * Uploads still outstanding: set to the attachment count in attachTransaction and counted down
     * per completion; reaching zero triggers the create call.
     */
    private volatile int attacmentCount = 0;
    /**
     * Maps each random upload request id to its source attachment, so a completion can find the
     * content type and ids not in the map are ignored.
     */
    private HashMap<Integer, AttachmentDTO> attachMap = new HashMap<>();
    /**
     * Descriptors sent with the create command, filled in the order uploads complete.
     */
    private List<AttachmentDescriptor> attachments = new ArrayList<>();

    /**
     * Callers get RESULT_OK in their onActivityResult only after the approval request has been
     * created.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AskingForLeavesActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before listeners are attached and before the category response fills
        // the tag view.
        setContentView(R.layout.activity_asking_for_leaves);
        initViews();
        initListeners();
        listApprovalCategory();
    }

    private void initViews() {
        mHorizontalTagGroupView = (HorizontalTagGroupView) findViewById(R.id.horizontal_tag_group_view);
        mDivider1 = findViewById(R.id.divider1);
        // Tags and divider stay hidden until a non-empty category list arrives.
        mHorizontalTagGroupView.setVisibility(View.GONE);
        mDivider1.setVisibility(View.GONE);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        mEditText = (EditText) findViewById(R.id.et_edit_text);
        mTvInputLimit = (TextView) findViewById(R.id.tv_input_limit);
        mLayoutAttachments = (FrameLayout) findViewById(R.id.layout_attachment);
        mHorizontalTagGroupView.setTags(mTags);
        mHorizontalTagGroupView.setOnTagListener(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Audio attachments are disabled, and the activity handles the editor's intent requests
        // through onRequest so permissions are checked first.
        mEditAttachments = new EditAttachments("", false);
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        View view = mEditAttachments.getView(inflater, mLayoutAttachments);
        // A 6dp padding is converted to pixels for the current screen density.
        int padding = WidgetUtils.dp2px(this, 6);
        view.setPadding(padding, padding, padding, padding);
        mLayoutAttachments.addView(view);
    }

    private void initListeners() {
        findViewById(R.id.start_time_container).setOnClickListener(mMildClickListener);
        findViewById(R.id.end_time_container).setOnClickListener(mMildClickListener);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against the limit of 50; typing "abc" fills the format
                // with 3 and 50.
                mTvInputLimit.setText(getString(R.string.formater_text_limit
                        , String.valueOf(s.toString().length()), String.valueOf(50)));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch(id) {
            // The submit item starts the validation chain in onSubmit; any other item goes to the
            // base class.
            case R.id.menu_action_submit:
                onSubmit();
                break;
            default:
                return super.onOptionsItemMildSelected(menuItem);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK are dropped, and the stored listener is kept for a later result.
        if(resultCode != Activity.RESULT_OK) {
            return ;
        }

        // The listener is used once and then cleared, so a later unrelated result is not routed to
        // it.
        if (onRequestListener != null) {
            onRequestListener.onActivityResult(requestCode, resultCode, data);
            onRequestListener = null;
        }
    }

    private OnRequestListener onRequestListener;
    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        // The listener is stored before the permission check; when permissions are requested
        // instead, the intent is not launched, and onPermissionGranted does nothing, so the user
        // has to repeat the action.
        this.onRequestListener = onRequestListener;
        // The intent is launched only if storage, camera and audio permissions are all held.
        // Otherwise all four permissions are requested.
        if (PermissionUtils.hasPermissionForStorage(this)
                && PermissionUtils.hasPermissionForCamera(this)
                && PermissionUtils.hasPermissionForAudio(this)) {
            startActivityForResult(intent, requestCode);
        } else {
            // Request code 1; the answer arrives through onRequestPermissionsResult below.
            PermissionUtils.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            }, null, null, 1);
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
        // PermissionUtils reports whether it handled the result; only unhandled results go to the
        // base class.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Routes taps on the two time rows to their pickers.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.start_time_container:
                    selectStartTime();
                    break;
                case R.id.end_time_container:
                    selectEndTime();
                    break;
            }
        }
    };

    /**
     * Opens a date dialog, then from its callback a 24-hour time dialog; only the time callback
     * writes the label and mStartTime, so cancelling either dialog leaves the previous value.
     */
    final void selectStartTime() {

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Calls whose picker view is no longer on screen are ignored, so only a set from a
                // visible dialog opens the time picker.
                if(!view.isShown()) {
                    return;
                }

                TimePickerDialog.OnTimeSetListener timePickerOnTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // DatePicker months are zero-based, so index 0 is written as 1.
                        String date = getString(R.string.formater_yyyy_mm_dd, String.valueOf(year)
                                , PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth));
                        mTvStartTime.setText(date + " " + PunchUtils.formatTime(hour) + ":" + PunchUtils.formatTime(minute));
                        mStartTime = date + " " + PunchUtils.formatTime(hour) + ":" + PunchUtils.formatTime(minute) + ":" + "00";
                    }
                };

                // Starts at the hour and minute of the captured calendar; the last argument
                // selects the 24-hour view.
                TimePickerDialog timePickerDialog = new TimePickerDialog(AskingForLeavesActivity.this,
                        timePickerOnTimeSetListener
                        , calendar.get(Calendar.HOUR_OF_DAY)
                        , calendar.get(Calendar.MINUTE),
                        true);
                timePickerDialog.show();
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(this, onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * Same two-step picker as selectStartTime, but it writes the end label and mEndTime.
     */
    final void selectEndTime() {

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if(!view.isShown()) {
                    return ;
                }

                TimePickerDialog.OnTimeSetListener timePickerOnTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String date = getString(R.string.formater_yyyy_mm_dd, String.valueOf(year)
                                , PunchUtils.formatTime(monthOfYear + 1), PunchUtils.formatTime(dayOfMonth));
                        mTvEndTime.setText(date + " " + PunchUtils.formatTime(hour) + ":" + PunchUtils.formatTime(minute));
                        mEndTime = date + " " + PunchUtils.formatTime(hour) + ":" + PunchUtils.formatTime(minute) + ":" + "00";
                    }
                };

                TimePickerDialog timePickerDialog = new TimePickerDialog(AskingForLeavesActivity.this,
                        timePickerOnTimeSetListener
                        , calendar.get(Calendar.HOUR_OF_DAY)
                        , calendar.get(Calendar.MINUTE),
                        true);
                timePickerDialog.show();
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(this, onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();

    }

    /**
     * Checks run in order: both times set, start strictly before end (equal times are rejected), a
     * non-empty reason; the first failure shows a toast and stops.
     */
    private void onSubmit() {
        if(Utils.isNullString(mStartTime) || Utils.isNullString(mEndTime)) {
            ToastManager.show(this, R.string.punch_leave_time_empty);
            return ;
        }

        // The "HH:mm:00" strings are converted to epoch milliseconds, and those numbers are
        // compared and later sent.
        mStartTimeLong = DateUtils.changeString2DateDetail(mStartTime).getTime();
        mEndTimeLong = DateUtils.changeString2DateDetail(mEndTime).getTime();
        if(mStartTimeLong >= mEndTimeLong) {
            ToastManager.show(this, R.string.punch_leave_time_error);
            return ;
        }

        mReason = mEditText.getText().toString();
        if(Utils.isNullString(mReason)) {
            ToastManager.show(this, R.string.punch_leave_reason_empty);
            return ;
        }

        // True means uploads have started and the create call is deferred to onUploadComplete;
        // false means there are no attachments, so the request is created now.
        if(attachTransaction()) {
        } else {
            createAbsenceRequestByScene();
        }
    }

    /**
     * Asks for the absence categories of the current scene token; the reply is handled in
     * onListApprovalCategoryResponse.
     */
    private void listApprovalCategory() {
        ListApprovalCategoryBySceneCommand cmd = new ListApprovalCategoryBySceneCommand();
        cmd.setApprovalType(ApprovalType.ABSENCE.getCode());
        cmd.setSceneToken(SceneHelper.getToken());
        ListApprovalCategoryBySceneRequest request = new ListApprovalCategoryBySceneRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_LIST_APPROVAL_CATEGORY);
        executeRequest(request.call());
    }

    /**
     * Builds the command from the state gathered so far: one TimeRange from the parsed
     * milliseconds, the category id, the reason, and the uploaded descriptors (empty when nothing
     * was attached).
     */
    private void createAbsenceRequestByScene() {
        CreateApprovalRequestBySceneCommand cmd = new CreateApprovalRequestBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setApprovalType(ApprovalType.ABSENCE.getCode());
        cmd.setCategoryId(mCategoryId);
        cmd.setReason(mReason);
        List<TimeRange> timeRanges = new ArrayList<>();
        TimeRange timeRange = new TimeRange();
        timeRange.setFromTime(mStartTimeLong);
        timeRange.setEndTime(mEndTimeLong);
        timeRanges.add(timeRange);
        cmd.setTimeRangeList(timeRanges);
        cmd.setAttachmentList(attachments);
        cmd.setContentJson(null);
        CreateApprovalRequestBySceneRequest request = new CreateApprovalRequestBySceneRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_CREATE_ABSENCE_REQUEST);
        executeRequest(request.call());
    }


    /**
     * Always returns true. For the create call the result is set before finish so the caller sees
     * it, and the flow URL is opened only when the response body is present.
     */
    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        switch (restRequestBase.getId()) {
            case REST_ID_LIST_APPROVAL_CATEGORY :
                onListApprovalCategoryResponse(restResponseBase);
                break;
            case REST_ID_CREATE_ABSENCE_REQUEST :
                setResult(RESULT_OK);
                CreateApprovalRequestBySceneResponse response = ((ApprovalCreateApprovalRequestBySceneRestResponse)restResponseBase).getResponse();
                if(response != null) {
                    String flowCaseUrl = response.getFlowCaseUrl();
                    Router.open(AskingForLeavesActivity.this, flowCaseUrl);
                }
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorDescription) {
        switch (restRequestBase.getId()) {
            case REST_ID_CREATE_ABSENCE_REQUEST :
                switch (errorCode) {
                    case 506 :
                        ToastManager.show(AskingForLeavesActivity.this, R.string.punch_unset_approval_rule);
                        return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    /**
     * Appends one tag per non-null category with its id, name and the category as JSON. After each
     * append, tag 0 is checked and mCategoryId takes its id, so the first category ends up
     * selected. The view is shown even when every entry was null; mCategoryId then stays null and
     * no tags appear.
     */
    private void onListApprovalCategoryResponse(RestResponseBase restResponseBase) {
        ApprovalListApprovalCategoryBySceneRestResponse restResponse = (ApprovalListApprovalCategoryBySceneRestResponse)restResponseBase;
        ListApprovalCategoryBySceneResponse response = restResponse.getResponse();
        if(response == null) {
            return ;
        }

        List<ApprovalCategoryDTO> categoryDTOS = response.getCategoryList();
        if(categoryDTOS == null || categoryDTOS.size() <= 0) {
            return ;
        }

        for(ApprovalCategoryDTO dto : categoryDTOS) {
            if(dto == null) {
                continue;
            }
            mTags.add(new HorizontalTagGroupView.Tag(dto.getId(), dto.getCategoryName(), GsonHelper.toJson(dto)));
            mHorizontalTagGroupView.setTags(mTags);
            mHorizontalTagGroupView.checkTag(0);
            HorizontalTagGroupView.Tag tag = null;
            if(mTags != null && mTags.size() != 0) {
                tag = mTags.get(0);
            }
            mCategoryId = tag == null ? null : tag.getId();
        }
        mHorizontalTagGroupView.setVisibility(View.VISIBLE);
        mDivider1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTagCustomClick() {

    }

    @Override
    public void onTagCheckedChanged(HorizontalTagGroupView.Tag tag) {
        // A tag selection by the user replaces the preselected category.
        mCategoryId = tag.getId();
    }

    /**
     * Returns false when there are no attachments. Otherwise it resets the shared state and starts
     * one upload per attachment, each under a random int id taken from a UUID hash. For example,
     * three attachments set the count to 3, and the third completion sends the create call.
     */
    private boolean attachTransaction() {
        ArrayList<AttachmentDTO> attachments = mEditAttachments.getAttachments();
        if(attachments == null || attachments.size() == 0) {
            return false;
        }
        showProgress(getString(R.string.uploading));
        this.attachments.clear();
        attacmentCount = attachments.size();
        attachMap.clear();
        for (AttachmentDTO attachment : attachments) {
            int id = UUID.randomUUID().hashCode();
            attachMap.put(id, attachment);
            UploadRequest uploadRequest = new UploadRequest(this, attachment.getContentUri(), this);
            uploadRequest.setId(id);
            uploadRequest.call();
        }
        return true;
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (response == null) {
            hideProgress();
            return ;
        }
        // Completions whose id is not in the map are ignored, including those of a batch cleared
        // by onUploadFailed.
        if (attachMap == null || !attachMap.containsKey(request.getId())) {
            return ;
        }

        // The countdown is done under the activity's lock.
        synchronized (this) {
            attacmentCount --;
        }

        AttachmentDescriptor attachment = new AttachmentDescriptor();
        attachment.setContentType(attachMap.get(request.getId()).getContentType());
        // The uploaded URI is used as both the content URI and the URL.
        attachment.setContentUri(response.getResponse().getUri());
        attachment.setContentUrl(response.getResponse().getUri());
        attachments.add(attachment);

        // Only the completion that brings the count to zero sends the create call.
        if(attacmentCount == 0) {
            createAbsenceRequestByScene();
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        hideProgress();
        attachMap.clear();
        attachments.clear();
        attacmentCount = 0;
        ToastManager.show(this, R.string.upload_failed);
    }
}
