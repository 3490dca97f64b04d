/*
 * Builds an application form from a template the server sends, then submits it. On create it reads
 * a JSON-encoded ServiceAllianceDTO and a type from the intent and asks the handler for the
 * template. The completion callback turns each field of a known content type into a text, image or
 * file editor and keeps each kind in its own list. Confirm validates every editor and uploads any
 * image attachments one request at a time. Once the pending count reaches zero, it posts the text
 * fields as a hand-built JSON object together with the attachment list. The isLoading flag and the
 * button state are set on submit and reset on success, upload failure, error or quit.
 */
package com.taltevo.android.vendor.modual.servicealliance;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.post.PostEditorOfDefault;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.user.FieldContentType;
import com.taltevo.rest.user.FieldDTO;
import com.taltevo.rest.user.FieldType;
import com.taltevo.rest.user.GetCustomRequestTemplateRestResponse;
import com.taltevo.rest.user.RequestAttachmentsDTO;
import com.taltevo.rest.user.RequestTemplateDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;

/**
 * Implements OnRequest so the editors can ask this activity to launch pickers for them, and
 * UploadRestCallback so it receives each attachment upload's outcome.
 */
public class ServiceAllianceApplyActivity extends BaseFragmentActivity implements OnRequest, UploadRestCallback {
    private static final String TAG = ServiceAllianceApplyActivity.class.getSimpleName();

    /**
     * Extra keys shared by actionActivity, which writes them, and parseArguments, which reads them
     * back.
     */
    private static final String EXTRA_NAME_DATA = "data";
    private static final String EXTRA_NAME_TYPE = "type";

    /**
     * Decoded from the "data" extra. loadData and commit dereference it, so it must be set before
     * either runs.
     */
    private ServiceAllianceDTO mServiceAllianceDTO;
    /**
     * Read with a default of 0 when the extra is absent, and passed unchanged to addCustomRequest.
     */
    private long mType;

    private LinearLayout mContentLayout;
    private PostEditorOfDefault mEditor;

    private EditTextInput mEditText;
    private EditVerticalDivider mEditVerticalDivider;
    private EditGapLine mEditGapLine;
    private EditAttachments mEditAttachments;
    private EditFile mEditFile;

    private SubmitTextView mTvConfirm;

    //输入框正在加载，防重复点击
    private boolean isLoading;

    /*-----------------上传附件功能所用字段----------------*/
    private int mAttachmentCount = 0;
    //记录所有的上传的图片
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    //保存所有附件完成后的上传path值，提交帖子时使用
    private List<RequestAttachmentsDTO> mAttachments = new ArrayList<>();
    /**
     * Holds the URI of the first IMAGE or FILE attachment whose upload completes.
     * attachTransaction and onUploadFailed reset it to null.
     */
    private String mPostUri = null;

