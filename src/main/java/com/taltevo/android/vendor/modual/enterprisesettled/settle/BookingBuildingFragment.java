/*
 * Form fragment for booking a building viewing, sent as an EnterpriseApplyEntryCommand. onCreate
 * reads the apply type, source id and type, rent type and an optional BuildingDTO JSON from the
 * arguments. initViews prefills name, phone and company from the user cache, the stored account
 * and the entity context. On submit, the button moves from state 1 to 2 and commit passes
 * packageCmd's command to the host SettleApplyActivity. checkValid stores the trimmed inputs in
 * fields that packageCmd reads, so it must run before packageCmd.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.settle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.techpark.expansion.ApplyEntryApplyType;
import com.taltevo.rest.techpark.expansion.ApplyEntrySizeUnit;
import com.taltevo.rest.techpark.expansion.EnterpriseApplyEntryCommand;

public class BookingBuildingFragment extends SettleApplyBaseFragment {

    private CleanableEditText mEtName;
    private CleanableEditText mEtContactPhone;
    private CleanableEditText mEtCompanyName;
    private TextView mTvBuildingName;
    private CleanableEditText mEtRemark;
    // 提交按钮
    private SubmitTextView mBtnSubmit;
    /**
     * Defaults to ApplyEntryApplyType.APPLY's code when the argument "key_apply_type" is absent.
     */
    private byte mApplyType;
    private long mSourceId;
    private String mSourceType;
    /**
     * Stays "1" unless "rentType" is supplied; packageCmd only changes behaviour for
     * "office_cubicle".
     */
    private String mActionType = "1";
    private BuildingDTO mBuildingDTO;
    /**
     * These four fields are written by checkValid and read by packageCmd; they hold stale values
     * until checkValid runs again.
     */
    private String name;
    private String contactPhone;
    private String companyName;
    private String remark;

    public static BookingBuildingFragment newInstance(Bundle bundle) {
        BookingBuildingFragment fragment = new BookingBuildingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mApplyType = bundle.getByte("key_apply_type", ApplyEntryApplyType.APPLY.getCode());
            mSourceType = bundle.getString("key_source_type");
            mSourceId = bundle.getLong("key_source_id", 0);
            mActionType = bundle.getString("rentType", "1");
            // The building JSON is parsed only when non-empty; otherwise mBuildingDTO stays null
            // and the building name label is left unset.
            String json = bundle.getString("extra_data");
            if (!TextUtils.isEmpty(json)) {
                mBuildingDTO = GsonHelper.fromJson(json, BuildingDTO.class);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booking_building, container, false);
    }

    @Override
    public void commit() {
        // Validation is repeated here even though the click handler already ran it, so a direct
        // commit() call is checked too. If the host activity is not a SettleApplyActivity, nothing
        // is sent.
        if (checkValid()) {
            if (getActivity() instanceof SettleApplyActivity) {
                ((SettleApplyActivity) getActivity()).request(packageCmd());
            }
        }
    }

    @Override
    protected void initViews() {
        setTitle("预约看楼");

        mEtName = (CleanableEditText) findViewById(R.id.et_name);
        mEtContactPhone = (CleanableEditText) findViewById(R.id.et_contact_phone);
        mEtCompanyName = (CleanableEditText) findViewById(R.id.et_company_name);
        mTvBuildingName = (TextView) findViewById(R.id.tv_building_name);
        mEtRemark = (CleanableEditText) findViewById(R.id.et_remark);

        mBtnSubmit = (SubmitTextView) findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(mMildClickListener);

        /**
         * 设置下默认值
         */
        mEtName.setText(UserCacheSupport.get(getContext()).getNickName());
        // Prefills the phone field with the locally stored account value; the user can still edit
        // it.
        mEtContactPhone.setText(LocalPreferences.getAccount(getContext()));
        mEtCompanyName.setText(EntityHelper.getEntityContextDisplay());

        if (mBuildingDTO != null) {
            mTvBuildingName.setText(mBuildingDTO.getBuildingName());
        }

        /**
         * 备注控制长度
         */
        ValidatorUtil.lengthFilter(getContext(), mEtRemark, 200, "最多输入100个汉字");
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText with the stripped text fires this watcher again, but the second
                // pass finds no newline and stops. The selection is reset to the end, since
                // setText moves it. Example: "ab\ncd" becomes "abcd" with the cursor at 4.
                String remark = s.toString();
                // 删掉输入中的所有回车符
                if (remark.contains("\n")) {
                    remark = remark.replaceAll("\n", "");
                    mEtRemark.setText(remark);
                    mEtRemark.setSelection(remark.length());
                }
            }
        });

    }

    @Override
    public boolean checkValid() {
        // Each field is trimmed before the checks, so input of only spaces is treated like empty
        // input. The checks run in order (name, phone, company, remark), and only the first
        // failure shows a toast.
        name = mEtName.getText().toString().trim();
        contactPhone = mEtContactPhone.getText().toString().trim();
        companyName = mEtCompanyName.getText().toString().trim();
        remark = mEtRemark.getText().toString().trim();

        if (Utils.isNullString(name)) {
            ToastManager.toast(getActivity(), "请输入用户姓名");
            return false;
        }

        if (Utils.isNullString(contactPhone)) {
            ToastManager.toast(getActivity(), "请输入手机号码");
            return false;
        }

        if (Utils.isNullString(companyName)) {
            ToastManager.toast(getActivity(), "请输入公司名称");
            return false;
        }

        // Because the remark is required here, packageCmd's isEmpty guards on companyName and
        // remark always pass after a successful checkValid.
        if (Utils.isNullString(remark)) {
            ToastManager.toast(getActivity(), "请输入备注说明");
            return false;
        }

        return true;
    }

    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_submit:
                    if (checkValid()) {
                        // Only state 1 proceeds. The button is switched to 2 before commit, so
                        // later clicks are ignored while it stays in state 2. The lock is on this
                        // listener object.
                        if (mBtnSubmit.getState() == 1) {
                            synchronized (this) {
                                mBtnSubmit.updateState(2);
                                commit();
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected EnterpriseApplyEntryCommand packageCmd() {
        /**
         * 企业申请入驻
         */
        EnterpriseApplyEntryCommand cmd = new EnterpriseApplyEntryCommand();
        // The namespace id is hard-coded rather than read from the arguments.
        cmd.setNamespaceId(999979);
        cmd.setApplyType(mApplyType);
        cmd.setSourceId(mSourceId);
        cmd.setApplyUserName(name);
        cmd.setContactPhone(contactPhone);
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        cmd.setSizeUnit(ApplyEntrySizeUnit.SQUARE_METERS.getCode());
        // The same mSourceId from "key_source_id" fills both the source id and the lease building
        // id; it is 0 when the argument is missing.
        cmd.setLeaseBuildingId(mSourceId);//招租id

        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        // The "office_cubicle" rent type replaces the source type. Otherwise the "key_source_type"
        // argument is used, which may be null if it was never supplied.
        if (mActionType != null && mActionType.equals("office_cubicle")) {
            cmd.setSourceType(mActionType);
        } else {
            cmd.setSourceType(mSourceType);
        }


        // Empty values are left unset on the command rather than sent as empty strings.
        if (!TextUtils.isEmpty(companyName)) {
            cmd.setEnterpriseName(companyName);
        }

        if (!TextUtils.isEmpty(remark)) {
            cmd.setDescription(remark);
        }

        return cmd;
    }

}
