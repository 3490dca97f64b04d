/*
 * Collects a contact for a repair task created on someone else's behalf: first a phone number,
 * then a name and an address. The number is searched within the community given as the owner id
 * extra. The reply is kept as JSON for the address picker and also fills in a default address and
 * name. The address can then be replaced either by the picker's activity result or by an
 * EventAddressData of type 2 posted on EventBus. Confirming sets the static
 * ConstantPrFlow.isInstead flag and starts NewtaskActivity with the collected values as extras.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.propertyrepairflow.common.ConstantPrFlow;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.EventAddressData;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.GetUserRelatedAddressesByCommunityRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.pmtask.GetUserRelatedAddressByCommunityResponse;
import com.taltevo.rest.pmtask.GetUserRelatedAddressesByCommunityCommand;
import com.taltevo.rest.pmtask.GetUserRelatedAddressesByCommunityRestResponse;
import com.taltevo.rest.pmtask.PmTaskAddressType;
import com.taltevo.rest.pmtask.PmTaskOwnerType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseContactsActivity extends BaseFragmentActivity implements View.OnClickListener, RestCallback {

    public static final String INTENT_BUILDING_ID = "building_id";
    public static final String INTENT_BUILDING_NAME = "building_name";
    private static final String EXTRA_OWNER_ID = "owner_id";
    private static final int REST_SEARCH_CONTACTS = 1;

    private LinearLayout mLayoutPhone;
    private EditText mEtPhone;
    private Button mNextStepBtn;
    private LinearLayout mLayoutInfo;
    private CleanableEditText mEtName;
    private TextView mTvPhone;
    private LinearLayout mLayoutAddress;
    private TextView mTvAddress;
    private Button mConfirmBtn;

    /**
     * Community id used as the search owner id. It stays 0 when the screen is started without
     * EXTRA_OWNER_ID.
     */
    private long mOwnerId;
    private String mPhone;
    private String mAddress;

    /**
     * Null until the first search reply arrives. After that it holds the whole reply serialized,
     * which is handed to ChooseAddressActivity.
     */
    private String mIntentJsonData;
    private long mAddressId;
    private long mOrgAddressId;
    /**
     * Request code matched in onActivityResult to pick up the address chosen in
     * ChooseAddressActivity.
     */
    private final int REQUEST_CODE_CHOOSE_ADDRESS = 100;
    private String mName;
    private byte mAddressType;
    /**
     * Set only by onEventData, where it receives the address text. Otherwise it stays null when
     * passed as the building extra.
     */
    private String mBuilding;


    public static void actionActivity(Context context, long ownerId) {
        Intent intent = new Intent(context, ChooseContactsActivity.class);
        intent.putExtra(EXTRA_OWNER_ID, ownerId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    public static void actionActivityForResult(Activity context, long ownerId, int requestCode) {
        Intent intent = new Intent(context, ChooseContactsActivity.class);
        intent.putExtra(EXTRA_OWNER_ID, ownerId);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    /**
     * Without an owner id the search runs with owner id 0.
     */
    public static void actionActivityForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, ChooseContactsActivity.class);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_contacts_flow);
        // The isRegistered check avoids registering twice with EventBus. Registration is undone in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        parseArguments();

        setTitle("选择联系人");
        initView();
    }

    private void initView() {
        mLayoutPhone = (LinearLayout) findViewById(R.id.layout_phone);
        mEtPhone = (EditText) findViewById(R.id.et_contacts);
        mNextStepBtn = (Button) findViewById(R.id.btn_next_step);
        mLayoutInfo = (LinearLayout) findViewById(R.id.layout_info);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mEtName = (CleanableEditText) findViewById(R.id.et_name);
        mLayoutAddress = (LinearLayout) findViewById(R.id.layout_address);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mConfirmBtn = (Button) findViewById(R.id.btn_confirm);
        mEtName.clearFocus();
        mNextStepBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mLayoutAddress.setOnClickListener(this);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The next-step button is enabled only while the phone field holds at least one
                // character.
                if(TextUtils.isEmpty(charSequence)||charSequence.length()==0){
                    mNextStepBtn.setEnabled(false);
                }else{
                    mNextStepBtn.setEnabled(true);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    private void parseArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            mOwnerId = intent.getLongExtra(EXTRA_OWNER_ID, 0);
        }

    }

    private void searchPerson(String phone) {
        GetUserRelatedAddressesByCommunityCommand cmd = new GetUserRelatedAddressesByCommunityCommand();
        cmd.setOwnerType(PmTaskOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(mOwnerId);
        // The keyword is set only for a non-empty phone. Otherwise the command carries just the
        // owner type and id.
        if (!Utils.isNullString(phone))
            cmd.setKeyword(phone);
        GetUserRelatedAddressesByCommunityRequest request = new GetUserRelatedAddressesByCommunityRequest(this, cmd);
        request.setId(REST_SEARCH_CONTACTS);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The phone sent on confirm is mPhone as captured at the next step, not the
                // current field text.
                mName = mEtName.getText().toString().trim();

                handleDone(mPhone, mName, mAddress, mAddressId);
                break;
            case R.id.layout_address:
                // Passes the current address id and the value 2, which is also the event type
                // onEventData accepts.
                ChooseAddressActivity.actionActivityForResult(this, mIntentJsonData, mAddressId, 2, REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.btn_next_step:
                hideSoftinput();
                mPhone = mEtPhone.getText().toString().trim();
                // Whitespace alone counts as empty, because the text is trimmed first.
                if (Utils.isNullString(mPhone)) {
                    ToastManager.showToastShort(this, "请输入联系人电话");
                } else {
                    showProgress("加载中...");
                    searchPerson(mPhone);
                }

                break;
            default:
                break;
        }


    }

    private void handleDone(final String phone, String name, String address, long addressId) {
        // Only the name is checked. Phone, address and ids go out as they are, including null or
        // 0.
        if (TextUtils.isEmpty(name)) {
            ToastManager.showToastShort(this, "姓名不能为空");
            return;
        }

        // Static flag set before the task screen starts, so that screen can tell a task made for
        // another person from one made for the user.
        ConstantPrFlow.isInstead = true;
        Intent intent = new Intent(this, NewtaskActivity.class);
        intent.putExtra("instead_name", name);
        intent.putExtra("instead_phone", phone);
        intent.putExtra("instead_building", mBuilding);
        intent.putExtra("address", address);
        intent.putExtra("address_id", addressId);
        intent.putExtra("address_type", mAddressType);
        intent.putExtra("org_address_id", mOrgAddressId);
        startActivity(intent);
    }

    /**
     * 收键盘
     */
    private void hideSoftinput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventData(EventAddressData eventAddressData) {
        if (eventAddressData != null) {
            // Events of any other type are ignored. The address text is also stored as the
            // building value.
            if (eventAddressData.getType() == 2) {
                mAddress = eventAddressData.getAddress();
                mAddressId = eventAddressData.getAddressId();
                mBuilding=eventAddressData.getAddress();
                // A newly entered address has no server ids, so both ids drop to 0 and the type
                // becomes FAMILY. For an existing address, mOrgAddressId and mAddressType keep
                // their previous values.
                if (eventAddressData.isNewAddress()) {
                    mAddressId = 0;
                    mOrgAddressId = 0;
                    mAddressType = PmTaskAddressType.FAMILY.getCode();
                }
                // An empty address leaves the label showing its previous text.
                if (!TextUtils.isEmpty(mAddress)) {
                    mTvAddress.setText(mAddress);
                }

            }

        }

    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();

        switch (request.getId()) {
            case REST_SEARCH_CONTACTS:
                hideProgress();
                // The reply is serialized before parsing, so the address picker receives it even
                // when it holds no addresses.
                mIntentJsonData = GsonHelper.toJson(response);
                GetUserRelatedAddressByCommunityResponse getUserRelatedAddressByCommunityResponse = ((GetUserRelatedAddressesByCommunityRestResponse) response).getResponse();
                boolean isDefault = false;

                if (getUserRelatedAddressByCommunityResponse != null) {
                    List<OrgAddressDTO> enterpriseList = getUserRelatedAddressByCommunityResponse.getOrganizationList();
                    // An organization address is preferred: with both lists non-empty, the first
                    // organization entry supplies the address, the address id and the organization
                    // id, and the family list is not read.
                    if (enterpriseList != null && enterpriseList.size() > 0) {
                        mAddress = enterpriseList.get(0).getAddress();
                        mAddressId = enterpriseList.get(0).getAddressId();
                        mAddressType = PmTaskAddressType.ORGANIZATION.getCode();
                        mOrgAddressId = enterpriseList.get(0).getOrganizationId();
                        mTvAddress.setText(mAddress);
                        isDefault = true;
                    }

                    // The first family address is used only when no organization address was
                    // found. If both lists are empty, the previous address values stay.
                    if (!isDefault) {
                        List<FamilyDTO> familyList = getUserRelatedAddressByCommunityResponse.getFamilyList();
                        if (familyList != null && familyList.size() > 0) {
                            mAddress = familyList.get(0).getAddress();
                            mAddressId = familyList.get(0).getAddressId();
                            mAddressType = PmTaskAddressType.FAMILY.getCode();
                            mTvAddress.setText(mAddress);
                        }

                    }

                }
                // The layouts switch to the info step even when the reply body is null, so the
                // user can type a name and pick an address by hand.
                mLayoutInfo.setVisibility(View.VISIBLE);
                mLayoutPhone.setVisibility(View.GONE);
                String phoneStr = mEtPhone.getText().toString().trim();
                mTvPhone.setText(phoneStr);

                String name = getUserRelatedAddressByCommunityResponse != null
                        ? getUserRelatedAddressByCommunityResponse.getUserName() : null;
                // The name field is filled only when the server returns a non-empty user name, so
                // nothing typed there is cleared.
                if (!TextUtils.isEmpty(name)) {
                    mEtName.setText(name);
                }

                break;

        }

        // The reply is always reported as handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
            // Only an OK result is used. Missing extras fall back to 0 for the ids and FAMILY for
            // the type.
            if (resultCode == Activity.RESULT_OK) {
                mAddress = data.getStringExtra("address");
                mAddressId = data.getLongExtra("address_id", 0);
                mOrgAddressId = data.getLongExtra("org_address_id", 0);
                mAddressType = data.getByteExtra("address_type", PmTaskAddressType.FAMILY.getCode());
                mTvAddress.setText(mAddress);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
