/*
 * Shows a repeating group of form rows, each an ApprovalEditor built from the same GeneralFormDTO,
 * and lets the user add and delete rows. It also turns the rows into values the form can post.
 * getView builds the root once and restores saved rows from mFormValueList, which setFormValues
 * fills and getString rebuilds. Submitting has two phases. commit uploads each row's attachments
 * and files one row at a time; currentPosition and the mAttachmentCount countdown are shared with
 * the upload callbacks, and an AttachmentUploadSuccess event is posted at the end. getForms then
 * reads the uploaded results from mAttachmentMap to build each row's field list.
 */
package com.taltevo.android.vendor.modual.approval;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.helper.DataPool;
import com.taltevo.android.editor.helper.DataPoolHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.approval.activity.ApprovalActivity;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.PostApprovalFormFileValue;
import com.taltevo.rest.general_approval.PostApprovalFormImageValue;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.rest.general_approval.PostApprovalFormSubformItemValue;
import com.taltevo.rest.general_approval.PostApprovalFormSubformValue;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;
import com.taltevo.rest.user.FieldContentType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 审批表单多行，多行视为子表单
 */
public class SubFormView extends EditView implements UploadRestCallback {
    /**
     * JSON strings, one per row, each holding a JSON object of that row's field values. getView
     * uses the list's size to decide how many rows to recreate.
     */
    private List<String> mFormValueList;

    /**
     * True only while getView adds the rows restored from mFormValueList.
     */
    private boolean mRestoring;

    /**
     * Index into mApprovalEditors of the row whose uploads are running. commit resets it to 0 and
     * nextStep advances it; onUploadComplete files each result under the row at this index.
     */
    private int currentPosition;

    /**
     * Rows in display order. Index i matches the i-th child of mViewContainer, because rows are
     * appended to both together and removed from both together.
     */
    List<ApprovalEditor> mApprovalEditors = new ArrayList<>();

    /**
     * Kept from getView so rows added later by inflaterNewView use the same request handler.
     */
    private OnRequest mOnRequest;

    /**
     * Form definition from getView; every later row is inflated from it, and inflaterNewView does
     * nothing while it is null.
     */
    private GeneralFormDTO mResponse;

    /**
     * Holds one inflated view_sub_form_item per row.
     */
    ViewGroup mViewContainer;

    /**
     * Set on the first getView call; while it is non-null, getView returns it without rebuilding
     * anything.
     */
    private ViewGroup mViewRoot;

    private TextView mTvAdd;

    /**
     * Each click appends a row and then refreshes which delete buttons are visible.
     */
    private View mRlAdd;

    /**
     * 缓存附件
     */
    private Map<ApprovalEditor, List<ApprovalActivity.AttachmentInfo>> mAttachmentMap = new HashMap<>();

    /**
     * 待上传附件数
     */
    private int mAttachmentCount = 0;

    /**
     * 上传请求 id 对应的附件
     */
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();

    /**
     * Maps an upload request id to the file name taken from the attachment's content path; it
     * becomes the AttachmentInfo file name.
     */
    private Map<Integer, String> mFileNameMap = new HashMap<>();

    /**
     * getFormInput parses a nested SubFormView's tag as GeneralFormFieldDTO JSON, so this tag
     * carries that field definition.
     */
    private String mTag;

    /**
     * Label used as the add button text, the prefix of row titles and of the delete prompt, and
     * the DataPool key in deleteConfirm.
     */
    String mTagName;
    private String mSourceType;
    Activity mActivity;

    /**
     * Creates no views; getView does that. The tag name is also passed to EditView.
     */
    public SubFormView(Activity activity, String tag, String sourceType, String tagName) {
        super(tagName);
        currentPosition = 0;
        mActivity = activity;
        mTag = tag;
        mTagName = tagName;
        mSourceType = sourceType;
    }

