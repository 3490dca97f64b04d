/*
 * Books a meeting room slot or edits an existing reservation, starting from a
 * MeetingReservationDetailDTO passed as JSON in the launching extras. initData decodes it, and
 * updateUI stores the loaded subject, description, reminder flags, attendees and attachments as a
 * baseline before filling the widgets. Each later subject or description edit, switch toggle,
 * attendee pick or file change calls updateCommitStatus, which compares the inputs against that
 * baseline and enables or disables the save menu item. Saving sends an
 * UpdateMeetingReservationCommand. Leaving a reservation whose status is 0 first sends a request
 * that abandons its lock time. Both requests report back through the RestCallback methods, which
 * tell them apart by request id.
 */
package com.taltevo.android.oa.meeting.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.meeting.bean.MeetingRoomStatusEvent;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.rest.AbandonMeetingReservationLockTimeRequest;
import com.taltevo.android.oa.meeting.rest.UpdateMeetingReservationRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.utils.ListUtils;
import com.taltevo.android.oa.meeting.view.OAMeetingEditFile;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.meeting.AbandonMeetingReservationLockTimeCommand;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.meeting.UpdateMeetingReservationCommand;
import com.taltevo.rest.meeting.UpdateMeetingReservationRestResponse;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预定/编辑会议
 * */
public class OAMeetingEditActivity extends BaseFragmentActivity implements OnRequest, OAMeetingEditFile.OnUploadFileChangedListener, RestCallback {

    /**
     * Request ids set on each outgoing request so onRestComplete, onRestError and
     * onRestStateChanged can tell the two calls apart.
     */
    private static final int UPDATE_MEETING_RESERVATION_REQUEST = 0;//提交预定

    private static final int ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST = 1;//取消锁定
    private LinearLayout mllOAMeetingRoomConatiner;
    /**
     * Working attendee list: replaced by the picker result and sent with the save command.
     */
    private List<MeetingInvitationDTO> invitationDTOList = new ArrayList<>();
    /**
     * Snapshot of the attendees loaded from dto, kept only as the baseline for
     * checkoutAttendeeIsChanged.
     */
    private List<MeetingInvitationDTO> cachedList = new ArrayList<>();
    private TextView mTvAttendeeTitle;
    private EditText mEdtDescription;
    private TextView mTvOAMeetingRoomDate;
    private TextView mTvOAMeetingRoomSize;
    /**
     * Baseline subject from dto; inputSubject holds the current trimmed text that
     * updateCommitStatus compares against it.
     */
    private String subject = "";
    private TextView mTvOAMeetingRoomName;
    private EditText mEtOAMeetingEdit;
    private boolean isOpenSystemMsg = true;//是否开启系统消息
    private boolean isOpenEmailMsg = false;//是否开启邮箱提醒
    private long meetingReservationId;
    /**
     * Read by onPrepareOptionsMenu to enable the save item; recomputed only in updateCommitStatus.
     */
    private boolean saveEnable;
    private String inputSubject;
    private String inputContent;
    private MeetingReservationDetailDTO dto;
    private long entityContextId;
    private int parentActivity;
    private List<MeetingAttachmentDTO> attachmentDTOS;
    private LinearLayout mllUploadFileContainer;
    /**
     * Set from dto status in updateUI; status 0 means booking. It selects the title, the room
     * block visibility and the toast and dialog texts.
     */
    private boolean isCreateMeeting = true;//是否为预定会议
    private boolean invitationChanged = false;
    /**
     * Character cap on the description, enforced in afterTextChanged of mTWDescriptionnew.
     */
    public static final long DESCRIPTION_LIMIT_NUM = 500L;
    /**
     * Baseline description from dto, stored as "" when dto has none; it stays null if no dto was
     * passed.
     */
    private String content;
    private SwitchCompat mScOAMeetingEditSystemTip;
    private SwitchCompat mScOAMeetingEditMailTip;
    private boolean isUploadFileChanged;
    private OAMeetingEditFile editFile;
    private LinearLayout mllSelectAttendee;

