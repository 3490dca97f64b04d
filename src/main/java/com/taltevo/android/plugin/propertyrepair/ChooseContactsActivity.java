/*
 * Collects a contact for a repair request in two stages: first a phone number, then a name and a
 * doorplate. The next-step click checks the phone and searches the organization's owners in the
 * community passed in by the caller. onRestComplete fills the name and first address from the
 * first owner found, then hides the phone row and shows the info layout. When that owner has
 * several addresses, the owner is stored as JSON in mIntentJsonData, and clicking the doorplate
 * row opens ChooseActivity, whose result replaces mAddress and mAptId. Confirm returns phone,
 * name, address and apartment id as result extras and finishes.
 */
package com.taltevo.android.plugin.propertyrepair;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.propertyrepair.model.ChooseOrganizationOwnerDTO;
import com.taltevo.android.plugin.propertyrepair.rest.SearchOrganizationOwnersRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationOwnerDTO;
import com.taltevo.rest.organization.pm.ListOrganizationOwnersResponse;
import com.taltevo.rest.organization.pm.OrganizationOwnerAddressDTO;
import com.taltevo.rest.organization.pm.SearchOrganizationOwnersCommand;
import com.taltevo.rest.organization.pm.SearchOrganizationOwnersRestResponse;

import java.util.List;

public class ChooseContactsActivity extends BaseFragmentActivity implements View.OnClickListener, RestCallback {

	/**
	 * Extra keys read by parseArguments; only actionActivityForResult sets them.
	 */
	private static final String INTENT_COMMUNITY_ID = "community_id";
	private static final String INTENT_COMMUNITY_NAME = "community_name";

	/**
	 * Public keys that onActivityResult reads from the intent ChooseActivity sends back.
	 */
	public static final String INTENT_BUILDING_ID = "building_id";
	public static final String INTENT_BUILDING_NAME = "building_name";
	/**
	 * Id put on the search request so onRestComplete can tell its response apart by base.getId().
	 */
	private static final int REST_SEARCH_CONTACTS = 1;
    /**
     * Request code for ChooseActivity; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private final int REQUEST_CODE_CHOOSE_BUILDING = 100;

	private long mCommunityId;
	private String mCommunityName;

	private LinearLayout mLayoutPhone;
	private LinearLayout mLayoutInfo;
	private EditText mEtPhone;
	private TextView mTvPhone;
	private CleanableEditText mEtName;
	private LinearLayout mLayoutDoorplate;
	private TextView mTvDoorplate;// 门牌
	private Button mNextStepBtn;
	private Button mConfirmBtn;

    private ImageView mArrowDoorplate;

	/**
	 * mName, mAddress and mAptId are what handleDone returns; the address and id stay null and 0
	 * when the owner found has no address.
	 */
	private String mName;
	private String mAddress;
	private long mAptId;

	/**
	 * Set only by the next-step click, trimmed, and returned by handleDone after the phone row is
	 * hidden.
	 */
	private String mPhone;

	/**
	 * JSON of a ChooseOrganizationOwnerDTO; it stays null unless an owner with more than one
	 * address was found, so doorplate clicks do nothing until then.
	 */
	private String mIntentJsonData;

