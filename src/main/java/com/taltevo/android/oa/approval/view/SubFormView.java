/*
 * Renders a repeatable sub-form field: every entry is an ApprovalEditor inflated into its own item
 * layout with a title and a delete button, and an add button appends more entries. getString
 * serialises each entry's values as a JSON list of JSON maps, and setFormValues stores such a list
 * so that getView rebuilds one entry per element. commit uploads the attachments of every entry in
 * order, one entry at a time, tracking outstanding uploads in mAttachmentCount, and posts an
 * AttachmentUploadSuccessEvent when done or on failure. getForms then turns every entry into
 * submit items, using the recorded upload results for image fields.
 */
package com.taltevo.android.oa.approval.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.taltevo.android.oa.approval.ApprovalEditor;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.PostApprovalFormFileDTO;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Edits a repeatable sub-form of the oa approval form (the oa counterpart of the vendor one): each entry is an ApprovalEditor inside its own item layout.
 * mApprovalEditors and the children of mViewContainer are kept in the same order, so an entry's
 * list index matches its on-screen position.
 */
public class SubFormView extends EditView implements UploadRestCallback {
    private String mTag;
    private String mTagName;
    private String mSourceType;
    private List<ApprovalEditor> mApprovalEditors = new ArrayList<>();
    private Activity mActivity;
    private GeneralFormDTO mResponse;
    private OnRequest mOnRequest;
    /**
     * Each element is one entry's values as a JSON object string, set by setFormValues or rebuilt
     * by getString.
     */
    private List<String> mFormValueList;
    /**
     * This flag is true only during getView's restore loop, so entries added with the button start
     * empty.
     */
    private boolean mRestoring;

    private TextView mTvAdd;
    private View mRlAdd;

    private ViewGroup mViewContainer;
    private ViewGroup mViewRoot;
    /**
     * Upload results grouped by the entry they belong to; getFormInput reads them for image
     * fields.
     */
    private Map<ApprovalEditor, List<AttachmentInfo>> mAttachmentMap = new HashMap<>();
    /**
     * The number of uploads still pending for the entry at currentPosition.
     */
    private int mAttachmentCount = 0;
    /**
     * Keyed by request id, so a completed upload can be traced back to its attachment;
     * mFileNameMap uses the same keys.
     */
    private HashMap<Integer, AttachmentDTO> mAttachMap = new HashMap<>();
    private Map<Integer, String> mFileNameMap = new HashMap<>();
    /**
     * The index in mApprovalEditors of the entry whose attachments are being uploaded.
     */
    private int currentPosition = 0;

    public SubFormView(Activity activity, String tag, String sourceType, String tagName) {
        super(tagName);
        mActivity = activity;
        mTag = tag;
        mTagName = tagName;
        mSourceType = sourceType;
    }

