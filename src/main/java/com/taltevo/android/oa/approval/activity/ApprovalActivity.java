/*
 * Drives one approval or general-form submission screen. Route arguments set the owner and source
 * that identify a form template; the template is fetched (or read from a local cache when offline)
 * and handed to an ApprovalEditor, which inflates the field views. A separate reminder request may
 * show a prompt dialog. On confirm, the fields are validated, sub-forms and attachments are
 * uploaded, and the form is posted only once two pending counters reach zero. Upload callbacks and
 * an EventBus event decrement those counters. Draft values are cached under the same API key in
 * onPause and restored on the next launch unless needSave was cleared.
 */
package com.taltevo.android.oa.approval.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.ApprovalCache;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditOvertimeApproval;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.DimissionApproval;
import com.taltevo.android.oa.approval.RegularizationApproval;
import com.taltevo.android.oa.approval.event.ApprovalListChangedEvent;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.approval.rest.GetGeneralFormReminderRequest;
import com.taltevo.android.vendor.modual.approval.rest.GetTemplateBySourceIdRequest;
import com.taltevo.android.oa.approval.rest.PostGeneralFormRequest;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.enterprisesettled.util.BuildingUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.common.RouterActionData;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormDataSourceType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.GetTemplateBySourceIdCommand;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;
import com.taltevo.rest.user.FieldContentType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reachable by the approval-create route with the approval and source ids as long parameters. The
 * activity also serves as the REST callback, the upload callback, the retry listener for the
 * loading scene and the OnRequest host that child editors use to start activities for a result.
 */
@Router(value = {"approval/create"}, longParams = {"approvalId", "sourceId"})
public class ApprovalActivity extends BaseFragmentActivity implements OnRequest, UiSceneView.OnUiSceneRetryListener, RestCallback, UploadRestCallback {

    // Extra keys read in parseArguments. When KEY_APPROVAL_ID is present, the bundle is treated as
    // an approval launch, and KEY_SOURCE_ID then holds a business id rather than the template
    // source id.
    public static final String KEY_APPROVAL_ID = "approvalId";
    public static final String KEY_OWNER_TYPE = "ownerType";
    public static final String KEY_OWNER_ID = "ownerId";
    public static final String KEY_SOURCE_TYPE = "sourceType";
    public static final String KEY_SOURCE_ID = "sourceId";
    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String KEY_META_OBJECT = "metaObject";

    // Second route entry for generic forms, carrying source, owner, display name and a JSON meta
    // object as extras. The extras are copied unchanged into the launch intent.
    @Router(value = {"form/create"}, longParams = {KEY_SOURCE_ID, KEY_OWNER_ID}, stringParams = {KEY_SOURCE_TYPE, KEY_OWNER_TYPE, KEY_DISPLAY_NAME, KEY_META_OBJECT})
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, ApprovalActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    private Activity mActivity;
    private Bundle mBundle;

    // Zero means "not given". parseArguments then replaces it with the organization id or the
    // community id.
    private Long mOwnerId = 0l;
    private String mOwnerType;
    private String mSourceType;
    private Long mSourceId = 0l;
    // Only set on the approval-id launch path. getFormInput sends it as the value of a SOURCE_ID
    // text field when it is positive.
    private Long mBizId = 0l;
    private String mActionBarTitle;
    // Raw JSON string from the route. It is parsed for lease names in parseArguments and sent
    // verbatim as the CUSTOM_DATA field value in getFormInput.
    private String mMetaObject;

    private FrameLayout mContainer;
    private FrameLayout mContentContainer;
    private LinearLayout mContentLayout;
    private LinearLayout mLlConfirmContainer;
    private SubmitTextView mTvConfirm;
    private TextView mTvUnsupport;
    private UiSceneView mUiSceneView;
    private ApprovalEditor mApprovalEditor;

    private ProgressDialog mProgressDialog;
    // Request ids that onRestComplete, onRestError and onRestStateChanged switch on to tell the
    // template fetch, the form post and the reminder check apart.
    private static final int REST_ID_GET_TEMPLATE_BY_APPROVAL_ID = 1000;
    private static final int REST_ID_POST_APPROVAL_FORM = 1001;
    private static final int CECHK_ARCHIVES_APPROVAL = 1002;
    // Set by onRequest and consumed once by onActivityResult.
    private OnRequestListener mOnRequestListener;
    // Draft values restored from ApprovalCache at startup. They are also written back together
    // with a freshly downloaded template.
    private Map<String, String> mFormValues;
    private GeneralFormDTO generalFormDTO;
    // Number of attachment uploads still outstanding for the current submission. attachTransaction
    // sets it and onUploadComplete decrements it.
    private int mAttachmentCount = 0;
    // Maps each upload request id to the attachment it carries, so onUploadComplete can recover
    // the attachment's metadata and content type. Ids not in this map are ignored.
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    // Results of finished uploads for the current submission. getFormInput matches them to
    // attachment fields by targetFieldName.
    private List<AttachmentInfo> mAttachments = new ArrayList<>();
    private Map<Integer, String> mFileNames = new HashMap<>();
    // URI of the first uploaded image or file in the current submission. It is reset to null by
    // attachTransaction.
    private String mPostUri = null;
    // Sub-forms whose commit returned true and that have not yet reported through
    // onAttachmentUploadSuccess. The form is posted only when this and mAttachmentCount are both
    // zero.
    private int subFormCount = 0;
    // When false, onPause writes an empty value map to the cache instead of the current draft. It
    // is cleared after a successful submit and after the user confirms giving up.
    private boolean needSave = true;
    // Queue of uploads not yet started. Each completed upload starts the next one from the front.
    private List<UploadRequest> mUploadRequestList = new ArrayList<>();