    /**
     * Builds the root, the first row, and any restored rows, and returns null when response is
     * null or the first row fails to inflate. The first row always reads saved entry 0. Later
     * restored rows come from inflaterNewView while mRestoring is set.
     */
    public View getView(GeneralFormDTO response, OnRequest onRequest) {
        if (mViewRoot != null) {
            return mViewRoot;
        }

        if (response == null) {
            return null;
        }

        mViewRoot = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form, null);
        mViewContainer = (ViewGroup) mViewRoot.findViewById(R.id.linear_container);

        mTvAdd = (TextView) mViewRoot.findViewById(R.id.tv_add);
        mTvAdd.setText("添加" + mTagName);

        mRlAdd = mViewRoot.findViewById(R.id.linear_add);
        mRlAdd.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                inflaterNewView();
                updateDelButton();
            }
        });

        mResponse = response;
        mOnRequest = onRequest;
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form_item, null);
        final ApprovalEditor editor = new ApprovalEditor(mActivity, 5, mSourceType);

        // mApprovalEditors is empty at this point, so the first row reads saved entry 0.
        if (mFormValueList != null && mApprovalEditors.size() < mFormValueList.size()) {
            Gson gson = GsonHelper.newGson();
            String formValue = mFormValueList.get(mApprovalEditors.size());
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> formValues = gson.fromJson(formValue, type);
            editor.setFormValues(formValues);
        }

        editor.setParentTagName(mTagName);
        // A row's position equals its index when it is added; deleteConfirm shifts it later.
        editor.setPosition(mApprovalEditors.size());
        // When inflateLayout returns false the row is not kept and getView returns null.
        boolean success = editor.inflateLayout((ViewGroup) layout.findViewById(R.id.linear_item_container), mResponse, mOnRequest);
        if (success) {
            mApprovalEditors.add(editor);
            mViewContainer.addView(layout);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            tvTitle.setText(mTagName + mApprovalEditors.size());

            TextView tvDel = (TextView) layout.findViewById(R.id.tv_del);
            tvDel.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    deleteConfirm(editor, layout);
                }
            });
            updateDelButton();

            // Restores the rest of the saved rows. For example, with 3 saved strings, count is 2,
            // and the two added rows read entries 1 and 2. mRestoring limits value loading to this
            // loop, so rows the user adds later start empty even though getString leaves
            // mFormValueList filled.
            if (mFormValueList != null) {
                int count = mFormValueList.size() - 1;
                mRestoring = true;
                for (int i = 0; i < count; i++) {
                    inflaterNewView();
                    updateDelButton();
                }
                mRestoring = false;
            }
            return mViewRoot;
        }

        return null;
    }

    /**
     * 重命名
     */
    final void reNameItem() {
        int childCount = mViewContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mViewContainer.getChildAt(i);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText(mTagName + (i + 1));
        }
    }

    /**
     * Appends one empty row, or one restored row while mRestoring is set. If the root is not built
     * yet, it runs getView instead, which builds the first row and any restored rows.
     */
    final void inflaterNewView() {
        if (mViewRoot == null) {
            getView(mResponse, mOnRequest);
            return;
        }

        if (mResponse == null) {
            return;
        }

        final LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form_item, null);
        final ApprovalEditor editor = new ApprovalEditor(mActivity, 5, mSourceType);

        // For example, during restore with 3 saved entries and 1 existing row, this row reads
        // entry 1.
        if (mRestoring && mFormValueList != null && mApprovalEditors.size() < mFormValueList.size()) {
            Gson gson = GsonHelper.newGson();
            String formValue = mFormValueList.get(mApprovalEditors.size());
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> formValues = gson.fromJson(formValue, type);
            editor.setFormValues(formValues);
        }

        editor.setParentTagName(mTagName);
        editor.setPosition(mApprovalEditors.size());
        boolean success = editor.inflateLayout((ViewGroup) layout.findViewById(R.id.linear_item_container), mResponse, mOnRequest);
        // If inflation fails, nothing is added, and the caller's updateDelButton sees the same row
        // count.
        if (success) {
            mApprovalEditors.add(editor);
            mViewContainer.addView(layout);

            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            // The title uses the new size, so numbering starts at 1.
            tvTitle.setText(mTagName + (mApprovalEditors.size()));

            TextView tvDel = (TextView) layout.findViewById(R.id.tv_del);
            tvDel.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    deleteConfirm(editor, layout);
                }
            });
        }
    }

    /** 可以删除item */
    final void updateDelButton() {
        if (mViewContainer == null || mViewContainer.getChildCount() <= 0) {
            return;
        }

        final int childCount = mViewContainer.getChildCount();
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                View item = mViewContainer.getChildAt(i).findViewById(R.id.tv_del);
                item.setVisibility(View.VISIBLE);
            }
        } else {
            View view = mViewContainer.getChildAt(0);
            View item = view.findViewById(R.id.tv_del);
            item.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when no row has any attachment or file selected; in that case no upload starts
     * and no event is posted. Returns true after the uploads start; the outcome then arrives as an
     * AttachmentUploadSuccess event.
     */
    public boolean commit() {
        // 检查附件

        List<Boolean> isNeedUploads = new ArrayList<>();
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            for (int i = 0, size = approvalEditor.getEditAttachmentses().size(); i < size; i++) {
                EditAttachments editAttachments = approvalEditor.getEditAttachmentses().get(i);
                ArrayList<AttachmentDTO> attachments = editAttachments.getAttachments();

                if (CollectionUtils.isNotEmpty(attachments)) {
                    isNeedUploads.add(true);
                } else {
                    isNeedUploads.add(false);
                }
            }

            for (int i = 0, size = approvalEditor.getEditFiles().size(); i < size; i++) {
                EditFile editFile = approvalEditor.getEditFiles().get(i);
                ArrayList<AttachmentDTO> attachments = editFile.getAttachments();

                if (CollectionUtils.isNotEmpty(attachments)) {
                    isNeedUploads.add(true);
                } else {
                    isNeedUploads.add(false);
                }
            }
        }

        currentPosition = 0;
        boolean isNeedUpload = isNeedUploads.contains(true);
        if (!isNeedUpload) {
            return isNeedUpload;
        }

        // Always starts from row 0 and clears the caches; a row with nothing to upload is passed
        // over at once by nextStep.
        upload(mApprovalEditors.get(currentPosition), true);
        return isNeedUpload;
    }

    /**
     * Starts uploads for every selected attachment and file in one row. The first row of a commit
     * clears the result caches, so results from an earlier commit are dropped. It ends with
     * nextStep, which advances right away only when this row started no uploads.
     */
    private void upload(ApprovalEditor approvalEditor, boolean isFirstUpload) {
        if (isFirstUpload) {
            mAttachmentMap.clear();
            mAttachMap.clear();
            mFileNameMap.clear();
        }

        // The countdown is per row; onUploadComplete decrements it and advances when it reaches 0.
        mAttachmentCount = 0;
        for (int i = 0, size = approvalEditor.getEditAttachmentses().size(); i < size; i++) {
            EditAttachments editAttachments = approvalEditor.getEditAttachmentses().get(i);
            ArrayList<AttachmentDTO> attachments = editAttachments.getAttachments();

            if (CollectionUtils.isNotEmpty(attachments)) {
                // The whole list's size is added before any of its requests is started, so a
                // completion during the loop cannot bring the count to 0 while this list still has
                // uploads pending.
                mAttachmentCount += attachments.size();
                for (AttachmentDTO attachment : attachments) {
                    // Random id that links the callback back to its AttachmentDTO and file name.
                    int requestID = UUID.randomUUID().hashCode();
                    String filePath = attachment.getContentUri();
                    UploadRequest uploadFileRequest = new UploadRequest(mActivity, filePath, this);
                    uploadFileRequest.setNeedCompress(true);
                    uploadFileRequest.setId(requestID);
                    // The attachment's metadata later becomes targetFieldName, which getFormInput
                    // matches against the field's tag name.
                    mAttachMap.put(requestID, attachment);

                    File file = new File(filePath);
                    mFileNameMap.put(requestID, file.getName());
                    uploadFileRequest.call();
                }
            }
        }

        // Same steps for file fields, added to the same countdown.
        for (int i = 0, size = approvalEditor.getEditFiles().size(); i < size; i++) {
            EditFile editFile = approvalEditor.getEditFiles().get(i);
            ArrayList<AttachmentDTO> attachments = editFile.getAttachments();

            if (CollectionUtils.isNotEmpty(attachments)) {
                mAttachmentCount += attachments.size();
                for (AttachmentDTO attachment : attachments) {
                    int requestID = UUID.randomUUID().hashCode();
                    String filePath = attachment.getContentUri();
                    UploadRequest uploadFileRequest = new UploadRequest(mActivity, filePath, this);
                    uploadFileRequest.setNeedCompress(true);
                    uploadFileRequest.setId(requestID);
                    mAttachMap.put(requestID, attachment);

                    File file = new File(filePath);
                    mFileNameMap.put(requestID, file.getName());
                    uploadFileRequest.call();
                }
            }
        }

        // If this row started no uploads, the count is 0 and the next row begins at once.
        nextStep();
    }

    /**
     * Runs only once the current row's countdown is 0. For example, with 2 rows, finishing row 0
     * moves to row 1; finishing row 1 makes currentPosition 2, which is at least 2, so success is
     * posted.
     */
    private void nextStep() {
        if (mAttachmentCount != 0) {
            return;
        }

        currentPosition++;

        if (currentPosition >= mApprovalEditors.size()) {
            notifyCommit(true);
            return;
        }

        upload(mApprovalEditors.get(currentPosition), false);
    }


    /**
     * Not used by this class; the view comes from getView(GeneralFormDTO, OnRequest).
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * True only if every row is valid, and true when there are no rows. Checking stops at the
     * first invalid row, so later rows are not checked.
     */
    @Override
    public boolean checkValid() {
        boolean isValid = true;
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            isValid = isValid && approvalEditor.checkValid();
            if (!isValid) {
                break;
            }
        }

        return isValid;
    }

    /**
     * No-op; row values persist through getString and setFormValues instead.
     */
    @Override
    public void useDraft(String draft, SparseArray<String> map) {

    }

    /**
     * No-op, like useDraft.
     */
    @Override
    public void saveDraft(String draft, SparseArray<String> map) {

    }

    /**
     * Ignores responses whose id is not in mAttachMap. For known ids it builds an AttachmentInfo
     * from the response's uri and url, the attachment's metadata and content type, and the
     * recorded file name, then stores it under the current row.
     */
    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        if (null == mAttachMap || !mAttachMap.containsKey(request.getId()))
            return;

        synchronized (this) {
            mAttachmentCount--;
        }

        ApprovalActivity.AttachmentInfo attachmentInfo = new ApprovalActivity.AttachmentInfo();
        attachmentInfo.targetFieldName = mAttachMap.get(request.getId()).getMetadata();
        attachmentInfo.contentType = mAttachMap.get(request.getId()).getContentType();
        attachmentInfo.file.setUri(response.getResponse().getUri());
        attachmentInfo.file.setFileName(mFileNameMap.get(request.getId()));
        attachmentInfo.url = response.getResponse().getUrl();

        // Rows upload one at a time, so every result in flight belongs to the row at
        // currentPosition.
        List<ApprovalActivity.AttachmentInfo> attachments = mAttachmentMap.get(mApprovalEditors.get(currentPosition));
        if (attachments == null) {
            attachments = new ArrayList<>();
            mAttachmentMap.put(mApprovalEditors.get(currentPosition), attachments);
        }
        attachments.add(attachmentInfo);

        // Only the completion that brings the row's count to 0 moves on.
        if (mAttachmentCount != 0) {
            return;
        }

        nextStep();
    }


    /**
     * Posts on the default EventBus; whoever subscribes decides how to continue the submit.
     */
    private void notifyCommit(boolean isAllUploadSuccess) {
        AttachmentUploadSuccess attachmentUploadSuccess = new AttachmentUploadSuccess(isAllUploadSuccess);
        EventBus.getDefault().post(attachmentUploadSuccess);
    }

    /**
     * Any single failure posts a false result right away.
     */
    @Override
    public void onUploadFailed(UploadRequest request, String errorMessage) {
        notifyCommit(false);
    }


    /**
     * Turns one row's edit views into post items. Number, date-time, picker, text and multi-line
     * fields parse their tag as GeneralFormFieldDTO JSON for the field name and type, and wrap
     * getString in a text value. A nested sub-form posts its rows from getForms. Image and file
     * fields use the row's upload results in mAttachmentMap, matched by tag name. Views of other
     * types are skipped.
     */
    private List<PostApprovalFormItem> getFormInput(ApprovalEditor editor) {
        List<PostApprovalFormItem> formItemList = new ArrayList<>();

        List<EditView> editViews = editor.getEditViews();
        for (int position = 0, size = editViews.size(); position < size; position++) {
            EditView editView = editViews.get(position);
            if (editView instanceof EditNumberInput) {
                String tag = ((EditNumberInput) editView).getTag();
                GeneralFormFieldDTO formItem = GsonHelper.fromJson(tag, GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormItem = new PostApprovalFormItem();
                postApprovalFormItem.setFieldName(formItem.getFieldName());

                PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                formTextValue.setText(editView.getString());
                postApprovalFormItem.setFieldValue(GsonHelper.toJson(formTextValue));
                postApprovalFormItem.setFieldType(formItem.getFieldType());
                formItemList.add(postApprovalFormItem);
            } else if (editView instanceof EditNewDateTimePicker) {
                String tag = ((EditNewDateTimePicker) editView).getTag();
                GeneralFormFieldDTO formItem = GsonHelper.fromJson(tag, GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormItem = new PostApprovalFormItem();
                postApprovalFormItem.setFieldName(formItem.getFieldName());

                PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                formTextValue.setText(editView.getString());
                postApprovalFormItem.setFieldValue(GsonHelper.toJson(formTextValue));
                postApprovalFormItem.setFieldType(formItem.getFieldType());
                formItemList.add(postApprovalFormItem);
            } else if (editView instanceof EditPickerInput) {
                String tag = ((EditPickerInput) editView).getTag();
                GeneralFormFieldDTO formItem = GsonHelper.fromJson(tag, GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormItem = new PostApprovalFormItem();
                postApprovalFormItem.setFieldName(formItem.getFieldName());

                PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                formTextValue.setText(editView.getString());
                postApprovalFormItem.setFieldValue(GsonHelper.toJson(formTextValue));
                postApprovalFormItem.setFieldType(formItem.getFieldType());
                formItemList.add(postApprovalFormItem);
            } else if (editView instanceof SubFormView) {
                SubFormView subFormView = (SubFormView) editView;
                if (subFormView.getForms() == null) {
                    continue;
                }

                GeneralFormFieldDTO formItem = GsonHelper.fromJson(subFormView.getTag(), GeneralFormFieldDTO.class);

                PostApprovalFormItem postApprovalFormItem = new PostApprovalFormItem();
                postApprovalFormItem.setFieldName(formItem.getFieldName());

                // A nested sub-form's value is its own list of rows, serialized inside a subform
                // value.
                PostApprovalFormSubformValue subformValue = new PostApprovalFormSubformValue();
                subformValue.setForms(subFormView.getForms());
                postApprovalFormItem.setFieldValue(GsonHelper.toJson(subformValue));
                postApprovalFormItem.setFieldType(formItem.getFieldType());
                formItemList.add(postApprovalFormItem);
            } else if (editView instanceof EditTextInput) {
                String tag = ((EditTextInput) editView).getTag();
                GeneralFormFieldDTO formItem = GsonHelper.fromJson(tag, GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormItem = new PostApprovalFormItem();
                postApprovalFormItem.setFieldName(formItem.getFieldName());

                PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                formTextValue.setText(editView.getString());
                postApprovalFormItem.setFieldValue(GsonHelper.toJson(formTextValue));
                postApprovalFormItem.setFieldType(formItem.getFieldType());
                formItemList.add(postApprovalFormItem);
            } else if (editView instanceof EditTextMultiLineInput) {
                String tag = ((EditTextMultiLineInput) editView).getTag();
                GeneralFormFieldDTO formItem = GsonHelper.fromJson(tag, GeneralFormFieldDTO.class);
                PostApprovalFormItem postApprovalFormItem = new PostApprovalFormItem();
                postApprovalFormItem.setFieldName(formItem.getFieldName());

                PostApprovalFormTextValue formTextValue = new PostApprovalFormTextValue();
                formTextValue.setText(editView.getString());
                postApprovalFormItem.setFieldValue(GsonHelper.toJson(formTextValue));
                postApprovalFormItem.setFieldType(formItem.getFieldType());
                formItemList.add(postApprovalFormItem);
            } else if (editView instanceof EditAttachments) {
                EditAttachments editAttachments = (EditAttachments) editView;
                String tagName = editAttachments.getTagName();

                PostApprovalFormImageValue imageValue = new PostApprovalFormImageValue();
                imageValue.setUris(new ArrayList<String>());
                // If nothing was uploaded for this row, the image field is left out entirely
                // rather than sent with an empty list.
                List<ApprovalActivity.AttachmentInfo> attachmentInfos = mAttachmentMap.get(editor);
                if (attachmentInfos == null) {
                    continue;
                }

                for (ApprovalActivity.AttachmentInfo attachmentInfo : attachmentInfos) {

                    if (TextUtils.isEmpty(attachmentInfo.contentType)) {
                        continue;
                    }

                    // Keeps only uploads whose metadata equals this field's tag name; the switch
                    // then keeps IMAGE content only.
                    if (!attachmentInfo.targetFieldName.equals(tagName)) {
                        continue;
                    }

                    switch (FieldContentType.fromCode(attachmentInfo.contentType)) {
                        case IMAGE:
                            imageValue.getUris().add(attachmentInfo.file.getUri());
                            break;
                        default:
                            break;
                    }
                }

                PostApprovalFormItem postApprovalFormItem = new PostApprovalFormItem();
                postApprovalFormItem.setFieldName(tagName);
                postApprovalFormItem.setFieldValue(GsonHelper.toJson(imageValue));
                // The field type is always the IMAGE code; it is not read from a tag.
                postApprovalFormItem.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                formItemList.add(postApprovalFormItem);
            } else if (editView instanceof EditFile) {
                EditFile editAttachments = (EditFile) editView;
                String tagName = editAttachments.getTagName();

                PostApprovalFormFileValue fileValue = new PostApprovalFormFileValue();
                fileValue.setFiles(new ArrayList<>());
                fileValue.setUrls(new ArrayList<String>());
                // If nothing was uploaded for this row, the file field is left out.
                List<ApprovalActivity.AttachmentInfo> attachmentInfos = mAttachmentMap.get(editor);
                if (attachmentInfos == null) {
                    continue;
                }

                for (ApprovalActivity.AttachmentInfo attachmentInfo : attachmentInfos) {

                    if (TextUtils.isEmpty(attachmentInfo.contentType)) {
                        continue;
                    }

                    if (!attachmentInfo.targetFieldName.equals(tagName)) {
                        continue;
                    }

                    switch (FieldContentType.fromCode(attachmentInfo.contentType)) {
                        case FILE:
                            // Files and urls are appended in pairs, so index i in both lists
                            // refers to the same upload.
                            fileValue.getFiles().add(attachmentInfo.file);
                            fileValue.getUrls().add(attachmentInfo.url);
                            break;
                        default:
                            break;
                    }
                }

                PostApprovalFormItem postApprovalFormItem = new PostApprovalFormItem();
                postApprovalFormItem.setFieldName(tagName);
                postApprovalFormItem.setFieldValue(GsonHelper.toJson(fileValue));
                postApprovalFormItem.setFieldType(GeneralFormFieldType.FILE.getCode());
                formItemList.add(postApprovalFormItem);
            }
        }

        return formItemList;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * One value per row in display order, or an empty list with no rows. Attachment values are
     * present only after commit's uploads have completed.
     */
    public List<PostApprovalFormSubformItemValue> getForms() {
        List<PostApprovalFormSubformItemValue> subformItemValueList = new ArrayList<>();
        for (ApprovalEditor editor : mApprovalEditors) {
            List<PostApprovalFormItem> formInput = getFormInput(editor);
            PostApprovalFormSubformItemValue subformValue = new PostApprovalFormSubformItemValue();
            subformValue.setValues(formInput);
            subformItemValueList.add(subformValue);
        }

        return subformItemValueList;
    }

    /**
     * The row index is captured when the dialog opens. On confirm, the code removes that index
     * from the DataPool, removes the editor and its view, shifts later positions down, renumbers
     * the titles, notifies each of the removed row's number inputs, and refreshes the delete
     * buttons.
     */
    public void deleteConfirm(final ApprovalEditor editor, final View view) {
        final int indexOf = mApprovalEditors.indexOf(editor);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("是否删除该" + mTagName + (indexOf + 1) + "?");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DataPool dataPool = DataPoolHelper.register(mActivity.toString());
                dataPool.removeData(mTagName, indexOf);

                mApprovalEditors.remove(editor);
                mViewContainer.removeView(view);

                for (ApprovalEditor approvalEditor : mApprovalEditors) {
                    // Positions above the removed one move down by one. For example, with
                    // positions 0, 1 and 2, deleting 1 makes 2 into 1.
                    approvalEditor.setPosition(approvalEditor.getPosition() > indexOf ? approvalEditor.getPosition() - 1 : approvalEditor.getPosition());
                }

                reNameItem();

                List<EditNumberInput> editNumberInputs = editor.getEditNumberInputs();
                for (EditNumberInput editNumberInput : editNumberInputs) {
                    // Notification key is the tag name, a dot, and the number input's tag name, so
                    // anything bound to that column can recompute.
                    DataPoolHelper.notifyChange(mActivity.toString(), mTagName + "." + editNumberInput.getTagName());
                }

                updateDelButton();
            }
        });
        // Null listener: cancel only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Returns the live list, so changes made by the caller affect this view.
     */
    public List<ApprovalEditor> getApprovalEditors() {
        return mApprovalEditors;
    }

    /**
     * Expects a JSON array of strings, each one a JSON object of field values, the format
     * getString produces. It only takes effect if called before the first getView, since restoring
     * happens only there.
     */
    public void setFormValues(String formValues) {
        Gson gson = GsonHelper.newGson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        mFormValueList = gson.fromJson(formValues, type);
    }

    /**
     * Serializes each row's values to a JSON object string, then the list to a JSON array. It also
     * replaces mFormValueList as a side effect.
     */
    @Override
    public String getString() {
        int size = mApprovalEditors.size();
        mFormValueList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ApprovalEditor approvalEditor = mApprovalEditors.get(i);
            Map<String, String> formValues = approvalEditor.getFormValues();
            mFormValueList.add(GsonHelper.toJson(formValues));
        }

        return GsonHelper.toJson(mFormValueList);
    }
}