    /**
     * The root is built once and cached. A null response builds nothing and returns null.
     * Otherwise this call creates the first entry and, when saved values exist, the remaining
     * entries.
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
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form_item, null);
        final ApprovalEditor approvalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());
        // The first entry takes the first saved value whenever one exists, whether or not
        // mRestoring is set.
        if (mFormValueList != null && mApprovalEditors.size() < mFormValueList.size()) {
            Gson gson = GsonHelper.newGson();
            Map<String, String> map = gson.fromJson(mFormValueList.get(mApprovalEditors.size()), new TypeToken<Map<String, String>>() {
            }.getType());
            approvalEditor.setFormValues(map);
        }
        approvalEditor.setParentTagName(mTagName);
        // The position is the entry's index before it is added, so the first entry gets 0.
        approvalEditor.setPosition(mApprovalEditors.size());
        boolean isSuccess = approvalEditor.inflateLayout((ViewGroup) linearLayout.findViewById(R.id.linear_item_container), mResponse.getFormFields(), mOnRequest);
        if (isSuccess) {
            mApprovalEditors.add(approvalEditor);
            mViewContainer.addView(linearLayout);

            TextView tvTitle = (TextView) linearLayout.findViewById(R.id.tv_title);
            // The title uses the new count, so the third entry is titled with the tag name
            // followed by 3.
            tvTitle.setText(mTagName + mApprovalEditors.size());
            TextView tvDel = (TextView) linearLayout.findViewById(R.id.tv_del);
            tvDel.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    deleteConfirm(approvalEditor, linearLayout);
                }
            });

            updateDelButton();

            // One entry already exists, so size minus 1 more are added. For example, 3 saved
            // values add two entries, and those read elements 1 and 2 through
            // mApprovalEditors.size().
            if (mFormValueList != null) {
                int size = mFormValueList.size() - 1;
                mRestoring = true;
                for (int i = 0; i < size; i++) {
                    inflaterNewView();
                    updateDelButton();
                }
                mRestoring = false;
            }
        } else {
            return null;
        }
        return mViewRoot;
    }

    /**
     * After a delete, titles are renumbered from 1 in on-screen order, which matches list order.
     */
    private void reNameItem() {
        int childCount = mViewContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView tvTitle = (TextView) mViewContainer.getChildAt(i).findViewById(R.id.tv_title);
            tvTitle.setText(mTagName + (i + 1));
        }
    }

    /**
     * Without a root this falls back to getView, which itself creates the first entry, so no
     * second entry is added here.
     */
    private void inflaterNewView() {
        if (mViewRoot == null) {
            getView(mResponse, mOnRequest);
            return;
        }
        if (mResponse == null) {
            return;
        }
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_sub_form_item, null);
        final ApprovalEditor approvalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());
        if (mRestoring && mFormValueList != null && mApprovalEditors.size() < mFormValueList.size()) {
            Gson gson = GsonHelper.newGson();
            Map<String, String> map = gson.fromJson(mFormValueList.get(mApprovalEditors.size()), new TypeToken<Map<String, String>>() {
            }.getType());
            approvalEditor.setFormValues(map);
        }
        approvalEditor.setParentTagName(mTagName);
        approvalEditor.setPosition(mApprovalEditors.size());
        boolean isSuccess = approvalEditor.inflateLayout((ViewGroup) linearLayout.findViewById(R.id.linear_item_container), mResponse.getFormFields(), mOnRequest);
        if (isSuccess) {
            mApprovalEditors.add(approvalEditor);
            mViewContainer.addView(linearLayout);

            TextView tvTitle = (TextView) linearLayout.findViewById(R.id.tv_title);
            tvTitle.setText(mTagName + mApprovalEditors.size());
            TextView tvDel = (TextView) linearLayout.findViewById(R.id.tv_del);
            tvDel.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    deleteConfirm(approvalEditor, linearLayout);
                }
            });

        } else {
            return;
        }
    }

    /**
     * With a single entry its delete button is hidden, so at least one entry always remains. With
     * two or more, every entry can be deleted.
     */
    private void updateDelButton() {
        if (mViewContainer == null || mViewContainer.getChildCount() <= 0) {
            return;
        }
        View childView;
        int childCount = mViewContainer.getChildCount();
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                childView = mViewContainer.getChildAt(i);
                childView.findViewById(R.id.tv_del).setVisibility(View.VISIBLE);
            }
        } else {
            childView = mViewContainer.getChildAt(0);
            childView.findViewById(R.id.tv_del).setVisibility(View.GONE);
        }
    }

    /**
     * Returns whether any entry holds attachments. If so, uploading starts from entry 0 and the
     * outcome arrives later as an AttachmentUploadSuccessEvent. If not, nothing is uploaded and no
     * event is posted.
     */
    public boolean commit() {
        boolean contains = false;
        List<Boolean> hasAttachments = new ArrayList<>();
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            int len = approvalEditor.getEditAttachmentses().size();
            for (int i = 0; i < len; i++) {
                EditAttachments editAttachments = approvalEditor.getEditAttachmentses().get(i);
                ArrayList<AttachmentDTO> attachmentDTOs = editAttachments.getAttachments();
                if (CollectionUtils.isNotEmpty(attachmentDTOs)) {
                    hasAttachments.add(true);
                } else {
                    hasAttachments.add(false);
                }
            }
        }
        currentPosition = 0;
        contains = hasAttachments.contains(true);
        if (contains) {
            upload(mApprovalEditors.get(currentPosition), true);
        }
        return contains;
    }

    private void upload(ApprovalEditor approvalEditor, boolean isClear) {
        // Only the first entry clears earlier results, so the uploads of later entries add to
        // those already recorded.
        if (isClear) {
            mAttachmentMap.clear();
            mAttachMap.clear();
            mFileNameMap.clear();
        }
        mAttachmentCount = 0;
        int len = approvalEditor.getEditAttachmentses().size();
        for (int i = 0; i < len; i++) {
            EditAttachments editAttachments = approvalEditor.getEditAttachmentses().get(i);
            ArrayList<AttachmentDTO> attachmentDTOs = editAttachments.getAttachments();
            if (CollectionUtils.isNotEmpty(attachmentDTOs)) {
                mAttachmentCount += attachmentDTOs.size();

                for (AttachmentDTO attach : attachmentDTOs) {
                    // The random value becomes the request id that links a completed upload back
                    // to its attachment and file name.
                    int key = UUID.randomUUID().hashCode();
                    String contentUri = attach.getContentUri();
                    UploadRequest request = new UploadRequest(mActivity, contentUri, this);
                    request.setNeedCompress(true);
                    request.setId(key);
                    mAttachMap.put(key, attach);
                    // The file name sent with the form is the last path segment of the
                    // attachment's content uri.
                    File file = new File(contentUri);
                    mFileNameMap.put(key, file.getName());
                    request.call();
                }
            }
        }
        // Called after issuing requests so that an entry with no attachments moves straight on to
        // the next entry.
        nextStep();
    }

    /**
     * Runs only when no uploads are pending. It advances to the next entry or, after the last one,
     * reports success. For example, with three entries where entry 1 has none, it goes from 1 to 2
     * at once.
     */
    private void nextStep() {
        if (mAttachmentCount == 0) {
            currentPosition++;
            if (currentPosition >= mApprovalEditors.size()) {
                notifyCommit(true);
            } else {
                upload(mApprovalEditors.get(currentPosition), false);
            }
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        // This inflater-based variant returns null; the view comes from getView(GeneralFormDTO,
        // OnRequest).
        return null;
    }

    @Override
    public boolean checkValid() {
        // Stops at the first invalid entry. With no entries the result is true.
        boolean valid = true;
        for (ApprovalEditor ae : mApprovalEditors) {
            valid = valid && ae.checkValid();
            if (!valid) {
                break;
            }
        }
        return valid;
    }

    @Override
    public boolean isEmpty() {
        // The sub-form counts as empty only if every entry is empty. With no entries it is empty.
        boolean isEmpty = true;
        for (ApprovalEditor ae : mApprovalEditors) {
            isEmpty = isEmpty && ae.isEmpty();
            if (!isEmpty) {
                break;
            }
        }
        return isEmpty;
    }

    @Override
    public void useDraft(String cacheMainKey, SparseArray<String> sparseArray) {
    }

    @Override
    public void saveDraft(String cacheMainKey, SparseArray<String> sparseArray) {

    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Uploads whose id is not in the map are ignored and do not change the count.
        if (mAttachMap != null && mAttachMap.containsKey(request.getId())) {
            synchronized (this) {
                mAttachmentCount--;
            }
            AttachmentInfo desc = new AttachmentInfo();
            desc.targetFieldName = mAttachMap.get(request.getId()).getMetadata();
            desc.contentType = mAttachMap.get(request.getId()).getContentType();
            desc.file.setUri(response.getResponse().getUri());
            desc.file.setFileName(mFileNameMap.get(request.getId()));
            desc.url = response.getResponse().getUrl();
            // The result is filed under the entry currently being uploaded, creating that entry's
            // list on first use.
            List<AttachmentInfo> attachmentInfos = mAttachmentMap.get(mApprovalEditors.get(currentPosition));
            if (attachmentInfos == null) {
                attachmentInfos = new ArrayList<>();
                mAttachmentMap.put(mApprovalEditors.get(currentPosition), attachmentInfos);
            }
            attachmentInfos.add(desc);

            // The last pending upload of an entry triggers the move to the next entry.
            if (mAttachmentCount == 0) {
                nextStep();
            }
        }
    }

    private void notifyCommit(boolean isSuccess) {
        EventBus.getDefault().post(new AttachmentUploadSuccessEvent(isSuccess));
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errDesc) {
        // Any single failed upload posts a failure event.
        notifyCommit(false);
    }

    /**
     * Builds one submit item per field of an entry. The first matching type check wins, so the
     * order of these branches decides which branch handles a view that matches several types.
     */
    private List<PostApprovalFormItem> getFormInput(ApprovalEditor approvalEditor) {
        List<PostApprovalFormItem> items = new ArrayList<>();
        List<EditView> editViews = approvalEditor.getEditViews();

        EditView editView;
        int size = editViews.size();
        for (int i = 0; i < size; i++) {
            editView = editViews.get(i);

            if (editView instanceof EditNumberInput) {
                // The view's tag is the field's GeneralFormFieldDTO as JSON, which supplies the
                // field name and type sent back.
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditNumberInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                items.add(item);
                //数字输入框
            } else if (editView instanceof EditNewDateTimePicker) {
                //时间日期
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditNewDateTimePicker) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                items.add(item);
            } else if (editView instanceof EditPickerInput) {
                //下拉选择框
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditPickerInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                items.add(item);
            } else if (editView instanceof SubFormView) {
                //子表单
                SubFormView subFormView = (SubFormView) editView;
                // A nested sub-form contributes its own entries through getForms, wrapped as a
                // subform value.
                if (subFormView.getForms() != null) {
                    GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((SubFormView) editView).getTag(), GeneralFormFieldDTO.class);
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(fieldDTO.getFieldName());
                    PostApprovalFormSubformValue value = new PostApprovalFormSubformValue();
                    value.setForms(subFormView.getForms());
                    item.setFieldValue(GsonHelper.toJson(value));
                    item.setFieldType(fieldDTO.getFieldType());
                    items.add(item);
                }
            } else if (editView instanceof EditTextInput) {
                //单行文本框
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditTextInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                items.add(item);
            } else if (editView instanceof EditTextMultiLineInput) {
                //多行文本框
                GeneralFormFieldDTO fieldDTO = GsonHelper.fromJson(((EditTextMultiLineInput) editView).getTag(), GeneralFormFieldDTO.class);
                PostApprovalFormItem item = new PostApprovalFormItem();
                item.setFieldName(fieldDTO.getFieldName());
                PostApprovalFormTextValue value = new PostApprovalFormTextValue();
                value.setText(editView.getString());
                item.setFieldValue(GsonHelper.toJson(value));
                item.setFieldType(fieldDTO.getFieldType());
                items.add(item);
            } else if (editView instanceof EditAttachments) {
                EditAttachments editAttachments = ((EditAttachments) editView);
                String s = editAttachments.getTagName();
                PostApprovalFormImageValue postApprovalFormImageValue = new PostApprovalFormImageValue();
                postApprovalFormImageValue.setUris(new ArrayList<>());
                // Image fields use this view's recorded uploads, not the attachments held in the
                // view. Only results whose content type is IMAGE and whose field matches the tag
                // name are included. No item is written when the entry has no upload records.
                List<AttachmentInfo> mAttachments = mAttachmentMap.get(approvalEditor);
                if (mAttachments != null) {
                    for (AttachmentInfo attachmentInfo : mAttachments) {
                        if (!TextUtils.isEmpty(attachmentInfo.contentType) && (attachmentInfo.targetFieldName.equals(s))) {
                            switch (FieldContentType.fromCode(attachmentInfo.contentType)) {
                                case IMAGE:
                                    postApprovalFormImageValue.getUris().add(attachmentInfo.file.getUri());
                                    break;
                            }
                        }
                    }
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(s);
                    item.setFieldValue(GsonHelper.toJson(postApprovalFormImageValue));
                    item.setFieldType(GeneralFormFieldType.IMAGE.getCode());
                    items.add(item);
                }
            } else if (editView instanceof EditFile) {
                EditFile editFile = ((EditFile) editView);
                String s = editFile.getTagName();
                PostApprovalFormFileValue postApprovalFormFileValue = new PostApprovalFormFileValue();
                postApprovalFormFileValue.setFiles(new ArrayList<>());
                postApprovalFormFileValue.setUrls(new ArrayList<>());
                // File fields take their uploaded files from the EditFile itself, pairing each
                // file name and uri with its url in the same order.
                ArrayList<UploadFileInfo> uploadFileInfoList = ((EditFile) editView).getUploadFileInfoList();
                if (uploadFileInfoList != null) {
                    for (UploadFileInfo uploadFileInfo : uploadFileInfoList) {
                        PostApprovalFormFileDTO postApprovalFormFileDTO = new PostApprovalFormFileDTO();
                        postApprovalFormFileDTO.setFileName(uploadFileInfo.getFileName());
                        postApprovalFormFileDTO.setUri(uploadFileInfo.getUri());
                        postApprovalFormFileValue.getFiles().add(postApprovalFormFileDTO);
                        postApprovalFormFileValue.getUrls().add(uploadFileInfo.getUrl());
                    }
                    PostApprovalFormItem item = new PostApprovalFormItem();
                    item.setFieldName(s);
                    item.setFieldValue(GsonHelper.toJson(postApprovalFormFileValue));
                    item.setFieldType(GeneralFormFieldType.FILE.getCode());
                    items.add(item);
                }
            }

        }
        return items;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }

    /**
     * Returns one value per entry in on-screen order. Image fields are filled only after commit's
     * uploads have recorded their results.
     */
    public List<PostApprovalFormSubformItemValue> getForms() {
        ArrayList<PostApprovalFormSubformItemValue> forms = new ArrayList<>();
        for (ApprovalEditor approvalEditor : mApprovalEditors) {
            List<PostApprovalFormItem> value = getFormInput(approvalEditor);
            PostApprovalFormSubformItemValue form = new PostApprovalFormSubformItemValue();
            form.setValues(value);
            forms.add(form);
        }
        return forms;
    }

    public void deleteConfirm(final ApprovalEditor approvalEditor, final View view) {
        // The index is captured when the dialog is built; it numbers the message and selects the
        // shared data removed on confirm.
        final int index = mApprovalEditors.indexOf(approvalEditor);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("是否删除该" + mTagName + (index + 1) + "?");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The shared data pool is keyed by the activity's string form, and the deleted
                // entry's values are removed at its index.
                DataPool dataPool = DataPoolHelper.register(mActivity.toString());
                dataPool.removeData(mTagName, index);
                mApprovalEditors.remove(approvalEditor);
                mViewContainer.removeView(view);
                for (ApprovalEditor ae : mApprovalEditors) {
                    // Entries after the deleted one move down by one. For example, deleting index
                    // 1 of 0, 1, 2 turns 2 into 1, while 0 stays.
                    ae.setPosition(ae.getPosition() > index ? ae.getPosition() - 1 : ae.getPosition());
                }
                reNameItem();

                List<EditNumberInput> editNumberInputs = approvalEditor.getEditNumberInputs();
                for (EditNumberInput editNumberInput : editNumberInputs) {
                    // For each number field of the deleted entry, listeners of the
                    // "tagName.fieldTag" key are notified so anything derived from those values
                    // can update.
                    DataPoolHelper.notifyChange(mActivity.toString(), mTagName + "." + editNumberInput.getTagName());
                }
                updateDelButton();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public List<ApprovalEditor> getApprovalEditors() {
        return mApprovalEditors;
    }

    /**
     * Expects a JSON array of strings, each one an entry's value map. It must be set before
     * getView so the entries are rebuilt from it.
     */
    public void setFormValues(String text) {
        Gson gson = GsonHelper.newGson();
        mFormValueList = gson.fromJson(text, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String getString() {
        // Building the result also replaces mFormValueList with the current values.
        int size = mApprovalEditors.size();
        mFormValueList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ApprovalEditor approvalEditor = mApprovalEditors.get(i);
            Map<String, String> formValues = approvalEditor.getFormValues();
            mFormValueList.add(GsonHelper.toJson(formValues));
        }
        return GsonHelper.toJson(mFormValueList);
    }

    @Override
    public int getTitleSize() {
        // Returns the largest title size of any entry, so setTitleSize can align every entry to
        // it. With no entries it returns 0.
        int titleSize = 0;
        for (ApprovalEditor ae : mApprovalEditors) {
            int size = ae.getTitleSize();
            if (size > titleSize) {
                titleSize = size;
            }
        }
        return titleSize;
    }

    @Override
    public void setTitleSize(int titleSize) {
        for (ApprovalEditor ae : mApprovalEditors) {
            ae.setTitleSize(titleSize);
        }
    }

    /** One uploaded attachment of a row: its field, content type and uploaded uri and url. */
    private static class AttachmentInfo {
        /**
         * Holds the attachment's metadata, compared with an image field's tag name when building
         * the submit items.
         */
        String targetFieldName;
        PostApprovalFormFileDTO file = new PostApprovalFormFileDTO();
        String url;
        String contentType;
    }
}
