/*
 * Runs the screen where a user reports work done on a repair task, with required text and optional
 * attachments. Pressing the report button uploads every attachment first; each upload callback
 * records its result and lowers a shared counter, and when the counter hits zero the complete-task
 * request is sent with the text and the uploaded attachment descriptors. With no attachments the
 * request is sent at once. The edit views ask this activity to start activities for them through
 * onRequest, and onActivityResult hands the next result back to the stored listener once.
 */
package com.taltevo.android.plugin.propertyrepair;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditText;
import com.taltevo.android.editor.post.PostEditorOfDefault;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.CompleteTaskRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.pmtask.AttachmentDescriptor;
import com.taltevo.rest.pmtask.CompleteTaskCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ReportTaskActivity extends BaseFragmentActivity implements OnRequest, PermissionUtils.PermissionListener, UploadRestCallback {

    private final String TAG = ReportTaskActivity.class.getSimpleName();

    /**
     * Extra keys written by both launch helpers and read back by parseArguments.
     */
    private static final String INTENT_TASK_ID = "task_id";
    private static final String INTENT_OWNER_ID = "owner_id";
    private static final String INTENT_OWNER_TYPE = "owner_type";

    /**
     * Task and owner identifiers copied into the completion command; they stay 0 or null when the
     * intent carries no extras.
     */
    private long mTaskId;
    private long mOwnerId;
    private String mOwnerType;

    private EditText mEditText;
    private EditAttachments mEditAttachments;
    private SubmitButton mReportBtn;
    private LinearLayout mContentLayout;

    /**
     * Text captured when the button is pressed, so a request sent later from an upload callback
     * uses that text rather than the live field.
     */
    private String mInputContent;
    /**
     * Listener waiting for an activity result; set in onRequest and cleared once one result has
     * been delivered.
     */
    private OnRequest.OnRequestListener onRequestListener;

    /**
     * Number of uploads in the current batch that have not yet completed; the completion request
     * is sent when it reaches zero.
     */
    private int mAttacmentCount = 0;
    /**
     * Maps each upload request id to its source attachment so the callback can find the content
     * type.
     */
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    /**
     * Descriptors of uploaded files, filled in upload completion order and passed to the
     * completion command.
     */
    private List<AttachmentDescriptor> mAttachments = new ArrayList<>();
    /**
     * Server URI of the first image upload to complete in the current batch; cleared when a batch
     * starts or fails.
     */
    private String mPostUri = null;

    /**
     * The context must be an Activity, because it is cast to one to apply the opening transition.
     */
    public static void actionActivity(Context context, long taskId, long ownerId, String ownerType) {
        Intent intent = new Intent(context, ReportTaskActivity.class);
        intent.putExtra(INTENT_TASK_ID, taskId);
        intent.putExtra(INTENT_OWNER_ID, ownerId);
        intent.putExtra(INTENT_OWNER_TYPE, ownerType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Result variant; the caller receives RESULT_OK only after the completion request succeeds.
     */
    public static void actionActivityForResult(Activity context, long taskId, long ownerId, String ownerType, int requestCode) {
        Intent intent = new Intent(context, ReportTaskActivity.class);
        intent.putExtra(INTENT_TASK_ID, taskId);
        intent.putExtra(INTENT_OWNER_ID, ownerId);
        intent.putExtra(INTENT_OWNER_TYPE, ownerType);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_task);
        setTitle("上报");
        // Arguments are parsed before the views are built.
        parseArguments();
        initView();
    }

    private void initView() {
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mReportBtn = (SubmitButton) findViewById(R.id.btn_report);

        // Both edit views register this activity as their request handler, so attachment pickers
        // reach onRequest.
        PostEditorOfDefault editor = new PostEditorOfDefault(this);

        mEditText = new EditText(1, "edit1", "请输入服务具体内容，必填");
        mEditText.setOnEditViewRequest(this);
        editor.addEditView(mEditText);

        mEditAttachments = new EditAttachments("attachments");
        mEditAttachments.setAudioEnable(false);
        mEditAttachments.setOnEditViewRequest(this);
        editor.addEditView(mEditAttachments);

        // Views are added in order: text field above the attachment area.
        mContentLayout.addView(mEditText.getView(LayoutInflater.from(this), mContentLayout));
        mContentLayout.addView(mEditAttachments.getView(LayoutInflater.from(this), mContentLayout));
        mReportBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                upload();
            }
        });

        // Caps the text field with a limit value of 100.
        ValidatorUtil.lengthFilter(TaltevoApp.getContext(), mEditText.getEditText(), 100, "最多输入50字");

        mEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //过滤换行符
                String value = s.toString();
                // Newlines are stripped, e.g. "ab\ncd" becomes "abcd" with the cursor at 4. The
                // setText call fires this watcher again, but the second pass finds no newline and
                // stops.
                if (value.contains("\n")) {
                    value = value.replaceAll("\n", "");
                    mEditText.getEditText().setText(value);
                    mEditText.getEditText().setSelection(value.length());
                }
            }
        });
    }

    /**
     * Without extras all three fields keep their defaults.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTaskId = bundle.getLong(INTENT_TASK_ID, 0);
            mOwnerId = bundle.getLong(INTENT_OWNER_ID, 0);
            mOwnerType = bundle.getString(INTENT_OWNER_TYPE);
        }
    }

    /**
     * Empty or whitespace-only text only shows a toast. Otherwise the button goes to state 2 and
     * the request is sent at once only when attachTransaction started no uploads; when uploads
     * were started, onUploadComplete sends it later.
     */
    private void upload(){
        mInputContent = mEditText.getEditText().getText().toString().trim();
        if (Utils.isNullString(mInputContent)) {
            ToastManager.showToastShort(this, "输入内容不能为空");
        } else {
            mReportBtn.updateState(2);
            if (attachTransaction() == false) {
                requestCompleteTask(mInputContent);
            }
        }
    }

    /**
     * The parameter holds the report text; null sends nothing. Success sets RESULT_OK and closes
     * the screen. Error puts the button back to state 1 and stays open, so the user can retry.
     */
    private void requestCompleteTask(String addr) {
        if (addr != null) {
            CompleteTaskCommand cmd = new CompleteTaskCommand();
            cmd.setOwnerType(mOwnerType);
            cmd.setOrganizationId(EntityHelper.getEntityContextId());
            cmd.setOwnerId(mOwnerId);
            cmd.setId(mTaskId);
            cmd.setContent(addr);
            cmd.setAttachments(mAttachments);

            CompleteTaskRequest request = new CompleteTaskRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                    mReportBtn.updateState(1);
                    ToastManager.showToastShort(ReportTaskActivity.this, "上传成功!");
                    ReportTaskActivity.this.setResult(RESULT_OK, null);
                    ReportTaskActivity.this.finish();
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String message) {
                    mReportBtn.updateState(1);
                    ToastManager.showToastShort(ReportTaskActivity.this, "上传失败!");
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                    // Keeps the button in step with the request: state 2 while running, state 1
                    // once it is done or has quit.
                    switch (restState) {
                        case RUNNING:
                            mReportBtn.updateState(2);
                            break;
                        case DONE:
                        case QUIT:
                            mReportBtn.updateState(1);
                            break;
                    }
                }
            });
            executeRequest(request.call());
        }
    }

    /**
     * Returns true when it started uploads, meaning the caller must not send the request itself.
     * All batch state is reset and the counter is set to the full count before any upload starts,
     * so an early callback cannot bring it to zero too soon.
     */
    private boolean attachTransaction() {
        boolean result = false;
        ArrayList<AttachmentDTO> attachments = mEditAttachments.getAttachments();
        if (attachments != null && attachments.size() != 0) {
            result = true;
            mAttachments.clear();
            mPostUri = null;
            mAttacmentCount = attachments.size();
            mAttachMap.clear();

            for (AttachmentDTO dto : attachments) {
                // The random id tags the request so its callback can find the matching attachment
                // in the map.
                int id = UUID.randomUUID().hashCode();
                mAttachMap.put(id, dto);
                UploadRequest request = new UploadRequest(this, dto.getContentUri(), this);
                request.setId(id);
                request.call();
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A stored listener takes exactly one result and is then dropped; with none stored, the
        // default handling runs.
        if (onRequestListener != null) {
            onRequestListener.onActivityResult(requestCode, resultCode, data);
            onRequestListener = null;
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: cancel leaves everything as is, and confirm
        // finishes without setting a result.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                }).create();// 创建对话框
        alertDialog.show();// 显示对话框
    }

    @Override
    public void onRequest(OnRequestListener onRequestListener, Intent intent, int requestCode) {
        // The listener is stored before the permission check. If storage or camera permission is
        // missing, the three permissions are requested with code 1 and the intent is not launched
        // here; the permission callbacks below take no action.
        this.onRequestListener = onRequestListener;
        if ((PermissionUtils.hasPermissionForStorage(ReportTaskActivity.this) == false)
                || PermissionUtils.hasPermissionForCamera(ReportTaskActivity.this) == false) {
            PermissionUtils.requestPermissions(ReportTaskActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, null, null, 1);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onPermissionGranted(int i) {

    }

    @Override
    public void onPermissionDenied(int i) {

    }

    @Override
    public void onUploadComplete(UploadRequest uploadRequest, UploadRestResponse response) {
        if (response == null) {
            mReportBtn.updateState(1);
        }else if (mAttachMap != null && mAttachMap.containsKey(uploadRequest.getId())) {
            synchronized (this) {
                --mAttacmentCount;
            }
            AttachmentDescriptor desc = new AttachmentDescriptor();
            desc.setContentType(mAttachMap.get(uploadRequest.getId()).getContentType());
            desc.setContentUri(response.getResponse().getUri());
            mAttachments.add(desc);
            // Only the first image in completion order sets the URI; later images keep it.
            if (mPostUri == null && mAttachMap.get(uploadRequest.getId()).getContentType().equals(PostContentType.IMAGE.getCode())) {
                mPostUri = response.getResponse().getUri();
                ELog.e(TAG, "mPostUri = "+ mPostUri);
            }

            if (mAttacmentCount == 0) {
                requestCompleteTask(mInputContent);
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest uploadRequest, String s) {
        hideProgress();
        mAttachMap.clear();
        mAttachments.clear();
        mAttacmentCount = 0;
        mPostUri = null;
        ToastManager.showToastShort(this, getString(R.string.upload_failed));
        mReportBtn.updateState(1);
    }
}