	/**
	 * Starts without community extras, so mCommunityId stays 0 and mCommunityName null; the cast
	 * requires context to be an Activity.
	 */
	public static void actionActivity(Context context) {
		Intent i = new Intent(context, ChooseContactsActivity.class);
		context.startActivity(i);
		((Activity) context).overridePendingTransition(
				R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * The caller gets this activity's result extras in its onActivityResult under requestCode.
	 */
	public static void actionActivityForResult(Activity context,
			String communityName, long communityId, int requestCode) {
		Intent intent = new Intent(context, ChooseContactsActivity.class);
		intent.putExtra(INTENT_COMMUNITY_NAME, communityName);
		intent.putExtra(INTENT_COMMUNITY_ID, communityId);
		context.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_contacts);
		setTitle("选择联系人");
		// Must run before any search, because searchPerson reads mCommunityId.
		parseArguments();
		initView();
	}

	private void initView() {
		mLayoutPhone = (LinearLayout) findViewById(R.id.layout_phone);
		mEtPhone = (EditText) findViewById(R.id.et_contacts);
		mNextStepBtn = (Button) findViewById(R.id.btn_next_step);

		mLayoutInfo = (LinearLayout) findViewById(R.id.layout_info);
		mTvPhone = (TextView) findViewById(R.id.tv_phone);
		mEtName = (CleanableEditText) findViewById(R.id.et_name);
		mLayoutDoorplate = (LinearLayout) findViewById(R.id.layout_doorplate);
		mTvDoorplate = (TextView) findViewById(R.id.tv_doorplate);
        mArrowDoorplate = (ImageView) findViewById(R.id.img_arrow_doorplate);

		mConfirmBtn = (Button) findViewById(R.id.btn_confirm);

		mEtName.clearFocus();

		mNextStepBtn.setOnClickListener(this);
		mConfirmBtn.setOnClickListener(this);
		mLayoutDoorplate.setOnClickListener(this);

		// Enables next-step whenever the raw text is not empty, so "  " enables it; onClick then
		// trims that to "" and shows the empty-phone toast.
		mEtPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!TextUtils.isEmpty(s) && s.length() != 0) {
					mNextStepBtn.setEnabled(true);
				} else {
					mNextStepBtn.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * With no extras at all the community id stays 0.
	 */
	private void parseArguments() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mCommunityId = bundle.getLong(INTENT_COMMUNITY_ID, 0);
			mCommunityName = bundle.getString(INTENT_COMMUNITY_NAME);
		}
	}

