/*
 * Builds the dismissal-application form component inside an approval editor and serializes its
 * values to JSON. The constructor fetches dismissal reasons at once. getView with an OnRequest
 * then creates an ApprovalEditor and appends three read-only applicant rows, a gap, a required
 * date picker, a required reason picker and an optional remark box, mostly to the editor's root
 * layout and its edit-view list. The reason list and the picker may appear in either order, and
 * whichever comes second fills the picker. setTextByFiled and setTextByCached fill fields and must
 * follow getView; getString merges the dismissal fields into the stored value object and returns
 * it as JSON.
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
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.rest.ListArchivesDismissCategoriesRequest;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.vendor.modual.approval.ApprovalUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ListArchivesDismissCategoriesRestResponse;
import com.taltevo.rest.archives.ListDismissCategoriesResponse;
import com.taltevo.rest.enterpriseApproval.ComponentDismissApplicationValue;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;

import java.util.ArrayList;
import java.util.List;

/**
 *  离职审批
 */
public class DimissionApproval extends EditView {

    /**
     * Caller-supplied label returned by getTag; it plays no part in building the form.
     */
    private String tag;
    private final Activity mActivity;
    /**
     * Passed through to the ApprovalEditor created in inflateLayout.
     */
    private final String mSourceType;
    /**
     * List taken from the ApprovalEditor; every row built here is appended to it, and its size and
     * order drive row ids and divider placement.
     */
    private List<EditView> editViews;
    private ApprovalEditor mApprovalEditor;
    private EditPickerInput editPickerInput;
    private EditTextMultiLineInput editTextMultiLineInput;
    private EditLimitDateTimePicker editLimitDateTimePicker;
    /**
     * Dismissal reasons from the server; null until a response with a non-null reason list
     * arrives.
     */
    private List<String> list;
    /**
     * Parsed in setTextByFiled and reused by getString, so applicant fields from the server
     * survive into the returned JSON; getString creates it empty if it runs first.
     */
    private ComponentDismissApplicationValue dismissApplicationValue;

    /**
     * Inflated once and reused on later getView calls.
     */
    private View mView;
    //动态添加控件父容器
    private LinearLayout mllContainer;
    /**
     * Saved in getView; addLineDivider and addGapLine read this field instead of taking an
     * inflater parameter.
     */
    private LayoutInflater inflater;



    /**
     * Starts the reason request immediately, before any view exists, so the response may land
     * before or after getView builds the picker.
     */
    public DimissionApproval(Activity activity, String tag, String requireTitle, String sourceType){
        super(requireTitle);
        this.tag = tag;
        this.mActivity = activity;
        this.mSourceType = sourceType;
        //调用api请求离职原因
        listArchivesDismissCategoriesRequest();

    }
    public String getTag() {
        return tag;
    }