    // Retry from the failed-loading scene repeats the template load, cache lookup included.
    @Override
    public void onUiSceneRetry() {
        getCustomRequestTemplate();
    }

    // The order matters: parseArguments fixes the owner and source fields that getApiKey uses,
    // initViews builds mApprovalEditor, and initData then loads the draft and template into it.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);

        // The guard avoids registering twice for onAttachmentUploadSuccess.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        parseArguments();
        initViews();
        initListeners();
        initData();
    }

    private void initData() {
        // Draft values are set on the editor before the template request, so they are in place
        // when inflateLayout builds the fields, whether from the cache or from the network
        // response.
        mFormValues = ApprovalCache.queryFormValues(mActivity, getApiKey());
        mApprovalEditor.setFormValues(mFormValues);
        getCustomRequestTemplate();

        getGeneralFormReminderRequest();
    }

    // Resolves the request identity in two modes. With an approval id, the source type is forced
    // to general approval and the id becomes mSourceId. Otherwise source, owner, title and meta
    // object are read as given. Missing values are then filled with defaults.
    private void parseArguments() {
        mActivity = this;
        mBundle = getIntent().getExtras();
        if (mBundle.get(KEY_APPROVAL_ID) != null) {
            mSourceType = GeneralFormSourceType.GENERAL_APPROVE.getCode();
            mSourceId = mBundle.getLong(KEY_APPROVAL_ID, 0);
            mBizId = mBundle.getLong(KEY_SOURCE_ID, 0);
        } else {
            mSourceType = mBundle.getString(KEY_SOURCE_TYPE);
            mOwnerId = mBundle.getLong(KEY_OWNER_ID, 0);
            mOwnerType = mBundle.getString(KEY_OWNER_TYPE);
            mSourceId = mBundle.getLong(KEY_SOURCE_ID, 0);
            mActionBarTitle = mBundle.getString(KEY_DISPLAY_NAME);
            mMetaObject = mBundle.getString(KEY_META_OBJECT);
            // Lease project, building and apartment names found in the meta object are saved
            // through BuildingUtil, which happens before any view is built. Malformed JSON is only
            // logged, and the launch continues.
            if (!Utils.isNullString(mMetaObject)) {
                try {
                    JSONObject jsonObject = new JSONObject(mMetaObject);
                    String leaseProjectName = jsonObject.optString(GeneralFormDataSourceType.LEASE_PROJECT_NAME.getCode());
                    String buildingName = jsonObject.optString(GeneralFormDataSourceType.LEASE_PROMOTION_BUILDING.getCode());
                    String apartmentName = jsonObject.optString(GeneralFormDataSourceType.LEASE_PROMOTION_APARTMENT.getCode());
                    BuildingUtil.saveLeaseProjectName(this, leaseProjectName);
                    BuildingUtil.saveBuildingName(this, buildingName);
                    BuildingUtil.saveApartmentName(this, apartmentName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty or absent source type falls back to general approval. This also makes the
        // equals call below non-null.
        mSourceType = TextUtils.isEmpty(mSourceType) ? GeneralFormSourceType.GENERAL_APPROVE.getCode() : mSourceType;
        Long communityId = null;
        // The default owner id depends on the source type: the workbench organization id for
        // general approval and the current community id for any other source type. For example,
        // sourceType general approval with no ownerId extra yields the organization id, or 0 if
        // that is null.
        if (mSourceType.equals(GeneralFormSourceType.GENERAL_APPROVE.getCode())) {
            communityId = WorkbenchHelper.getOrgId();
        } else {
            communityId = CommunityHelper.getCommunityId();
        }
        mOwnerId = mOwnerId > 0 ? mOwnerId : (communityId == null ? 0 : communityId);
        mOwnerType = TextUtils.isEmpty(mOwnerType) ? EntityType.ORGANIZATIONS.getCode() : mOwnerType;
    }

    private void initViews() {

        setSupportHomeButtonFinish(false);

        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mLlConfirmContainer = (LinearLayout) findViewById(R.id.confirm_container);
        mTvConfirm = (SubmitTextView) findViewById(R.id.tv_confirm);
        mTvUnsupport = (TextView) findViewById(R.id.tv_unsupport);

        // The editor receives the full launch bundle and the source type, along with this activity
        // for inflation and requests.
        mApprovalEditor = new ApprovalEditor(this, 5, mSourceType, mBundle);

        // The scene view wraps the content container so that loading, failed, empty and success
        // states can be switched over it.
        mUiSceneView = new UiSceneView(mActivity, mContentContainer);
        mContainer.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);
    }

    private void initListeners() {
        mLlConfirmContainer.setOnClickListener(mMildClickListener);
        mTvUnsupport.setOnClickListener(mMildClickListener);
    }

    // MildClickListener is used for both registered views. Only the confirm container has a case:
    // it moves focus to the submit text and hides the keyboard before validation, so a focused
    // field's input is committed first.
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_container:
                    mTvConfirm.requestFocus();
                    hideSoftInputFromWindow();
                    confirm();
                    break;
            }
        }
    };

    // Results are routed to the listener registered by the last onRequest, then the listener is
    // cleared so one result reaches it only once. Without a listener the default handling runs.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (null != mOnRequestListener) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // The toolbar home button goes through the same onBack logic as the hardware back key.
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handle = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                handle = true;
                onBack();
                break;
        }
        if (handle) {
            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    // Back first closes any open picker, whether in the top-level editor, inside each sub-form's
    // editors or inside each dimission approval's editor. If any picker was closed, the screen
    // stays open. Only when nothing was closed does it leave, asking for confirmation if the
    // editor holds input.
    private void onBack() {
        List<SubFormView> subFormViews = mApprovalEditor.getSubFormViews();
        List<EditPickerInput> editPickerInputs = mApprovalEditor.getEditPickerInputs();
        List<DimissionApproval> dimissionApprovals = mApprovalEditor.getDimissionApprovals();
        boolean handle = false;
        // Every open picker at this level is hidden, not just the first one, and handle records
        // that back was consumed.
        for (EditPickerInput view : editPickerInputs) {
            if(view.isShow()) {
                view.hide();
                handle = true;
            }
        }

        for (SubFormView view : subFormViews) {
            List<ApprovalEditor> approvalEditors = view.getApprovalEditors();

            for (ApprovalEditor approvalEditor : approvalEditors) {
                List<EditPickerInput> pickerInputs = approvalEditor.getEditPickerInputs();
                for (EditPickerInput view1 : pickerInputs) {
                    if(view1.isShow()) {
                        view1.hide();
                        handle = true;
                    }
                }
            }
        }

        for (DimissionApproval view : dimissionApprovals) {
            List<EditPickerInput> editPickerInputs1 = view.getApprovalEditor().getEditPickerInputs();
            for (EditPickerInput view1 : editPickerInputs1) {
                if(view1.isShow()) {
                    view1.hide();
                    handle = true;
                }
            }
        }

        // The empty scene and an empty editor close at once, with needSave left true. Confirming
        // the give-up dialog clears needSave first, so onPause caches an empty map instead of the
        // draft.
        if (!handle) {
            if (mUiSceneView.getCurrentUiScene() == UiSceneView.UiScene.EMPTY) {
                finish();
            } else if (!mApprovalEditor.isEmpty()) {
                Dialog dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.prompt_dialog_title)
                        .setMessage(R.string.dialog_msg_give_up_edit)
                        .setNegativeButton(R.string.button_cancel,null)
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                needSave = false;
                                finish();
                            }
                        }).create();
                dialog.show();

            } else {
                finish();
            }
        }
    }

    // Builds the same command as the template request, without sending it, to obtain its API key.
    // That key is the cache key for both the template and the draft values. It therefore changes
    // whenever owner or source fields change.
    private String getApiKey() {
        GetTemplateBySourceIdCommand cmd = new GetTemplateBySourceIdCommand();
        cmd.setNamespaceId(999979);
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerId(mOwnerId);
        cmd.setSourceType(mSourceType);
        cmd.setSourceId(mSourceId);

        GetTemplateBySourceIdRequest getTemplateBySourceIdRequest = new GetTemplateBySourceIdRequest(this, cmd);
        return getTemplateBySourceIdRequest.getApiKey();
    }

    // Asks the server whether a reminder should be shown for this form. The current organization
    // id is always the workbench one, even when the owner id came from the community.
    private void getGeneralFormReminderRequest() {
        GeneralFormReminderCommand cmd = new GeneralFormReminderCommand();
        cmd.setSourceId(mSourceId);
        cmd.setNamespaceId(999979);
        Long organizationId = WorkbenchHelper.getOrgId();
        cmd.setCurrentOrganizationId(organizationId);
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        cmd.setSourceType(mSourceType);
        GetGeneralFormReminderRequest request = new GetGeneralFormReminderRequest(ApprovalActivity.this, cmd);
        request.setId(CECHK_ARCHIVES_APPROVAL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // The cached template is read before checking the network. Offline, it is inflated if it has
    // form fields, otherwise loading fails. Online, the template is always re-fetched, and
    // onRestComplete inflates it.
    private void getCustomRequestTemplate() {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        //查询本地缓存
        generalFormDTO = ApprovalCache.queryTemplate(mActivity, getApiKey());
        if (!NetHelper.isNetworkConnected(mActivity)) {
            if (null != generalFormDTO && null != generalFormDTO.getFormFields()) {
                inflateLayout(generalFormDTO);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            }
            return;
        }

        // The command fields match getApiKey, so the response is cached under the same key that
        // the lookup above used.
        GetTemplateBySourceIdCommand cmd = new GetTemplateBySourceIdCommand();
        cmd.setNamespaceId(999979);
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerId(mOwnerId);
        cmd.setSourceType(mSourceType);
        cmd.setSourceId(mSourceId);

        GetTemplateBySourceIdRequest getTemplateBySourceIdRequest = new GetTemplateBySourceIdRequest(this, cmd);
        getTemplateBySourceIdRequest.setId(REST_ID_GET_TEMPLATE_BY_APPROVAL_ID);
        getTemplateBySourceIdRequest.setRestCallback(this);
        executeRequest(getTemplateBySourceIdRequest.call());
    }

    // The submit text is put into state 2 and the progress dialog shown before validation, and
    // both are restored when validation fails. Valid input starts sub-form commits and attachment
    // uploads. commit is called directly only when neither has anything pending. Otherwise the
    // upload callbacks call it.
    private void confirm() {
        mTvConfirm.updateState(2);
        showSubmitDialog();
        if (mApprovalEditor.checkValid()) {
            List<SubFormView> subFormViews = mApprovalEditor.getSubFormViews();
            subFormCount = 0;
            // Each sub-form commit that returns true is counted. onAttachmentUploadSuccess
            // decrements this count once for each reported event.
            for (SubFormView view: subFormViews) {
                boolean needSave = view.commit();
                if (needSave) {
                    subFormCount++;
                }
            }

            // attachTransaction runs before the check, so uploads start even when sub-forms are
            // pending. The post then waits for both counters.
            if(!attachTransaction() && subFormCount == 0) {
                commit();
            }
        } else {
            mTvConfirm.updateState(1);
            hideSubmitDialog();
        }
    }

    // Queues one upload per attachment across all attachment fields and starts them. It returns
    // true when at least one field had attachments, meaning onUploadComplete will trigger the
    // post. Example: two fields holding 2 and 0 attachments give mAttachmentCount 2, posted flags
    // true and false, and a return of true.
    private boolean attachTransaction() {
        /**
         *  需要进行多个附件上传， 都上传完成之后再进行reqeust的请求，这里维护一个集合来
         *  维护登记用户上传文件的结果
         */
        List<Boolean> attachPosted = new ArrayList<>();
        // All per-submission state is reset, so results from an earlier attempt are not mixed into
        // a resubmission.
        mAttachments.clear();
        mAttachMap.clear();
        mFileNames.clear();
        mUploadRequestList.clear();
        mPostUri = null;
        mAttachmentCount = 0;
        for(int i = 0, size = mApprovalEditor.getEditAttachmentses().size(); i < size;i++) {
            EditAttachments attachments = mApprovalEditor.getEditAttachmentses().get(i);
            ArrayList<AttachmentDTO> attachmentDTOs = attachments.getAttachments();
            if (CollectionUtils.isNotEmpty(attachmentDTOs)) {
                mAttachmentCount += attachmentDTOs.size();
                for (AttachmentDTO attachment: attachmentDTOs) {
                    // The random request id is the key that links the callback's request back to
                    // its attachment and file name in the two maps.
                    int requestId = UUID.randomUUID().hashCode();
                    String path = attachment.getContentUri();
                    UploadRequest uploadRequest = new UploadRequest(ApprovalActivity.this, path, this);
                    uploadRequest.setNeedCompress(attachments.isNeedCompress());
                    uploadRequest.setId(requestId);
                    mAttachMap.put(requestId, attachment);
                    File file = new File(path);
                    mFileNames.put(requestId, file.getName());
                    mUploadRequestList.add(uploadRequest);
                }
                // One queued request is started after each non-empty field is queued. With two
                // such fields, two uploads run at once, each chaining further requests as it
                // completes.
                attachPosted.add(true);
                if (mUploadRequestList.size() > 0) {
                    UploadRequest uploadRequest = mUploadRequestList.remove(0);
                    uploadRequest.call();
                }

            } else {
                attachPosted.add(false);
            }
        }
        return attachPosted.contains(true);
    }

    // Posts the collected field values with the same owner and source identity as the template
    // request, plus the current workbench organization id. The result arrives in onRestComplete or
    // onRestError under REST_ID_POST_APPROVAL_FORM.
    private void commit() {
        PostGeneralFormValCommand cmd = new PostGeneralFormValCommand();
        cmd.setNamespaceId(999979);
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerId(mOwnerId);
        cmd.setSourceType(mSourceType);
        cmd.setSourceId(mSourceId);
        List<PostApprovalFormItem> postApprovalFormValues = getFormInput();
        cmd.setValues(postApprovalFormValues);
        cmd.setCurrentOrganizationId(WorkbenchHelper.getOrgId());
        PostGeneralFormRequest request = new PostGeneralFormRequest(ApprovalActivity.this, cmd);
        request.setId(REST_ID_POST_APPROVAL_FORM);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Turns each editor view into one PostApprovalFormItem. The first matching instanceof branch
    // wins, and views that match no branch contribute nothing. Most branches read the field name
    // and type from the GeneralFormFieldDTO JSON stored in the view's tag.
    private List<PostApprovalFormItem> getFormInput() {
        List<PostApprovalFormItem> formValues = new ArrayList<>();
        List<EditView> editViews = mApprovalEditor.getEditViews();
        int size = editViews.size();
        for(int i = 0;i < size;i++) {
            EditView view = editViews.get(i);
            // Number, date-time and picker views share one shape: the view's string is wrapped in
            // a text value, serialized to JSON, and sent with the tag's field type.
            if(view instanceof EditNumberInput) {
                EditNumberInput editInput = (EditNumberInput) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem formValue = new PostApprovalFormItem();
                formValue.setFieldName(dto.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editInput.getString());
                formValue.setFieldValue(GsonHelper.toJson(value));
                formValue.setFieldType(dto.getFieldType());
                formValues.add(formValue);
            } else if(view instanceof EditNewDateTimePicker) {
                EditNewDateTimePicker editInput = (EditNewDateTimePicker) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem formValue = new PostApprovalFormItem();
                formValue.setFieldName(dto.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editInput.getString());
                formValue.setFieldValue(GsonHelper.toJson(value));
                formValue.setFieldType(dto.getFieldType());
                formValues.add(formValue);
            } else if(view instanceof EditPickerInput) {
                EditPickerInput editInput = (EditPickerInput) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem formValue = new PostApprovalFormItem();
                formValue.setFieldName(dto.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editInput.getString());
                formValue.setFieldValue(GsonHelper.toJson(value));
                formValue.setFieldType(dto.getFieldType());
                formValues.add(formValue);
            } else if (view instanceof SubFormView) {
                SubFormView editInput = (SubFormView) view;
                if (editInput.getForms() != null) {
                    GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem formValue = new PostApprovalFormItem();
                    formValue.setFieldName(dto.getFieldName());
                    PostApprovalFormSubformValue value = new PostApprovalFormSubformValue();
                    value.setForms(editInput.getForms());
                    formValue.setFieldValue(GsonHelper.toJson(value));
                    formValue.setFieldType(dto.getFieldType());
                    formValues.add(formValue);
                }
            }
            else if(view instanceof EditTextInput) {
                // A text field without a field name is skipped. The SOURCE_ID field takes mBizId
                // instead of the typed text, but only when mBizId is positive. The CUSTOM_DATA
                // field takes the raw meta object and a fixed single-line type, whatever the tag
                // says.
                EditTextInput editInput = (EditTextInput) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                String fieldName = dto.getFieldName();
                if(fieldName != null) {
                    PostApprovalFormItem formValue = new PostApprovalFormItem();
                    if(GeneralFormDataSourceType.SOURCE_ID.getCode().equalsIgnoreCase(fieldName) && mBizId > 0) {
                        formValue.setFieldName(fieldName);
                        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                        value.setText("" + mBizId);
                        formValue.setFieldValue(GsonHelper.toJson(value));
                        formValue.setFieldType(dto.getFieldType());
                    } else if (GeneralFormDataSourceType.CUSTOM_DATA.getCode().equalsIgnoreCase(fieldName)) {
                        formValue.setFieldName(GeneralFormDataSourceType.CUSTOM_DATA.getCode());
                        formValue.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
                        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                        value.setText(mMetaObject);
                        formValue.setFieldValue(GsonHelper.toJson(value));
                    } else {
                        formValue.setFieldName(fieldName);
                        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                        value.setText(editInput.getString());
                        formValue.setFieldValue(GsonHelper.toJson(value));
                        formValue.setFieldType(dto.getFieldType());
                    }
                    formValues.add(formValue);
                }
            } else if(view instanceof EditTextMultiLineInput) {
                EditTextMultiLineInput editInput = (EditTextMultiLineInput) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem formValue = new PostApprovalFormItem();
                formValue.setFieldName(dto.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editInput.getString());
                formValue.setFieldValue(GsonHelper.toJson(value));
                formValue.setFieldType(dto.getFieldType());
                formValues.add(formValue);
            } else if(view instanceof EditAttachments) {
                String tagName = ((EditAttachments) view).getTagName();
                PostApprovalFormImageValue value = new PostApprovalFormImageValue();
                value.setUris(new ArrayList<String>());
                for (AttachmentInfo info : mAttachments) {
                    if(!TextUtils.isEmpty(info.contentType) && info.targetFieldName.equals(tagName)) {
                        switch (FieldContentType.fromCode(info.contentType)) {
                            case IMAGE:
                                value.getUris().add(info.file.getUri());
                                break;
                            default:
                        }
                    }
                }
                PostApprovalFormItem formValue = new PostApprovalFormItem();
                formValue.setFieldName(tagName);
                formValue.setFieldValue(GsonHelper.toJson(value));
                formValue.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                formValues.add(formValue);
            } else if (view instanceof EditFile) {
                String tagName = ((EditFile) view).getTagName();
                PostApprovalFormFileValue value = new PostApprovalFormFileValue();
                value.setFiles(new ArrayList<PostApprovalFormFileDTO>());
                value.setUrls(new ArrayList<String>());
                for (UploadFileInfo info : ((EditFile) view).getUploadFileInfoList()) {
                    PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
                    file.setFileName(info.getFileName());
                    file.setUri(info.getUri());
                    value.getFiles().add(file);
                    value.getUrls().add(info.getUrl());
                }
                PostApprovalFormItem formValue = new PostApprovalFormItem();
                formValue.setFieldName(tagName);
                formValue.setFieldValue(GsonHelper.toJson(value));
                formValue.setFieldType(GeneralFormFieldType.FILE.getCode());
                formValues.add(formValue);
            } else if (view instanceof EditEnterpriseContact) {
                EditEnterpriseContact editInput = (EditEnterpriseContact) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormValue = new PostApprovalFormItem();
                postApprovalFormValue.setFieldName(dto.getFieldName());
                postApprovalFormValue.setFieldValue(editInput.getString());
                postApprovalFormValue.setFieldType(dto.getFieldType());
                formValues.add(postApprovalFormValue);
            } 
            else if (view instanceof EditAskForLeave) {
                EditAskForLeave editInput = (EditAskForLeave) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormValue = new PostApprovalFormItem();
                postApprovalFormValue.setFieldName(dto.getFieldName());
                postApprovalFormValue.setFieldValue(editInput.getString());
                postApprovalFormValue.setFieldType(dto.getFieldType());
                formValues.add(postApprovalFormValue);
            } else if (view instanceof EditOvertimeApproval) {
                EditOvertimeApproval editInput = (EditOvertimeApproval) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormValue = new PostApprovalFormItem();
                postApprovalFormValue.setFieldName(dto.getFieldName());
                postApprovalFormValue.setFieldValue(editInput.getString());
                postApprovalFormValue.setFieldType(dto.getFieldType());
                formValues.add(postApprovalFormValue);
            } else if (view instanceof EditAttendanceApproval) {
                EditAttendanceApproval editInput = (EditAttendanceApproval) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormValue = new PostApprovalFormItem();
                postApprovalFormValue.setFieldName(dto.getFieldName());
                postApprovalFormValue.setFieldValue(editInput.getString());
                postApprovalFormValue.setFieldType(dto.getFieldType());
                formValues.add(postApprovalFormValue);
            } else if (view instanceof EditPunchException) {
                EditPunchException editInput = (EditPunchException) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormValue = new PostApprovalFormItem();
                postApprovalFormValue.setFieldName(dto.getFieldName());
                postApprovalFormValue.setFieldValue(editInput.getString());
                postApprovalFormValue.setFieldType(dto.getFieldType());
                formValues.add(postApprovalFormValue);
            } else if (view instanceof RegularizationApproval) {
                RegularizationApproval editInput = (RegularizationApproval) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormValue = new PostApprovalFormItem();
                postApprovalFormValue.setFieldName(dto.getFieldName());
                postApprovalFormValue.setFieldValue(editInput.getString());
                postApprovalFormValue.setFieldType(dto.getFieldType());
                formValues.add(postApprovalFormValue);
            } else if (view instanceof DimissionApproval) {
                DimissionApproval editInput = (DimissionApproval) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormValue = new PostApprovalFormItem();
                postApprovalFormValue.setFieldName(dto.getFieldName());
                postApprovalFormValue.setFieldValue(editInput.getString());
                postApprovalFormValue.setFieldType(dto.getFieldType());
                formValues.add(postApprovalFormValue);
            } else if (view instanceof EditMultiSelectView) {
                EditMultiSelectView editInput = (EditMultiSelectView) view;
                GeneralFormFieldDTO dto = GsonHelper.fromJson(editInput.getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormValue = new PostApprovalFormItem();
                postApprovalFormValue.setFieldName(dto.getFieldName());
                postApprovalFormValue.setFieldValue(editInput.getString());
                postApprovalFormValue.setFieldType(dto.getFieldType());
                formValues.add(postApprovalFormValue);
            }

        }
        return formValues;
    }

    // Dispatches by request id. Every case returns true, so the base class does not handle
    // successful responses further.
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_GET_TEMPLATE_BY_APPROVAL_ID:
                GetTemplateBySourceIdRestResponse getTemplateResponse = (GetTemplateBySourceIdRestResponse) response;
                // The downloaded template replaces the cached one and is stored with the current
                // draft values before the fields are inflated from it.
                generalFormDTO = getTemplateResponse.getResponse();
                ApprovalCache.update(mActivity, getApiKey(), generalFormDTO, mFormValues);
                inflateLayout(generalFormDTO);
                break;
            // After a post, the screen closes only if the response contains a CUSTOM_DATA field.
            // Its value is tried first as router data with a URL and then as JSON holding a flow
            // case id. If no such field is returned, the button is reset and the screen stays
            // open.
            case REST_ID_POST_APPROVAL_FORM:
                mTvConfirm.updateState(1);
                hideSubmitDialog();
                PostGeneralFormRestResponse postTemplateResponse = (PostGeneralFormRestResponse) response;
                for (PostApprovalFormItem value : postTemplateResponse.getResponse().getValues()) {
                    if(value.getFieldName().equals(GeneralFormDataSourceType.CUSTOM_DATA.getCode())) {
                        // A non-empty URL in the router data is opened directly, and the flow-case
                        // branch is not tried.
                        RouterActionData data = GsonHelper.fromJson(value.getFieldValue(), RouterActionData.class);
                        if (null != data && !TextUtils.isEmpty(data.getUrl())) {
                            com.taltevo.android.router.Router.open(this, data.getUrl());
                        } else {
                            // The substring check guards the JSON parse. A value without the key
                            // opens nothing but still shows the toast and finishes.
                            String key = "flowCaseId";
                            if (value.getFieldValue().contains(key)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(value.getFieldValue());
                                    String flowCaseId = jsonObject.optString(key);
                                    // A null module id on the template is sent as 0 in the
                                    // workflow detail route, with the flow user type set to the
                                    // applier code.
                                    long moduleId = generalFormDTO.getModuleId() == null ? 0L : generalFormDTO.getModuleId();
                                    com.taltevo.android.router.Router.open(mActivity, "zl://workflow/detail?flowCaseId=" + flowCaseId + "&moduleId=" + moduleId
                                            + "&flowUserType=" + FlowUserType.APPLIER.getCode());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The success toast, the needSave reset and finish run inside the loop for
                        // each matching field. needSave is cleared so onPause drops the draft.
                        ToastManager.show(this, "提交成功！");
                        needSave = false;
                        finish();
                    }
                }
                break;
            // A reminder with a non-zero flag shows the two-button dialog, with null title or
            // content replaced by empty strings. A null flag counts as 0, so no dialog is shown.
            case CECHK_ARCHIVES_APPROVAL:
                if(response instanceof GetGeneralFormReminderRestResponse) {
                    GeneralFormReminderDTO reminderDto = ((GetGeneralFormReminderRestResponse) response).getResponse();
                    int flag = 0;
                    if(reminderDto != null) {
                        flag = reminderDto.getFlag() == null ? 0 : reminderDto.getFlag();
                        if(flag != 0) {
                            showDialog(TextUtils.isEmpty(reminderDto.getTitle()) ?
                                    "" : reminderDto.getTitle()
                                    ,(TextUtils.isEmpty(reminderDto.getContent())
                                            ? "" : reminderDto.getContent()));
                        }
                    }
                }
                break;
        }
        return true;
    }

    // Returns the screen to success when the template has form fields and to failed otherwise. If
    // the editor reports that it could not inflate the fields, the unsupported notice is shown
    // while the scene still turns to success.
    private void inflateLayout(GeneralFormDTO dto) {
        if(null != dto && null != dto.getFormFields()) {
            if(!mApprovalEditor.inflateLayout(mContentLayout, (dto == null ? null : dto.getFormFields()), this)) {
                mTvUnsupport.setVisibility(View.VISIBLE);
            }
            int titleSize = mApprovalEditor.getTitleSize();
            mApprovalEditor.setTitleSize(titleSize);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        }

    }

    // The template case sets the failed scene and then falls through into default. There, error
    // code 10001 switches to the empty scene, and handle becomes false so the error is reported as
    // unhandled. Post errors and reminder errors return true.
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        boolean handle = true;
        switch (request.getId()) {
            case REST_ID_GET_TEMPLATE_BY_APPROVAL_ID:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            default:
                if(errorCode == 10001) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                }
                handle = false;
                break;
            // Every post error resets the submit text and hides the progress dialog. Codes 20001
            // and 20002 show a single-button dialog that finishes the screen with needSave cleared
            // when dismissed, and notify the approval list through EventBus.
            case REST_ID_POST_APPROVAL_FORM:
                mTvConfirm.updateState(1);
                hideSubmitDialog();
                if (errorCode == 20001 || errorCode == 20002) {
                    mTvConfirm.updateState(1);
                    hideSubmitDialog();
                    showDialog("无法申请"
                            ,errorDescription
                            ,"知道了");
                    EventBus.getDefault().post(new ApprovalListChangedEvent());
                } else if (errorCode == 10035) {
                    //防止没保存的数据在提交时失败时清空掉
                    Map<String, String> formValues = mApprovalEditor.getFormValues();
                    // For 10035 the draft is read from the editor before the views are removed.
                    // The editor is cleared, given the saved values and re-inflated from the last
                    // template, so the user's input survives the rebuild.
                    mContentLayout.removeAllViews();
                    mApprovalEditor.clear();
                    mApprovalEditor.setFormValues(formValues);
                    inflateLayout(generalFormDTO);
                    ToastManager.showToastLong(this, "假期余额不足");
                } else if (errorCode == 10034) {
                    ToastManager.showToastLong(this, "该请假类型未开启");
                } else {
                    commitFail(errorDescription);
                }
                break;
            case CECHK_ARCHIVES_APPROVAL:
                break;
        }
        return handle;
    }

    // A post request that ends in the QUIT state is reported with the default failure message.
    // Other requests and states are ignored.
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case REST_ID_POST_APPROVAL_FORM:
                        commitFail(null);
                        break;
                }
                break;
        }
    }

    // Handles one finished attachment upload. It starts the next queued request, decrements the
    // outstanding count, records the upload result for getFormInput, and posts the form once no
    // attachment or sub-form work remains.
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (mAttachMap == null) {
            return;
        }
        // Responses whose request id is not in the map are ignored, so they neither change the
        // count nor trigger a post.
        if (mAttachMap.containsKey(request.getId())) {
            if (mUploadRequestList.size() > 0) {
                UploadRequest uploadRequest = mUploadRequestList.remove(0);
                uploadRequest.call();
            }
            // The next upload starts before the current result is recorded. The queue is shared
            // across all attachment fields.
            synchronized (this) {
                mAttachmentCount--;
            }
            // The attachment's metadata becomes the target field name, and getFormInput compares
            // it with each attachment field's tag name.
            AttachmentInfo attachmentInfo = new AttachmentInfo();
            attachmentInfo.targetFieldName = mAttachMap.get(request.getId()).getMetadata();
            attachmentInfo.contentType = mAttachMap.get(request.getId()).getContentType();
            attachmentInfo.file.setUri(response.getResponse().getUri());
            attachmentInfo.file.setFileName(mFileNames.get(request.getId()));
            attachmentInfo.url = response.getResponse().getUrl();
            mAttachments.add(attachmentInfo);
            boolean isPostUri = mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.IMAGE.getCode()) ||
                    mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.FILE.getCode());
            if(mPostUri == null && isPostUri) {
                mPostUri = response.getResponse().getUri();
            }

            // Example: with 3 uploads and 1 pending sub-form, the third upload completion brings
            // mAttachmentCount to 0. No post happens until onAttachmentUploadSuccess brings
            // subFormCount to 0, and that handler then posts.
            if(mAttachmentCount == 0 && subFormCount == 0) {
                commit();
            }
        }
    }

    // A failed upload only reports failure. The remaining queued uploads are not started here, and
    // the next confirm rebuilds the queue from scratch.
    @Override
    public void onUploadFailed(UploadRequest request, String errorDescription) {
        commitFail(null);
    }

    // Child editors call this to start an activity for a result. The listener is stored first, so
    // the result of the started activity reaches it through onActivityResult.
    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        mOnRequestListener = listener;
        // Permissions are requested when storage or camera is missing. In that case the intent is
        // not started, and mOnRequestListener stays set.
        if (!PermissionUtils.hasPermissionForStorage(this) || !PermissionUtils.hasPermissionForCamera(this)) {
            String[] permissions = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"
            };
            PermissionUtils.requestPermissions(this, permissions, 1);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    // Pending REST requests are cancelled by this activity's string tag before teardown. The
    // EventBus subscription and the data-pool registration made under the same string are
    // released.
    @Override
    protected void onDestroy() {
        RestRequestManager.cancelAll(this.toString());
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DataPoolHelper.unRegister(mActivity.toString());
    }

    // Receives sub-form upload results on the main thread. Each success decrements subFormCount
    // and posts the form when both counters are zero. A failure shows the default failure message.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentUploadSuccess(AttachmentUploadSuccessEvent event) {
        if (event != null && !isFinishing() && event.isSuccess) {
            synchronized (this) {
                subFormCount--;
            }

            if(mAttachmentCount == 0 && subFormCount == 0) {
                commit();
            }
        } else if (!event.isSuccess){
            commitFail(null);
        }
    }


    // Puts the screen back into an editable state after a failed submission. The submit text
    // returns to state 1, the progress dialog closes, and the given description or a default
    // message is shown.
    public void commitFail(String errorDescription) {
        mTvConfirm.updateState(1);
        hideSubmitDialog();
        ToastManager.show(mActivity, Utils.isNullString(errorDescription) ? "提交失败,请稍后重试。" : errorDescription);
    }

    // Saves the draft on every pause, keyed by the same API key and paired with whatever template
    // is cached. When needSave is false, an empty map replaces the stored values, so the next
    // launch starts blank.
    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInputFromWindow();
        String apiKey = getApiKey();
        if (needSave) {
            Map<String, String> values = mApprovalEditor.getFormValues();
            ApprovalCache.update(mActivity,
                    apiKey,
                    ApprovalCache.queryTemplate(mActivity, apiKey),
                    values);
        } else {
            //这时候清除掉formValues里面的值
            ApprovalCache.update(mActivity,
                    apiKey,
                    ApprovalCache.queryTemplate(mActivity, apiKey),
                    new HashMap<String, String>());
        }

    }

    // The progress dialog is created lazily and reused across submissions. It cannot be closed by
    // touching outside, and the key listener consumes back presses, so it closes only through
    // hideSubmitDialog.
    private void showSubmitDialog() {
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在提交数据");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        mProgressDialog.show();
    }

    private void hideSubmitDialog() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }
    
    // Non-cancelable notice with one button. Any dismissal clears needSave and finishes the
    // activity, so the draft is discarded.
    private Dialog showDialog(String title, String content, String cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(content);
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                needSave = false;
                finish();
            }
        });

        return builder.show();
    }

    // Two-button prompt used for the reminder. Cancel closes the screen with needSave unchanged,
    // so onPause still caches the draft. Confirm only dismisses the prompt and lets the user
    // continue filling in the form.
    private Dialog showDialog(String title, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(content);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        return builder.show();
    }

    // Result of one finished attachment upload. It holds the field it belongs to, its content
    // type, and the server URI, file name and URL. The file DTO is created in the constructor, so
    // onUploadComplete can set its fields directly.
    public static class AttachmentInfo {
        public String targetFieldName;
        public PostApprovalFormFileDTO file;
        public String url;
        public String contentType;
        public AttachmentInfo() {
            file = new PostApprovalFormFileDTO();
        }
    }
}
