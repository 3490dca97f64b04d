/*
 * Extends the attendance item with a leave-type picker placed above its time range through the
 * addHeader hook, and keeps the picked type as the rest name through getRestName and setRestName.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormDropBoxDTO;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;

/**
 * Leave request item: the leave type (choices from the field's extra), start, end and hours.
 */
public class EditAskForLeave extends EditAttendanceApproval {
    private final Activity mActivity;
    private EditPickerInput mType;

    public EditAskForLeave(Activity activity, String tag, String tagName) {
        super(tag, tagName, 0, true);
        mActivity = activity;
    }

    @Override
    protected void addHeader(LayoutInflater inflater, ViewGroup container) {
        mType = new EditPickerInput(mActivity, 0, null, "restName", "请假类型", "请选择", "", true);
        GeneralFormFieldDTO field = GsonHelper.fromJson(mTag, GeneralFormFieldDTO.class);
        // A tag that does not parse to a field, or a field without extra, leaves the picker with
        // no choices.
        GeneralFormDropBoxDTO extra = field == null ? null : GsonHelper.fromJson(field.getFieldExtra(), GeneralFormDropBoxDTO.class);
        if (extra != null) mType.setDataList(extra.getSelectValue());
        container.addView(mType.getView(inflater, container));
    }

    @Override
    protected String getRestName() {
        // Null until getView has built the picker.
        return mType == null ? null : mType.getString();
    }

    @Override
    protected void setRestName(String name) {
        // The base setText calls this only after the view exists, so mType is set by then; an
        // empty name keeps the current choice.
        if (!TextUtils.isEmpty(name)) mType.setText(name);
    }

    @Override
    public boolean checkValid() {
        return !visibility || (mType.checkValid() && super.checkValid());
    }

    public boolean isShow() {
        return mType != null && mType.isShow();
    }
}
