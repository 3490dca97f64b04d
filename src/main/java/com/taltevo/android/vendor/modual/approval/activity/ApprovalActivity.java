/*
 * Shows a server-defined form, lets the user fill it in, and submits it. On creation it reads the
 * intent extras into source and owner fields, builds the views and an ApprovalEditor, and loads
 * cached field values. It then gets the template, from the network or from the cache when offline,
 * and inflates its fields into the content layout. Confirming validates the editor, commits
 * sub-forms and starts attachment uploads; mAttachmentCount and subFormCount count the outstanding
 * work, and commit() posts the form from whichever callback brings both to zero. Field values are
 * written back to ApprovalCache on pause unless needSave has been cleared by a discard or a
 * successful submit.
 */
package com.taltevo.android.vendor.modual.approval.activity;

import android.app.Activity;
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
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.approval.ApprovalEditor;
import com.taltevo.android.vendor.modual.approval.event.AttachmentUploadSuccess;
import com.taltevo.android.vendor.modual.approval.rest.GetTemplateBySourceIdRequest;
import com.taltevo.android.vendor.modual.approval.rest.PostGeneralFormRequest;
import com.taltevo.android.vendor.modual.approval.view.SubFormView;
import com.taltevo.android.vendor.modual.enterprisesettled.util.BuildingUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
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
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.general_approval.GetTemplateBySourceIdCommand;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.taltevo.rest.general_approval.PostGeneralFormCommand;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;
import com.taltevo.rest.user.FieldContentType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A modular form, the bill page corresponding to the form ID
 */