    /**
     * description:获取离职原因
     */
    private void listArchivesDismissCategoriesRequest(){
        ListArchivesDismissCategoriesRequest request = new ListArchivesDismissCategoriesRequest(mActivity);

        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Only this response type with non-null reasons updates list. The picker is filled
                // here only if it already exists and the list is non-empty; otherwise
                // addEditPickerInput fills it later.
                if(response instanceof ListArchivesDismissCategoriesRestResponse){
                    ListDismissCategoriesResponse response1 = ((ListArchivesDismissCategoriesRestResponse)response).getResponse();
                    if(response1 != null && response1.getReasons() != null){
                        list = response1.getReasons();
                        if(editPickerInput != null && list.size() > 0){
                            editPickerInput.setDataList(list);
                        }
                    }

                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        // Queued with this component as its tag.
        RestRequestManager.addRequest(request.call(), this);

    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        // The two-argument overload returns null; the form is only built through the
        // three-argument overload below.
        return null;
    }

    public View getView(LayoutInflater inflater, ViewGroup root, OnRequest onRequest){

        if(mView == null){
            mView = inflater.inflate(R.layout.oa_approval_personnel_custom, root, false);
        }

        // Looked up on every call; the editor inflates into this container's parent, not into the
        // container itself.
        mllContainer = (LinearLayout) mView.findViewById(R.id.ll_container);

        this.inflater = inflater;
        // Set before inflateLayout, which passes onRequest to every row it creates.
        setOnEditViewRequest(onRequest);

        // Each call builds a new ApprovalEditor and appends the rows again.
        inflateLayout();

        return mView;
    }

    private void inflateLayout(){

        // Built with an empty Bundle and, next, an empty form-value map, so it starts with no
        // prefilled values.
        mApprovalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());
        ArrayMap<String, String> formValues = new ArrayMap<String, String>();
        mApprovalEditor.setFormValues(formValues);
        // The editor gets an empty field list; when it returns false, no rows are added here.
        if(mApprovalEditor.inflateLayout((ViewGroup)mllContainer.getParent(), new ArrayList<>(), onRequest)){
            LayoutInflater inflater = mApprovalEditor.getmInflater();
            ViewGroup container = mApprovalEditor.getRootLayout();
            editViews = mApprovalEditor.getEditViews();
            if(inflater != null && container != null){
                // Order matters: the date and remark ids come from editViews.size() when each is
                // added, and each divider depends on the last visible row added before it.
                addSingleText(inflater, container);
                addGapLine(container);
                addEditLimitDatePicker(inflater, container);
                addEditPickerInput(inflater, container);
                addEditTextMultiLineInput(inflater, container);

            }

        }

    }