    /**
     * data must be the JSON form of a ServiceAllianceDTO, since parseArguments decodes it with
     * GsonHelper into that class.
     */
    public static void actionActivity(Context context, String data, long type) {
        Intent intent = new Intent(context, ServiceAllianceApplyActivity.class);
        intent.putExtra(EXTRA_NAME_DATA, data);
        intent.putExtra(EXTRA_NAME_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views and the listener come first, parseArguments fills
        // mServiceAllianceDTO, and only then can loadData read its template type.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_alliance_apply);
        initView();
        initListener();
        parseArguments();
        loadData();
    }

    private void initView() {
        mContentLayout = (LinearLayout) findViewById(R.id.layout_content);
        mTvConfirm = (SubmitTextView) findViewById(R.id.tv_confirm);
        mEditor = new PostEditorOfDefault(this);
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(mMildClickListener);
    }

    private void parseArguments() {
        Intent intent = getIntent();
        String data = intent.getStringExtra(EXTRA_NAME_DATA);
        mServiceAllianceDTO = GsonHelper.fromJson(data, ServiceAllianceDTO.class);
        mType = intent.getLongExtra(EXTRA_NAME_TYPE, 0);
    }

    private void loadData() {
        mHandler.getCustomRequestTemplate(mServiceAllianceDTO.getTemplateType());
    }

    /**
     * Filled by the template callback, one entry per generated editor of each kind. upload
     * validates these lists and commit serialises them.
     */
    private List<EditTextInput> editTexts = new ArrayList<>();
    private List<EditAttachments> editAttachmentses = new ArrayList<>();
    private List<EditFile> editFiles = new ArrayList<>();

    /**
     * Validation stops at the first invalid editor: text inputs are checked first, then image
     * editors, then file editors. Nothing is sent unless all of them pass.
     */
    private void upload() {
        for (EditTextInput editText : editTexts) {
            if (!editText.checkValid()) {
                return;
            }
        }

        for (EditAttachments editAttachment : editAttachmentses) {
            if (!editAttachment.checkValid()) {
                return;
            }
        }

        for (EditFile editFile : editFiles) {
            if (!editFile.checkValid()) {
                return;
            }
        }
        // isLoading is set here and cleared on every ending path, so a second tap on confirm only
        // re-shows the progress dialog.
        showProgress(getString(R.string.uploading));
        mTvConfirm.updateState(2);
        isLoading = true;
        // When at least one image upload has started, commit is deferred until onUploadComplete
        // sees the pending count reach zero. Otherwise the form is posted at once.
        if (!attachTransaction()) {
            commit();
        }
    }

    /**
     * Each non-empty text input becomes one JSON member. For example, a NUMBER field "age" with
     * "12" and a STRING field "note" with "abc" give {"age":12,"note":"abc"}. Empty inputs are
     * left out.
     */
    private void commit() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (int i = 0, len = editTexts.size(); i < len; i++) {
            EditTextInput editText = editTexts.get(i);
            if (!TextUtils.isEmpty(editText.getString())) {
                // The tag holds the whole FieldDTO as JSON, written when the editor was built, so
                // its name and type are recovered here.
                FieldDTO fieldDTO = GsonHelper.fromJson(editText.getTag(), FieldDTO.class);
                if (FieldType.NUMBER.getCode().equals(fieldDTO.getFieldType())
                        || FieldType.DECIMAL.getCode().equals(fieldDTO.getFieldType())) {
                    // Number and decimal values that parse are written as bare JSON literals, so the
                    // server receives 12 rather than "12". Any other text goes through toJson, which
                    // quotes and escapes it.
                    sb.append("\"" + fieldDTO.getFieldName() + "\":" + toJsonNumber(editText.getString()) + ",");
                } else {
                    sb.append("\"" + fieldDTO.getFieldName() + "\":" + GsonHelper.toJson(editText.getString()) + ",");
                }
            }
        }
        // Only the comma after the last member is removed. If every input was empty there is no
        // comma, and the body is "{}".
        if (sb.toString().contains(",")) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        sb.append("}");

        // File entries are appended after the image entries that onUploadComplete added. Each one
        // takes its target field name from the editor's metadata, which is the field's display
        // name.
        for (int i = 0, len = editFiles.size(); i < len; i++) {
            EditFile editFile = editFiles.get(i);
            ArrayList<UploadFileInfo> uploadFileInfoList = editFile.getUploadFileInfoList();
            for (UploadFileInfo uploadFileInfo : uploadFileInfoList) {
                RequestAttachmentsDTO requestAttachmentsDTO = new RequestAttachmentsDTO();
                requestAttachmentsDTO.setFileName(uploadFileInfo.getFileName());
                requestAttachmentsDTO.setContentType(FieldContentType.FILE.getCode());
                requestAttachmentsDTO.setTargetFieldName(editFile.getMetaData());
                requestAttachmentsDTO.setContentUri(uploadFileInfo.getUri());
                mAttachments.add(requestAttachmentsDTO);
            }
        }

        // The template type, owner id, category id and id all come from the parsed DTO, while
        // "community" is passed as a fixed string.
        mHandler.addCustomRequest(
                sb.toString(),
                mServiceAllianceDTO.getTemplateType(),
                "community",
                mServiceAllianceDTO.getOwnerId(),
                mType,
                mServiceAllianceDTO.getCategoryId(),
                EntityHelper.getEntityContextId(),
                mServiceAllianceDTO.getId(),
                mAttachments
        );
    }

