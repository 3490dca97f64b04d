/*
 * Builds the form for applying to become a regular employee and converts it to and from a JSON
 * applicant record. getView (the three-argument form) creates an ApprovalEditor and appends
 * widgets to its root layout: four read-only single-line text rows, a gap line, a required date
 * picker for the requested date, and a required multi-line reason input. setTextByFiled copies
 * applicant details from JSON into the first four editor text inputs and makes the check-in date
 * the earliest date the picker allows. setTextByCached restores the reason and date, and getString
 * writes both back into the applicant record before serialising it. getView must run first,
 * because every other method uses the editor and widgets it creates.
 */
package com.taltevo.android.oa.approval;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.vendor.modual.approval.ApprovalUtils;
import com.taltevo.android.tools.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentEmployApplicationValue;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 转正审批
 */
public class RegularizationApproval extends EditView {
    /**
     * Given by the caller and returned unchanged by getTag; it is never used in building the form.
     */
    private String tag;
    private final Activity mActivity;
    private LayoutInflater inflater;
    private List<EditView> editViews;
    /**
     * Passed through to the ApprovalEditor each time the layout is built.
     */
    private final String mSourceType;
    /**
     * Only this container's parent is used, as the root the ApprovalEditor builds into.
     */
    private LinearLayout mllContainer;
    /**
     * Kept so the reason can be read in getString and filled in setTextByCached.
     */
    private EditTextMultiLineInput editTextMultiLineInput;
    private EditLimitDateTimePicker editLimitDateTimePicker;

    /**
     * Replaced each time the layout is built. isEmpty, checkValid and setTextByFiled all depend on
     * it, so they need getView to have run first.
     */
    private ApprovalEditor mApprovalEditor;

    public RegularizationApproval(Activity ctx, String tag, String id, String sourceType) {
        super(id);
        this.tag = tag;
        this.mActivity = ctx;
        this.mSourceType = sourceType;
    }

    //入职申请信息对象
    private ComponentEmployApplicationValue employApplicationValue;

    public String getTag() {
        return tag;
    }