@Router(value = "approval/create", longParams = {"approvalId", "sourceId"})
public class ApprovalActivity extends BaseFragmentActivity implements OnRequest, RestCallback, UploadRestCallback,
        UiSceneView.OnUiSceneRetryListener {

    // Extra keys read by parseArguments. The presence of an approvalId extra selects the
    // general-approval branch, and in that branch the sourceId extra is stored as the business id
    // (mBizId) rather than the source id.
    public static final String KEY_APPROVAL_ID = "approvalId";
    public static final String KEY_SOURCE_ID = "sourceId";

    // Extra keys used only by the form/create entry path. ownerId is read as a long and the others
    // as strings, matching the Router annotation on actionActivity.
    public static final String KEY_SOURCE_TYPE = "sourceType";
    public static final String KEY_OWNER_ID = "ownerId";
    public static final String KEY_OWNER_TYPE = "ownerType";
    public static final String KEY_DISPLAY_NAME = "displayName";
    public static final String KEY_META_OBJECT = "metaObject";

    // Request ids that onRestComplete, onRestError and onRestStateChanged switch on, so the two
    // values must stay distinct. Upload requests use random UUID hash keys as their ids instead.
    private static final int REST_ID_GET_TEMPLATE_BY_APPROVAL_ID = 1000;
    private static final int REST_ID_POST_APPROVAL_FORM           = 1001;

    // Set to this in parseArguments, so it stays null until onCreate reaches that call; initViews
    // and all later code depend on it.
    private Activity mActivity;
    private Bundle mBundle;
    // Listener stored by the last onRequest call. onActivityResult forwards one result to it and
    // then clears it, so each request gets at most one result.
    private OnRequest.OnRequestListener mOnRequestListener;

    private String mSourceType;
    private Long mOwnerId;
    private String mOwnerType;
    // Both default to zero. In the approval branch mSourceId holds the approvalId extra and mBizId
    // the sourceId extra; an mBizId above zero makes getFormInput send it as the source-id field
    // value.
    private Long mSourceId = 0L;
    private String mActionBarTitle;
    private Long mBizId = 0L;
    // Raw JSON string from the metaObject extra. It is parsed once for the lease names and also
    // sent verbatim as the custom-data field text.
    private String mMetaObject;

    private FrameLayout mContainer;
    private LinearLayout mContentLayout;
    private FrameLayout mContentContainer;
    private LinearLayout mLlConfirmContainer;
    private SubmitTextView mTvConfirm;
    private TextView mTvUnsupport;

    private int mAttachmentCount = 0; //需要上传的附件数量
    // Maps each upload request id to the attachment it carries, so onUploadComplete can recover
    // the target field (from the metadata) and the content type of the finished upload.
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<Integer, AttachmentDTO>();
    private List<AttachmentInfo> mAttachments = new ArrayList<AttachmentInfo>(); // 存放附件传回来的uri
    // Original file names keyed by the same request id, taken from the last path segment of each
    // content URI.
    private Map<Integer, String> mFileNames = new HashMap<>();
    // URI of the first uploaded image or file; reset to null before each submission attempt.
    private String mPostUri = null;

    private ApprovalEditor mApprovalEditor;

    // Loaded from ApprovalCache in initData and written back with the template when the template
    // response refreshes the cache.
    private Map<String, String> mFormValues; // 表单提交控件的值

    // Number of sub-forms whose commit returned true and whose success event is still awaited;
    // reset to zero on every confirm.
    private int subFormCount = 0;
    private ProgressDialog mProgressDialog;

    // Selects what onPause stores: the editor's current values, or an empty map once a discard is
    // confirmed or a submit succeeds, so a finished or abandoned draft is not restored.
    private boolean needSave = true;
    private UiSceneView mUiSceneView;

    // Copies every extra from the given bundle into an explicit intent for this activity, so
    // callers must put the keys declared above into the bundle.
    @Router(value = "form/create", longParams = {"sourceId", "ownerId"},
            stringParams = {"sourceType", "ownerType", "displayName", "metaObject"})
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ApprovalActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // Retrying from the failure scene repeats the whole template load, including the cache
    // fallback when offline.
    @Override
    public void onUiSceneRetry() {
        getCustomRequestTemplate();
    }

    // Result of one finished upload: the field it belongs to (from the attachment metadata), its
    // content type, the server URI and file name in file, and the download url.
    public static class AttachmentInfo {
        public String contentType;
        public String targetFieldName;
        public String url;
        public PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
    }

    // The order of steps matters. parseArguments sets mActivity, mSourceType and mBundle, which
    // initViews passes to ApprovalEditor; initData needs that editor and the source fields to
    // build the cache key. Registering with EventBus first lets sub-form upload events arrive, and
    // the isRegistered check prevents a second registration.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        parseArguments();

        initViews();
        initListeners();

        initData();
    }

    // Cached values are handed to the editor before any template load, so they are already in
    // place when inflateLayout later builds the fields.
    private void initData(){
        // 读取缓存
        mFormValues = ApprovalCache.queryFormValues(mActivity, getApiKey());
        mApprovalEditor.setFormValues(mFormValues);

        getCustomRequestTemplate();
    }

    // Two entry modes share this activity: approval/create passes approvalId and sourceId, while
    // form/create passes the source, owner and display fields. mBundle must be non-null, because
    // getExtras returns null for an intent without extras and mBundle.get would then throw.
    private void parseArguments() {

        mActivity = this;
        Intent intent = getIntent();
        mBundle = intent.getExtras();

        // get returns non-null whenever the key was put, so even an approvalId of zero selects
        // this branch. Owner id and owner type stay null in this mode.
        if (null != mBundle.get(KEY_APPROVAL_ID)){
            mSourceType = GeneralFormSourceType.GENERAL_APPROVE.getCode();

            mSourceId = mBundle.getLong(KEY_APPROVAL_ID, 0L);
            mBizId = mBundle.getLong(KEY_SOURCE_ID, 0L);
        } else{
            mSourceType = mBundle.getString(KEY_SOURCE_TYPE);
            // getLong returns the default zero when the key is missing, and autoboxing stores it
            // as a Long.
            mOwnerId = mBundle.getLong(KEY_OWNER_ID, 0);
            mOwnerType = mBundle.getString(KEY_OWNER_TYPE);
            mSourceId = mBundle.getLong(KEY_SOURCE_ID, 0);
            mActionBarTitle = mBundle.getString(KEY_DISPLAY_NAME);
            mMetaObject = mBundle.getString(KEY_META_OBJECT);

            // The meta object is parsed only for the three lease name entries, and optString
            // yields an empty string for a missing key. Malformed JSON is logged and none of the
            // names are saved.
            if (!Utils.isNullString(mMetaObject)) {
                try {
                    JSONObject jsonObject = new JSONObject(mMetaObject);
                    String projectName = jsonObject.optString(GeneralFormDataSourceType.LEASE_PROJECT_NAME.getCode());
                    String buildingName = jsonObject.optString(GeneralFormDataSourceType.LEASE_PROMOTION_BUILDING.getCode());
                    String apartmentName = jsonObject.optString(GeneralFormDataSourceType.LEASE_PROMOTION_APARTMENT.getCode());
                    BuildingUtil.saveLeaseProjectName(this, projectName);
                    BuildingUtil.saveBuildingName(this, buildingName);
                    BuildingUtil.saveApartmentName(this, apartmentName);
                } catch (JSONException e){
                    e.printStackTrace();
                }

            }
        }

    }

    // The UiSceneView wraps mContentContainer and is added to mContainer, so its loading, failure
    // and empty scenes can stand in for the form. The title is set only when a display name was
    // supplied.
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

        mApprovalEditor = new ApprovalEditor(this, 5, mSourceType, mBundle);

        mUiSceneView = new UiSceneView(mActivity, mContentContainer);
        mContainer.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);
    }

    // Both views share mMildClickListener, but only confirm_container has a case there; clicks on
    // the unsupported notice fall to the default case and do nothing.
    private void initListeners() {
        mLlConfirmContainer.setOnClickListener(mMildClickListener);
        mTvUnsupport.setOnClickListener(mMildClickListener);
    }

    // A pending listener from onRequest takes the result instead of the superclass. It is cleared
    // afterwards so a later, unrelated result does not reach it.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != mOnRequestListener) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Sends the home button through the same onBack checks as the hardware back key.
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == android.R.id.home) {
            onBack();
            handled = true;
        } else {
            handled = super.onOptionsItemMildSelected(item);
        }
        return handled;
    }

    // super is never called, so leaving the screen depends entirely on onBack calling finish.
    @Override
    public void onBackPressed() {
        onBack();
    }

    // First closes any open picker, both in the top-level editor and in every sub-form editor; if
    // any picker was open, the back press only closes it. Otherwise the activity finishes directly
    // on the empty scene or with an empty editor, and asks for confirmation before discarding a
    // non-empty form.
    private void onBack() {
        List<SubFormView> subFormViews = mApprovalEditor.getSubFormViews();
        List<EditPickerInput> editPickerInputs = mApprovalEditor.getEditPickerInputs();
        boolean isShow = false;
        for (EditPickerInput editPickerInput: editPickerInputs) {
            if (editPickerInput.isShow()) {
                isShow = true;
                editPickerInput.hide();
            }
        }

        for (SubFormView subFormView: subFormViews) {
            List<ApprovalEditor> approvalEditors = subFormView.getApprovalEditors();
            for (ApprovalEditor approvalEditor: approvalEditors) {
                List<EditPickerInput> epis = approvalEditor.getEditPickerInputs();
                for (EditPickerInput epi: epis) {
                    if (epi.isShow()) {
                        isShow = true;
                        epi.hide();
                    }
                }
            }
        }

        // Example: with one picker open inside a sub-form, isShow becomes true, the picker hides,
        // and the activity stays open.
        if (!isShow){
            if (mUiSceneView.getCurrentUiScene() == UiSceneView.UiScene.EMPTY){
                finish();
            }else if (!mApprovalEditor.isEmpty()) {
                // Confirming clears needSave before finish, so onPause stores an empty map instead
                // of the abandoned values; cancelling leaves the form open.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.prompt_dialog_title)
                        .setMessage(R.string.dialog_msg_give_up_edit)
                        .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                needSave = false;
                                finish();
                            }
                        }).create();
                alertDialog.show();
            } else {
                finish();
            }
        }
    }

    // Focus moves to the confirm text and the keyboard is hidden before confirm runs, so the field
    // being edited loses focus first.
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_container:
                    mTvConfirm.requestFocus();
                    hideSoftInputFromWindow();
                    confirm();
                    break;
                default:
                    break;
            }
        }
    };



    // Builds a template request only to read its api key, which names the cache entry for both the
    // template and the saved values. Unlike the command in getCustomRequestTemplate, the owner
    // type and id here come from the current community, not from mOwnerType and mOwnerId.
    private String getApiKey(){
        GetTemplateBySourceIdCommand command = new GetTemplateBySourceIdCommand();
        command.setNamespaceId(999979);
        command.setOwnerType(EntityType.COMMUNITY.getCode());
        command.setOwnerId(EntityHelper.getCurrentCommunityId());
        command.setSourceType(mSourceType);
        command.setSourceId(mSourceId);
        GetTemplateBySourceIdRequest request = new GetTemplateBySourceIdRequest(this, command);
        return request.getApiKey();
    }

    // Shows the loading scene. Offline, it falls back to the cached template and shows the failure
    // scene when that template or its fields are missing. Online, it always fetches a fresh
    // template, and onRestComplete both refreshes the cache and inflates the layout.
    private void getCustomRequestTemplate() {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        // The cache is read even when online, but only the offline branch uses it.
        GeneralFormDTO generalFormDTO = ApprovalCache.queryTemplate(mActivity, getApiKey());
        if (!NetHelper.isNetworkConnected(mActivity)) {
            if (null != generalFormDTO && null != generalFormDTO.getFormFields()) {
                inflateLayout(generalFormDTO);
            } else {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            }

        } else {
            GetTemplateBySourceIdCommand command = new GetTemplateBySourceIdCommand();
            command.setNamespaceId(999979);
            command.setOwnerType(mOwnerType);

            command.setOwnerId(mOwnerId);
            command.setSourceType(mSourceType);
            command.setSourceId(mSourceId);
            GetTemplateBySourceIdRequest request = new GetTemplateBySourceIdRequest(this, command);
            request.setId(REST_ID_GET_TEMPLATE_BY_APPROVAL_ID);
            request.setRestCallback(this);
            executeRequest(request.call());
        }

    }

    // Puts the button into its submitting state and shows the blocking dialog before validation;
    // an invalid form restores both. A valid form starts sub-form commits and attachment uploads.
    // commit runs here only when neither has anything pending; otherwise the last upload callback
    // or sub-form event triggers it.
    private void confirm() {

        mTvConfirm.updateState(2);
        showSubmitDialog();
        if (mApprovalEditor.checkValid()) {
            List<SubFormView> subFormViews = mApprovalEditor.getSubFormViews();
            // Reset so a count from an earlier attempt does not carry over.
            subFormCount = 0;
            boolean commit;
            for (SubFormView subFormView: subFormViews) {
                // Only sub-forms whose commit returns true are counted, and
                // onAttachmentUploadSuccess waits for one success event per counted sub-form.
                commit = subFormView.commit();
                if (commit) {
                    subFormCount++;
                }
            }
            // attachTransaction sits first in the condition, so it runs even when sub-forms are
            // pending; it starts the uploads and sets mAttachmentCount. Example: two attachments
            // and one committed sub-form give a count of 2 and subFormCount 1, so commit waits for
            // three callbacks.
            if (!attachTransaction() && subFormCount == 0) {
                commit();
            }
        } else {
            mTvConfirm.updateState(1);
            hideSubmitDialog();
        }

    }

    /**
     * 有附件需要上传，返回true，没有，返回false
     */
    private boolean attachTransaction(){
        // Resets all upload state from any earlier attempt, then starts one compressed upload for
        // every attachment in every attachment field. Each field adds its full attachment count
        // before its uploads start.
        List<Boolean> hasAttachments = new ArrayList<>();
        mAttachments.clear();
        mAttachMap.clear();
        mFileNames.clear();
        mPostUri = null;
        mAttachmentCount = 0;
        for (int i = 0; i < mApprovalEditor.getEditAttachmentses().size(); i++){
            EditAttachments editAttachments = mApprovalEditor.getEditAttachmentses().get(i);

                ArrayList<AttachmentDTO> attachmentDTOs = editAttachments.getAttachments();

                if (CollectionUtils.isNotEmpty(attachmentDTOs)) {
                    mAttachmentCount += attachmentDTOs.size();
                    for (AttachmentDTO attach : attachmentDTOs) {
                        // The hash of a random UUID serves as both the map key and the request id,
                        // so onUploadComplete can match its callback to this attachment and file
                        // name.
                        int key = UUID.randomUUID().hashCode();
                        String contentUri = attach.getContentUri();
                        UploadRequest request = new UploadRequest(this, contentUri, this);
                        request.setNeedCompress(true);
                        request.setId(key);
                        mAttachMap.put(key, attach);
                        // File is used only to take the last path segment of the content URI as
                        // the name; no file is opened here.
                        File file = new File(contentUri);
                        mFileNames.put(key, file.getName());
                        request.call();
                    }
                    hasAttachments.add(true);
                } else {
                    hasAttachments.add(false);
                }
        }

        // True when any attachment field held at least one attachment. An editor without
        // attachment fields returns false.
        return hasAttachments.contains(true);
    }

    // Posts all collected values with the same source and owner data as the template fetch, plus
    // the current organization id. Callers invoke it only when no upload or sub-form commit is
    // still pending.
    private void commit() {
        PostGeneralFormCommand command = new PostGeneralFormCommand();
        command.setNamespaceId(999979);
        command.setOwnerType(mOwnerType);
        command.setOwnerId(mOwnerId);
        command.setSourceType(mSourceType);
        command.setSourceId(mSourceId);
        command.setValues(getFormInput());
        command.setCurrentOrganizationId(EntityHelper.getEntityContextId());
        PostGeneralFormRequest request = new PostGeneralFormRequest(this, command);
        request.setId(REST_ID_POST_APPROVAL_FORM);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // Turns each top-level edit view into one PostApprovalFormItem, in view order. Most kinds read
    // their field name and type from the JSON field description stored in the view's tag.
    // Text-like fields wrap their string in a text-value JSON, while contact, leave, attendance
    // and punch fields send getString directly as the value. Views of any other kind add nothing.
    private List<PostApprovalFormItem> getFormInput() {
        List<PostApprovalFormItem> formItems = new ArrayList<>();
        List<EditView> editViews = mApprovalEditor.getEditViews();
        int size = editViews.size();
        for (int i = 0; i < size; i++) {
            EditView editView = editViews.get(i);

            // Order matters in this instanceof chain: if one of these classes extended another
            // listed earlier, its own branch would never be reached.
            if (editView instanceof EditNumberInput) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditNumberInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                formItems.add(item);
            }
            else if (editView instanceof EditNewDateTimePicker) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditNewDateTimePicker) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                formItems.add(item);
            }  else if (editView instanceof EditPickerInput) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditPickerInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                formItems.add(item);
            } else if (editView instanceof SubFormView) {
                // 没有子表单数据时不生成formItem
                SubFormView subFormView = (SubFormView) editView;
                // The forms list is passed through unchanged inside a subform-value JSON.
                if (subFormView.getForms() != null) {
                    GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(subFormView.getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(fieldDTO.getFieldName());
                    PostApprovalFormSubformValue value = new PostApprovalFormSubformValue();
                    value.setForms(subFormView.getForms());
                    item.setFieldValue(GsonHelper.toJson(value));
                    item.setFieldType(fieldDTO.getFieldType());
                    formItems.add(item);
                }
            } else if (editView instanceof EditTextInput) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditTextInput) editView).getTag(), GeneralFormFieldDTO.class);
                String fieldName = fieldDTO.getFieldName();
                // A text field whose description has no name is dropped entirely.
                if (fieldName != null) {
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    // The source-id field sends mBizId instead of the typed text, but only when
                    // mBizId is above zero; otherwise it falls through to the plain branch below.
                    // Example: approvalId 7 with sourceId 42 sends the text 42.
                    if (GeneralFormDataSourceType.SOURCE_ID.getCode().equalsIgnoreCase(fieldName) && mBizId > 0) {
                        item.setFieldName(fieldName);
                        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                        value.setText(mBizId + "");
                        item.setFieldValue(GsonHelper.toJson(value));
                        item.setFieldType(fieldDTO.getFieldType());
                    } else if (GeneralFormDataSourceType.CUSTOM_DATA.getCode().equalsIgnoreCase(fieldName)) {

                        // The custom-data field always sends the raw meta object string, typed as
                        // single-line text whatever its declared type; mMetaObject is null in the
                        // approval entry mode.
                        item.setFieldName(GeneralFormDataSourceType.CUSTOM_DATA.getCode());
                        item.setFieldType(GeneralFormFieldType.SINGLE_LINE_TEXT.getCode());
                        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                        value.setText(mMetaObject);
                        item.setFieldValue(GsonHelper.toJson(value));

                    }else {
                        item.setFieldName(fieldName);
                        PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                        value.setText(editView.getString());
                        item.setFieldValue(GsonHelper.toJson(value));
                        item.setFieldType(fieldDTO.getFieldType());
                    }
                    formItems.add(item);
                }
            } else if (editView instanceof EditTextMultiLineInput) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditTextMultiLineInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                formItems.add(item);
            } else if (editView instanceof EditAttachments) {
                // Image URIs come from uploads finished during this submission, matched by field
                // name. Entries without a content type or with a non-image type are skipped, and a
                // field with no matching uploads still sends an empty uri list.
                EditAttachments editAttachments = (EditAttachments) editView;
                String tagName = editAttachments.getTagName();
                PostApprovalFormImageValue postApprovalFormImageValue = new PostApprovalFormImageValue();
                postApprovalFormImageValue.setUris(new ArrayList<>());
                for (AttachmentInfo attachmentInfo : mAttachments) {
                    if (!TextUtils.isEmpty(attachmentInfo.contentType) && attachmentInfo.targetFieldName.equals(tagName)) {
                        switch (FieldContentType.fromCode(attachmentInfo.contentType)) {
                            case IMAGE:
                                postApprovalFormImageValue.getUris().add(attachmentInfo.file.getUri());
                                break;
                            default:
                                break;
                        }
                    }
                }
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tagName);
                item.setFieldValue(GsonHelper.toJson(postApprovalFormImageValue));
                item.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                formItems.add(item);
            } else if (editView instanceof EditFile) {
                // Files come from the view's own upload list rather than mAttachments, so each
                // entry already carries its uri, name and url. The files and urls lists are filled
                // in the same order.
                EditFile editFile = (EditFile) editView;
                String tagName = editFile.getTagName();
                PostApprovalFormFileValue postApprovalFormFileValue = new PostApprovalFormFileValue();
                postApprovalFormFileValue.setFiles(new ArrayList<>());
                postApprovalFormFileValue.setUrls(new ArrayList<>());
                ArrayList<UploadFileInfo> uploadFileInfoList = ((EditFile) editView).getUploadFileInfoList();
                for (UploadFileInfo uploadFileInfo : uploadFileInfoList) {
                    PostApprovalFormFileDTO postApprovalFormFileDTO = new PostApprovalFormFileDTO();
                    postApprovalFormFileDTO.setFileName(uploadFileInfo.getFileName());
                    postApprovalFormFileDTO.setUri(uploadFileInfo.getUri());
                    postApprovalFormFileValue.getFiles().add(postApprovalFormFileDTO);
                    postApprovalFormFileValue.getUrls().add(uploadFileInfo.getUrl());
                }
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(tagName);
                item.setFieldValue(GsonHelper.toJson(postApprovalFormFileValue));
                item.setFieldType(GeneralFormFieldType.FILE.getCode());
                formItems.add(item);
            } else if (editView instanceof EditEnterpriseContact) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditEnterpriseContact) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(fieldDTO.getFieldType());
                formItems.add(item);
            } else if (editView instanceof EditAskForLeave) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditAskForLeave) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(fieldDTO.getFieldType());
                formItems.add(item);
            } else if (editView instanceof EditAttendanceApproval) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditAttendanceApproval) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(fieldDTO.getFieldType());
                formItems.add(item);
            } else if (editView instanceof EditPunchException) {
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditPunchException) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                item.setFieldValue(editView.getString());
                item.setFieldType(fieldDTO.getFieldType());
                formItems.add(item);
            }
        }
        return formItems;
    }

    // The template response refreshes the cache and inflates the form. A submit response restores
    // the button, then searches the returned values for the custom-data field. A router URL in
    // that field is opened; failing that, a flowCaseId opens the workflow detail as applier. Once
    // the field is found, the activity shows a success toast, clears needSave and finishes. A
    // response without that field leaves the activity open.
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_GET_TEMPLATE_BY_APPROVAL_ID:
                GeneralFormDTO generalFormDTO = ((GetTemplateBySourceIdRestResponse) response).getResponse();
                // 更新缓存数据
                ApprovalCache.update(mActivity, getApiKey(), generalFormDTO, mFormValues);
                inflateLayout(generalFormDTO);

                break;
            case REST_ID_POST_APPROVAL_FORM:
                mTvConfirm.updateState(1);
                hideSubmitDialog();

                PostGeneralFormDTO postGeneralFormDTO = ((PostGeneralFormRestResponse) response).getResponse();

                // getValues is iterated directly, so the response must carry a values list.
                List<PostApprovalFormItem> values = postGeneralFormDTO.getValues();
                for (PostApprovalFormItem value: values){
                    if (value.getFieldName().equals(GeneralFormDataSourceType.CUSTOM_DATA.getCode())){
                        RouterActionData routerActionData = GsonHelper.fromJson(value.getFieldValue(), RouterActionData.class);
                        if (routerActionData != null && !TextUtils.isEmpty(routerActionData.getUrl())) {
                            com.taltevo.android.router.Router.open(ApprovalActivity.this, routerActionData.getUrl());
                        } else if (value.getFieldValue().contains("flowCaseId")){
                            try {
                                JSONObject jsonobject = new JSONObject(value.getFieldValue());
                                String flowCaseId = jsonobject.optString("flowCaseId");
                                com.taltevo.android.router.Router.open(mActivity, "zl://workflow/detail?flowCaseId="+flowCaseId+"&moduleId=0&flowUserType=" + FlowUserType.APPLIER.getCode());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        ToastManager.show(this, "提交成功！");
                        needSave = false;
                        finish();
                    }
                }
            default:
                break;
        }
        return true;
    }

    // Shows the failure scene when the template or its field list is missing. When the editor's
    // inflate returns false, the unsupported notice becomes visible, but the success scene is
    // shown either way. The title size is read and set back on the editor unchanged.
    private void inflateLayout(GeneralFormDTO generalFormDTO){
        if (generalFormDTO != null
                && generalFormDTO.getFormFields() != null) {
            if (!mApprovalEditor.inflateLayout(mContentLayout, generalFormDTO, this)){
                mTvUnsupport.setVisibility(View.VISIBLE);
            }
            int titleSize = mApprovalEditor.getTitleSize();
            mApprovalEditor.setTitleSize(titleSize);
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        }
    }

    // A template failure shows the failure scene; a submit failure restores the button, hides the
    // dialog and shows a toast. Error code 10001 then replaces the scene with EMPTY for either
    // request, which lets onBack finish without the discard prompt.
    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        switch (request.getId()) {
            case REST_ID_GET_TEMPLATE_BY_APPROVAL_ID:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            case REST_ID_POST_APPROVAL_FORM:
                mTvConfirm.updateState(1);
                hideSubmitDialog();
                commitFail();
                break;
            default:
                break;
        }
        if (errCode == 10001){
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
        return false;
    }

    // Only QUIT on a submit request is handled, and it is treated like a failed submit: the button
    // is restored, the dialog hidden and the failure toast shown.
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case REST_ID_POST_APPROVAL_FORM:
                        mTvConfirm.updateState(1);
                        hideSubmitDialog();
                        commitFail();
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    // Ignores uploads that the latest attachTransaction did not start, because it clears the map
    // on each attempt. For each finished upload it records an AttachmentInfo, keeps the first
    // image or file URI, and posts the form when this was the last pending upload and no sub-form
    // is pending.
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (null != mAttachMap && mAttachMap.containsKey(request.getId())) {
            // The decrement is synchronized on the activity, like the sub-form counter update in
            // onAttachmentUploadSuccess.
            synchronized (this) {
                mAttachmentCount--;
            }
            AttachmentInfo desc = new AttachmentInfo();
            desc.targetFieldName = mAttachMap.get(request.getId()).getMetadata();
            desc.contentType = mAttachMap.get(request.getId()).getContentType();
            desc.file.setUri(response.getResponse().getUri());
            desc.file.setFileName(mFileNames.get(request.getId()));
            desc.url = response.getResponse().getUrl();

            mAttachments.add(desc);

            boolean isImageOrFile = mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.IMAGE.getCode()) || mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.FILE.getCode());

            if (mPostUri == null && isImageOrFile) {
                mPostUri = response.getResponse().getUri();
            }

            // Example: with three uploads and no sub-forms, the third completion takes the count
            // from 1 to 0 and posts the form.
            if (mAttachmentCount == 0 && subFormCount == 0) {
                commit();
            }
        }
    }

    // A single failed upload ends the attempt for the user. The counters keep their values until
    // the next confirm resets them.
    @Override
    public void onUploadFailed(UploadRequest request, String errDesc) {
        mTvConfirm.updateState(1);
        hideSubmitDialog();
        commitFail();
    }

    // Editors call this to start a picker for a result. The listener is stored before the
    // permission check, so a later result still reaches it.
    @Override
    public void onRequest(OnRequest.OnRequestListener listener, Intent intent, int requestCode) {
        mOnRequestListener = listener;
        // Permissions are requested when either storage or camera is missing. In that case
        // the intent is not started, and the listener stays set.
        if (!PermissionUtils.hasPermissionForStorage(this) || !PermissionUtils.hasPermissionForCamera(this)) {
            PermissionUtils.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, null, null, 1);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    // Unregisters from EventBus and releases the data pool entry keyed by this activity's
    // toString.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        DataPoolHelper.unRegister(mActivity.toString());
    }

    // Each success event from a sub-form counts down one pending sub-form and may trigger commit,
    // as onUploadComplete does; a failure event aborts the attempt. Success events are ignored
    // once the activity is finishing, so no post is sent after leaving.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentUploadSuccess(AttachmentUploadSuccess event) {
        if (event != null && !isFinishing() && event.isSuccess) {
            synchronized (this) {
                subFormCount--;
            }
            if (mAttachmentCount == 0 && subFormCount == 0) {
                commit();
            }
        } else if (event != null && !event.isSuccess) {
            mTvConfirm.updateState(1);
            hideSubmitDialog();
            commitFail();
        }

    }


    /**
     * 提交失败提示
     */
    public void commitFail() {
        ToastManager.show(mActivity, "提交失败,请稍后重试.");
    }

    // Runs on every pause, including the one before finish, so the cache holds either the current
    // values or, after a discard or a successful submit, an empty map. The stored template is read
    // back and rewritten alongside the values, because update takes both.
    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInputFromWindow();

        // 写入缓存
        String apiKey = getApiKey();
        if (needSave){
            Map<String, String> formValues = mApprovalEditor.getFormValues();
            ApprovalCache.update(mActivity, apiKey, ApprovalCache.queryTemplate(mActivity, apiKey), formValues);
        }else {
            ApprovalCache.update(mActivity, apiKey, ApprovalCache.queryTemplate(mActivity, apiKey), new HashMap<String, String>());
        }
    }



    // Created once and reused. Touches outside the dialog and the back key cannot cancel it, so
    // only hideSubmitDialog closes it, on success, failure or invalid input.
    private void showSubmitDialog(){
        if (mProgressDialog == null){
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

    // Does nothing if the dialog was never created.
    private void hideSubmitDialog(){
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }

}