    /**
     * Requests are told apart by id: the 1000 branch builds the form from a template response, and
     * the 999 branch ends a successful submission.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1000: {
                RequestTemplateDTO requestTemplateDTO = ((GetCustomRequestTemplateRestResponse)response).getResponse();
                if (requestTemplateDTO != null) {
                    setTitle(requestTemplateDTO.getButtonTitle());
                }
                // A null template or an empty field list leaves the form with no editors. Only a
                // non-null template sets the title.
                if (requestTemplateDTO != null && org.apache.commons.collections.CollectionUtils.isNotEmpty(requestTemplateDTO.getDtos())) {
                    List<FieldDTO> fieldDTOs = requestTemplateDTO.getDtos();

                    for (int i = 0, len = fieldDTOs.size(); i < len; i++) {
                        FieldDTO fieldDTO = fieldDTOs.get(i);

                        String fieldContentType = fieldDTO.getFieldContentType();
                        // A content type this app does not know is skipped.
                        if (FieldContentType.fromCode(fieldContentType) != null) {
                            // Defaults apply when no prefill is found: empty content, and a hint
                            // taken from the field description.
                            String content = "";
                            String hint = "";
                            switch (FieldContentType.fromCode(fieldContentType)) {
                                case TEXT:
                                    // A dynamic field uses its description as a key to prefill
                                    // from the user cache: the nickname, the first phone number,
                                    // or the current community name. The hint then repeats that
                                    // content. An unmatched key leaves both empty.
                                    if (fieldDTO.getDynamicFlag() != null && fieldDTO.getDynamicFlag() != 0) {
                                        switch (fieldDTO.getFieldDesc()) {
                                            case "userName":
                                                if (UserCacheSupport.get(this) != null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
                                                    content = UserCacheSupport.get(this).getNickName();
                                                }
                                                break;
                                            case "mobile":
                                                if (UserCacheSupport.get(this) != null && CollectionUtils.isNotEmpty(UserCacheSupport.get(this).getPhones())) {
                                                    content = UserCacheSupport.get(this).getPhones().get(0);
                                                }
                                                break;
                                            case "organizationName":
                                                content = EntityHelper.getCurrentCommunityName();
                                                break;
                                        }
                                        hint = content;
                                    } else {
                                        hint = fieldDTO.getFieldDesc();
                                    }

                                    // The editor's index is i, the field's position in the
                                    // template, so skipped unknown fields leave gaps in the
                                    // numbering.
                                    mEditText = new EditTextInput(i, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), fieldDTO.getFieldDisplayName(), hint, content, isRequired(fieldDTO.getRequiredFlag()));
                                    mEditText.setOnEditViewRequest(this);
                                    mEditor.addEditView(mEditText);
                                    mContentLayout.addView(mEditText.getView(LayoutInflater.from(this), mContentLayout));
                                    editTexts.add(mEditText);

                                    // The keyboard type follows the field type. NUMBER allows a
                                    // sign and DECIMAL allows a decimal point, which fits the
                                    // bare-literal output in commit.
                                    String fieldType = fieldDTO.getFieldType();
                                    if (FieldType.fromCode(fieldType) != null) {
                                        switch (FieldType.fromCode(fieldType)) {
                                            case STRING:
                                                mEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                                                break;
                                            case NUMBER:
                                                mEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER  | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                                break;
                                            case DECIMAL:
                                                mEditText.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                                break;
                                            case DATETIME:
                                                mEditText.getEditText().setInputType(InputType.TYPE_CLASS_DATETIME);
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    // The divider's view is built but not added to mContentLayout
                                    // here; only the editor registry receives it.
                                    mEditVerticalDivider = new EditVerticalDivider(null, true);
                                    mEditor.addEditView(mEditVerticalDivider);
                                    mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);
                                    break;
                                case IMAGE:
                                    mEditGapLine = new EditGapLine(null, StaticUtils.dpToPixel(10), false, false);
                                    mEditor.addEditView(mEditGapLine);
                                    mEditGapLine.getView(LayoutInflater.from(this), mContentLayout);

                                    // Every image editor is keyed "attachments". Its title and
                                    // metadata are set to the field's display name.
                                    mEditAttachments = new EditAttachments("attachments", true, isRequired(fieldDTO.getRequiredFlag()));
                                    mEditAttachments.setAudioEnable(false);
                                    mEditAttachments.setOnEditViewRequest(this);
                                    mEditor.addEditView(mEditAttachments);
                                    mContentLayout.addView(mEditAttachments.getView(LayoutInflater.from(this), mContentLayout));
                                    mEditAttachments.setTitle(fieldDTO.getFieldDisplayName());
                                    mEditAttachments.setMetaData(fieldDTO.getFieldDisplayName());
                                    editAttachmentses.add(mEditAttachments);

                                    mEditVerticalDivider = new EditVerticalDivider(null, true);
                                    mEditor.addEditView(mEditVerticalDivider);
                                    mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);
                                    break;
                                case FILE:
                                    mEditVerticalDivider = new EditVerticalDivider(null, true);
                                    mEditor.addEditView(mEditVerticalDivider);
                                    mEditVerticalDivider.getView(LayoutInflater.from(this), mContentLayout);

                                    // File editors are keyed "category_file". Their metadata, the
                                    // display name, becomes the target field name of each file
                                    // entry in commit.
                                    mEditFile = new EditFile("category_file", true, isRequired(fieldDTO.getRequiredFlag()));
                                    mEditFile.setOnEditViewRequest(this);
                                    mEditor.addEditView(mEditFile);
                                    mContentLayout.addView(mEditFile.getView(LayoutInflater.from(this), mContentLayout));
                                    mEditFile.setTitle(fieldDTO.getFieldDisplayName());
                                    mEditFile.setMetaData(fieldDTO.getFieldDisplayName());
                                    editFiles.add(mEditFile);
                                    break;
                            }
                        }
                    }
                }
            }
            break;
            // On success it clears the loading state, restores the button, opens the success
            // screen and closes this form.
            case 999: {
                hideProgress();
                isLoading = false;
                ToastManager.showToastShort(ServiceAllianceApplyActivity.this, "上传成功!");
                mTvConfirm.updateState(1);
                ServiceAllianceApplySuccessActivity.actionActivity(ServiceAllianceApplyActivity.this);
                finish();
            }
            break;
        }
    }

    @Override
    public void onRequest(OnRequestListener listener, Intent intent, int requestCode) {
        // The listener is kept so that onActivityResult can hand the picker result back to the
        // editor that asked for it.
        mOnRequestListener = listener;
        // Both the storage and the camera permission are needed to launch the picker. When either
        // is missing, all three permissions are requested.
        if (PermissionUtils.hasPermissionForStorage(this) && PermissionUtils.hasPermissionForCamera(this)) {
            startActivityForResult(intent, requestCode);
        } else {
            PermissionUtils.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    null,
                    null,
                    1);
        }
    }

    /**
     * Set by onRequest and cleared after one result is forwarded, so each stored listener receives
     * at most one result.
     */
    private OnRequestListener mOnRequestListener;