	/**
	 * Builds a search for at most 20 owners of the current entity-context organization in
	 * mCommunityId, with the phone as keyword when it is not a null string. The reply comes back
	 * through this activity's RestCallback methods, matched by REST_SEARCH_CONTACTS.
	 */
	private void searchPerson(String phone) {
		SearchOrganizationOwnersCommand cmd = new SearchOrganizationOwnersCommand();
		cmd.setOrganizationId(EntityHelper.getEntityContextId());
		cmd.setCommunityId(mCommunityId);
		cmd.setPageSize(20);
		
		if(!Utils.isNullString(phone)){
			cmd.setKeyword(phone);
		}

		SearchOrganizationOwnersRequest request = new SearchOrganizationOwnersRequest(this, cmd);
		request.setId(REST_SEARCH_CONTACTS);
		request.setRestCallback(this);
		executeRequest(request.call());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Checks run in order: empty first, then phone format; only a number that passes both
		// starts a search. mPhone is stored before the checks, so it holds even a rejected value.
		case R.id.btn_next_step:
			hideSoftinput();
			mPhone = mEtPhone.getText().toString().trim();
			if (Utils.isNullString(mPhone)) {
				ToastManager.showToastShort(ChooseContactsActivity.this, "请输入联系人电话");
			} else if (!ValidatorUtil.isPhoneNumber(mPhone)) {
				ToastManager.showToastShort(ChooseContactsActivity.this, "请输入正确的电话号码");
			} else {
				searchPerson(mPhone);
			}

			break;
		case R.id.layout_doorplate:
			if (mIntentJsonData != null)
				ChooseActivity.actionActivityForResult(this,
                        REQUEST_CODE_CHOOSE_BUILDING, 6, mIntentJsonData);
			break;
		// Reads the name as the user left it, which may differ from the one filled in from the
		// search.
		case R.id.btn_confirm:
			mName = mEtName.getText().toString().trim();
			handleDone(mPhone, mName, mAddress, mAptId);
			break;
		default:
			break;
		}
	}

	/**
	 * The name is the only value checked; building may be null and buildingId 0 when no address
	 * was found or chosen. The extras keys are "building_apt", "apartment_id", "man" and "phone".
	 */
	private void handleDone(String phone, String name, String building,
			long buildingId) {
		if (TextUtils.isEmpty(name)) {
			ToastManager.showToastShort(
					ChooseContactsActivity.this, "姓名不能为空");
		} else {
			Intent intent = new Intent();
			intent.putExtra("building_apt", building);
			intent.putExtra("apartment_id", buildingId);
			intent.putExtra("man", name);
			intent.putExtra("phone", phone);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Hides the keyboard using the decor view's window token; it does nothing if the input service
	 * is null.
	 */
	private void hideSoftinput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(this.getWindow().getDecorView()
					.getWindowToken(), 0);
		}
	}

	/**
	 * Returns false and changes no view, so the screen stays on the phone step.
	 */
	@Override
	public boolean onRestError(RestRequestBase base, int errorCode, String message) {
		return false;
	}

	@Override
	public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState state) {
	}

	/**
	 * Always returns true, whatever the request id.
	 */
	@Override
	public boolean onRestComplete(RestRequestBase base, RestResponseBase response) {
		switch (base.getId()) {
		case REST_SEARCH_CONTACTS:
			SearchOrganizationOwnersRestResponse restResponse = (SearchOrganizationOwnersRestResponse) response;
			final ListOrganizationOwnersResponse detail = restResponse
					.getResponse();
			if (detail != null) {
				List<OrganizationOwnerDTO> ownerDTOs = detail.getOwners();
				// No owner: the doorplate row is hidden and the name field keeps its text for the
				// user to fill in.
				if (ownerDTOs == null || ownerDTOs.size() == 0) {
					mLayoutDoorplate.setVisibility(View.GONE);
				} else {
					// Only the first owner is used, even though up to 20 can be returned.
					OrganizationOwnerDTO dto = ownerDTOs.get(0);

					mName = dto.getContactName();
					mEtName.setText(mName == null ? "" : mName);
					// Puts the cursor after the filled-in name.
					mEtName.setSelection(mEtName.getText().length());

					List<OrganizationOwnerAddressDTO> addresses = dto
							.getAddresses();

					if (addresses != null && addresses.size() > 0) {

						OrganizationOwnerAddressDTO addressDto = addresses
								.get(0);// 获取第一栋

						// The shown address joins building and apartment with no separator, e.g.
						// building "A" and apartment "101" give "A101".
						mAddress = addressDto.getBuilding()
								+ addressDto.getApartment();
						mAptId = addressDto.getAddressId();
						mTvDoorplate.setText(mAddress);

						// With several addresses the arrow shows, the row becomes clickable, and
						// the JSON handed to ChooseActivity ends with its choose id set to mAptId,
						// the first address's id.
						if (addresses.size() > 1) {
                            mArrowDoorplate.setVisibility(View.VISIBLE);
                            mLayoutDoorplate.setEnabled(true);

									ChooseOrganizationOwnerDTO chooseOrganizationOwnerDTO = new ChooseOrganizationOwnerDTO();
									chooseOrganizationOwnerDTO.setDto(dto);
									chooseOrganizationOwnerDTO
											.setChooseId(dto.getId());
									chooseOrganizationOwnerDTO
											.setChooseId(mAptId);
									mIntentJsonData = (GsonHelper
											.toJson(chooseOrganizationOwnerDTO));
						} else {
						    // INVISIBLE rather than GONE keeps the arrow's space so the row layout
						    // does not shift.
						    mArrowDoorplate.setVisibility(View.INVISIBLE);
							mLayoutDoorplate.setEnabled(false);
						}

					}
				}

				// Runs whenever detail is non-null, even with no owner, so the user always moves
				// to the name step after a reply with a body.
				mLayoutInfo.setVisibility(View.VISIBLE);
				mLayoutPhone.setVisibility(View.GONE);
				String phoneStr = mEtPhone.getText().toString().trim();
				mTvPhone.setText(phoneStr);
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Takes the chosen name and id (id 0 if absent), then rewrites mIntentJsonData with its choose
	 * id set to the matching address. The next ChooseActivity launch therefore receives the new
	 * choice; if no address matches, the old choose id stays.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_BUILDING && resultCode == RESULT_OK) {
			mAddress = data.getStringExtra(INTENT_BUILDING_NAME);
			mAptId = data.getLongExtra(INTENT_BUILDING_ID, 0);
			mTvDoorplate.setText(mAddress);
			ChooseOrganizationOwnerDTO chooseOrganizationOwnerDTO = GsonHelper
					.fromJson(mIntentJsonData,
							ChooseOrganizationOwnerDTO.class);

			List<OrganizationOwnerAddressDTO> addresses = chooseOrganizationOwnerDTO
					.getDto().getAddresses();
			if (addresses != null && addresses.size() > 0 && addresses != null
					&& addresses.size() > 0) {
				for (int i = 0; i < addresses.size(); i++) {
					if (addresses.get(i).getAddressId() == mAptId) {
						chooseOrganizationOwnerDTO.setChooseId(addresses.get(i)
								.getAddressId());
						break;
					}
				}
			}

			mIntentJsonData = (GsonHelper.toJson(chooseOrganizationOwnerDTO));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
