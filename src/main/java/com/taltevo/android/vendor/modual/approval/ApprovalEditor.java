/*
 * Builds an approval form at run time from a GeneralFormDTO by turning each field DTO into an
 * editor widget, chosen by field type, and adding that widget's view to a caller-supplied
 * ViewGroup unless the field is marked hidden. Each editor is configured from the field's JSON
 * fieldExtra and then pre-filled. Later sources win, in this order: the dynamic initial content,
 * the field's own value, then the map given to setFormValues. Every editor created, hidden ones
 * included, is kept in editViews in form order. The typed getters, validation, emptiness checks,
 * value collection and title-width alignment all work over that list. Call setFormValues,
 * setParentTagName and setPosition before inflateLayout so that pre-fill keys and number-input
 * pooling use them.
 */
package com.taltevo.android.vendor.modual.approval;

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
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.approval.view.SubFormView;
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
import com.taltevo.rest.general_approval.GeneralFormImageDTO;
import com.taltevo.rest.general_approval.GeneralFormNumDTO;
import com.taltevo.rest.general_approval.GeneralFormSubformDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;
import com.taltevo.rest.techpark.punch.PunchType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Holds the editors from every inflateLayout call on the same instance; a second call appends to
 * editViews rather than replacing it, so getFormValues and checkValid then cover both sets.
 */
public class ApprovalEditor {
    private Activity mActivity;
    /**
     * Created once from the activity in the constructor and passed to every editor's getView,
     * divider and gap line.
     */
    private LayoutInflater mInflater;
    /**
     * Passed to EditNumberInput.addToPool when each number input is created, so it stays null
     * unless setParentTagName runs before inflateLayout.
     */
    private String mParentTagName;
    /**
     * The constructor always overwrites this default. It is applied to single-line, integer and
     * number edit texts and to the multi-line editor, but not to pickers or attachment widgets.
     */
    private int mInputTextGravity = Gravity.LEFT;
    /**
     * Holds editors in the order their fields were created, hidden ones included. addLineDivider
     * reads its last visible entry to decide whether a divider is needed before the next field.
     */
    private List<EditView> editViews = new ArrayList<>();
    /**
     * Read by inflateLayout for pre-fill and replaced by a freshly built map on each getFormValues
     * call, so the two share this field.
     */
    private Map<String, String> mFormValues;//服务器返回的表单值

    //区分多次添加同一个layout，对应表单的fieldName可能相同，此时，position可以重新盖住
    private int mPosition = -1;
    /**
     * Used only to construct SubFormView editors.
     */
    private String mSourceType;
    /**
     * Read only by the abnormal-punch field, which takes four string entries from it. A null
     * bundle makes that field's try block throw, so the field is skipped and not added.
     */
    private Bundle mBundle;

