/*
 * Edits one contact record made of four text fields and carries it as JSON. The view is built
 * once, on the first getView call. A value given to setText before then is parked in mPending and
 * applied after the constructor's preset, so it wins field by field. getString reads the fields
 * back into a new DTO and serializes it. checkValid, isEmpty and getString all read the EditText
 * fields, so getView must have run before any of them is called.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormContactDTO;

/**
 * Enterprise contact item: enterprise, building, contact person and phone number, prefilled from
 * the field's extra and sent as a GeneralFormContactDTO. Contact and a valid phone are required.
 */
public class EditEnterpriseContact extends EditView {
    private final String mTag;
    private final String mTitle;
    private final GeneralFormContactDTO mPreset;
    private View mView;
    private EditText mEtEnterprise;
    private EditText mEtBuilding;
    private EditText mEtContact;
    private EditText mEtPhone;
    /**
     * Value from setText that arrived before the view existed; getView applies it once, when it
     * builds the view.
     */
    private GeneralFormContactDTO mPending;

    public EditEnterpriseContact(Activity activity, int id, String tag, String tagName, String title, GeneralFormContactDTO contactDTO) {
        super(tagName);
        this.id = id;
        mTag = tag;
        mTitle = title;
        mPreset = contactDTO;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_enterprise_contact, parent, false);
            mEtEnterprise = (EditText) mView.findViewById(R.id.et_enterprise);
            mEtBuilding = (EditText) mView.findViewById(R.id.et_building);
            mEtContact = (EditText) mView.findViewById(R.id.et_contact);
            mEtPhone = (EditText) mView.findViewById(R.id.et_phonenumber);
            // The preset goes in first and the pending value second, so a restored value overrides
            // the preset in every field where it is non-empty.
            if (mPreset != null) fill(mPreset);
            if (mPending != null) fill(mPending);
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    /**
     * Empty or null values are skipped, so a field keeps its earlier text rather than being
     * cleared; for example, a restored DTO holding only a phone number changes just the phone
     * field.
     */
    private void fill(GeneralFormContactDTO dto) {
        if (!TextUtils.isEmpty(dto.getEnterpriseName())) mEtEnterprise.setText(dto.getEnterpriseName());
        if (!TextUtils.isEmpty(dto.getBuildingName())) mEtBuilding.setText(dto.getBuildingName());
        if (!TextUtils.isEmpty(dto.getContactName())) mEtContact.setText(dto.getContactName());
        if (!TextUtils.isEmpty(dto.getPhoneNumber())) mEtPhone.setText(dto.getPhoneNumber());
    }

    public String getTag() {
        return mTag;
    }

    /** Restores a value written by getString. */
    public void setText(String json) {
        GeneralFormContactDTO dto = GsonHelper.fromJson(json, GeneralFormContactDTO.class);
        // When the JSON gives no DTO, the fields are left unchanged.
        if (dto == null) return;
        if (mView != null) fill(dto);
        else mPending = dto;
    }

    @Override
    public String getString() {
        GeneralFormContactDTO dto = new GeneralFormContactDTO();
        // Each field is sent as typed: it is not trimmed, and empty strings are included.
        dto.setEnterpriseName(mEtEnterprise.getText().toString());
        dto.setBuildingName(mEtBuilding.getText().toString());
        dto.setContactName(mEtContact.getText().toString());
        dto.setPhoneNumber(mEtPhone.getText().toString());
        return GsonHelper.toJson(dto);
    }

    @Override
    public boolean checkValid() {
        // A hidden item cannot be filled in, so it is not checked.
        if (!visibility) return true;
        if (TextUtils.isEmpty(mEtContact.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), "联系人必填");
            return false;
        }
        // This runs after the contact check, so a missing contact is reported first; the phone is
        // trimmed before it is validated.
        if (!ValidatorUtil.isPhoneNumber(mEtPhone.getText().toString().trim())) {
            ToastManager.showToastShort(TaltevoApp.getContext(), "请输入正确的联系电话");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // The item counts as empty only when both contact and phone are empty; enterprise and
        // building text alone do not count.
        return TextUtils.isEmpty(mEtContact.getText()) && TextUtils.isEmpty(mEtPhone.getText());
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