    /*添加申请人 申请人部门　申请人所在岗位到动态ui中*/
    private void addSingleText(LayoutInflater inflater, ViewGroup container){
        // Each label serves as both field name and display name of a read-only row.
        String[] dimissionKeys = {"申请人","所在部门","所在岗位"};
        List<GeneralFormFieldDTO> generalFormFieldDTOs = getGeneralFormFieldDTOList(dimissionKeys);

        // Row i gets id i, so the name, department and position inputs get ids 0, 1 and 2.
        for(int i = 0; i < generalFormFieldDTOs.size(); i++){
            /*add vertical divider*/
            GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.READONLY;
            // A divider precedes each row, but addLineDivider skips it while editViews is still
            // empty.
            addLineDivider(container, visibleType);

            GeneralFormFieldDTO generalFormFieldDTO = generalFormFieldDTOs.get(i);
            /*create edit view*/
            String fieldTitle = generalFormFieldDTO.getFieldDesc();
            String fieldText = ApprovalUtils.getDynamicFieldContent(generalFormFieldDTO);
            EditTextInput editTextInput = new EditTextInput(i, GsonHelper.toJson(generalFormFieldDTO), generalFormFieldDTO.getFieldName(), generalFormFieldDTO.getFieldDisplayName(), fieldTitle, fieldText, false);
            editTextInput.setOnEditViewRequest(onRequest);
            View view = editTextInput.getView(inflater, container);
            TextView tvIsImportant = (TextView) view.findViewById(R.id.tv_is_important);
            // A blank instead of an asterisk marks the row as not required.
            tvIsImportant.setText(" ");

            //设置控件左侧标题字数
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // Titles are capped at 10 ems and truncated with an ellipsis.
            tvTitle.setMaxEms(10);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);

            /*add edit view to container*/
            container.addView(view);

            /*add to edit views*/
            editViews.add(editTextInput);

            /*设置输入框内字体靠右
            * 不可输入,点击文字不可选择 长按不可复制
            * */
            editTextInput.getEditText().setGravity(Gravity.RIGHT);
            // With both focus flags off, the text can't be edited, selected or copied; values only
            // arrive through setTextByFiled.
            editTextInput.getEditText().setFocusable(false);
            editTextInput.getEditText().setFocusableInTouchMode(false);
            try {
                /*set formatted text by fieldExtra*/
                GeneralFormTextDTO textDTO = GsonHelper.fromJson(generalFormFieldDTO.getFieldExtra(), GeneralFormTextDTO.class);
                // getGeneralFormFieldDTO never sets fieldExtra, so unless the parsed extra gives a
                // word limit the limit is 24, since READONLY is never HIDDEN; a parse exception is
                // printed and leaves no limit set.
                if(textDTO!=null && textDTO.getLimitWord() != null){
                    editTextInput.setTextNumLimit(textDTO.getLimitWord());
                }else if(visibleType != GeneralFormDataVisibleType.HIDDEN){
                    editTextInput.setTextNumLimit(24);
                }
            } catch (Exception e) { e.printStackTrace(); }

            editTextInput.getEditText().setEllipsize(TextUtils.TruncateAt.END);


        }
    }

    /**
     * 添加离职原因 以及 添加 动态控件初始化的时候获取服务器返回的离职原因
     * @param inflater
     * @param container
     */
    private void addEditPickerInput(LayoutInflater inflater, ViewGroup container){

        /*add vertical divider*/
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        addLineDivider(container, visibleType);
        /*create edit view*/
        String fieldTitle = "离职原因";
        // Fixed id 5, empty field name, required; its options come from list.
        editPickerInput = new EditPickerInput(mActivity, 5, "", fieldTitle, fieldTitle, "请选择", "", true);
        editPickerInput.setOnEditViewRequest(onRequest);
        View view = editPickerInput.getView(inflater, container);
        TextView tvIsImportant = (TextView) view.findViewById(R.id.tv_is_important);
        // The asterisk marks the field as required.
        tvIsImportant.setText("*");
       //添加设置离职原因左边标题宽度的 以及 设置文字宽度超过全部的时候显示省略号
        TextView  tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setMaxEms(10);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        /*add edit view to container*/
        if(visibleType != GeneralFormDataVisibleType.HIDDEN){
            container.addView(view);
        }else{
            editPickerInput.setRequire(false);
            editPickerInput.setVisibility(false);
        }
        /*add to edit views*/
        editViews.add(editPickerInput);
        try {
            // Covers the case where the reasons arrived before the picker was built.
            if(list != null && !list.isEmpty()){
                editPickerInput.setDataList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        editPickerInput.getContentView().setEllipsize(TextUtils.TruncateAt.END);
    }


    /**
     * description:添加离职备注到动态ui中
     */

    private void addEditTextMultiLineInput(LayoutInflater inflater, ViewGroup container){
        // Id equals the number of rows already in editViews when the remark is created.
        int editViewId = editViews.size();
        /*add vertical divider*/
        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        // This divider goes into mllContainer's parent rather than the container passed in.
        ViewGroup vg = (ViewGroup) mllContainer.getParent();
        addLineDivider(vg, visibleType);
        /*create edit view*/
        String fieldName = "离职原因备注";
        String hint = "请输入";
        editTextMultiLineInput = new EditTextMultiLineInput(mActivity, editViewId, fieldName, hint);
        // The remark is optional, so its marker below is a blank.
        editTextMultiLineInput.setRequire(false);
        editTextMultiLineInput.setOnEditViewRequest(onRequest);

        View view = editTextMultiLineInput.getView(inflater, container);
        TextView tvIsImportant = (TextView) view.findViewById(R.id.tv_is_important);
        tvIsImportant.setText(" ");

        //添加设置离职原因备注左边标题宽度的 以及 设置文字宽度超过全部的时候显示省略号
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setMaxEms(10);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setEllipsize(TextUtils.TruncateAt.END);

        /*add edit view to container*/
        if(visibleType != GeneralFormDataVisibleType.HIDDEN){
            container.addView(view);
        }else{
            editTextMultiLineInput.setRequire(false);
            editTextMultiLineInput.setVisibility(false);
        }
        /*add to edit views*/
        editViews.add(editTextMultiLineInput);

        //设置输入框内字体靠右
        editTextMultiLineInput.setInputTextGravity(Gravity.RIGHT);

        // Starts with an empty tag and empty text; content comes later from setTextByCached or
        // user input.
        editTextMultiLineInput.setTag("");
        editTextMultiLineInput.setTitle("离职原因备注");
        editTextMultiLineInput.setText("");
        // visibleType is EDITABLE here, so the remark stays editable.
        if(visibleType == GeneralFormDataVisibleType.READONLY){
            editTextMultiLineInput.setEditable(false);
        }else{
            editTextMultiLineInput.setEditable(true);
        }
    }

    private void addEditLimitDatePicker(LayoutInflater inflater, ViewGroup container){
        // Id is the list size before adding: if the editor's list held only the three applicant
        // rows, this picker gets id 3.
        int editViewId = editViews.size();
        // Unlike the other rows, no divider is added here; the gap line added just before it in
        // inflateLayout separates it from the applicant rows.
        String fieldName = "申请离职日期";

        GeneralFormDataVisibleType visibleType = GeneralFormDataVisibleType.EDITABLE;
        editLimitDateTimePicker = new EditLimitDateTimePicker(editViewId, "", fieldName, fieldName, "请选择", "", true, EditLimitDateTimePicker.TimeType.DATE, System.currentTimeMillis(), -1L);
        editLimitDateTimePicker.setOnEditViewRequest(onRequest);
        View view = editLimitDateTimePicker.getView(inflater, container);
        TextView tvIsImportant = (TextView) view.findViewById(R.id.tv_is_important);
        tvIsImportant.setText("*");

        //添加设置申请离职日期期左边标题宽度的 以及 设置文字宽度超过全部的时候显示省略号
        TextView  tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setMaxEms(10);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);

        /*add edit view to container*/
        if(visibleType != GeneralFormDataVisibleType.HIDDEN){
            container.addView(view);
        }else{
            editLimitDateTimePicker.setRequire(false);
            editLimitDateTimePicker.setVisibility(false);
        }

        /*add to edit views*/
        editViews.add(editLimitDateTimePicker);

        try{
            //set  data type
            EditLimitDateTimePicker.TimeType timeType = EditLimitDateTimePicker.TimeType.DATE;
            // The DATE type is set again after construction; any exception is printed and ignored.
            editLimitDateTimePicker.setTimeType(timeType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        editLimitDateTimePicker.getContentView().setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * description:添加分割线
     */
    private void addLineDivider(ViewGroup container, GeneralFormDataVisibleType visibleType){
        // Example: with rows [A visible, B hidden], count is 2; i=1 checks B, which is hidden, and
        // i=2 checks A, which is visible, so the loop stops and a divider follows A unless A is
        // one of the excluded types.
        int count = editViews.size();
        // Nothing is drawn when the list is empty or the new row is HIDDEN; a null visibleType
        // counts as visible.
        if(count > 0 && (visibleType == null || visibleType != GeneralFormDataVisibleType.HIDDEN)){
            EditView editView = null;
            // Walks backward from the last row to find the most recent visible one; if none is
            // visible, editView ends as the first row and the check below returns.
            for(int i = 1; i <= count; i++){
                editView = editViews.get(count-i);
                if(editView.visibility){
                    break;
                }
            }
            if(!editView.visibility){
                return;
            }
            // No divider follows a sub-form, enterprise contact, attendance, punch-exception or
            // ask-for-leave row.
            if(editView instanceof SubFormView
                    || editView instanceof EditEnterpriseContact
                    || editView instanceof EditAttendanceApproval
                    || editView instanceof EditPunchException
                    || editView instanceof EditAskForLeave){
                return;
            }
            EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
            // Uses the inflater field, so getView must already have stored it.
            editVerticalDivider.getView(inflater, container);
        }
    }

    private void addGapLine(ViewGroup container){
        // Gap height comes from the divider_module_default dimension in whole pixels; the gap is
        // not added to editViews, so it changes no ids or divider decisions.
        int gapSize = mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default);
        EditGapLine gapLine = new EditGapLine(null, gapSize, false, false);
        gapLine.getView(inflater, container);
    }

    /**
     * One read-only DTO per label, in array order, each with an empty value.
     */
    private List<GeneralFormFieldDTO> getGeneralFormFieldDTOList(String[] strs){
        List<GeneralFormFieldDTO> generalFormFieldDTOs = new ArrayList<GeneralFormFieldDTO>();
        for(int i = 0; i < strs.length; i++){
            generalFormFieldDTOs.add(getGeneralFormFieldDTO(strs[i], ""));
        }
        return generalFormFieldDTOs;
    }
    private GeneralFormFieldDTO getGeneralFormFieldDTO(String fieldName, String fieldValue){
        // Single-line, read-only and not required, with the label as both field name and display
        // name.
        GeneralFormFieldDTO generalFormFieldDTO = new GeneralFormFieldDTO();
        generalFormFieldDTO.setFieldType("SINGLE_LINE_TEXT");
        generalFormFieldDTO.setVisibleType("READONLY");
        generalFormFieldDTO.setFieldName(fieldName);
        generalFormFieldDTO.setFieldDisplayName(fieldName);
        generalFormFieldDTO.setRequiredFlag((byte) 0);
        generalFormFieldDTO.setFieldValue(fieldValue);
        return generalFormFieldDTO;
    }

    /*设置申请人 申请人部门 申请人所在岗位的固定数值*/
    public void setTextByFiled(String valueDTO){
        // Kept in the field so getString can add dismissal data to it; mApprovalEditor is read
        // below, so getView must have run first.
        dismissApplicationValue = GsonHelper.fromJson(valueDTO, ComponentDismissApplicationValue.class);
        String goOnJobTime = dismissApplicationValue.getApplierName();
        String jobDepartment = dismissApplicationValue.getApplierDepartment();
        String jobPosition = dismissApplicationValue.getApplierJobPosition();

        List<EditTextInput> editTextInputs = mApprovalEditor.getEditTextInputs();

        // Fills the first three text inputs in order with name, department and position; with
        // fewer than three inputs, none is set.
        if(editTextInputs != null && !editTextInputs.isEmpty() && editTextInputs.size() >= 3){
            editTextInputs.get(0).setText(goOnJobTime);
            editTextInputs.get(1).setText(jobDepartment);
            editTextInputs.get(2).setText(jobPosition);
        }
    }

    /*回显缓存中的离职数据*/
    public void setTextByCached(String s){
        // Restores date, reason and remark, skipping each empty value so existing text stays; the
        // parsed object is not kept, and the three rows must already exist.
        ComponentDismissApplicationValue value = GsonHelper.fromJson(s, ComponentDismissApplicationValue.class);
        String time = value.getDismissTime();
        String reason = value.getDismissReason();
        String remark = value.getDismissRemark();

        if(!TextUtils.isEmpty(time)){
            editLimitDateTimePicker.setText(time);
        }
        if(!TextUtils.isEmpty(reason)){
            editPickerInput.setText(reason);
        }
        if(!TextUtils.isEmpty(remark)){
            editTextMultiLineInput.setText(remark);
        }
    }


    @Override
    public boolean checkValid() {
        // Validation is delegated entirely to the editor.
        return mApprovalEditor.checkValid();
    }

    @Override
    public String getString() {
        // Created on demand when setTextByFiled never ran, so the JSON then carries only dismissal
        // fields.
        if(dismissApplicationValue == null){
            dismissApplicationValue = new ComponentDismissApplicationValue();
        }
        // Only the three dismissal fields are overwritten; applicant fields keep what
        // setTextByFiled parsed.
        String dismissTime = editLimitDateTimePicker.getString();
        String dismissReason = editPickerInput.getString();
        String disRemark = editTextMultiLineInput.getString();
        dismissApplicationValue.setDismissTime(dismissTime);
        dismissApplicationValue.setDismissReason(dismissReason);
        dismissApplicationValue.setDismissRemark(disRemark);
        return GsonHelper.toJson(dismissApplicationValue);
    }

    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public boolean isEmpty() {
        // True only if every row reports empty; the loop stops at the first non-empty row, and an
        // empty list gives true.
        boolean isEmpty = true;
        for(EditView editView : editViews) {
            if(editView.isEmpty() == false){
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }
    public ApprovalEditor getApprovalEditor() {
        return mApprovalEditor;
    }
}