    /**
     * Copies the given extras onto the intent; a null bundle starts the screen with no extras, and
     * initData then only resolves the organization id.
     */
    public static void actionActivity(Context ctx, Bundle extras){
        Intent intent = new Intent(ctx, OAMeetingEditActivity.class);
        if(extras != null){
            intent.putExtras(extras);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_edit);
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mEtOAMeetingEdit = (EditText) findViewById(R.id.et_oa_meeting_edit);
        mllSelectAttendee = (LinearLayout) findViewById(R.id.ll_select_attendee);
        mTvAttendeeTitle = (TextView) findViewById(R.id.tv_attendee_title);
        mScOAMeetingEditSystemTip = (SwitchCompat) findViewById(R.id.sc_oa_meeting_edit_system_tip);
        mScOAMeetingEditMailTip = (SwitchCompat) findViewById(R.id.sc_oa_meeting_edit_mail_tip);
        mllOAMeetingRoomConatiner = (LinearLayout) findViewById(R.id.ll_oa_meeting_room_container);
        mTvOAMeetingRoomName = (TextView) findViewById(R.id.tv_oa_meeting_room_name);
        mTvOAMeetingRoomSize = (TextView) findViewById(R.id.tv_oa_meeting_room_size);
        mTvOAMeetingRoomDate = (TextView) findViewById(R.id.tv_oa_meeting_room_date);
        mEdtDescription = (EditText) findViewById(R.id.edt_oa_meeting_edit_description);
        mllUploadFileContainer = (LinearLayout) findViewById(R.id.oa_meeting_upload_file_container);
        setTitle("编辑会议");
        setSupportHomeButtonFinish(false);//返回按钮由本页处理
        // Must run after mllUploadFileContainer is found, because the file view is inflated into
        // that container.
        initOAMeetingUploadFileView();
    }

    private void initOAMeetingUploadFileView(){
        editFile = new OAMeetingEditFile("category_file", "", true,false);
        // Passing this as the request handler routes the file view's launches through onRequest,
        // and their results come back via onActivityResult.
        editFile.setOnEditViewRequest(this);
        View mEditFileView = editFile.getView(LayoutInflater.from(this), mllUploadFileContainer);
        editFile.setOnUploadFileChangedListener(this);
        mllUploadFileContainer.addView(mEditFileView);
    }