    /**
     * The view is inflated only once and reused on later calls. The layout inside it is still
     * rebuilt on every call.
     */
    private View mView;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // Returns nothing. Callers must use the overload that takes an OnRequest, because only
        // that one builds the form.
        return null;
    }

    public View getView(LayoutInflater inflater, ViewGroup container, OnRequest onRequest) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.oa_approval_personnel_custom, container, false);
        }
        mllContainer = (LinearLayout) mView.findViewById(R.id.ll_container);
        this.inflater = inflater;
        this.setOnEditViewRequest(onRequest);
        // Runs on every call, so each call creates a fresh editor and a fresh editViews list.
        inflateLayout();
        return mView;
    }

    /**
     * 加载布局
     */
    private void inflateLayout() {
        // Starts from an empty form-value map and an empty field list. Every row in this form is
        // added by hand below, not generated from field definitions.
        mApprovalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());
        ArrayMap<String, String> map = new ArrayMap<>();
        mApprovalEditor.setFormValues(map);
        // If the editor reports failure, no rows are added and editViews stays unset.
        if (mApprovalEditor.inflateLayout((ViewGroup) mllContainer.getParent(), new ArrayList<GeneralFormFieldDTO>(), onRequest)) {
            LayoutInflater inflater = mApprovalEditor.getmInflater();
            ViewGroup viewGroup = mApprovalEditor.getRootLayout();
            // Every row added below is appended to the list returned here, so its size acts as the
            // next row index.
            editViews = mApprovalEditor.getEditViews();
            if (inflater != null && viewGroup != null) {
                addSingleText(inflater, viewGroup);

                /*分割线*/
                addGapLine(viewGroup);

                /*时间选择器 --申请转正日期*/
                addEditLimitDatePicker(inflater, viewGroup);

                /*文本框 --申请转正理由*/
                addEditTextMultiLineInput(inflater, viewGroup);
            }
        }
    }

    /**
     * 添加文本框
     */
    private void addSingleText(LayoutInflater inflater, ViewGroup viewGroup) {
        // Produces one read-only DTO per title, so the loop runs four times. Index i becomes each
        // row's index, from 0 to 3.
        List<GeneralFormFieldDTO> generalFormFieldDTOList = getGeneralFormFieldDTOList(new String[]{"申请人", "所在部门", "所在岗位", "入职日期"});
        for (int i = 0; i < generalFormFieldDTOList.size(); i++) {
            GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.READONLY;
            // Adds the divider before each row, based on whatever was appended last. It finds
            // nothing visible before the first row, so no divider goes above it.
            addLineDivider(viewGroup, visibleType);

            GeneralFormFieldDTO dto = generalFormFieldDTOList.get(i);
            String informationTarget = dto.getFieldDesc();
            String value = ApprovalUtils.getDynamicFieldContent(dto);
            EditTextInput editText = new EditTextInput(i,
                    GsonHelper.toJson(dto),
                    dto.getFieldName(),
                    dto.getFieldDisplayName(),
                    informationTarget,
                    value, false);
            editText.setOnEditViewRequest(onRequest);
            View view = editText.getView(inflater, viewGroup);
            TextView tvImportant = (TextView) view.findViewById(R.id.tv_is_important);
            // Puts a blank where the required marker goes, since these rows are not required.
            tvImportant.setText(" ");
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setMaxEms(10);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            viewGroup.addView(view);

            editViews.add(editText);
            editText.getEditText().setGravity(Gravity.RIGHT);
            // Turning off both kinds of focus stops the user from editing the row, so the value
            // can only come from setTextByFiled.
            editText.getEditText().setFocusable(false);
            editText.getEditText().setFocusableInTouchMode(false);

            try {
                GeneralFormTextDTO generalFormTextDTO = GsonHelper.fromJson(dto.getFieldExtra(), GeneralFormTextDTO.class);
                // If the field extra gives no word limit, the limit falls back to 24 characters.
                // visibleType is fixed at READONLY here, so the fallback branch is always the one
                // taken when no limit is given.
                if (generalFormTextDTO != null && generalFormTextDTO.getLimitWord() != null) {
                    editText.setTextNumLimit(generalFormTextDTO.getLimitWord());
                } else if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                    editText.setTextNumLimit(24);
                }
            } catch (Exception e) {
                // A parse failure is only printed. The row stays in the form without any length
                // limit.
                e.printStackTrace();
            }
            editText.getEditText().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * 添加申请转正理由文本框
     */
    private void addEditTextMultiLineInput(LayoutInflater inflater, ViewGroup viewGroup) {
        // The row's index is its position in editViews. For example, it is 5 when four text rows
        // and the date picker come before it.
        int tag = editViews.size();
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        addLineDivider(viewGroup, visibleType);
        // The row is added with an empty tag and empty text, and marked required.
        editTextMultiLineInput = new EditTextMultiLineInput(mActivity, tag, "申请转正理由", "请输入");
        editTextMultiLineInput.setRequire(true);
        editTextMultiLineInput.setOnEditViewRequest(onRequest);
        View view = editTextMultiLineInput.getView(inflater, viewGroup);
        TextView tvImportant = (TextView) view.findViewById(R.id.tv_is_important);
        tvImportant.setText("*");
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setMaxEms(10);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // visibleType is fixed at EDITABLE, so the view is always added and left editable.
        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            viewGroup.addView(view);
        } else {
            editTextMultiLineInput.setRequire(false);
            editTextMultiLineInput.setVisibility(false);
        }
        editViews.add(editTextMultiLineInput);
        editTextMultiLineInput.setInputTextGravity(Gravity.RIGHT);
        editTextMultiLineInput.setTag("");
        editTextMultiLineInput.setTitle("申请转正理由");
        editTextMultiLineInput.setText("");
        if (visibleType == GeneralFormDataVisibleType.READONLY) {
            editTextMultiLineInput.setEditable(false);
        } else {
            editTextMultiLineInput.setEditable(true);
        }
    }

    /**
     * 添加申请转正时间日期选择器
     */
    private void addEditLimitDatePicker(LayoutInflater inflater, ViewGroup viewGroup) {
        // The picker goes straight after the gap line, so no line divider is added before it. Its
        // index is 4, since the four text rows come first.
        int tag = editViews.size();
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        // Starts in DATE mode with no preset value. setTextByFiled later sets the earliest date it
        // accepts.
        editLimitDateTimePicker = new EditLimitDateTimePicker(tag, "", "申请转正日期", "申请转正日期", "请选择", "", true, EditLimitDateTimePicker.TimeType.DATE, -1L, -1L);
        editLimitDateTimePicker.setOnEditViewRequest(onRequest);
        View view = editLimitDateTimePicker.getView(inflater, viewGroup);
        TextView tvImportant = (TextView) view.findViewById(R.id.tv_is_important);
        tvImportant.setText("*");
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setMaxEms(10);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
            viewGroup.addView(view);
        } else {
            editLimitDateTimePicker.setRequire(false);
            editLimitDateTimePicker.setVisibility(false);
        }
        editViews.add(editLimitDateTimePicker);

        try {
            // Sets DATE mode again after creation. Any failure is only printed, so the row stays
            // in the form.
            editLimitDateTimePicker.setTimeType(EditLimitDateTimePicker.TimeType.DATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView contentTextView = editLimitDateTimePicker.getContentView();
        contentTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 添加分隔线
     */
    private void addLineDivider(ViewGroup viewGroup, GeneralFormDataVisibleType visibleType) {
        int size = editViews.size();
        // Nothing is added when the list is empty or the next row is hidden.
        if (size > 0 && (visibleType == null || visibleType != GeneralFormDataVisibleType.HIDDEN)) {
            EditView lastEditView = null;
            // Walks backwards from the newest row to find the last visible one. If none is
            // visible, lastEditView ends on the oldest row, and the check below fails.
            for (int i = 1; i <= size; i++) {
                lastEditView = editViews.get(size - i);
                if (lastEditView.visibility) {
                    break;
                }
            }
            if (lastEditView.visibility) {
                // No divider goes after sub-forms or after the contact, attendance,
                // punch-exception and leave widgets.
                if (!(lastEditView instanceof SubFormView || lastEditView instanceof EditEnterpriseContact || lastEditView instanceof EditAttendanceApproval || lastEditView instanceof EditPunchException || lastEditView instanceof EditAskForLeave)) {
                    EditView editView = new EditVerticalDivider(null, true);
                    editView.getView(inflater, viewGroup);
                }
            }
        }
    }

    /**
     * Adds spacing the height of the default module divider, using the inflater captured in
     * getView.
     */
    private void addGapLine(ViewGroup viewGroup) {
        EditView editView = new EditGapLine(null,
                mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default),
                false, false);
        editView.getView(inflater, viewGroup);
    }

    private List<GeneralFormFieldDTO> getGeneralFormFieldDTOList(String[] titles) {
        List<GeneralFormFieldDTO> generalFormFieldDTOList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            generalFormFieldDTOList.add(getGeneralFormFieldDTO(titles[i], ""));
        }
        return generalFormFieldDTOList;
    }

    /**
     * Builds a required-flag-0, READONLY, SINGLE_LINE_TEXT field whose display name is the same as
     * its field name.
     */
    private GeneralFormFieldDTO getGeneralFormFieldDTO(String fieldName, String fieldValue) {
        GeneralFormFieldDTO dto = new GeneralFormFieldDTO();
        dto.setFieldType("SINGLE_LINE_TEXT");
        dto.setVisibleType("READONLY");
        dto.setFieldName(fieldName);
        dto.setFieldDisplayName(dto.getFieldName());
        dto.setRequiredFlag((byte) 0);
        dto.setFieldValue(fieldValue);
        return dto;
    }

    public void setTextByFiled(String content) {
        // The content must parse to an applicant record. The parsed object is kept so getString
        // can write it back with the applicant details intact.
        employApplicationValue = GsonHelper.fromJson(content, ComponentEmployApplicationValue.class);
        String applierName = employApplicationValue.getApplierName();
        String applierDepartment = employApplicationValue.getApplierDepartment();
        String applierJobPosition = employApplicationValue.getApplierJobPosition();
        String checkInTime = employApplicationValue.getCheckInTime();

        List<EditTextInput> editTextInputs = mApprovalEditor.getEditTextInputs();
        // Texts are set by position: name, department, position, then check-in time. If fewer than
        // four inputs exist, none are set, but the earliest allowed date is still applied.
        if (editTextInputs != null && editTextInputs.size() >= 4) {
            editTextInputs.get(0).setText(applierName);
            editTextInputs.get(1).setText(applierDepartment);
            editTextInputs.get(2).setText(applierJobPosition);
            editTextInputs.get(3).setText(checkInTime);
        }

        // checkInTime must be in a format DateUtils can parse. Its millisecond value becomes the
        // earliest date the picker accepts, so the requested date cannot come before the check-in
        // date.
        Date date = DateUtils.changeStringToDate(checkInTime);
        editLimitDateTimePicker.setMinTime(date.getTime());
    }

    public void setTextByCached(String jsonString) {
        ComponentEmployApplicationValue componentEmployApplicationValue = GsonHelper.fromJson(jsonString, ComponentEmployApplicationValue.class);
        String reason = componentEmployApplicationValue.getEmploymentReason();
        String employmentTime = componentEmployApplicationValue.getEmploymentTime();

        // Only non-empty cached values overwrite what is in the form. An empty reason or date
        // leaves the current input as it is.
        if (!TextUtils.isEmpty(reason)) {
            editTextMultiLineInput.setText(reason);
        }
        if (!TextUtils.isEmpty(employmentTime)) {
            editLimitDateTimePicker.setText(employmentTime);
        }
    }

    /**
     * 是否为空，true 为空
     */
    @Override
    public boolean isEmpty() {
        // Returns true only when every row is empty, including the read-only applicant rows. A
        // form with no rows also counts as empty.
        boolean ret = true;

        for (EditView editView : editViews) {
            if (!editView.isEmpty()) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    @Override
    public boolean checkValid() {
        // Validation is left entirely to the editor. Whether it checks the rows added here depends
        // on the editor's own rules.
        return mApprovalEditor.checkValid();
    }

    @Override
    public String getString() {
        // Without an earlier setTextByFiled call, the JSON contains only the reason and date, with
        // no applicant details.
        if (employApplicationValue == null) {
            employApplicationValue = new ComponentEmployApplicationValue();
        }
        //写入申请转正理由和日期
        employApplicationValue.setEmploymentReason(editTextMultiLineInput.getString());
        employApplicationValue.setEmploymentTime(editLimitDateTimePicker.getString());

        // For example, after setTextByFiled, the output keeps the original applicant fields and
        // adds the current reason text and picker value.
        return GsonHelper.toJson(employApplicationValue);
    }

    @Override
    public void useDraft(String jsonString, SparseArray<String> fileJSONArray) {

    }

    @Override
    public void saveDraft(String uuid, SparseArray<String> valueArray) {

    }
}