    /**
     * 检查附件编辑器是否有附件，有，则上传附件
     *
     * @return 是否有附件
     */
    private boolean attachTransaction() {
        // Every piece of upload state is reset first, so a retry after a failed attempt starts
        // from an empty map, list and count.
        List<Boolean> hasAttachments = new ArrayList<>();
        mAttachments.clear();
        mPostUri = null;
        mAttachmentCount = 0;
        mAttachMap.clear();
        for (int i = 0, len = editAttachmentses.size(); i < len; i++) {
            EditAttachments editAttachments = editAttachmentses.get(i);
            ArrayList<AttachmentDTO> attachmentDTOs = editAttachments.getAttachments();
            if (CollectionUtils.isNotEmpty(attachmentDTOs)) {
                mAttachmentCount += attachmentDTOs.size();
                for (AttachmentDTO attach : attachmentDTOs) {
                    // The random key doubles as the request id, which lets onUploadComplete match
                    // a response back to its AttachmentDTO.
                    int key = UUID.randomUUID().hashCode();
                    mAttachMap.put(key, attach);
                    UploadRequest request = new UploadRequest(this, attach.getContentUri(), this);
                    request.setNeedCompress(true);
                    request.setId(key);
                    request.call();
                }
                hasAttachments.add(true);
            } else {
                hasAttachments.add(false);
            }
        }
        // True as soon as any image editor had attachments, which means commit will run from the
        // upload callbacks.
        return hasAttachments.contains(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result goes to the pending editor listener when there is one. Otherwise the base class
        // handles it.
        if (mOnRequestListener != null) {
            mOnRequestListener.onActivityResult(requestCode, resultCode, data);
            mOnRequestListener = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation: cancel just closes the dialog, and confirm finishes the
        // activity without saving.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.dialog_service_addr_give_up_edit)
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create();
        alertDialog.show();
    }

    /*************************************
     * 上传功能的回调
     *************************************/
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response ends the attempt and restores the button, but it keeps the map and count
        // and posts nothing.
        if (response == null) {
            hideProgress();
            mTvConfirm.updateState(1);
            isLoading = false;
        } else if (mAttachMap != null && mAttachMap.containsKey(request.getId())) {
            // Responses whose id is missing from the map are ignored. This covers late responses
            // that arrive after onUploadFailed has cleared the map.
            synchronized (this) {
                mAttachmentCount--;
            }
            // 附件信息
            RequestAttachmentsDTO desc = new RequestAttachmentsDTO();
            // Each uploaded image yields an entry with the attachment's metadata, its content type
            // and the server URI.
            desc.setTargetFieldName(mAttachMap.get(request.getId()).getMetadata());
            desc.setContentType(mAttachMap.get(request.getId()).getContentType());
            desc.setContentUri(response.getResponse().getUri());
            mAttachments.add(desc);

            //当编辑器没有图片路径时，挑选第一个成功上传的图片path，作为帖子的图片显示地址
            boolean isFile = false;
            // An attachment counts for mPostUri only when its content type equals the IMAGE or
            // FILE code.
            if (mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.IMAGE.getCode())
                    || mAttachMap.get(request.getId()).getContentType().equals(FieldContentType.FILE.getCode())) {
                isFile = true;
            }
            if (mPostUri == null && isFile) {
                mPostUri = response.getResponse().getUri();
                ELog.e(TAG, "mPostUri = " + mPostUri);
            }

            // The last completion triggers commit. For example, with 3 attachments the count goes
            // 3, 2, 1, 0 and commit runs once.
            if (mAttachmentCount == 0) {
                //附件均已上传完毕,上传帖子
                commit();
            }
        }
    }