    private void initListener() {

        // Attendee row clicks go through mildClickListener, which opens the picker with request
        // code 10000.
        mllSelectAttendee.setOnClickListener(mildClickListener);

        // Toggling either switch only re-evaluates the save state; the switch values are read
        // again when the command is built.
        mScOAMeetingEditSystemTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCommitStatus();
            }
        });
        mScOAMeetingEditMailTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCommitStatus();
            }
        });

        mEtOAMeetingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caches the trimmed subject so updateCommitStatus and the save command use the
                // same value; whitespace-only input counts as empty.
                inputSubject = mEtOAMeetingEdit.getText().toString().trim();
                updateCommitStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtDescription.addTextChangedListener(mTWDescriptionnew);
    }

    private TextWatcher mTWDescriptionnew = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same caching for the description; the save command re-reads the field itself.
            inputContent = mEdtDescription.getText().toString().trim();
            updateCommitStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Selection is captured before any deletion so the cursor position can be put back
            // after the text is reset.
            editStart = mEdtDescription.getSelectionStart();
            editEnd = mEdtDescription.getSelectionEnd();
            if (temp.length() > DESCRIPTION_LIMIT_NUM) {
                ToastManager.show(OAMeetingEditActivity.this, "最多输入" + DESCRIPTION_LIMIT_NUM + "字");
                // Removes the characters from one before the selection start to the selection end.
                // With the cursor at 501 and no selection, this is delete(500, 501), which drops
                // the character just typed.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                // The watcher is detached around setText so that writing the trimmed text back
                // does not re-enter afterTextChanged.
                mEdtDescription.removeTextChangedListener(mTWDescriptionnew);
                mEdtDescription.setText(s);
                mEdtDescription.addTextChangedListener(mTWDescriptionnew);
                mEdtDescription.setSelection(tempSelection);
            }
        }
    };

    private void updateCommitStatus() {
        // Each flag compares a current input with its baseline. Example: subject "A" loaded,
        // inputSubject "A", switches untouched, content "" and inputContent "x" gives only
        // contentIsChanged true, so save becomes enabled.
        boolean systemIsChanged = mScOAMeetingEditSystemTip.isChecked() != isOpenSystemMsg;
        boolean emailIsChanged = mScOAMeetingEditMailTip.isChecked() != isOpenEmailMsg;
        boolean subjectIsChanged = false;
        if(!TextUtils.isEmpty(inputSubject)){
            subjectIsChanged = TextUtils.isEmpty(subject) || !subject.equals(inputSubject);
        }

        // A description cleared from a non-empty baseline counts as changed, because
        // "abc".equals("") is false.
        boolean contentIsChanged = (TextUtils.isEmpty(content) && !TextUtils.isEmpty(inputContent)) || (!TextUtils.isEmpty(content) && !content.equals(inputContent));
        saveEnable = !TextUtils.isEmpty(inputSubject)&&(systemIsChanged || emailIsChanged || subjectIsChanged || invitationChanged || contentIsChanged || isUploadFileChanged);
        // Triggers onPrepareOptionsMenu, which applies saveEnable to the save item.
        invalidateOptionsMenu();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            parentActivity = extras.getInt("parent_activity",0);
            entityContextId = extras.getLong("organizationId");
            // A missing or non-positive organizationId extra reads as 0 from getLong and falls
            // back to the workbench organization.
            entityContextId = entityContextId > 0 ? entityContextId : WorkbenchHelper.getOrgId();
            String meetingDTOStr = extras.getString("MeetingReservationDetailDTO","");
            if(!TextUtils.isEmpty(meetingDTOStr)){
                dto = GsonHelper.fromJson(meetingDTOStr, MeetingReservationDetailDTO.class);
                // Without this JSON extra dto stays null, and the save path in
                // updateMeetingReservationRequest reads room, date and times from dto.
                updateUI(dto);
            }

        }else{
            entityContextId = WorkbenchHelper.getOrgId();
        }
    }

    private void updateUI(MeetingReservationDetailDTO dto) {
        if(dto != null) {
            // Baselines (subject, content and the two switch flags) are assigned before the
            // widgets are filled. The setText and setChecked calls below fire the watchers, and
            // those compare against these values, so loading the form leaves save disabled.
            subject = (dto.getSubject() == null ? "" : dto.getSubject());
            meetingReservationId = dto.getId();
            List<MeetingInvitationDTO> invitationDTOS = dto.getMeetingInvitationDTOS() == null ? new ArrayList<>() : dto.getMeetingInvitationDTOS();
            Byte systemMassage = dto.getSystemMessageFlag();
            Byte emailMassage = dto.getEmailMessageFlag();
            content = TextUtils.isEmpty(dto.getContent()) ? "" : dto.getContent();
            // A flag byte of 1 means the reminder is on; any other value means off.
            isOpenSystemMsg = systemMassage.byteValue() == 1;
            isOpenEmailMsg = emailMassage.byteValue() == 1;
            long meetingRoomSeatCount = dto.getMeetingRoomSeatCount() == null ? 0 : dto.getMeetingRoomSeatCount();
            long meetingDates = dto.getMeetingDate();
            long expectedStartTimes = dto.getExpectBeginTime();
            long expectedEndTimes = dto.getExpectEndTime();

            // Both lists are cleared before refilling so that calling updateUI again does not
            // append duplicates.
            invitationDTOList.clear();
            cachedList.clear();


            mEtOAMeetingEdit.setText(subject);
            // Set explicitly after setText so inputSubject matches the untrimmed baseline even
            // though the watcher stores a trimmed copy.
            inputSubject = subject;
            mEtOAMeetingEdit.setSelection(subject.length());

            mEdtDescription.setText(content);
            mEdtDescription.setSelection(content.length());

            mScOAMeetingEditSystemTip.setChecked(isOpenSystemMsg);
            mScOAMeetingEditMailTip.setChecked(isOpenEmailMsg);

            invitationDTOList.addAll(invitationDTOS);
            // The same loaded attendees go into both the working list and the baseline snapshot;
            // later picks replace only invitationDTOList.
            cachedList.addAll(invitationDTOS);
            updateAttendeeUI(invitationDTOS);

            isCreateMeeting = dto.getStatus().byteValue() == 0;
            if(isCreateMeeting) {//预定
                mllOAMeetingRoomConatiner.setVisibility(View.VISIBLE);
                mTvOAMeetingRoomName.setText(dto.getMeetingRoomName());
                // Seat count defaults to 0 when dto has none, giving the label with 0 people.
                mTvOAMeetingRoomSize.setText(String.format("可容纳%1$s人", meetingRoomSeatCount));
                mTvOAMeetingRoomDate.setText(DateHelper.getMyMeetingDate(meetingDates, expectedStartTimes, expectedEndTimes));
                setTitle("预定会议");
            } else {//编辑
                mllOAMeetingRoomConatiner.setVisibility(View.GONE);
                setTitle("编辑会议");
            }

            attachmentDTOS = dto.getMeetingAttachments();
            if (attachmentDTOS != null && !attachmentDTOS.isEmpty()) {
                // Attachments are converted to UploadFileInfo for the file view; attachmentDTOS
                // stays as the baseline for onUploadFileChanged.
                editFile.setUploadFileInfoList(ListUtils.getUploadFileInfos(attachmentDTOS));
            }

        }
    }

    /**
     * For more than one attendee the title shows the first attendee's name plus the total count. An
     * empty list leaves the previous title text as it is.
     */
    private void updateAttendeeUI(List<MeetingInvitationDTO> invitationDTOS) {
        if(invitationDTOS.size() > 1) {
            // Example: three attendees with first source name "A" show "A 等 3人".
            mTvAttendeeTitle.setText(String.format("%1$s 等 %2$d人", invitationDTOS.get(0).getSourceName(), invitationDTOS.size()));
        } else if(invitationDTOS.size() == 1) {
            mTvAttendeeTitle.setText(invitationDTOS.get(0).getSourceName());
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 10000 is the request code passed to the attendee picker by mildClickListener.
        if (requestCode == 10000) {
            if (data != null) {
                String invitationsStr = data.getStringExtra("oa_meeting_invitation_list");
                if(!TextUtils.isEmpty(invitationsStr)){
                    // The picker returns its selection as JSON; a null or empty parse becomes a
                    // new empty list, so the later size checks never see null.
                    List<MeetingInvitationDTO> invitations = GsonHelper.newGson().fromJson(invitationsStr, new TypeToken<List<MeetingInvitationDTO>>() {
                    }.getType());
                    if(invitations != null && invitations.size() > 0 ){
                        invitationDTOList = invitations;
                    } else {
                        invitationDTOList = new ArrayList<>();
                    }
                    updateAttendeeUI(invitationDTOList);
                    // After the title is redrawn, the new list is compared with cachedList, which
                    // also refreshes the save state.
                    checkoutAttendeeIsChanged(invitationDTOList);

                }
            }
        } else if(mOnRequestListener != null) {
            // Any other request code goes to the listener stored by onRequest. The listener is
            // used once, then cleared, and super is skipped for that result.
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_oa_meeting_edit, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.menu_action_save);
        // Reflects the last updateCommitStatus result; invalidateOptionsMenu brings the menu back
        // here.
        menuItem.setEnabled(saveEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handle = true;
        switch (item.getItemId()){
            case android.R.id.home:
                // A reservation with status 0 is still locked, so the screen waits for the abandon
                // request and closes in its callbacks instead of finishing here.
                if(dto != null && dto.getStatus().byteValue() == 0){//锁定取消
                    abandonMeetingReservationLockTimeRequest();
                }else {
                    finish();
                }
                break;

            case R.id.menu_action_save:
                // Sends the save request and hides the keyboard; the result is handled
                // asynchronously in onRestComplete or onRestError.
                updateMeetingReservationRequest();
                hideSoftInputFromWindow();
                // falls through to the default handling

            default:
                handle = super.onOptionsItemSelected(item);
                break;
        }
        return handle;
    }

    private void updateMeetingReservationRequest() {
        // Each switch is mapped to the byte flag the server uses: 1 on, 0 off, matching how
        // updateUI reads the flags.
        byte systemMsg = mScOAMeetingEditSystemTip.isChecked() ? (byte)1 : (byte)0;//是否开启系统消息
        byte emailMsg = mScOAMeetingEditMailTip.isChecked() ? (byte)1 : (byte)0;//是否开启邮箱提醒
        UpdateMeetingReservationCommand cmd = new UpdateMeetingReservationCommand();
        cmd.setSubject(inputSubject);
        cmd.setSystemMessageFlag(systemMsg);
        cmd.setEmailMessageFlag(emailMsg);
        cmd.setOrganizationId(entityContextId);
        cmd.setMeetingReservationId(meetingReservationId);
        cmd.setMeetingInvitations(invitationDTOList);
        // Room, date and times are copied unchanged from the loaded dto; this screen does not edit
        // them.
        cmd.setMeetingRoomId(dto.getMeetingRoomId());
        cmd.setMeetingDate(dto.getMeetingDate());
        cmd.setBeginTime(dto.getExpectBeginTime());
        cmd.setEndTime(dto.getExpectEndTime());
        String inputDescription = mEdtDescription.getText().toString().trim();
        // An empty description or an empty attachment list leaves that field unset on the command.
        if(!TextUtils.isEmpty(inputDescription)) {
            cmd.setContent(inputDescription);
        }
        ArrayList<UploadFileInfo> infoArrayList = editFile.getUploadFileInfoList();
        if(infoArrayList != null && !infoArrayList.isEmpty()) {
            cmd.setMeetingAttachments(ListUtils.getMeetingAttachments(infoArrayList));
        }

        UpdateMeetingReservationRequest request = new UpdateMeetingReservationRequest(OAMeetingEditActivity.this, cmd);
        // The id decides which branch of the callbacks handles the response.
        request.setId(UPDATE_MEETING_RESERVATION_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void abandonMeetingReservationLockTimeRequest() {
        AbandonMeetingReservationLockTimeCommand cmd = new AbandonMeetingReservationLockTimeCommand();
        // Identifies the locked reservation by the id and organization loaded in updateUI and
        // initData.
        cmd.setMeetingReservationId(meetingReservationId);
        cmd.setOrganizationId(entityContextId);
        AbandonMeetingReservationLockTimeRequest request = new AbandonMeetingReservationLockTimeRequest(OAMeetingEditActivity.this, cmd);
        request.setId(ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case UPDATE_MEETING_RESERVATION_REQUEST:
                if(response instanceof UpdateMeetingReservationRestResponse){
                    // This local dto is the server's updated reservation and shadows the field.
                    MeetingReservationDetailDTO dto = ((UpdateMeetingReservationRestResponse) response).getResponse();
                    hideProgressDialog();
                    if(dto != null){//编辑成功后都直接进入编辑后的详情页
                        // The updated reservation is posted on EventBus for other screens, then
                        // the detail screen opens with the same extras keys that initData reads.
                        EventBus.getDefault().post(dto);
                        String dtoStr = GsonHelper.toJson(dto);
                        Bundle extras = new Bundle();
                        extras.putLong("organizationId", entityContextId);
                        extras.putString("MeetingReservationDetailDTO", dtoStr);
                        OAMeetingDetailActivity.actionActivity(OAMeetingEditActivity.this, extras);
                        toastResult(true);
                        finish();
                    }else{
                        // A response with no reservation keeps the screen open with a failure
                        // toast.
                        toastResult(false);
                    }
                }
                break;

            case ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                // The screen closes whatever the abandon call returns.
                hideProgressDialog();
                finish();
                break;
        }
        return true;
    }

    private void toastResult(boolean isSuccess) {
        String toastTips = "";
        // Text depends on mode: booking, or editing with parent_activity 2, or editing from any
        // other parent.
        if(isCreateMeeting) {//预定
            toastTips = isSuccess ? "预定成功" : "预定失败";
        }else{//编辑 更改
            if(parentActivity == 2) {
                toastTips = isSuccess ? "编辑成功" : "编辑失败";
            } else {
                toastTips = isSuccess ? "更改成功" : "更改失败";
            }
        }
        ToastManager.show(OAMeetingEditActivity.this, toastTips);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()){
            case UPDATE_MEETING_RESERVATION_REQUEST:
                hideProgressDialog();

                switch (errorCode){
                    // These codes post an event and show a dialog whose dismissal closes the
                    // screen; any other code only toasts failure and leaves the form open for
                    // another try.
                    case 100000:
                    case 100008:
                    case 100009:
                    case 100014:
                    case 100015:
                        // Code 100015 posts MeetingStatusEvent; the other four post
                        // MeetingRoomStatusEvent.
                        if(errorCode == 100015){
                            EventBus.getDefault().post(new MeetingStatusEvent());
                        }else {
                            EventBus.getDefault().post(new MeetingRoomStatusEvent());
                        }
                        showEditFailDialog(message);
                        break;
                    default:
                        toastResult(false);
                        break;
                }
                break;

            case ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                // Even on error the screen closes, so leaving a locked reservation never leaves
                // the user stuck on it.
                hideProgressDialog();
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            // The progress text depends on which request is running.
            case RUNNING:
                switch (request.getId()){
                    case UPDATE_MEETING_RESERVATION_REQUEST:
                        showProgress("保存中...");
                        break;
                    case ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        showProgress("取消锁定中...");
                        break;
                }
                break;

            case QUIT:
                switch (request.getId()){
                    case UPDATE_MEETING_RESERVATION_REQUEST:
                        hideProgressDialog();
                        break;
                    // QUIT for the abandon request also finishes the screen, alongside the
                    // complete and error callbacks.
                    case ABANDON_MEETING_RESERVATION_LOCK_TIME_REQUEST:
                        hideProgressDialog();
                        finish();
                        break;
                }
                break;
        }
    }


    private void showEditFailDialog(String message) {
        String title = "";
        // Titles follow the same three-way choice as toastResult.
        if(isCreateMeeting) {//预定
            title = "预定失败";
        }else{//编辑 更改
            if(parentActivity == 2) {
                title = "编辑失败";
            } else {
                title = "更改失败";
            }
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is cancelable, the OK button, back and an outside tap all reach the
        // dismiss listener, so the screen closes in each case.
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }


    @Override
    public void onBackPressed() {
        // Mirrors the toolbar home handling so the system back key also releases the lock of a
        // status 0 reservation.
        if(dto != null && dto.getStatus().byteValue() == 0){//锁定取消
            abandonMeetingReservationLockTimeRequest();
        }else {
            super.onBackPressed();
        }
    }


    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.ll_select_attendee:
                    // Passes the current working list so the picker starts from the present
                    // selection; its result arrives in onActivityResult under 10000.
                    OAMeetingAttendeeActivity.actionActivityForResult(OAMeetingEditActivity.this, 10000, invitationDTOList, true, entityContextId);
                    break;
            }
        }
    };

    private void checkoutAttendeeIsChanged(List<MeetingInvitationDTO> invitations) {
        // Compares by size first, then checks that each new attendee's sourceId is in the
        // baseline. Example: baseline [1,2] and new [2,3] are the same size, but 3 is not found,
        // so the list counts as changed.
        if(cachedList != null && !cachedList.isEmpty()){
            if(cachedList.size() != invitations.size()){
                invitationChanged = true;
            } else {
                // With equal sizes only membership is checked, so baseline [1,2] and new [1,1]
                // count as unchanged.
                invitationChanged = false;
                for (MeetingInvitationDTO invitationDTO : invitations) {
                    if (!indexofData(invitationDTO, cachedList)) {
                        invitationChanged = true;
                        break;
                    }
                }
            }
        }else{
            // With no baseline attendees, any selected attendee counts as a change.
            if(invitations.size() > 0){
                invitationChanged = true;
            } else {
                invitationChanged = false;
            }
            updateCommitStatus();
            return;
        }
        updateCommitStatus();
    }


    private boolean indexofData(MeetingInvitationDTO invitationDTO, List<MeetingInvitationDTO> invitationList) {
        long sourceId = invitationDTO.getSourceId();
        boolean isChanged = false;
        for (MeetingInvitationDTO item : invitationList) {
            // Returns true as soon as a baseline entry with the same sourceId is found, and false
            // when none matches; both ids are unboxed to long.
            if(sourceId == item.getSourceId().longValue()) {
                isChanged = true;
                break;
            }
        }
        return isChanged;
    }


    private OnRequestListener mOnRequestListener;
    @Override
    public void onRequest(OnRequestListener l, Intent data, int requestCode) {
        // The listener is stored before any permission prompt so that a later result from this
        // request can be handed to it in onActivityResult.
        mOnRequestListener = l;
        // Permissions are requested when storage or camera is missing. Otherwise the activity
        // starts straight away.
        if(!PermissionUtils.hasPermissionForStorage(OAMeetingEditActivity.this) || !PermissionUtils.hasPermissionForCamera(OAMeetingEditActivity.this)){
            // If either storage or camera permission is missing, all three are requested with
            // request code 1 and the passed intent is not started here.
            PermissionUtils.requestPermissions(OAMeetingEditActivity.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 1);
        }else{
            startActivityForResult(data, requestCode);
        }
    }


    @Override
    public void onUploadFileChanged(List<UploadFileInfo> infoList) {

        // attachmentDTOS is the baseline from dto. If it exists, a non-null new list counts as
        // changed when ListUtils.isSimepleList does not match the converted list, and a null list
        // counts as changed when the baseline had entries.
        if(attachmentDTOS != null) {
            if(infoList != null) {
                List<MeetingAttachmentDTO> inputAttachment = ListUtils.getMeetingAttachments(infoList);
                isUploadFileChanged = !ListUtils.isSimepleList(attachmentDTOS, inputAttachment);
            }else {
                isUploadFileChanged = attachmentDTOS.size() > 0;
            }
        }else {
            // With no baseline, any selected file counts as a change.
            isUploadFileChanged = infoList != null && infoList.size() > 0;
        }
        // Each upload list change re-evaluates the save item together with the other inputs.
        updateCommitStatus();
    }
}