    /**
     * Keeps the activity for resources and editor construction; the gravity, source type and
     * bundle are stored unchanged for later use by inflateLayout.
     */
    public ApprovalEditor(Activity activity, int inputTextGravity,String sourceType,Bundle bundle) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mInputTextGravity = inputTextGravity;
        mSourceType = sourceType;
        mBundle = bundle;
    }

    /**
     * Takes effect only for number inputs created after the call, because the pool registration
     * happens once inside inflateLayout.
     */
    public void setParentTagName(String parentTagName) {
        mParentTagName = parentTagName;
    }

    /**
     * Besides changing the suffix used by later pre-fill and by getFormValues, this pushes the
     * position to number inputs that already exist; no other editor type receives it.
     */
    public void setPosition(int position) {
        mPosition = position;

        List<EditNumberInput> editTexts = getEditNumberInputs();
        for(EditNumberInput  editNumberInput : editTexts) {
            editNumberInput.setPosition(mPosition);
        }
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Returns true when there is nothing to build and false on the first field whose type is
     * empty, unknown or unhandled, or whose composite editor yields no view. Fields processed
     * before a failure stay in rootLayout and editViews. Exceptions while parsing fieldExtra are
     * printed. Simple fields still get added when that happens, but composite fields inside the
     * try block are skipped.
     */
    public boolean inflateLayout(ViewGroup rootLayout, GeneralFormDTO response, OnRequest onRequest) {
        List<GeneralFormFieldDTO> formFields = null;
        if (null != response) {
            formFields = response.getFormFields();
        }

        // A null root, null response or empty field list counts as success, so callers cannot tell
        // "nothing to show" from "all fields built".
        if (null == rootLayout || CollectionUtils.isEmpty(formFields)) {
            return true;
        }

        GeneralFormFieldDTO dto;
        int len = formFields.size();
        for (int i = 0; i < len; i++) {
            dto = formFields.get(i);
            //i 用作OnEditViewListener回调比较
            // 表单资料元素类型
            String fieldType = dto.getFieldType();
            // Returning here abandons the remaining fields while keeping those already built.
            if (TextUtils.isEmpty(fieldType)) {
                return false;
            }
            // fromCode returning null means the code is not a known type; this also fails the
            // whole build.
            GeneralFormFieldType formFieldType = GeneralFormFieldType.fromCode(fieldType);
            if (formFieldType == null) {
                return false;
            }
            //是否必填
            boolean requiredFlag = ApprovalUtils.isRequired(dto.getRequiredFlag());
            switch (formFieldType) {
                case INTEGER_TEXT:
                case SINGLE_LINE_TEXT:
                    // fromCode may yield null for an absent or unknown code. Null is neither
                    // HIDDEN nor READONLY, so such a field is shown and editable.
                    GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    // Called before this editor is appended, so the divider decision is based on
                    // the previous visible editor, not this one.
                    addLineDivider(rootLayout,visibleType);
                    //单行文本框
                    String description = dto.getFieldDesc();
                    String initialText = ApprovalUtils.getDynamicFieldContent(dto);
                    // The whole DTO is serialized to JSON and handed to the editor along with the
                    // loop index i, which the editor reports back through its callbacks.
                    EditTextInput editTextInput = new EditTextInput(i, GsonHelper.toJson(dto), dto.getFieldName(), dto.getFieldDisplayName(),
                            description, initialText, requiredFlag);
                    editTextInput.setOnEditViewRequest(onRequest);
                    //添加到视图
                    View itemView = editTextInput.getView(mInflater, rootLayout);
                    TextView tvIsImportant = (TextView) itemView.findViewById(R.id.tv_is_important);
                    // A space rather than empty text is shown for optional fields, so the marker
                    // slot is always filled.
                    tvIsImportant.setText(requiredFlag ? "*" : " ");

                    TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                    // Caps the title at about ten character widths and truncates the end with an
                    // ellipsis, so long display names do not squeeze the input.
                    tvTitle.setMaxEms(10);
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);

                    //隐藏
                    if (visibleType != GeneralFormDataVisibleType.HIDDEN) {
                        rootLayout.addView(itemView);
                    } else {
                        editTextInput.setRequire(false);
                        editTextInput.setVisibility(false);
                    }
                    //编辑框List
                    editViews.add(editTextInput);
                    //设置文字对齐
                    editTextInput.getEditText().setGravity(mInputTextGravity);
                    //只读
                    if(visibleType == GeneralFormDataVisibleType.READONLY){
                        // Disabling both focus modes prevents typing and the soft keyboard; the
                        // input type is then left unchanged.
                        editTextInput.getEditText().setFocusable(false);
                        editTextInput.getEditText().setFocusableInTouchMode(false);
                    }else{
                        //按字段类型设置输入类型
                        updateEditInputType(editTextInput.getEditText(),formFieldType);
                    }
                    // 添加初始值
                    GeneralFormFieldDTO generalFormItemByFieldName = ApprovalUtils.getGeneralFormItemByFieldName(response.getFormFields(), dto.getFieldName());
                    if (null != generalFormItemByFieldName && !Utils.isNullString(generalFormItemByFieldName.getFieldValue())) {
                        editTextInput.setText(generalFormItemByFieldName.getFieldValue());
                    }
                    //fieldExtra
                    try{
                        // A null or missing limitWord falls back to 24 characters. If parsing
                        // throws, neither branch runs and no limit is set by this code.
                        GeneralFormTextDTO formTextDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormTextDTO.class);
                        if(null != formTextDTO && null != formTextDTO.getLimitWord()){
                            editTextInput.setTextNumLimit(formTextDTO.getLimitWord());
                        }else {
                            //未设置字数限制时默认限制为24
                            editTextInput.setTextNumLimit(24);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    editTextInput.getEditText().setEllipsize(TextUtils.TruncateAt.END);
                    //添加表单值
                    if (null != mFormValues ) {
                        // Server values take precedence over everything above. With mPosition 0
                        // and field "title", the key looked up is "title.0"; an empty or absent
                        // value leaves the earlier text in place.
                        String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                        if(!TextUtils.isEmpty(values)){
                            editTextInput.getEditText().setText(values);
                        }
                    }
                    break;
                // Number fields mirror the single-line path but also need the position and the
                // parent pool name before their view exists. They receive the activity's toString
                // as an extra argument.
                case NUMBER_TEXT:
                    GeneralFormDataVisibleType numberVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addLineDivider(rootLayout,numberVisibleType);
                    //数字文本框
                    String numberDescription = dto.getFieldDesc();
                    String numberInitialText = ApprovalUtils.getDynamicFieldContent(dto);
                    EditNumberInput editNumberInput = new EditNumberInput(i, GsonHelper.toJson(dto), dto.getFieldName(), dto.getFieldDisplayName(),
                            numberDescription, numberInitialText, requiredFlag,mActivity.toString());
                    // Only an explicitly set position is forwarded here; later setPosition calls
                    // reach this input through getEditNumberInputs.
                    if (mPosition != -1) {
                        editNumberInput.setPosition(mPosition);
                    }
                    // Registration uses whatever mParentTagName holds now, which is null if
                    // setParentTagName was never called.
                    editNumberInput.addToPool(mParentTagName);
                    editNumberInput.setOnEditViewRequest(onRequest);
                    //添加到父类view
                    View numberItemView = editNumberInput.getView(mInflater, rootLayout);
                    TextView tvNumberIsImportant = (TextView) numberItemView.findViewById(R.id.tv_is_important);
                    tvNumberIsImportant.setText(requiredFlag ? "*" : " ");

                    TextView tvNumberTitle = (TextView) numberItemView.findViewById(R.id.tv_title);
                    tvNumberTitle.setMaxEms(10);
                    tvNumberTitle.setEllipsize(TextUtils.TruncateAt.END);

                    //隐藏
                    if (numberVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                        rootLayout.addView(numberItemView);
                    } else {
                        editNumberInput.setRequire(false);
                        editNumberInput.setVisibility(false);
                    }
                    //编辑框View list
                    editViews.add(editNumberInput);
                    //设置文字对齐
                    editNumberInput.getEditText().setGravity(mInputTextGravity);
                    //只读
                    if(numberVisibleType == GeneralFormDataVisibleType.READONLY){
                        // Unlike the text branch, number fields never call updateEditInputType, so
                        // the input type is whatever EditNumberInput sets itself.
                        editNumberInput.getEditText().setFocusable(false);
                        editNumberInput.getEditText().setFocusableInTouchMode(false);
                    }
                    // Same precedence as the text branch: stored field value over dynamic content,
                    // then mFormValues below over both.
                    GeneralFormFieldDTO generalFormFieldDTO = ApprovalUtils.getGeneralFormItemByFieldName(response.getFormFields(), dto.getFieldName());
                    if (null != generalFormFieldDTO && !Utils.isNullString(generalFormFieldDTO.getFieldValue())) {
                        editNumberInput.setText(generalFormFieldDTO.getFieldValue());
                    }
                    //fieldExtra
                    try{
                        GeneralFormNumDTO formNumDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormNumDTO.class);
                        // No fallback length is applied for numbers; without limitLength the input
                        // keeps its own limit.
                        if(null != formNumDTO){
                            editNumberInput.setDefaultValue(formNumDTO.getDefaultValue());
                            if(null != formNumDTO.getLimitLength()){
                                editNumberInput.setTextNumLimit(formNumDTO.getLimitLength());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    editNumberInput.getEditText().setEllipsize(TextUtils.TruncateAt.END);
                    //添加表单值
                    if (null != mFormValues ) {
                        String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                        if(!TextUtils.isEmpty(values)){
                            editNumberInput.getEditText().setText(values);
                        }
                    }
                    break;
                // The multi-line editor takes only the index, name and description in its
                // constructor. Its title, tag, required flag and text are set through setters
                // instead.
                case MULTI_LINE_TEXT:
                    GeneralFormDataVisibleType multiLineVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addLineDivider(rootLayout,multiLineVisibleType);
                    //多行文本框
                    String multiLineDescription = dto.getFieldDesc();
                    String multiLineInitialText = ApprovalUtils.getDynamicFieldContent(dto);
                    EditTextMultiLineInput editTextMultiLineInput = new EditTextMultiLineInput(mActivity, i, dto.getFieldName(), multiLineDescription);
                    // Set before the hidden check so that a hidden field can switch it back to
                    // false.
                    editTextMultiLineInput.setRequire(requiredFlag);
                    editTextMultiLineInput.setOnEditViewRequest(onRequest);
                    //添加到视图
                    View multiLineItemView = editTextMultiLineInput.getView(mInflater, rootLayout);
                    TextView tvMultiLineIsImportant = (TextView) multiLineItemView.findViewById(R.id.tv_is_important);
                    tvMultiLineIsImportant.setText(requiredFlag ? "*" : " ");

                    TextView tvMultiLineTitle = (TextView) multiLineItemView.findViewById(R.id.tv_title);
                    tvMultiLineTitle.setMaxEms(10);
                    tvMultiLineTitle.setEllipsize(TextUtils.TruncateAt.END);

                    TextView tvContent = (TextView) multiLineItemView.findViewById(R.id.tv_content);
                    // The content line is also truncated with an ellipsis, in addition to the
                    // title.
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);

                    //隐藏
                    if (multiLineVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                        rootLayout.addView(multiLineItemView);
                    } else {
                        editTextMultiLineInput.setRequire(false);
                        editTextMultiLineInput.setVisibility(false);
                    }
                    //编辑框List
                    editViews.add(editTextMultiLineInput);
                    //设置文字对齐
                    editTextMultiLineInput.setInputTextGravity(mInputTextGravity);
                    // Unlike the other text editors, the DTO JSON is attached as a tag after the
                    // view is built rather than passed to the constructor.
                    editTextMultiLineInput.setTag(GsonHelper.toJson(dto));
                    editTextMultiLineInput.setTitle(dto.getFieldDisplayName());
                    // Applied after the view exists, then overwritten in turn by the stored field
                    // value and by mFormValues when they are non-empty.
                    editTextMultiLineInput.setText(multiLineInitialText);
                    //只读
                    if(multiLineVisibleType == GeneralFormDataVisibleType.READONLY){
                        // Editability is set explicitly in both branches, so the widget's own
                        // default does not matter.
                        editTextMultiLineInput.setEditable(false);
                    }else{
                        editTextMultiLineInput.setEditable(true);
                    }
                    // 添加初始值
                    GeneralFormFieldDTO multiLineFormField = ApprovalUtils.getGeneralFormItemByFieldName(response.getFormFields(), dto.getFieldName());
                    if (null != multiLineFormField && !Utils.isNullString(multiLineFormField.getFieldValue())) {
                        editTextMultiLineInput.setText(multiLineFormField.getFieldValue());
                    }
                    //fieldExtra
                    try{
                        GeneralFormTextDTO formTextDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormTextDTO.class);
                        // No default word limit here, unlike the single-line field's 24.
                        if(null != formTextDTO && null != formTextDTO.getLimitWord()){
                            editTextMultiLineInput.setTextNumLimit(formTextDTO.getLimitWord());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    //添加表单值
                    if (null != mFormValues ) {
                        String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                        if(!TextUtils.isEmpty(values)){
                            editTextMultiLineInput.setText(values);
                        }
                    }
                    break;
                // Images use a fixed "attachments" tag and have audio disabled. They have no
                // title-width cap and get no dynamic initial content.
                case IMAGE:
                    GeneralFormDataVisibleType imageVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addLineDivider(rootLayout,imageVisibleType);
                    //图片集合
                    EditAttachments editAttachments = new EditAttachments("attachments", dto.getFieldName(),true,requiredFlag);
                    editAttachments.setAudioEnable(false);
                    editAttachments.setOnEditViewRequest(onRequest);
                    //添加到父类view
                    View imageItemView = editAttachments.getView(mInflater, rootLayout);
                    TextView tvImageIsImportant = (TextView) imageItemView.findViewById(R.id.tv_is_important);
                    tvImageIsImportant.setText(requiredFlag ? "*" : " ");
                    //隐藏
                    if (imageVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                        rootLayout.addView(imageItemView);
                    } else {
                        editAttachments.setRequire(false);
                        editAttachments.setVisibility(false);
                    }
                    editAttachments.setTitle(dto.getFieldDisplayName());
                    editAttachments.setMetaData(dto.getFieldName());
                    editAttachments.setHint(dto.getFieldDesc());
                    //编辑框View list
                    editViews.add(editAttachments);
                    //fieldExtra
                    try{
                        GeneralFormImageDTO formImageDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormImageDTO.class);
                        if(null != formImageDTO){
                            if(null != formImageDTO.getLimitPerSize()){
                                // The per-file size limit is narrowed to int with intValue before
                                // being passed on.
                                editAttachments.setFileSizeLimit(formImageDTO.getLimitPerSize().intValue());
                            }
                            if(null != formImageDTO.getLimitCount()){
                                editAttachments.setAttachmentNumLimit(formImageDTO.getLimitCount());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    //添加表单值
                    if (null != mFormValues ) {
                        // The stored value for images is a JSON array that Gson turns into
                        // AttachmentDTO objects for the widget.
                        String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                        if(!TextUtils.isEmpty(values)){
                            List<AttachmentDTO> list = GsonHelper.newGson().fromJson(values,new TypeToken<ArrayList<AttachmentDTO>>() {}.getType());
                            editAttachments.setAttachments(list);
                        }
                    }
                    break;
                // Files follow the image branch but use EditFile with a "category_file" tag and
                // also accept an extension filter.
                case FILE:
                    GeneralFormDataVisibleType fileVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addLineDivider(rootLayout,fileVisibleType);
                    //文件集合
                    EditFile editFile = new EditFile("category_file", dto.getFieldName(),true,requiredFlag);
                    editFile.setOnEditViewRequest(onRequest);
                    //添加到父类view
                    View fileItemView = editFile.getView(mInflater, rootLayout);
                    TextView tvFileIsImportant = (TextView) fileItemView.findViewById(R.id.tv_is_important);
                    tvFileIsImportant.setText(requiredFlag ? "*" : " ");
                    //隐藏
                    if (fileVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                        rootLayout.addView(fileItemView);
                    } else {
                        editFile.setRequire(false);
                        editFile.setVisibility(false);
                    }
                    editFile.setTitle(dto.getFieldDisplayName());
                    editFile.setMetaData(dto.getFieldName());
                    editFile.setHint(dto.getFieldDesc());
                    //编辑框View list
                    editViews.add(editFile);
                    //fieldExtra
                    try{
                        GeneralFormFileDTO formFileDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormFileDTO.class);
                        if(null != formFileDTO) {
                            if(null != formFileDTO.getLimitCount()){
                                editFile.setFileNumLimit(formFileDTO.getLimitCount());
                            }
                            if(null != formFileDTO.getLimitPerSize()){
                                editFile.setFileSizeLimit(formFileDTO.getLimitPerSize().intValue());
                            }
                            // A null, empty or whitespace-only extension string becomes null,
                            // which is passed on as "no extension filter set".
                            if (null != formFileDTO.getFileExtension() && !Utils.isNullString(formFileDTO.getFileExtension().trim())) {
                                editFile.setSupportFileExtensions(formFileDTO.getFileExtension());
                            } else {
                                editFile.setSupportFileExtensions(null);
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    //添加表单值
                    if (null != mFormValues ) {
                        String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                        if(!TextUtils.isEmpty(values)){
                            // The stored value for files is a JSON array of UploadFileInfo
                            // entries.
                            List<UploadFileInfo> list = GsonHelper.newGson().fromJson(values,new TypeToken<ArrayList<UploadFileInfo>>() {}.getType());
                            editFile.setUploadFileInfoList(list);
                        }
                    }
                    break;
                // Date fields take a picker whose mode comes from fieldExtra. The picker's own
                // mode is kept when there is no extra or no type.
                case DATE:
                    GeneralFormDataVisibleType dateVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addLineDivider(rootLayout,dateVisibleType);
                    //时间日期选择器
                    String dateDescription = dto.getFieldDesc();
                    String dateInitialText = ApprovalUtils.getDynamicFieldContent(dto);
                    EditNewDateTimePicker editNewDateTimePicker = new EditNewDateTimePicker(i, GsonHelper.toJson(dto), dto.getFieldName(), dto.getFieldDisplayName(),
                            dateDescription, dateInitialText, requiredFlag);
                    editNewDateTimePicker.setOnEditViewRequest(onRequest);
                    //添加到视图
                    View dateItemView = editNewDateTimePicker.getView(mInflater, rootLayout);
                    TextView tvDateIsImportant = (TextView) dateItemView.findViewById(R.id.tv_is_important);
                    tvDateIsImportant.setText(requiredFlag ? "*" : " ");

                    TextView tvDateTitle = (TextView) dateItemView.findViewById(R.id.tv_title);
                    tvDateTitle.setMaxEms(10);
                    tvDateTitle.setEllipsize(TextUtils.TruncateAt.END);

                    //隐藏
                    if (dateVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                        rootLayout.addView(dateItemView);
                    } else {
                        editNewDateTimePicker.setRequire(false);
                        editNewDateTimePicker.setVisibility(false);
                    }
                    //编辑框List
                    editViews.add(editNewDateTimePicker);

                    // 添加初始值
                    GeneralFormFieldDTO dateFormField = ApprovalUtils.getGeneralFormItemByFieldName(response.getFormFields(), dto.getFieldName());
                    if (null != dateFormField && !Utils.isNullString(dateFormField.getFieldValue())) {
                        editNewDateTimePicker.setText(dateFormField.getFieldValue());
                    }

                    //fieldExtra
                    try{
                        GeneralFormDateDTO formDateDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormDateDTO.class);
                        if(null != formDateDTO && null != formDateDTO.getType()){
                            GeneralFormDateType generalFormDateType = GeneralFormDateType.fromCode(formDateDTO.getType());
                            // Starts as DATE_TIME, so a date type that matches none of the cases
                            // below still yields a date-and-time picker.
                            EditNewDateTimePicker.TimeType timeType = EditNewDateTimePicker.TimeType.DATE_TIME;
                            switch (generalFormDateType){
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
                                    break;
                            }
                            editNewDateTimePicker.setTimeType(timeType);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    editNewDateTimePicker.getContentView().setEllipsize(TextUtils.TruncateAt.END);
                    //添加表单值
                    if (null != mFormValues ) {
                        String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                        if(!TextUtils.isEmpty(values)){
                            // Server values are written straight into the picker's content view,
                            // overriding the stored field value set earlier.
                            editNewDateTimePicker.getContentView().setText(values);
                        }
                    }
                    break;
                // Drop-downs get their choices from selectValue in fieldExtra. A parse failure
                // leaves the picker with no list set here.
                case DROP_BOX:
                    GeneralFormDataVisibleType dropBoxVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addLineDivider(rootLayout,dropBoxVisibleType);
                    //下拉框
                    String dropBoxDescription = dto.getFieldDesc();
                    String dropBoxInitialText = ApprovalUtils.getDynamicFieldContent(dto);
                    EditPickerInput editPickerInput = new EditPickerInput(mActivity, i, GsonHelper.toJson(dto), dto.getFieldName(), dto.getFieldDisplayName(),
                            dropBoxDescription, dropBoxInitialText, requiredFlag);
                    editPickerInput.setOnEditViewRequest(onRequest);
                    //添加到视图
                    View dropBoxItemView = editPickerInput.getView(mInflater, rootLayout);
                    TextView tvDropBoxIsImportant = (TextView) dropBoxItemView.findViewById(R.id.tv_is_important);
                    tvDropBoxIsImportant.setText(requiredFlag ? "*" : " ");

                    TextView tvDropBoxTitle = (TextView) dropBoxItemView.findViewById(R.id.tv_title);
                    tvDropBoxTitle.setMaxEms(10);
                    tvDropBoxTitle.setEllipsize(TextUtils.TruncateAt.END);

                    //隐藏
                    if (dropBoxVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                        rootLayout.addView(dropBoxItemView);
                    } else {
                        editPickerInput.setRequire(false);
                        editPickerInput.setVisibility(false);
                    }
                    //编辑框List
                    editViews.add(editPickerInput);

                    // 添加初始值
                    GeneralFormFieldDTO dropBoxFormField = ApprovalUtils.getGeneralFormItemByFieldName(response.getFormFields(), dto.getFieldName());
                    if (null != dropBoxFormField && !Utils.isNullString(dropBoxFormField.getFieldValue())) {
                        editPickerInput.setText(dropBoxFormField.getFieldValue());
                    }

                    //fieldExtra
                    try{
                        GeneralFormDropBoxDTO formDropBoxDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormDropBoxDTO.class);
                        if(null != formDropBoxDTO){
                            editPickerInput.setDataList(formDropBoxDTO.getSelectValue());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    editPickerInput.getContentView().setEllipsize(TextUtils.TruncateAt.END);
                    //添加表单值
                    if (null != mFormValues ) {
                        String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                        if(!TextUtils.isEmpty(values)){
                            editPickerInput.setText(values);
                        }
                    }
                    break;
                // Subforms get no divider and no required handling here; the nested field list
                // comes from fieldExtra and is wrapped in a new GeneralFormDTO for the subform to
                // build.
                case SUBFORM:
                    GeneralFormDataVisibleType subformVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    String subformDescription = dto.getFieldDesc();
                    String subformInitialText = ApprovalUtils.getDynamicFieldContent(dto);
                    SubFormView subFormView = new SubFormView(mActivity,GsonHelper.toJson(dto),mSourceType,dto.getFieldName());
                    //添加表单值
                    if (null != mFormValues ) {
                        String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                        if(!TextUtils.isEmpty(values)){
                            // The values reach the subform before getView is called, so they are
                            // already present while its nested view is built.
                            subFormView.setFormValues(values);
                        }
                    }
                    //fieldExtra
                    try{
                        // Any exception from parsing or building skips this subform entirely,
                        // without failing the form.
                        GeneralFormSubformDTO generalFormSubformDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormSubformDTO.class);
                        GeneralFormDTO generalFormDTO = new GeneralFormDTO();
                        generalFormDTO.setFormFields(generalFormSubformDTO.getFormFields());
                        //添加到视图
                        View itemSubformView = subFormView.getView(generalFormDTO,onRequest);
                        // A null view aborts the whole build with false; earlier fields remain in
                        // place.
                        if(null == itemSubformView){
                            return false;
                        }
                        //隐藏
                        if (subformVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                            rootLayout.addView(itemSubformView);
                        } else {
                            // Unlike simple fields, a hidden subform is not marked as not
                            // required.
                            subFormView.setVisibility(false);
                        }
                        //编辑框List
                        editViews.add(subFormView);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Composite editors start with a gap line instead of a divider, added even when
                // the field is hidden, so the spacing appears regardless of visibility.
                case CONTACT:
                    //企业联系人
                    GeneralFormDataVisibleType contactVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addGapLine(rootLayout);
                    description = dto.getFieldDesc();
                    initialText = dto.getFieldExtra();
                    try{
                        // Contact settings come from fieldExtra as a GeneralFormContactDTO; a
                        // parse failure skips the field.
                        GeneralFormContactDTO generalFormContactDTO = GsonHelper.fromJson(dto.getFieldExtra(),GeneralFormContactDTO.class);
                        EditEnterpriseContact editEnterpriseContact = new EditEnterpriseContact(mActivity, i, GsonHelper.toJson(dto), dto.getFieldName(), dto.getFieldDisplayName(),
                                generalFormContactDTO);
                        View view = editEnterpriseContact.getView(mInflater,rootLayout);
                        if(null == view){
                            return false;
                        }
                        TextView tvEnterpriseLable = (TextView) view.findViewById(R.id.tv_enterprise_lable);
                        // Each of the four labels is capped at ten character widths to keep the
                        // contact block aligned.
                        tvEnterpriseLable.setMaxEms(10);
                        TextView tvBuildingLable = (TextView) view.findViewById(R.id.tv_building_lable);
                        tvBuildingLable.setMaxEms(10);
                        TextView tvContactLable = (TextView) view.findViewById(R.id.tv_contact_lable);
                        tvContactLable.setMaxEms(10);
                        TextView tvPhonenumberLable = (TextView) view.findViewById(R.id.tv_phonenumber_lable);
                        tvPhonenumberLable.setMaxEms(10);
                        //隐藏
                        if (contactVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                            rootLayout.addView(view);
                        } else {
                            // Hidden contact editors are still kept in editViews, so they still
                            // take part in validation and value collection.
                            editEnterpriseContact.setVisibility(false);
                        }

                        editViews.add(editEnterpriseContact);
                        //添加表单值
                        if (null != mFormValues ) {
                            String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                            if(!TextUtils.isEmpty(values)){
                                editEnterpriseContact.setText(values);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // The leave editor receives only the activity, the DTO JSON and the field name;
                // visibility and pre-fill follow the same pattern as the other composite fields.
                case ASK_FOR_LEAVE:
                    GeneralFormDataVisibleType leaveVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addGapLine(rootLayout);
                    try{
                        //请假组件
                        EditAskForLeave editAskForLeave = new EditAskForLeave(mActivity, GsonHelper.toJson(dto), dto.getFieldName());
                        View view = editAskForLeave.getView(mInflater,rootLayout);
                        if(null == view){
                            return false;
                        }
                        //隐藏
                        if (leaveVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                            rootLayout.addView(view);
                        } else {
                            editAskForLeave.setVisibility(false);
                        }

                        editViews.add(editAskForLeave);
                        //添加表单值
                        if (null != mFormValues ) {
                            String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                            if(!TextUtils.isEmpty(values)){
                                editAskForLeave.setText(values);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case BUSINESS_TRIP:
                    GeneralFormDataVisibleType businessTripVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addGapLine(rootLayout);
                    try{
                        //出差
                        EditAttendanceApproval editBusinessTrip = new EditAttendanceApproval(GsonHelper.toJson(dto), dto.getFieldName(), 2, requiredFlag);
                        View view = editBusinessTrip.getView(mInflater,rootLayout);
                        if(null == view){
                            return false;
                        }
                        //隐藏
                        if (businessTripVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                            rootLayout.addView(view);
                        } else {
                            editBusinessTrip.setVisibility(false);
                        }

                        editViews.add(editBusinessTrip);
                        //添加表单值
                        if (null != mFormValues ) {
                            String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                            if(!TextUtils.isEmpty(values)){
                                editBusinessTrip.setText(values);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case OVERTIME:
                    GeneralFormDataVisibleType overtimeVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addGapLine(rootLayout);
                    try{
                        //加班
                        EditAttendanceApproval editOverTime = new EditAttendanceApproval(GsonHelper.toJson(dto), dto.getFieldName(), 1, requiredFlag);
                        View view = editOverTime.getView(mInflater,rootLayout);
                        if(null == view){
                            return false;
                        }
                        //隐藏
                        if (overtimeVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                            rootLayout.addView(view);
                        } else {
                            editOverTime.setVisibility(false);
                        }

                        editViews.add(editOverTime);
                        //添加表单值
                        if (null != mFormValues ) {
                            String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                            if(!TextUtils.isEmpty(values)){
                                editOverTime.setText(values);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case GO_OUT:
                    GeneralFormDataVisibleType goOutVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addGapLine(rootLayout);
                    try{
                        //外出
                        EditAttendanceApproval editGoOut= new EditAttendanceApproval(GsonHelper.toJson(dto), dto.getFieldName(), 3, requiredFlag);
                        View view = editGoOut.getView(mInflater,rootLayout);
                        if(null == view){
                            return false;
                        }
                        //隐藏
                        if (goOutVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                            rootLayout.addView(view);
                        } else {
                            editGoOut.setVisibility(false);
                        }

                        editViews.add(editGoOut);
                        //添加表单值
                        if (null != mFormValues ) {
                            String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                            if(!TextUtils.isEmpty(values)){
                                editGoOut.setText(values);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // The abnormal-punch editor is fed four values from the constructor's bundle
                // before its view is built.
                case ABNORMAL_PUNCH:
                    GeneralFormDataVisibleType punchExceptionVisibleType = GeneralFormDataVisibleType.fromCode(dto.getVisibleType());
                    addGapLine(rootLayout);
                    try{
                        //解决异常打卡
                        EditPunchException editPunchException= new EditPunchException(GsonHelper.toJson(dto), dto.getFieldName());
                        // A missing or empty entry becomes 0. A non-numeric string throws inside
                        // the try, so the field is skipped.
                        String punch_exception_date = mBundle.getString("punch_exception_date");
                        long exception_date = Utils.isNullString(punch_exception_date) ? 0 : Long.valueOf(punch_exception_date);
                        editPunchException.setExceptionDate(exception_date);
                        String punch_rule_time = mBundle.getString("punch_rule_time");
                        long rule_time = Utils.isNullString(punch_rule_time) ? 0 : Long.valueOf(punch_rule_time);
                        editPunchException.setPunchRuleTime(rule_time);
                        String punch_type = mBundle.getString("punch_type");
                        // The string is parsed as a byte before the PunchType lookup; "1" becomes
                        // code 1 passed to PunchType.fromCode.
                        byte type = Utils.isNullString(punch_type) ? 0 : Byte.valueOf(punch_type);
                        editPunchException.setPunchType(PunchType.fromCode(type));
                        String punch_interval_no = mBundle.getString("punch_interval_no");
                        // Parsed the same way as the dates above; an absent entry gives interval
                        // number 0.
                        int no = Utils.isNullString(punch_interval_no) ? 0 : Integer.valueOf(punch_interval_no);
                        editPunchException.setPunchIntervalNo(no);
                        View view = editPunchException.getView(mInflater,rootLayout);
                        if(null == view){
                            return false;
                        }
                        //隐藏
                        if (punchExceptionVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                            rootLayout.addView(view);
                        } else {
                            editPunchException.setVisibility(false);
                        }

                        editViews.add(editPunchException);
                        //添加表单值
                        if (null != mFormValues ) {
                            String values = mFormValues.get(mPosition < 0 ? dto.getFieldName() : dto.getFieldName() + "." + mPosition);
                            if(!TextUtils.isEmpty(values)){
                                editPunchException.setText(values);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Any type with no case here stops the build with false.
                    return false;
            }
        }
        return true;
    }

    /**
     * Builds a new list on each call by filtering editViews with instanceof, keeping form order;
     * setPosition relies on it to reach existing number inputs.
     */
    public List<EditNumberInput> getEditNumberInputs() {
        List<EditNumberInput> editTexts = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditNumberInput) {
                editTexts.add((EditNumberInput) editView);
            }
        }

        return editTexts;
    }


    /**
     * Despite its name, this returns only EditTextMultiLineInput editors, filtered from editViews
     * in form order.
     */
    public List<EditTextMultiLineInput> getEditTexts() {
        List<EditTextMultiLineInput> editTexts = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditTextMultiLineInput) {
                editTexts.add((EditTextMultiLineInput) editView);
            }
        }

        return editTexts;
    }

    /**
     * Collects the single-line and integer editors, which both use EditTextInput, into a new list
     * in form order.
     */
    public List<EditTextInput> getEditTextInputs() {
        List<EditTextInput> editTexts = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditTextInput) {
                editTexts.add((EditTextInput) editView);
            }
        }

        return editTexts;
    }

    /**
     * Returns the image editors in form order; the list is new but the editors are the live ones.
     */
    public List<EditAttachments> getEditAttachmentses() {
        List<EditAttachments> editAttachmentses = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditAttachments) {
                editAttachmentses.add((EditAttachments) editView);
            }
        }

        return editAttachmentses;
    }

    /**
     * Returns the file editors in form order.
     */
    public List<EditFile> getEditFiles() {
        List<EditFile> editFiles = new ArrayList<>();
        for (EditView editView : editViews) {
            if (editView instanceof EditFile) {
                editFiles.add((EditFile) editView);
            }
        }

        return editFiles;
    }

    /**
     * Returns the date and time pickers in form order.
     */
    public List<EditNewDateTimePicker> getEditNewDateTimePickers() {
        List<EditNewDateTimePicker> editNewDateTimePickers = new ArrayList<>();
        for(EditView editView : editViews) {
            if(editView instanceof EditNewDateTimePicker) {
                editNewDateTimePickers.add((EditNewDateTimePicker)editView);
            }
        }

        return editNewDateTimePickers;
    }

    /**
     * Returns the drop-down pickers in form order.
     */
    public List<EditPickerInput> getEditPickerInputs() {
        List<EditPickerInput> editPickerInputs = new ArrayList<>();
        for(EditView editView : editViews) {
            if(editView instanceof EditPickerInput) {
                editPickerInputs.add((EditPickerInput)editView);
            }
        }

        return editPickerInputs;
    }
    /**
     * Returns the subform editors in form order.
     */
    public List<SubFormView> getSubFormViews() {
        List<SubFormView> subFormViews = new ArrayList<>();
        for(EditView editView : editViews) {
            if(editView instanceof SubFormView) {
                subFormViews.add((SubFormView)editView);
            }
        }

        return subFormViews;
    }

    /**
     * Returns the enterprise contact editors in form order.
     */
    public List<EditEnterpriseContact> getEditEnterpriseContact() {
        List<EditEnterpriseContact> editEnterpriseContacts = new ArrayList<>();
        for(EditView editView : editViews) {
            if(editView instanceof EditEnterpriseContact) {
                editEnterpriseContacts.add((EditEnterpriseContact)editView);
            }
        }

        return editEnterpriseContacts;
    }

    /**
     * Returns the leave editors in form order.
     */
    public  List<EditAskForLeave> getEditAskForLeave() {
        List<EditAskForLeave> editAskForLeaves = new ArrayList<>();
        for(EditView editView : editViews) {
            if(editView instanceof EditAskForLeave) {
                editAskForLeaves.add((EditAskForLeave)editView);
            }
        }

        return editAskForLeaves;
    }

    /**
     * Returns the editors of all three attendance modes together, without telling the modes apart.
     */
    public List<EditAttendanceApproval> getEditAttendanceApproval(){
        List<EditAttendanceApproval> editAttendanceApprovals = new ArrayList<>();
        for(EditView editView : editViews){
            if(editView instanceof  EditAttendanceApproval){
                editAttendanceApprovals.add((EditAttendanceApproval) editView);
            }
        }
        return editAttendanceApprovals;
    }

    /**
     * Returns the abnormal-punch editors in form order.
     */
    public List<EditPunchException> getEditPunchException(){
        List<EditPunchException> editPunchExceptions = new ArrayList<>();
        for(EditView editView : editViews){
            if(editView instanceof  EditPunchException){
                editPunchExceptions.add((EditPunchException) editView);
            }
        }
        return editPunchExceptions;
    }

    /**
     * Returns the field itself rather than a copy, so changes made by the caller affect
     * validation, value collection and divider placement.
     */
    public List<EditView> getEditViews(){
        return editViews;
    }

    /**
     * Stops at the first editor whose checkValid fails, so later editors are not checked. An
     * editor list with nothing in it counts as valid.
     */
    public boolean checkValid() {
        boolean flag = true;
        List<EditView> editViews = getEditViews();
        for (EditView editView : editViews) {
            if (!editView.checkValid()) {
                flag = false;
                break;
            }
        }
        return flag;
    }
    /**
     * True only when every editor reports empty, and also when there are no editors; the loop
     * stops at the first non-empty one.
     */
    public boolean isEmpty() {
        boolean flag = true;
        List<EditView> editViews = getEditViews();
        for (EditView editView : editViews) {
            if (!editView.isEmpty()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Adds a divider only when an earlier visible editor exists and it is a simple field.
     * Composite widgets get gap lines instead. Only getView is called on the divider, and its
     * returned view is not kept here.
     */
    private void addLineDivider(ViewGroup rootLayout, GeneralFormDataVisibleType visibleType){
        int size = editViews.size();
        // The size check means the first field never gets a divider; a null visibility type counts
        // as visible.
        if(size > 0 && (null == visibleType || visibleType != GeneralFormDataVisibleType.HIDDEN)){
            EditView ev = null;
            //从下往上找第一个非隐藏项
            for(int i=1;i<=size;i++){
                ev = editViews.get(size - i);
                if(ev.visibility){
                    break;
                }
            }
            //全部隐藏的情况处理
            if(!ev.visibility){
                return;
            }
            if(!(ev instanceof SubFormView) && !(ev instanceof EditEnterpriseContact) && !(ev instanceof EditAttendanceApproval)
                    && !(ev instanceof EditPunchException) && !(ev instanceof EditAskForLeave)){
                EditVerticalDivider mEditVerticalDivider = new EditVerticalDivider(null, true);
                mEditVerticalDivider.getView(mInflater, rootLayout);
            }
        }
    }

    /**
     * The gap height comes from the divider_module_default dimension in pixels; as with the
     * divider, only getView is called.
     */
    private void addGapLine(ViewGroup rootLayout){
        EditGapLine editGapLine = new EditGapLine(null,
                mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default),
                false, false);
        editGapLine.getView(mInflater, rootLayout);
    }

    /**
     * Called only for editable single-line and integer fields; other types fall through and keep
     * their input type.
     */
    private void updateEditInputType(EditText editText, GeneralFormFieldType fieldType){
        switch (fieldType){
            case SINGLE_LINE_TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INTEGER_TEXT:
                // Allows a leading minus sign but no decimal point, so integer fields take whole
                // numbers only.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the caller's map by reference. It must be set before inflateLayout for the pre-fill
     * steps to find any values.
     */
    public void setFormValues(Map<String,String> values){
        mFormValues = values;
    }

    /**
     * Rebuilds the map from every editor, hidden ones included, using each editor's tag name plus
     * the position suffix. At position 1, tag "days" holding "3" gives "days.1" mapped to "3". Two
     * editors with the same tag name keep only the later value.
     */
    public Map<String,String> getFormValues(){
        //获取表单值
        int size = editViews.size();
        // Replacing mFormValues here means a later inflateLayout on this instance pre-fills from
        // what was just collected.
        mFormValues = new HashMap<>();
        EditView editView;
        for(int i=0;i<size;i++){
            editView = editViews.get(i);
            mFormValues.put(mPosition < 0 ? editView.getTagName() : editView.getTagName() + "." + mPosition,editView.getString());
        }

        return mFormValues;
    }

    /**
     * Returns the widest title size reported by any editor, or 0 with no editors. It pairs with
     * setTitleSize to line up titles, including across several editor instances.
     */
    public int getTitleSize(){
        int max = 0;
        for (EditView ev : editViews) {
            int size = ev.getTitleSize();
            if(size > max){
                max = size;
            }
        }
        return max;
    }

    /**
     * Applies one size to every editor, hidden ones included, usually the maximum found by
     * getTitleSize.
     */
    public void setTitleSize(int max){
        for (EditView ev : editViews) {
            ev.setTitleSize(max);
        }
    }
}