    @Override
    public void onUploadFailed(UploadRequest uploadRequest, String errDesc) {
        // Any single failed upload abandons the whole submission: the UI is reset, all upload
        // state is cleared, and a toast is shown.
        hideProgress();
        mTvConfirm.updateState(1);
        isLoading = false;

        mAttachMap.clear();
        mAttachments.clear();
        mAttachmentCount = 0;
        mPostUri = null;
        ToastManager.showToastShort(this, R.string.upload_failed);
    }

    /**
     * Requests go through the activity's executeRequest and executeCancel. Completions are sent on
     * to onRequestComplete.
     */
    private ServiceAllianceHandler mHandler = new ServiceAllianceHandler(this) {
        @Override
        public void call(Request request) {
            ServiceAllianceApplyActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errCode, String errDesc) {
            // Only errors on requests other than id 1000 reset the submit state and show a toast.
            // A failed template load shows nothing here.
            if (request.getId() != 1000) {
                hideProgress();
                mTvConfirm.updateState(1);
                isLoading = false;

                ToastManager.showToastShort(ServiceAllianceApplyActivity.this, "上传失败!");
            }
            // Returns false for every error, whether or not it was handled above.
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only QUIT is handled: it clears the loading state the same way a failure does.
            switch (state) {
                case QUIT:
                    hideProgress();
                    mTvConfirm.updateState(1);
                    isLoading = false;
                    break;
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_confirm:
                    // While a submission is in flight, a tap only shows the progress dialog again
                    // and does not start a second upload.
                    if (isLoading) {
                        showProgress(getString(R.string.uploading));
                        return;
                    }
                    upload();
                    break;
                default:break;
            }
        }
    };

    /**
     * Parses the text with BigDecimal. "1e3" becomes "1000", "007" becomes "7", and text that
     * fails to parse, such as "abc", becomes the quoted JSON string "\"abc\"".
     */
    private String toJsonNumber(String text) {
        try {
            return new BigDecimal(text).toPlainString();
        } catch (NumberFormatException e) {
            return GsonHelper.toJson(text);
        }
    }

    /**
     * 解析required的字段转化成boolean类型
     */
    private boolean isRequired(Byte requiredFlag) {
        // Returns true only when the flag maps to TRUE. A flag that is null or unknown counts as
        // not required.
        boolean required = false;
        if (TrueOrFalseFlag.fromCode(requiredFlag) != null) {
            switch (TrueOrFalseFlag.fromCode(requiredFlag)) {
                case TRUE:
                    required = true;
                    break;
                case FALSE:
                default:
                    break;
            }
        }
        return required;
    }
}
