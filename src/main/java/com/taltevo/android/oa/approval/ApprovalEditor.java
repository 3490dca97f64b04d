/*
 * Builds an approval form at run time. inflateLayout walks a list of field descriptors and picks
 * an editor view for each field type. It configures that editor from the field's JSON extra,
 * attaches its view to a parent layout unless the field is hidden, and records every editor in
 * editViews. For most types, values are restored in rising precedence: content from ApprovalUtils,
 * then the value found in the field list, then a non-empty entry in the optional form-value map,
 * keyed by field name plus ".position" when a row index is set. The typed getters, validation,
 * getFormValues and the title-size methods all read that same editViews list, so they see only
 * what inflation created.
 */
package com.taltevo.android.oa.approval;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditOvertimeApproval;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.vendor.modual.approval.ApprovalUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.general_approval.GeneralFormContactDTO;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.general_approval.GeneralFormDateDTO;
import com.taltevo.rest.general_approval.GeneralFormDateType;
import com.taltevo.rest.general_approval.GeneralFormDropBoxDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.general_approval.GeneralFormFileDTO;
import com.taltevo.rest.general_approval.GeneralFormFileValue;
import com.taltevo.rest.general_approval.GeneralFormFileValueDTO;
import com.taltevo.rest.general_approval.GeneralFormImageDTO;
import com.taltevo.rest.general_approval.GeneralFormImageValue;
import com.taltevo.rest.general_approval.GeneralFormMultiSelectDTO;
import com.taltevo.rest.general_approval.GeneralFormNumDTO;
import com.taltevo.rest.general_approval.GeneralFormSubFormValue;
import com.taltevo.rest.general_approval.GeneralFormSubFormValueDTO;
import com.taltevo.rest.general_approval.GeneralFormSubformDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;
import com.taltevo.rest.techpark.punch.PunchType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class ApprovalEditor {
    /**
     * Passed unchanged to the sub-form, regularization and dimission editors; no other case reads
     * it.
     */
    private String mSourceType;
    private Activity mActivity;
    private LayoutInflater mInflater;
    /**
     * Gravity for the input text of the single-line, number, multi-line and multi-select editors;
     * the constructor always replaces the LEFT default.
     */
    private int mInputTextGravity = Gravity.LEFT;
    /**
     * Handed to each number input's addToPool during inflation and read nowhere else, so it must
     * be set before inflateLayout to reach those inputs.
     */
    private String mParentTagName;
    /**
     * Layout from the most recent inflateLayout call, stored even when that call received null.
     */
    private ViewGroup rootLayout;
    /**
     * Every editor created by inflateLayout, in field order, hidden ones included; hidden editors
     * sit here with no view attached to the layout.
     */
    private List<EditView> editViews = new ArrayList<>();
    /**
     * Launch extras read only by the ABNORMAL_PUNCH case, for the exception date, rule time, punch
     * type and interval number.
     */
    private Bundle mBundle;
    /**
     * Optional saved values keyed "fieldName" or "fieldName.position"; when non-null, a non-empty
     * entry overrides other values during inflation, and getFormValues replaces this map with a
     * fresh one.
     */
    private Map<String,String> mFormValues;

    /**
     * Row index used as a key suffix; -1 means no suffix. Example: position 1 with field "reason"
     * reads and writes key "reason.1", while -1 uses plain "reason".
     */
    private int mPosition = -1;

    /**
     * Creates the inflater once from the activity; nothing is built until inflateLayout, and the
     * bundle is only consulted there for abnormal-punch fields.
     */
    public ApprovalEditor(Activity activity, int gravity, String sourceType, Bundle bundle) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mInputTextGravity = gravity;
        mSourceType = sourceType;
        mBundle = bundle;
    }

    public void setParentTagName(String name) {
        mParentTagName = name;
    }

    /**
     * Besides storing the index, pushes it to number inputs already in editViews, so calling this
     * after inflateLayout still reaches them; number inputs built later get it in the NUMBER_TEXT
     * case whenever it is not -1.
     */
    public void setPosition(int position) {
        mPosition = position;
        List<EditNumberInput> editNumberInputs = getEditNumberInputs();
        for (EditNumberInput editNumberInput : editNumberInputs) {
            editNumberInput.setPosition(mPosition);
        }
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Returns true when every field was handled, and also when the layout is null or the list is
     * null or empty, with nothing built. It returns false at the first field with an empty or
     * unknown type code, a type this switch lacks, or a composite editor whose getView gives null.
     * Fields handled before that point stay in the layout and in editViews. Exceptions thrown
     * inside the try blocks are logged and only skip the rest of that field.
     */
    public boolean inflateLayout(ViewGroup layout, List<GeneralFormFieldDTO> fieldDTOList, OnRequest request) {
        // Saved before the null check, so getRootLayout always reflects the latest call, including
        // a null layout.
        rootLayout = layout;
        if (layout == null) {
            return true;
        }

        if (CollectionUtils.isEmpty(fieldDTOList)) {
            return true;
        }

        int count = fieldDTOList.size();
        // The loop index doubles as the request type handed to every editor constructor that takes
        // one, so field i is built with request type i.
        for (int i = 0; i < count; i++) {
            GeneralFormFieldDTO fieldDTO = fieldDTOList.get(i);
            String fieldType = fieldDTO.getFieldType();
            if (TextUtils.isEmpty(fieldType)) {
                return false;
            }
            final GeneralFormFieldType generalFormFieldType = GeneralFormFieldType.fromCode(fieldType);
            if (generalFormFieldType == null) {
                return false;
            }
            // Decoded once per field; hidden fields later call setRequire(false) on their editor,
            // so a hidden field is not left marked required.
            final boolean required = ApprovalUtils.isRequired(fieldDTO.getRequiredFlag());

            switch (generalFormFieldType) {
                case MULTI_LINE_TEXT :
                {

                    // fromCode may give null for an unknown visibility code; null is neither
                    // HIDDEN nor READONLY, so such a field is attached and editable in the checks
                    // below.
                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    // Runs before this field's own editor joins editViews, so addLineDivider
                    // compares against the previous editors only.
                    addLineDivider(layout, visibleType);

                    final String hint = fieldDTO.getFieldDesc();
                    final String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
                    int requestType = i;
                    EditTextMultiLineInput editTextMultiLineInput = new EditTextMultiLineInput(mActivity, requestType, fieldDTO.getFieldName(), hint);
                    editTextMultiLineInput.setRequire(required);
                    editTextMultiLineInput.setOnEditViewRequest(request);

                    // The title row gets "*" for required fields and a single space otherwise.
                    View titleView = editTextMultiLineInput.getView(mInflater, layout);
                    ((TextView) titleView.findViewById(R.id.tv_is_important)).setText(required ? "*" : " ");
                    // Titles are capped at ten ems and ellipsized at the end; the same caps recur
                    // in the other single-row cases.
                    TextView tvEditTextTitle = titleView.findViewById(R.id.tv_title);
                    tvEditTextTitle.setMaxEms(10);
                    tvEditTextTitle.setEllipsize(TextUtils.TruncateAt.END);
                    TextView tvEditTextContent = titleView.findViewById(R.id.tv_content);
                    tvEditTextContent.setEllipsize(TextUtils.TruncateAt.END);
                    // Hidden fields are still built and kept in editViews, only not attached;
                    // clearing their visibility is what lets addLineDivider skip them later.
                    if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                        layout.addView(titleView);
                    } else {
                        editTextMultiLineInput.setRequire(false);
                        editTextMultiLineInput.setVisibility(false);
                    }

                    editViews.add(editTextMultiLineInput);
                    editTextMultiLineInput.setInputTextGravity(mInputTextGravity);
                    // The whole descriptor is stored as JSON in the tag, where the other
                    // single-row editors receive it through their constructor instead.
                    editTextMultiLineInput.setTag(GsonHelper.toJson(fieldDTO));
                    editTextMultiLineInput.setTitle(fieldDTO.getFieldDisplayName());
                    // First restore source; the list lookup and the saved map below may each
                    // overwrite it.
                    editTextMultiLineInput.setText(content);
                    // READONLY disables editing; any other visibility, null included, keeps the
                    // field editable.
                    if (visibleType == GeneralFormDataVisibleType.READONLY) {
                        editTextMultiLineInput.setEditable(false);
                    } else {
                        editTextMultiLineInput.setEditable(true);
                    }

                    // Finds a descriptor by this field's own name in the same list; a non-empty
                    // value found there replaces the content set above.
                    GeneralFormFieldDTO cachedGeneralFormTextDTO = ApprovalUtils.getGeneralFormItemByFieldName(fieldDTOList, fieldDTO.getFieldName());
                    if (cachedGeneralFormTextDTO != null && !Utils.isNullString(cachedGeneralFormTextDTO.getFieldValue())) {
                        editTextMultiLineInput.setText(cachedGeneralFormTextDTO.getFieldValue());
                    }

                    // limitWord from the text extra caps the input length; a null extra result or
                    // missing limit leaves the editor's own default, and a parse exception is only
                    // logged.
                    String json = fieldDTO.getFieldExtra();
                    try {
                        GeneralFormTextDTO gson = GsonHelper.fromJson(json, GeneralFormTextDTO.class);
                        if(gson != null) {
                            if (gson.getLimitWord() != null) {
                                editTextMultiLineInput.setTextNumLimit(gson.getLimitWord());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Highest-precedence restore: a non-empty entry under "name" or
                    // "name.position" wins over both earlier values; an empty string is skipped,
                    // so the map cannot blank a field.
                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            editTextMultiLineInput.setText(formValue);
                        }
                    }
                }
                    break;
                case DROP_BOX :
                {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addLineDivider(layout, visibleType);

                    final String hint = fieldDTO.getFieldDesc();
                    final String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
                    int requestType = i;
                    // The picker receives content and the required flag through its constructor
                    // rather than through setters.
                    EditPickerInput editPickerInput = new EditPickerInput(mActivity, requestType, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), fieldDTO.getFieldDisplayName(), hint, content, required);
                    editPickerInput.setOnEditViewRequest(request);

                    View titleView = editPickerInput.getView(mInflater, layout);
                    ((TextView) titleView.findViewById(R.id.tv_is_important)).setText(required ? "*" : " ");
                    TextView tvEditTextTitle = titleView.findViewById(R.id.tv_title);
                    tvEditTextTitle.setMaxEms(10);
                    tvEditTextTitle.setEllipsize(TextUtils.TruncateAt.END);
                    // Unlike the multi-line case, the picker gets no gravity or editable setting
                    // here.
                    if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                        layout.addView(titleView);
                    } else {
                        editPickerInput.setRequire(false);
                        editPickerInput.setVisibility(false);
                    }

                    editViews.add(editPickerInput);

                    GeneralFormFieldDTO cachedGeneralFormTextDTO = ApprovalUtils.getGeneralFormItemByFieldName(fieldDTOList, fieldDTO.getFieldName());
                    if (cachedGeneralFormTextDTO != null && !Utils.isNullString(cachedGeneralFormTextDTO.getFieldValue())) {
                        editPickerInput.setText(cachedGeneralFormTextDTO.getFieldValue());
                    }

                    String json = fieldDTO.getFieldExtra();
                    try {
                        // Options come from selectValue of the drop-box extra; if parsing throws,
                        // no option list is set here.
                        GeneralFormDropBoxDTO gson = GsonHelper.fromJson(json, GeneralFormDropBoxDTO.class);
                        if(gson != null) {
                            editPickerInput.setDataList(gson.getSelectValue());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The content view is ellipsized after the option list is applied, before any
                    // saved value is written.
                    editPickerInput.getContentView().setEllipsize(TextUtils.TruncateAt.END);
                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            editPickerInput.setText(formValue);
                        }
                    }
                }
                    break;
                // Single-line and integer fields share this branch; only the input type chosen by
                // updateEditInputType tells them apart.
                case SINGLE_LINE_TEXT :
                case INTEGER_TEXT :
                {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addLineDivider(layout, visibleType);

                    final String hint = fieldDTO.getFieldDesc();
                    final String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
                    int requestType = i;
                    EditTextInput editTextInput = new EditTextInput(requestType, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), fieldDTO.getFieldDisplayName(), hint, content, required);
                    editTextInput.setOnEditViewRequest(request);

                    View titleView = editTextInput.getView(mInflater, layout);
                    ((TextView) titleView.findViewById(R.id.tv_is_important)).setText(required ? "*" : " ");
                    TextView tvEditTextTitle = titleView.findViewById(R.id.tv_title);
                    tvEditTextTitle.setMaxEms(10);
                    tvEditTextTitle.setEllipsize(TextUtils.TruncateAt.END);
                    if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                        layout.addView(titleView);
                    } else {
                        editTextInput.setRequire(false);
                        editTextInput.setVisibility(false);
                    }

                    editViews.add(editTextInput);
                    // Gravity goes on the inner EditText directly, as the text editors expose it.
                    editTextInput.getEditText().setGravity(mInputTextGravity);
                    // A read-only field loses focus in both touch and non-touch modes; only
                    // editable fields get an input type, so a read-only integer field keeps the
                    // default type.
                    if (visibleType == GeneralFormDataVisibleType.READONLY) {
                        editTextInput.getEditText().setFocusable(false);
                        editTextInput.getEditText().setFocusableInTouchMode(false);
                    } else {
                        updateEditInputType(editTextInput.getEditText(), generalFormFieldType);
                    }

                    GeneralFormFieldDTO cachedGeneralFormTextDTO = ApprovalUtils.getGeneralFormItemByFieldName(fieldDTOList, fieldDTO.getFieldName());
                    if (cachedGeneralFormTextDTO != null && !Utils.isNullString(cachedGeneralFormTextDTO.getFieldValue())) {
                        editTextInput.setText(cachedGeneralFormTextDTO.getFieldValue());
                    }

                    String json = fieldDTO.getFieldExtra();
                    try {
                        GeneralFormTextDTO gson = GsonHelper.fromJson(json, GeneralFormTextDTO.class);
                        // Without a limitWord, visible fields fall back to 24 characters and
                        // hidden ones get no cap; if parsing throws, neither applies. Example:
                        // extra "{}" on an editable field parses to a DTO with no limit and ends
                        // at 24.
                        if (gson != null && gson.getLimitWord() != null) {
                            editTextInput.setTextNumLimit(gson.getLimitWord());
                        } else {
                            if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                                int DEFAULT_EDIT_TEXT_LIMIT = 24;
                                editTextInput.setTextNumLimit(DEFAULT_EDIT_TEXT_LIMIT);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Long text is ellipsized rather than wrapped in the single-line editor.
                    editTextInput.getEditText().setEllipsize(TextUtils.TruncateAt.END);
                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            // Saved value goes straight into the EditText rather than through the
                            // editor's setText used for earlier sources.
                            editTextInput.getEditText().setText(formValue);
                        }
                    }
                }
                    break;
                case NUMBER_TEXT :
                {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addLineDivider(layout, visibleType);

                    final String hint = fieldDTO.getFieldDesc();
                    final String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
                    int requestType = i;
                    // Number inputs also receive the activity's toString and are registered
                    // through addToPool under the parent tag name before their listener is set.
                    EditNumberInput editTextInput = new EditNumberInput(requestType, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), fieldDTO.getFieldDisplayName(), hint, content, required, mActivity.toString());
                    // Only a real row index is forwarded; with -1 the input keeps whatever
                    // position it starts with.
                    if(mPosition != -1) editTextInput.setPosition(mPosition);
                    editTextInput.addToPool(mParentTagName);
                    editTextInput.setOnEditViewRequest(request);

                    View titleView = editTextInput.getView(mInflater, layout);
                    ((TextView) titleView.findViewById(R.id.tv_is_important)).setText(required ? "*" : " ");
                    TextView tvEditTextTitle = titleView.findViewById(R.id.tv_title);
                    tvEditTextTitle.setMaxEms(10);
                    tvEditTextTitle.setEllipsize(TextUtils.TruncateAt.END);
                    if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                        layout.addView(titleView);
                    } else {
                        editTextInput.setRequire(false);
                        editTextInput.setVisibility(false);
                    }

                    editViews.add(editTextInput);
                    editTextInput.getEditText().setGravity(mInputTextGravity);
                    // Read-only number fields lose focus as text fields do, but editable ones get
                    // no input-type change from this class.
                    if (visibleType == GeneralFormDataVisibleType.READONLY) {
                        editTextInput.getEditText().setFocusable(false);
                        editTextInput.getEditText().setFocusableInTouchMode(false);
                    }

                    GeneralFormFieldDTO cachedGeneralFormTextDTO = ApprovalUtils.getGeneralFormItemByFieldName(fieldDTOList, fieldDTO.getFieldName());
                    if (cachedGeneralFormTextDTO != null && !Utils.isNullString(cachedGeneralFormTextDTO.getFieldValue())) {
                        editTextInput.setText(cachedGeneralFormTextDTO.getFieldValue());
                    }

                    String json = fieldDTO.getFieldExtra();
                    try {
                        GeneralFormNumDTO gson = GsonHelper.fromJson(json, GeneralFormNumDTO.class);
                        if(gson != null) {
                            // defaultValue is passed even when null; limitLength, not limitWord,
                            // caps a number field.
                            editTextInput.setDefaultValue(gson.getDefaultValue());
                            if (gson.getLimitLength() != null) {
                                editTextInput.setTextNumLimit(gson.getLimitLength());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same ellipsis rule as the text editors, applied before the saved value is
                    // written.
                    editTextInput.getEditText().setEllipsize(TextUtils.TruncateAt.END);
                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            editTextInput.getEditText().setText(formValue);
                        }
                    }
                }
                    break;
                case DATE:
                {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addLineDivider(layout, visibleType);

                    final String hint = fieldDTO.getFieldDesc();
                    final String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
                    int requestType = i;
                    // The picker gets descriptor JSON, name, display name, hint, derived content
                    // and required flag up front.
                    EditNewDateTimePicker editNewDateTimePicker = new EditNewDateTimePicker(requestType, GsonHelper.toJson(fieldDTO),
                            fieldDTO.getFieldName(), fieldDTO.getFieldDisplayName(), hint, content, required);
                    editNewDateTimePicker.setOnEditViewRequest(request);


                    View titleView = editNewDateTimePicker.getView(mInflater, layout);
                    ((TextView) titleView.findViewById(R.id.tv_is_important)).setText(required ? "*" : " ");
                    TextView tvEditTextTitle = titleView.findViewById(R.id.tv_title);
                    tvEditTextTitle.setMaxEms(10);
                    tvEditTextTitle.setEllipsize(TextUtils.TruncateAt.END);
                    if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                        layout.addView(titleView);
                    } else {
                        editNewDateTimePicker.setRequire(false);
                        editNewDateTimePicker.setVisibility(false);
                    }

                    editViews.add(editNewDateTimePicker);

                    GeneralFormFieldDTO cachedGeneralFormTextDTO = ApprovalUtils.getGeneralFormItemByFieldName(fieldDTOList, fieldDTO.getFieldName());
                    if (cachedGeneralFormTextDTO != null && !Utils.isNullString(cachedGeneralFormTextDTO.getFieldValue())) {
                        editNewDateTimePicker.setText(cachedGeneralFormTextDTO.getFieldValue());
                    }

                    String json = fieldDTO.getFieldExtra();

                    try {
                        GeneralFormDateDTO generalFormTextDTO = GsonHelper.fromJson(json, GeneralFormDateDTO.class);
                        // A missing type leaves the picker's own mode. Known codes map DATE, TIME
                        // and DATETIME to the matching picker mode, and any other enum value falls
                        // back to DATE_TIME. If fromCode returns null, switching on it throws, and
                        // the catch logs it with no mode set.
                        if (generalFormTextDTO != null && generalFormTextDTO.getType() != null) {
                            GeneralFormDateType generalFormDateType = GeneralFormDateType.fromCode(generalFormTextDTO.getType());
                            EditNewDateTimePicker.TimeType timeType;
                            switch (generalFormDateType) {
                                case DATE:
                                    timeType = EditNewDateTimePicker.TimeType.DATE;
                                    break;
                                case TIME:
                                    timeType = EditNewDateTimePicker.TimeType.TIME;
                                    break;
                                case DATETIME:
                                    timeType = EditNewDateTimePicker.TimeType.DATE_TIME;
                                    break;
                                default:
                                    timeType = EditNewDateTimePicker.TimeType.DATE_TIME;
                                    break;
                            }
                            editNewDateTimePicker.setTimeType(timeType);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    editNewDateTimePicker.getContentView().setEllipsize(TextUtils.TruncateAt.END);
                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            // Saved value goes to the content view directly, bypassing the
                            // picker's setText.
                            editNewDateTimePicker.getContentView().setText(formValue);
                        }
                    }
                }
                break;
                case FILE:
                {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addLineDivider(layout, visibleType);

                    // Files get no derived content or list lookup; their restore comes from the
                    // saved map or from fieldValue, never both.
                    EditFile editFile = new EditFile("category_file",
                            fieldDTO.getFieldName(), true, required);
                    editFile.setOnEditViewRequest(request);

                    View titleView = editFile.getView(mInflater, layout);
                    ((TextView) titleView.findViewById(R.id.tv_is_important)).setText(required ? "*" : " ");
                    // Hidden files clear required and visibility, as the single-row editors do.
                    if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                        layout.addView(titleView);
                    } else {
                        editFile.setRequire(false);
                        editFile.setVisibility(false);
                    }
                    // Title, metadata and hint are set after getView, once the view exists.
                    editFile.setTitle(fieldDTO.getFieldDisplayName());
                    editFile.setMetaData(fieldDTO.getFieldName());
                    editFile.setHint(fieldDTO.getFieldDesc());
                    editViews.add(editFile);

                    String json = fieldDTO.getFieldExtra();

                    try{
                        GeneralFormFileDTO generalFormFileDTO = GsonHelper.fromJson(json, GeneralFormFileDTO.class);

                        if(generalFormFileDTO != null){

                            // Count and per-file size limits are optional; limitPerSize is
                            // narrowed to int before use.
                            if(generalFormFileDTO.getLimitCount() != null){
                                editFile.setFileNumLimit(generalFormFileDTO.getLimitCount());
                            }

                            if(generalFormFileDTO.getLimitPerSize() != null){
                                editFile.setFileSizeLimit(generalFormFileDTO.getLimitPerSize().intValue());
                            }

                            // A null or blank extension list passes null explicitly instead of
                            // leaving the previous setting.
                            if(generalFormFileDTO.getFileExtension() != null && !Utils.isNullString(generalFormFileDTO.getFileExtension().trim())){
                                String fileExts = generalFormFileDTO.getFileExtension();
                                editFile.setSupportFileExtensions(fileExts);
                            }else{
                                editFile.setSupportFileExtensions(null);
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // With a map present, fieldValue is skipped even when the map has no entry for
                    // this key, so restoring then depends on the map alone.
                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            // The saved entry is a JSON array of UploadFileInfo, the same shape
                            // parseSubFormValues writes for FILE fields.
                            List<UploadFileInfo> generalFormFileDTOList = GsonHelper.newGson().fromJson(formValue, new TypeToken<ArrayList<UploadFileInfo>>(){}.getType());
                            editFile.setUploadFileInfoList(generalFormFileDTOList);
                        }
                    } else {
                        // fieldValue holds a file-value object; each file's name, uri and url are
                        // copied into a new UploadFileInfo. Example: a value with two files yields
                        // a two-entry list.
                        if (fieldDTO != null && !Utils.isNullString(fieldDTO.getFieldValue())) {
                            GeneralFormFileValue generalFormFileValue = GsonHelper.fromJson(fieldDTO.getFieldValue(), GeneralFormFileValue.class);
                            if (generalFormFileValue != null) {
                                List<GeneralFormFileValueDTO> imageValueList = generalFormFileValue.getFiles();
                                if (imageValueList != null) {
                                    int count2 = imageValueList.size();
                                    List<UploadFileInfo> attachmentList = new ArrayList<>();
                                    for (int j = 0; j < count2; j++) {
                                        GeneralFormFileValueDTO dto = imageValueList.get(j);

                                        UploadFileInfo uploadFileInfo = new UploadFileInfo();
                                        uploadFileInfo.setFileName(dto.getFileName());
                                        uploadFileInfo.setUri(dto.getUri());
                                        uploadFileInfo.setUrl(dto.getUrl());
                                        attachmentList.add(uploadFileInfo);

                                    }
                                    editFile.setUploadFileInfoList(attachmentList);
                                }
                            }
                        }
                    }
                }

                    break;
                case IMAGE:
                {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addLineDivider(layout, visibleType);

                    // Images use the attachments editor with audio input turned off.
                    EditAttachments editAttachments = new EditAttachments("attachments",
                            fieldDTO.getFieldName(), true, required);
                    editAttachments.setAudioEnable(false);
                    editAttachments.setOnEditViewRequest(request);

                    View titleView = editAttachments.getView(mInflater, layout);
                    ((TextView) titleView.findViewById(R.id.tv_is_important)).setText(required ? "*" : " ");
                    if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                        layout.addView(titleView);
                    } else {
                        editAttachments.setRequire(false);
                        editAttachments.setVisibility(false);
                    }
                    editAttachments.setTitle(fieldDTO.getFieldDisplayName());
                    editAttachments.setMetaData(fieldDTO.getFieldName());
                    editAttachments.setHint(fieldDTO.getFieldDesc());
                    editViews.add(editAttachments);

                    String json = fieldDTO.getFieldExtra();
                    try{
                        GeneralFormImageDTO generalFormImageDTO = GsonHelper.fromJson(json, GeneralFormImageDTO.class);

                        if(generalFormImageDTO != null){

                            // Size and count limits are optional and applied independently;
                            // limitPerSize is narrowed to int.
                            if(generalFormImageDTO.getLimitPerSize() != null){
                                editAttachments.setFileSizeLimit(generalFormImageDTO.getLimitPerSize().intValue());
                            }

                            if(generalFormImageDTO.getLimitCount() != null){
                                editAttachments.setAttachmentNumLimit(generalFormImageDTO.getLimitCount());
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            // The saved entry is a JSON array of AttachmentDTO, matching what
                            // parseSubFormValues writes for IMAGE fields.
                            List<AttachmentDTO> originAttachmentsInfo = GsonHelper.newGson().fromJson(formValue, new TypeToken<ArrayList<AttachmentDTO>>(){}.getType());
                            editAttachments.setAttachmentList(originAttachmentsInfo);
                        }
                    } else {
                        if (fieldDTO != null && !Utils.isNullString(fieldDTO.getFieldValue())) {
                            GeneralFormImageValue generalFormImageValue = GsonHelper.fromJson(fieldDTO.getFieldValue(), GeneralFormImageValue.class);
                            if (generalFormImageValue != null) {
                                List<String> urls = generalFormImageValue.getUrls();
                                List<String> uris = generalFormImageValue.getUris();
                                // urls and uris are paired by index and must be equally long; for
                                // example three urls with two uris restore nothing at all.
                                if (urls != null && uris != null && urls.size() == uris.size()) {
                                    int count2 = urls.size();
                                    List<AttachmentDTO> attachmentList = new ArrayList<>();
                                    for (int j = 0; j < count2; j++) {
                                        String url = urls.get(j);
                                        String uri = uris.get(j);
                                        AttachmentDTO attachmentDTO = new AttachmentDTO();
                                        attachmentDTO.setContentUrl(url);
                                        attachmentDTO.setContentUri(uri);
                                        attachmentList.add(attachmentDTO);

                                    }
                                    editAttachments.setAttachmentList(attachmentList);
                                }
                            }
                        }
                    }
                }
                    break;
                // Sub-forms add no divider line and no required marker; their editor is built from
                // the descriptor JSON and form values.
                case SUBFORM:{

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());

                    final String hint = fieldDTO.getFieldDesc();
                    final String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);

                    SubFormView subFormView = new SubFormView(mActivity, GsonHelper.toJson(fieldDTO), mSourceType, fieldDTO.getFieldName());
                    // With a map, the saved entry passes straight through. Otherwise the stored
                    // fieldValue is first rewritten by parseSubFormValues into the same per-row
                    // JSON shape, so setFormValues gets one format either way.
                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            subFormView.setFormValues(formValue);
                        }
                    } else {
                        if (fieldDTO != null && !Utils.isNullString(fieldDTO.getFieldValue())) {
                            subFormView.setFormValues(parseSubFormValues(fieldDTO.getFieldValue()));
                        }
                    }

                    String json = fieldDTO.getFieldExtra();
                    try{
                        // The extra's fields are wrapped in a new GeneralFormDTO for
                        // SubFormView.getView; any exception here is logged, and the sub-form is
                        // then neither attached nor recorded in editViews.
                        GeneralFormSubformDTO generalFormSubformDTO = GsonHelper.fromJson(json, GeneralFormSubformDTO.class);
                        GeneralFormDTO generalFormDTO = new GeneralFormDTO();
                        generalFormDTO.setFormFields(generalFormSubformDTO.getFormFields());
                        View subFormFetchView = subFormView.getView(generalFormDTO, request);

                        // A null view ends the whole inflation with false, while a thrown
                        // exception only skips this field.
                        if (subFormFetchView == null) {
                            return false;
                        }

                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(subFormFetchView);
                        } else {
                            subFormView.setVisibility(false);
                        }
                        // Hidden sub-forms stay in editViews, so getSubFormViews and getFormValues
                        // still include them.
                        editViews.add(subFormView);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                    break;
                case CONTACT: {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());

                    // Composite sections start with a gap line instead of a divider, and it is
                    // added before the visibility check, so hidden sections get one too.
                    addGapLine(layout);

                    final String hint = fieldDTO.getFieldDesc();
                    final String content = fieldDTO.getFieldExtra();
                    int requestType = i;

                    try {
                        // The contact extra is parsed before the editor exists; a parse error
                        // skips the whole contact field.
                        GeneralFormContactDTO mContactDTO = GsonHelper.fromJson(fieldDTO.getFieldExtra(), GeneralFormContactDTO.class);
                        EditEnterpriseContact editEnterpriseContact = new EditEnterpriseContact(mActivity, requestType, GsonHelper.toJson(fieldDTO),
                                fieldDTO.getFieldName(), fieldDTO.getFieldDisplayName(), mContactDTO);

                        // A null view ends inflation with false, before the gap line already added
                        // is undone, which it never is.
                        View titleView = editEnterpriseContact.getView(mInflater, layout);
                        if (titleView == null) {
                            return false;
                        }

                        // Each of the four label TextViews is found by id and capped at ten ems; a
                        // missing id would throw here and be logged by the catch.
                        TextView tvEnterpriseLabel = titleView.findViewById(R.id.tv_enterprise_lable);
                        tvEnterpriseLabel.setMaxEms(10);

                        TextView tvBuildingLabel = titleView.findViewById(R.id.tv_building_lable);
                        tvBuildingLabel.setMaxEms(10);

                        TextView tvContactLabel = titleView.findViewById(R.id.tv_contact_lable);
                        tvContactLabel.setMaxEms(10);

                        TextView tvPhoneNumberLabel = titleView.findViewById(R.id.tv_phonenumber_lable);
                        tvPhoneNumberLabel.setMaxEms(10);

                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(titleView);
                        } else {
                            editEnterpriseContact.setVisibility(false);
                        }
                        editViews.add(editEnterpriseContact);
                        // Contact fields restore only from the saved map, with no fieldValue
                        // fallback.
                        if (mFormValues != null) {
                            String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                            if (!TextUtils.isEmpty(formValue)) {
                                editEnterpriseContact.setText(formValue);
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                    break;
                case ASK_FOR_LEAVE: {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addGapLine(layout);

                    try {
                        // Leave editors need the activity plus descriptor JSON and name; required
                        // flags are not passed.
                        EditAskForLeave editAskForLeave = new EditAskForLeave(mActivity, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName());
                        View view = editAskForLeave.getView(mInflater, layout);
                        if (view == null) {
                            return false;
                        }
                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(view);
                        } else {
                            editAskForLeave.setVisibility(false);
                        }
                        editViews.add(editAskForLeave);
                        // Leave, overtime and attendance sections restore only from the saved map
                        // through setText.
                        if (mFormValues != null) {
                            String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                            if (!TextUtils.isEmpty(formValue)) {
                                editAskForLeave.setText(formValue);
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
                case BUSINESS_TRIP: {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addGapLine(layout);

                    try {
                        // Business-trip and go-out fields share EditAttendanceApproval and differ
                        // only in the integer argument, 2 here and 3 for go-out; both pass the
                        // required flag.
                        EditAttendanceApproval editAttendanceApproval = new EditAttendanceApproval(GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), 2, required);
                        View view = editAttendanceApproval.getView(mInflater, layout);
                        if (view == null) {
                            return false;
                        }
                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(view);
                        } else {
                            editAttendanceApproval.setVisibility(false);
                        }
                        editViews.add(editAttendanceApproval);
                        if (mFormValues != null) {
                            String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                            if (!TextUtils.isEmpty(formValue)) {
                                editAttendanceApproval.setText(formValue);
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
                case OVERTIME: {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addGapLine(layout);

                    try {
                        // Overtime editors take the activity, descriptor JSON and name, as the
                        // leave editor does.
                        EditOvertimeApproval editOvertimeApproval = new EditOvertimeApproval(mActivity, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName());
                        View view = editOvertimeApproval.getView(mInflater, layout);
                        if (view == null) {
                            return false;
                        }
                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(view);
                        } else {
                            editOvertimeApproval.setVisibility(false);
                        }
                        editViews.add(editOvertimeApproval);
                        if (mFormValues != null) {
                            String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                            if (!TextUtils.isEmpty(formValue)) {
                                editOvertimeApproval.setText(formValue);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
                case GO_OUT: {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());

                    addGapLine(layout);

                    try {
                        // Same editor as business trip, built with 3 instead of 2.
                        EditAttendanceApproval editAttendanceApproval = new EditAttendanceApproval(GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), 3, required);
                        View view = editAttendanceApproval.getView(mInflater, layout);
                        if (view == null) {
                            return false;
                        }
                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(view);
                        } else {
                            editAttendanceApproval.setVisibility(false);
                        }
                        editViews.add(editAttendanceApproval);
                        if (mFormValues != null) {
                            String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                            if (!TextUtils.isEmpty(formValue)) {
                                editAttendanceApproval.setText(formValue);
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
                case ABNORMAL_PUNCH: {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());

                    addGapLine(layout);
                    try {
                        EditPunchException editPunchException = new EditPunchException(GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName());
                        // Bundle extras arrive as strings; a missing or empty value becomes 0,
                        // otherwise it is parsed as long, byte or int. A non-numeric value throws,
                        // is logged, and leaves this field out of layout and editViews. Example:
                        // with no punch_type entry, PunchType.fromCode receives byte 0.
                        String exceptionDate = mBundle.getString("punch_exception_date");
                        editPunchException.setExceptionDate(Utils.isNullString(exceptionDate) ? 0 : Long.valueOf(exceptionDate));

                        String punchRuleTimeStr = mBundle.getString("punch_rule_time");
                        editPunchException.setPunchRuleTime(Utils.isNullString(punchRuleTimeStr) ? 0 : Long.valueOf(punchRuleTimeStr));

                        String punchTypeStr = mBundle.getString("punch_type");
                        editPunchException.setPunchType(PunchType.fromCode(Utils.isNullString(punchTypeStr) ? (byte) 0 : Byte.valueOf(punchTypeStr)));

                        String punchIntervalNoStr = mBundle.getString("punch_interval_no");
                        editPunchException.setPunchIntervalNo(Utils.isNullString(punchIntervalNoStr) ? 0 : Integer.valueOf(punchIntervalNoStr));

                        // All four punch values are set before getView is called.
                        View view = editPunchException.getView(mInflater, layout);
                        if (view == null) {
                            return false;
                        }
                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(view);
                        } else {
                            editPunchException.setVisibility(false);
                        }
                        editViews.add(editPunchException);
                        if (mFormValues != null) {
                            String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                            if (!TextUtils.isEmpty(formValue)) {
                                editPunchException.setText(formValue);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
                case EMPLOY_APPLICATION: {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());

                    // Regularization and dimission editors are created outside the try, receive
                    // the request listener through getView instead of a setter, and get no divider
                    // or gap line.
                    RegularizationApproval regularizationApproval = new RegularizationApproval(mActivity, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), mSourceType);
                    try {
                        View view = regularizationApproval.getView(mInflater, layout, request);
                        if (view == null) {
                            return false;
                        }

                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(view);
                        } else {
                            regularizationApproval.setVisibility(false);
                        }
                        editViews.add(regularizationApproval);

                        // A non-empty extra is applied first through setTextByFiled and the saved
                        // map entry last, so saved values are applied after the extra.
                        if(!TextUtils.isEmpty(fieldDTO.getFieldExtra())){
                            regularizationApproval.setTextByFiled(fieldDTO.getFieldExtra());
                        }

                        if (mFormValues != null) {
                            String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                            if (!TextUtils.isEmpty(formValue)) {
                                regularizationApproval.setTextByCached(formValue);
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
                case MULTI_SELECT:{

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());
                    addLineDivider(layout, visibleType);

                    final String hint = fieldDTO.getFieldDesc();
                    final String content = ApprovalUtils.getDynamicFieldContent(fieldDTO);
                    int requestType = i;
                    // Built like the other single-row editors; its content text view also takes
                    // the configured gravity below.
                    EditMultiSelectView editMultiSelectView = new EditMultiSelectView(requestType, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), fieldDTO.getFieldDisplayName(), hint, content, required);
                    editMultiSelectView.setOnEditViewRequest(request);

                    View titleView = editMultiSelectView.getView(mInflater, layout);
                    ((TextView) titleView.findViewById(R.id.tv_is_important)).setText(required ? "*" : " ");
                    TextView tvEditTextTitle = titleView.findViewById(R.id.tv_title);
                    tvEditTextTitle.setMaxEms(10);
                    tvEditTextTitle.setEllipsize(TextUtils.TruncateAt.END);
                    editMultiSelectView.getContentTextView().setGravity(mInputTextGravity);

                    // Visibility has its own switch here: a null visibleType matches no case, so
                    // the editor is neither attached nor marked hidden, yet it still joins
                    // editViews.
                    if (visibleType != null) switch (visibleType){
                        case HIDDEN:
                            editMultiSelectView.setRequire(false);
                            editMultiSelectView.setVisibility(false);
                            break;
                        case EDITABLE:
                            layout.addView(titleView);
                            editMultiSelectView.setEditable(true);
                            break;
                        case READONLY:
                            layout.addView(titleView);
                            editMultiSelectView.setEditable(false);
                            break;
                    }

                    editViews.add(editMultiSelectView);

                    // Options come from the multi-select extra; this parse is not inside a try, so
                    // an exception here leaves inflateLayout.
                    editMultiSelectView.setGeneralFormMultiSelectDTO(GsonHelper.fromJson(fieldDTO.getFieldExtra(), GeneralFormMultiSelectDTO.class));
                    // fieldValue seeds the selection, and a non-empty saved entry then replaces
                    // it.
                    if (!Utils.isNullString(fieldDTO.getFieldValue())) {
                        editMultiSelectView.setSelectedValue(fieldDTO.getFieldValue());
                    }

                    if (mFormValues != null) {
                        String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                        if (!TextUtils.isEmpty(formValue)) {
                            editMultiSelectView.setSelectedValue(formValue);
                        }
                    }
                }
                break;
                case DISMISS_APPLICATION: {

                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(fieldDTO.getVisibleType());

                    // Mirrors the regularization case with the dimission editor.
                    DimissionApproval dimissionApproval = new DimissionApproval(mActivity, GsonHelper.toJson(fieldDTO), fieldDTO.getFieldName(), mSourceType);
                    try {
                        View view = dimissionApproval.getView(mInflater, layout, request);
                        if (view == null) {
                            return false;
                        }

                        if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                            layout.addView(view);
                        } else {
                            dimissionApproval.setVisibility(false);
                        }
                        editViews.add(dimissionApproval);

                        if(!TextUtils.isEmpty(fieldDTO.getFieldExtra())){
                            dimissionApproval.setTextByFiled(fieldDTO.getFieldExtra());
                        }

                        if (mFormValues != null) {
                            String formValue = mFormValues.get(mPosition < 0 ? fieldDTO.getFieldName() : fieldDTO.getFieldName() + "." + mPosition);
                            if (!TextUtils.isEmpty(formValue)) {
                                dimissionApproval.setTextByCached(formValue);
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                    break;
                // Any type fromCode knows but this switch lacks ends inflation with false.
                default:
                    return false;
            }
        }
        return true;
    }

    // Converts stored sub-form values into one JSON map per sub-form row, keyed by "fieldName.rowIndex"
    private String parseSubFormValues(String fieldValue){

        // The result is a JSON array of strings, one per sub-form row, each string being a JSON
        // object of that row's values. A null or empty input, an unparsable value or a missing row
        // list all give the serialized empty list.
        List<String> subFormValues = new ArrayList<>();

        if(!TextUtils.isEmpty(fieldValue)){
            GeneralFormSubFormValue generalFormSubFormValue = GsonHelper.fromJson(fieldValue, GeneralFormSubFormValue.class);
            if(generalFormSubFormValue != null){

                List<GeneralFormSubFormValueDTO> subFormValueDTOList = generalFormSubFormValue.getSubForms();
                if(subFormValueDTOList != null && subFormValueDTOList.size() > 0){
                    // Counts rows from 0 and advances once per row, rows with no fields included,
                    // so suffixes stay aligned with row order.
                    int subFormId = 0;

                    for(GeneralFormSubFormValueDTO subFormValueDTO : subFormValueDTOList){
                        Map<String , String> itemValueMap = new HashMap<>();
                        List<GeneralFormFieldDTO> fieldDTOS = subFormValueDTO.getFormFields();
                        if(fieldDTOS != null && fieldDTOS.size() > 0){

                            int count = fieldDTOS.size();
                            for(int i = 0 ; i < count ; i++){
                                GeneralFormFieldDTO fieldDTO = fieldDTOS.get(i);
                                String itemValue = fieldDTO.getFieldValue();

                                // Unknown codes and types other than IMAGE and FILE keep the raw
                                // fieldValue; those two are reshaped into the array formats
                                // inflateLayout reads from the map.
                                GeneralFormFieldType generalFormFieldType = GeneralFormFieldType.fromCode(fieldDTO.getFieldType());
                                if(generalFormFieldType != null){

                                    switch (generalFormFieldType){
                                        case IMAGE:{
                                            // Missing or mismatched urls and uris yield an empty
                                            // list, which serializes the same as a field with no
                                            // images.
                                            List<AttachmentDTO> uploadFileInfoList = new ArrayList<>();
                                            GeneralFormImageValue generalFormImageValue = GsonHelper.fromJson(itemValue, GeneralFormImageValue.class);
                                            if (generalFormImageValue != null) {
                                                List<String> urls = generalFormImageValue.getUrls();
                                                List<String> uris = generalFormImageValue.getUris();
                                                if (urls != null && uris != null && urls.size() == uris.size()) {
                                                    int count2 = urls.size();
                                                    for (int j = 0; j < count2; j++) {
                                                        String url = urls.get(j);
                                                       String uri = uris.get(j);

                                                        AttachmentDTO attachmentDTO = new AttachmentDTO();
                                                        attachmentDTO.setContentUrl(url);
                                                        attachmentDTO.setContentUri(uri);
                                                        uploadFileInfoList.add(attachmentDTO);

                                                    }
                                                }
                                            }

                                            itemValue = GsonHelper.toJson(uploadFileInfoList);
                                        }
                                            break;
                                        case FILE:{
                                            // A missing files list likewise serializes as an empty
                                            // array.
                                            GeneralFormFileValue generalFormFileValue = GsonHelper.fromJson(itemValue, GeneralFormFileValue.class);
                                            List<UploadFileInfo> uploadFileInfoList = new ArrayList<>();
                                            if(generalFormFileValue != null){

                                                List<GeneralFormFileValueDTO> files = generalFormFileValue.getFiles();
                                                if(files != null){

                                                    int count2 = files.size();
                                                    for(int j = 0 ; j < count2 ; j++){

                                                        GeneralFormFileValueDTO generalFormFileValueDTO = files.get(j);
                                                        UploadFileInfo uploadFileInfo = new UploadFileInfo();
                                                        uploadFileInfo.setFileName(generalFormFileValueDTO.getFileName());
                                                        uploadFileInfo.setUri(generalFormFileValueDTO.getUri());
                                                        uploadFileInfo.setUrl(generalFormFileValueDTO.getUrl());
                                                        uploadFileInfoList.add(uploadFileInfo);
                                                    }
                                                }
                                            }

                                            itemValue = GsonHelper.toJson(uploadFileInfoList);
                                        }
                                        break;

                                        default:
                                            break;

                                    }
                                }

                                // Example: rows [{qty: "3"}, {qty: "5"}] give row maps {"qty.0":
                                // "3"} and {"qty.1": "5"}; a repeated field name within one row
                                // keeps the last value.
                                itemValueMap.put(fieldDTO.getFieldName()+"."+subFormId, itemValue);
                            }
                        }
                        // Each row map is serialized on its own, so the outer list holds JSON
                        // strings rather than nested objects.
                        subFormValues.add(GsonHelper.toJson(itemValueMap));
                        subFormId++;
                    }
                }
            }
        }
        return GsonHelper.toJson(subFormValues);
    }

    /**
     * setPosition uses this list to reach the number inputs. Each typed getter builds a new list
     * by scanning editViews with instanceof in creation order, so an instance of a subclass of the
     * target type also matches.
     */
    public List<EditNumberInput> getEditNumberInputs() {
        List<EditNumberInput> dataList = new ArrayList<>();
        for (EditView view : editViews) {
            if (view instanceof EditNumberInput) {
               dataList.add((EditNumberInput) view);
            }
        }
        return dataList;
    }

    /**
     * Collects only multi-line inputs; single-line and integer fields are EditTextInput and come
     * from getEditTextInputs.
     */
    public List<EditTextMultiLineInput> getEditTexts() {
        List<EditTextMultiLineInput> editTextList = new ArrayList<>();
        for (EditView view : editViews) {
            if (view instanceof EditTextMultiLineInput) {
                editTextList.add((EditTextMultiLineInput) view);
            }
        }
        return editTextList;
    }
    public List<EditTextInput> getEditTextInputs() {
        List<EditTextInput> editTextList = new ArrayList<>();
        for (EditView view : editViews) {
            if (view instanceof EditTextInput) {
                editTextList.add((EditTextInput) view);
            }
        }
        return editTextList;
    }

    public List<EditAttachments> getEditAttachmentses() {
        List<EditAttachments> editAttachmentsList = new ArrayList<>();
        for (EditView view : editViews) {
            if (view instanceof EditAttachments) {
                editAttachmentsList.add((EditAttachments) view);
            }
        }
        return editAttachmentsList;
    }

    public List<EditFile> getEditFiles() {
        List<EditFile> editFiles = new ArrayList<>();
        for (EditView view : editViews) {
            if (view instanceof EditFile) {
                editFiles.add((EditFile) view);
            }
        }
        return editFiles;
    }

    public List<EditNewDateTimePicker> getEditNewDateTimePickers() {
        List<EditNewDateTimePicker> editDatePickerList = new ArrayList<>();
        for (EditView view : editViews) {
            if (view instanceof EditNewDateTimePicker) {
                editDatePickerList.add((EditNewDateTimePicker) view);
            }
        }
        return editDatePickerList;
    }

    public List<EditPickerInput> getEditPickerInputs() {
        List<EditPickerInput> dataList = new ArrayList<>();
        for (EditView view : editViews) {
            if (view instanceof EditPickerInput) {
                dataList.add((EditPickerInput) view);
            }
        }
        return dataList;
    }

    /**
     * Includes hidden sub-forms, since every built sub-form is added to editViews.
     */
    public List<SubFormView> getSubFormViews(){
        List<SubFormView> subFormViews = new ArrayList<>();

        for(EditView view: editViews){
            if(view instanceof SubFormView){
                subFormViews.add((SubFormView) view);
            }
        }

        return subFormViews;
    }

    public List<EditEnterpriseContact> getEditEnterpriseContact(){
        List<EditEnterpriseContact> subFormViews = new ArrayList<>();

        for(EditView view: editViews){
            if(view instanceof EditEnterpriseContact){
                subFormViews.add((EditEnterpriseContact) view);
            }
        }
        return subFormViews;
    }

    public List<EditAskForLeave> getEditAskForLeave(){
        List<EditAskForLeave> editViewsList = new ArrayList<>();
        for(EditView view: editViews){
            if(view instanceof EditAskForLeave){
                editViewsList.add((EditAskForLeave) view);
            }
        }
        return editViewsList;
    }

    public List<EditAttendanceApproval> getEditAttendanceApproval(){
        List<EditAttendanceApproval> editView = new ArrayList<>();
        for(EditView view: editViews){
            if(view instanceof EditAttendanceApproval){
                editView.add((EditAttendanceApproval) view);
            }
        }
        return editView;
    }

    public List<EditPunchException> getEditPunchException(){
        List<EditPunchException> editPunchExceptions = new ArrayList<>();
        for(EditView view: editViews){
            if(view instanceof EditPunchException){
                editPunchExceptions.add((EditPunchException) view);
            }
        }
        return editPunchExceptions;
    }

    public List<DimissionApproval> getDimissionApprovals(){
        List<DimissionApproval> editViewsList = new ArrayList<>();
        for(EditView view: editViews){
            if(view instanceof DimissionApproval){
                editViewsList.add((DimissionApproval) view);
            }
        }
        return editViewsList;
    }

    /**
     * Returns the live list, so changes made by a caller alter what every other method here sees.
     */
    public List<EditView> getEditViews() {
        return editViews;
    }

    /**
     * Stops at the first editor whose checkValid fails; hidden editors are included, and an empty
     * list counts as valid.
     */
    public boolean checkValid(){
        for (EditView editView: getEditViews()) {
            if(!editView.checkValid()){
                return false;
            }
        }
        return true;
    }

    /**
     * True only when every editor, hidden ones included, reports empty; with no editors it is
     * true.
     */
    public boolean isEmpty(){
        for (EditView editView: getEditViews()) {
            if(!editView.isEmpty()){
                return false;
            }
        }
        return true;
    }

    /**
     * Adds a divider before a non-hidden field when the nearest earlier visible editor is a plain
     * field rather than one of the composite sections excluded below.
     */
    private void addLineDivider(ViewGroup layout, GeneralFormDataVisibleType visibleType) {
        int count = editViews.size();
        // Nothing happens for the first field or for a hidden one; a null visibility counts as
        // shown.
        if(count > 0 && (visibleType == null || visibleType != GeneralFormDataVisibleType.HIDDEN)) {
            EditView latestEditView = null;
            // Walks back from the newest editor to the first visible one. Example: with [text
            // visible, picker hidden], i=1 skips the picker and i=2 stops on the text, so a
            // divider is made. If none is visible, the loop ends on the oldest editor, whose
            // visibility is false, and no divider is made.
            for (int i = 1; i <= count; i++) {
                latestEditView = editViews.get(count-i);
                if(latestEditView.visibility){
                    break;
                }
            }
            if (latestEditView != null && latestEditView.visibility &&
                    !(latestEditView instanceof SubFormView) && !(latestEditView instanceof EditEnterpriseContact)
                    && !(latestEditView instanceof EditAttendanceApproval) && !(latestEditView instanceof  EditPunchException) && !(latestEditView instanceof EditAskForLeave)
                    && !(latestEditView instanceof EditOvertimeApproval)) {
                // The divider's getView receives the parent layout; this method does not add the
                // returned view itself.
                new EditVerticalDivider(null, true).getView(mInflater, layout);
            }
        }
    }

    private void addGapLine(ViewGroup layout) {
        // Gap height comes from the divider_module_default dimension resource on every call, with
        // no check of earlier editors.
        new EditGapLine(null, mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default), false, false).getView(mInflater, layout);
    }

    /**
     * Only INTEGER_TEXT and SINGLE_LINE_TEXT change the input type; integers accept a sign but no
     * decimal point.
     */
    private void updateEditInputType(EditText editText, GeneralFormFieldType generalFormFieldType) {

        switch (generalFormFieldType){
            case INTEGER_TEXT:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case SINGLE_LINE_TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                break;
        }
    }

    /**
     * Takes effect only for editors built by a later inflateLayout call; the map is kept as given,
     * not copied.
     */
    public void setFormValues(Map<String,String> formValues){
        mFormValues = formValues;
    }

    /**
     * Rebuilds mFormValues from scratch, discarding any map from setFormValues, so a later
     * inflateLayout restores from these values. Keys follow the same suffix rule, and editors
     * sharing a tag name overwrite each other, the last one winning. Example: position 0, tag
     * "days", string "2" give entry "days.0" to "2".
     */
    public Map<String,String> getFormValues(){
        String tagName;
        int count = editViews.size();
        mFormValues = new HashMap<>();
        for (int i = 0; i < count; i++) {
            EditView editView = editViews.get(i);
            tagName = editView.getTagName();
            mFormValues.put(mPosition < 0 ? tagName : tagName + "." + mPosition, editView.getString());
        }
        return mFormValues;
    }

    /**
     * Largest title size across editors, or 0 when there are none or none is positive.
     */
    public int getTitleSize(){
        int size = 0;
        for(EditView editView : editViews){
            int textSize = editView.getTitleSize();
            if(textSize > size){
                size = textSize;
            }
        }

        return size;
    }

    /**
     * Applies one size to every editor, hidden ones included, for example the value returned by
     * getTitleSize.
     */
    public void setTitleSize(int titleSize){

        for(EditView editView : editViews){
            editView.setTitleSize(titleSize);
        }
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    /**
     * Empties only the editor list; views already attached to the root layout remain there, and
     * mFormValues and mPosition are kept.
     */
    public void clear() {
        if (editViews != null)
            editViews.clear();
    }
}
