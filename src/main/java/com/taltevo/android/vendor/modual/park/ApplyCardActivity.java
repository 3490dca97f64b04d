/*
 * Collects a monthly parking-card application and sends it down the flow the server configures for
 * it. loadData reads the intent extras, fills the form from cached account data and sends the
 * contact, card-config, address and (when enabled) invoice-type requests. Every reply is handled
 * by request id in onRequestComplete. The apply button first checks whether the plate already has
 * a request and only then shows the confirm dialog. That dialog either opens the agreement or
 * ID-upload screen or submits the card request directly, whose reply opens the result screen. Car
 * brand data arrives through EventBus, and the chosen address comes back through onActivityResult.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.vendor.modual.park.event.GetBrandEvent;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.ListOrganizationContactCommandResponse;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.organization.OrgAddressDTO;
import com.taltevo.rest.organization.OrganizationContactDTO;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyCardActivity extends BaseFragmentActivity {
    /**
     * Extra keys are shared by actionActivity, which writes them, and loadData, which reads them
     * back, so both sides must use these same constants.
     */
    private static final String PARKING_LOT_ID_EXTRA_NAME = "parkingLotId";
    private static final String PARKING_LOT_NAME_EXTRA_NAME = "parkingLotName";
    private static final String PARKING_PLATE_NUMBER = "parkingPlateNumber";
    private static final String FLOW_ID_EXTRA_NAME = "flowId";
    private static final String INVOICE_FLAG_EXTRA_NAME = "invoiceFlag";
    private static final String CARD_TYPE_ID_EXTRA_NAME = "cardTypeId";
    private static final String ADDRESS_ID_EXTRA_NAME = "addressId";
    private static final String INVOICE_TYPE_EXTRA_NAME = "invoiceType";

    SubmitTextView mBtnApply;
    TextView mTvCarAreaCode;
    TextView mTvCarAreaPrefix;
    EditText mEtCarNo;
    EditText mEtColor;
    TextView mTvUserName;

    private TextView mTvParkingLot;
    private TextView mTvCompanyName;
    private TextView mTvApartment;
    private TextView mTvMobile;
    private LinearLayout mBrandContainer;
    private TextView mTvBrand;
    private LinearLayout mInvoiceContainer;
    private TextView mTvInvoiceType;

    /**
     * Car series, brand and id are set only by onGetBrandEvent; they stay null or 0 if no brand
     * was chosen, and are then sent as they are.
     */
    private String carSeriesName;
    private String carBrand;
    private long carSeriesId;
    /**
     * Read from the colour field each time the apply button is pressed, before the plate check, so
     * the confirm dialog uses that snapshot.
     */
    private String carColor;

    private String mParkingLotName;
    private String mParkingPlateNumber;

    private TextView mTvCardRequestTip;

    /**
     * Defaults to 0 when the intent has no parking lot id.
     */
    long mParkingLotId;
    OrganizationDTO mOrganizationDTO;
    /**
     * Code passed to ParkingRequestFlowType.fromCode in the confirm dialog to pick the submit
     * path.
     */
    int mFlowMode;
    /**
     * Boxed so that a missing extra reads as null; loadData checks for null before comparing it
     * with ParkingConfigFlag.SUPPORT, since unboxing null would throw.
     */
    Byte mInvoiceFlag;
    String mCardTypeId;
    /**
     * Starts from the intent extra and is replaced by the first organization address, or by the
     * address picked in ChooseOrgAddressActivity.
     */
    Long mAddressId;
    /**
     * Replaced wholesale by the invoice-type response, which may leave it null; the click handler
     * uses CollectionUtils.isEmpty, which accepts null.
     */
    List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOS = new ArrayList<>();
    /**
     * Selected invoice type id, sent with the card request; null until types arrive or the user
     * picks one, and 0 after choosing the no-invoice entry.
     */
    Long mInvoiceType;
    /**
     * Built lazily on first open and then reused, so its items reflect the invoice types known at
     * that moment.
     */
    BottomDialog mInvoiceDialog;

    /**
     * Stays null until the config response arrives; the confirm dialog then skips the agreement
     * screen.
     */
    ParkingRequestCardConfigDTO mParkingRequestCardConfigDTO;
    private String mCardTypeTip;

    /**
     * Routes request execution and cancelling to the activity and hands successful replies to
     * onRequestComplete. Progress show and hide do nothing, so the only busy feedback is the apply
     * button state driven by request 2002.
     */
    ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Only the duplicate-plate check (id 2002) drives the button: state 2 while it runs,
            // back to 1 when it finishes, quits or fails, so the button is never left busy.
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        case 2002:
                            mBtnApply.updateState(2);
                            break;

                        default:
                            break;
                    }
                    break;
                // DONE and QUIT fall through to the same reset, so a cancelled check also restores
                // the button.
                case DONE:
                case QUIT:
                    switch (request.getId()) {
                        case 2002:
                            mBtnApply.updateState(1);
                            break;
                    }
            }
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase responseBase) {
            onRequestComplete(request, responseBase);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            // On failure of the plate check the button is restored here too, because a failed
            // request may not reach the DONE branch.
            switch (request.getId()) {
                case 2002:
                    mBtnApply.updateState(1);
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    /**
     * Dispatches each reply by request id and casts it to the response type that request returns;
     * a new request type needs its own case here with the matching cast.
     */
    final void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // The first address is shown and chosen by default. Only with two or more addresses
            // does the row get an arrow and a click that opens the picker with the whole list as
            // JSON and the current id.
            case 1011:
                ListOrganizationAddressesRestResponse res = (ListOrganizationAddressesRestResponse) response;
                List<OrgAddressDTO> orgAddressDTOS = res.getResponse();
                if (CollectionUtils.isNotEmpty(orgAddressDTOS)) {
                    mTvApartment.setText(orgAddressDTOS.get(0).getBuildingName() + orgAddressDTOS.get(0).getApartmentName());
                    mAddressId = orgAddressDTOS.get(0).getAddressId();
                    if (orgAddressDTOS.size() > 1) {
                        Drawable rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_navigation_next);
                        mTvApartment.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                        mTvApartment.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // orgAddressDTOS is captured by this listener, so the picker
                                // always receives the list from this reply.
                                ChooseOrgAddressActivity.actionActivity(ApplyCardActivity.this, GsonHelper.toJson(orgAddressDTOS), mAddressId);
                            }
                        });
                    }
                } else {
                    // With no addresses, mAddressId keeps whatever value came in the intent.
                    mTvApartment.setText("无");
                }
                break;
            // An empty request list means the plate has no existing card request, so the user
            // moves on to confirmation. Any existing request blocks it with a toast. The plate
            // number is taken back from the command that was sent, not from the form, which may
            // have changed since.
            case 2002:
                ListParkingCardRequestsRestResponse listResp = (ListParkingCardRequestsRestResponse) response;
                if (CollectionUtils.isNotEmpty(listResp.getResponse().getRequests())) {
                    ToastManager.showToastShort(this, "车牌为" + ((ListParkingCardRequestsCommand) request.getCommand()).getPlateNumber() + "的车辆已申请月卡，无法重复申请。");
                } else {
                    showConfirmDialog(((ListParkingCardRequestsCommand) request.getCommand()).getPlateNumber(), carSeriesId, carSeriesName, carBrand, carColor);
                }
                break;

            // A missing DTO or ranking ends silently; otherwise the ranking is passed as a string
            // to the result screen.
            case 2000:
                RequestParkingCardRestResponse requestParkingCardRestResponse = (RequestParkingCardRestResponse) response;
                ParkingCardRequestDTO requestCardDTO = requestParkingCardRestResponse.getResponse();
                if (requestCardDTO == null) {
                    return;
                }

                if (requestCardDTO.getRanking() == null) {
                    return;
                }

                ParkApplyResultActivity.actionActivity(ApplyCardActivity.this, String.valueOf(requestCardDTO.getRanking()));
                break;

            // The contact name overrides the nickname set in loadData only when it is non-empty,
            // so an empty contact leaves the nickname shown.
            case 2003:
                ListOrganizationContactsRestResponse membersCommandResponse = (ListOrganizationContactsRestResponse) response;
                ListOrganizationContactCommandResponse members = membersCommandResponse.getResponse();
                if (members == null) {
                    return;
                }
                if (CollectionUtils.isNotEmpty(members.getMembers())) {
                    List<OrganizationContactDTO> contacts = members.getMembers();
                    if (!TextUtils.isEmpty(contacts.get(0).getContactName())) {
                        mTvUserName.setText(contacts.get(0).getContactName());
                    }
                }
                break;

            // Each flag is null-checked before the == comparison because the flag is unboxed for
            // it. The request tip is shown only when its flag equals SUPPORT and the text is
            // non-empty; otherwise the view keeps its layout text. The card-type tip is reset to
            // an empty string in every other case.
            case 2001:
                mParkingRequestCardConfigDTO = ((GetParkingRequestCardConfigRestResponse) response).getResponse();
                if (mParkingRequestCardConfigDTO != null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag() != null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag() == ParkingConfigFlag.SUPPORT.getCode()
                        && !TextUtils.isEmpty(mParkingRequestCardConfigDTO.getCardRequestTip())) {
                    mTvCardRequestTip.setText(mParkingRequestCardConfigDTO.getCardRequestTip());
                }

                if (mParkingRequestCardConfigDTO != null
                        && mParkingRequestCardConfigDTO.getCardTypeTipFlag() != null
                        && mParkingRequestCardConfigDTO.getCardTypeTipFlag() == ParkingConfigFlag.SUPPORT.getCode()
                        && !TextUtils.isEmpty(mParkingRequestCardConfigDTO.getCardTypeTip())) {
                    mCardTypeTip = mParkingRequestCardConfigDTO.getCardTypeTip();
                } else {
                    mCardTypeTip = "";
                }
                break;
            // The first invoice type becomes the default selection and label, so a user who never
            // opens the dialog still submits that type.
            case 1013:
                mParkingInvoiceTypeDTOS = ((ListParkingInvoiceTypesRestResponse) response).getResponse();
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOS)) {
                    mInvoiceType = mParkingInvoiceTypeDTOS.get(0).getId();
                    mTvInvoiceType.setText(mParkingInvoiceTypeDTOS.get(0).getName());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and keep the current address.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // A result with code 100 carries the chosen address as a boxed Long under "id" and its
            // label under "addressName".
            case 100:
                mAddressId = (Long) data.getSerializableExtra("id");
                String addressName = data.getStringExtra("addressName");
                mTvApartment.setText(addressName);
                break;
        }
    }

    /**
     * The invoice flag, address id and invoice type are put as boxed values, so null is allowed
     * and they are read back with getSerializableExtra.
     */
    public static void actionActivity(Context context, long parkingLotId, String parkingLotName, String parkingPlateNumber, int flowId,
                                      Byte invoiceFlag, String cardTypeId, Long addressId, Long invoiceType) {
        Intent intent = new Intent(context, ApplyCardActivity.class);
		intent.putExtra(PARKING_LOT_ID_EXTRA_NAME, parkingLotId);
        intent.putExtra(PARKING_LOT_NAME_EXTRA_NAME, parkingLotName);
        intent.putExtra(PARKING_PLATE_NUMBER, parkingPlateNumber);
        intent.putExtra(FLOW_ID_EXTRA_NAME, flowId);
        intent.putExtra(INVOICE_FLAG_EXTRA_NAME, invoiceFlag);
        intent.putExtra(CARD_TYPE_ID_EXTRA_NAME, cardTypeId);
        intent.putExtra(ADDRESS_ID_EXTRA_NAME, addressId);
        intent.putExtra(INVOICE_TYPE_EXTRA_NAME, invoiceType);
		context.startActivity(intent);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window instead of resizing it when the keyboard opens; autoScrollView
        // adds its own scroll on top of that.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_apply_card);
        // The isRegistered guard avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initView must come first: initListener and loadData both use the views it looks up.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvApartment = (TextView) findViewById(R.id.tv_apartment);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvMobile = (TextView) findViewById(R.id.tv_mobile);
        mTvCarAreaPrefix = (TextView) findViewById(R.id.tv_car_area_prefix);
        mTvCarAreaCode = (TextView) findViewById(R.id.tv_car_area_code);
        mEtCarNo = (EditText) findViewById(R.id.et_car_no);
        mBtnApply = (SubmitTextView) findViewById(R.id.btn_apply);
        // AllCaps turns any typed letters in the plate field into upper case.
        mEtCarNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mBrandContainer = (LinearLayout) findViewById(R.id.brand_container);
        mTvCardRequestTip = (TextView) findViewById(R.id.tv_card_request_tip);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mEtColor = (EditText) findViewById(R.id.et_color);
        mInvoiceContainer = findViewById(R.id.invoice_container);
        mTvInvoiceType = findViewById(R.id.tv_invoice_type);

        // Keeps the apply button above the soft keyboard by scrolling the container.
        autoScrollView(findViewById(R.id.container), mBtnApply);
    }

    private void initListener() {
        mTvCarAreaPrefix.setOnClickListener(mMildClickListener);
        mTvCarAreaCode.setOnClickListener(mMildClickListener);
        mBtnApply.setOnClickListener(mMildClickListener);
        mBrandContainer.setOnClickListener(mMildClickListener);
        // Colour text is limited to 10 characters, with the given message shown when the limit is
        // hit.
        ValidatorUtil.lengthFilter(this, mEtColor, 10, "颜色字数不超过10个字符");
        mEtColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasted or entered newlines are removed. setText fires this watcher again, but
                // the new text has no newline, so the second pass changes nothing and the loop
                // stops. The cursor is moved to the end after the replace.
                String content = s.toString();
                if (content.contains("\n")) {
                    String newContent = content.replaceAll("\n", "");
                    mEtColor.setText(newContent);
                    mEtColor.setSelection(newContent.length());
                }
            }
        });
        mInvoiceContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        // Assumes the current scene entity is an organization; mOrganizationDTO is later
        // dereferenced without a null check.
        mOrganizationDTO = GsonHelper.fromJson(SceneHelper.getEntityContent(), OrganizationDTO.class);
        Intent intent = getIntent();
        mParkingLotId = intent.getLongExtra(PARKING_LOT_ID_EXTRA_NAME, 0);
        mFlowMode = intent.getIntExtra(FLOW_ID_EXTRA_NAME, 0);
        mInvoiceFlag = (Byte) intent.getSerializableExtra(INVOICE_FLAG_EXTRA_NAME);
        // The invoice row is shown, and invoice types are requested, only when the flag equals the
        // SUPPORT code; a null or any other flag hides the row.
        if (mInvoiceFlag == null) {
            mInvoiceContainer.setVisibility(View.GONE);
        } else if (mInvoiceFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), mParkingLotId);
        } else {
            mInvoiceContainer.setVisibility(View.GONE);
        }
        mParkingLotName = intent.getStringExtra(PARKING_LOT_NAME_EXTRA_NAME);
        if (!TextUtils.isEmpty(mParkingLotName)) {
            mTvParkingLot.setText(mParkingLotName);
        }
        String companyName = EntityHelper.getEntityContextDisplay();
        mTvCompanyName.setText(companyName);
        mTvMobile.setText(LocalPreferences.getAccount(this));
        // The cached nickname is a placeholder; a non-empty contact name from request 2003
        // replaces it.
        mTvUserName.setText(UserCacheSupport.get(this).getNickName());

        mParkingPlateNumber = intent.getStringExtra(PARKING_PLATE_NUMBER);
        mCardTypeId = intent.getStringExtra(CARD_TYPE_ID_EXTRA_NAME);
        mAddressId = (Long) intent.getSerializableExtra(ADDRESS_ID_EXTRA_NAME);
        mInvoiceFlag = (Byte) intent.getSerializableExtra(INVOICE_FLAG_EXTRA_NAME);
        // A pre-filled plate is split into prefix, area code and the rest, for example "AB12345"
        // becomes "A", "B" and "12345". The split expects at least two characters.
        if (!TextUtils.isEmpty(mParkingPlateNumber)) {
            mTvCarAreaPrefix.setText(mParkingPlateNumber.substring(0, 1));
            mTvCarAreaCode.setText(mParkingPlateNumber.substring(1, 2));
            mEtCarNo.setText(mParkingPlateNumber.substring(2, mParkingPlateNumber.length()));
            mEtCarNo.setSelection(mEtCarNo.getText().length());
        }

        // These requests are sent without waiting for one another; each reply fills its own part
        // of the form in onRequestComplete.
        mHandler.listOrganizationContact(mOrganizationDTO.getId(), LocalPreferences.getAccount(this), 1);
        mHandler.getParkingRequestCardConfig(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), mParkingLotId, mFlowMode);
        mHandler.listOrganizationAddresses(999979, mOrganizationDTO.getId());
    }

    /**
     * Asks the user to confirm the plate, which is shown in orange through the HTML font tag.
     * Cancel does nothing, and the data passed in was captured when the duplicate check finished.
     */
    private void showConfirmDialog(final String plateNumber, final long carSeriesId, final String carSeriesName, final String carBrand, final String carColor) {
        AlertDialog dialog = new AlertDialog.Builder(ApplyCardActivity.this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(Html.fromHtml("请确认您的车牌号"+"<font color="+"'#f58f3e'>"+plateNumber+"</font>"+"，提交后不可修改。"))
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The flow mode picks the path: semi-automatic and intelligent flows
                        // continue on another screen, a queue flow submits here, and a forbidden
                        // flow does nothing.
                        switch (ParkingRequestFlowType.fromCode(mFlowMode)) {
                            case SEMI_AUTOMATIC:
                            case INTELLIGENT:
                                long parkingLotId = mParkingLotId;
                                Long organizationId = mOrganizationDTO.getId();
                                String organizationName = mOrganizationDTO.getName();
                                String cardAgreementUrl = "";
                                // The agreement screen is used only when the config says
                                // agreements are supported and gives a URL; otherwise the flow
                                // goes straight to ID upload. The return skips the upload screen
                                // for the agreement path.
                                if (mParkingRequestCardConfigDTO != null
                                        && mParkingRequestCardConfigDTO.getCardAgreementFlag() != null
                                        && mParkingRequestCardConfigDTO.getCardAgreementFlag() == ParkingConfigFlag.SUPPORT.getCode()
                                        && !TextUtils.isEmpty(mParkingRequestCardConfigDTO.getCardAgreementUrl())) {
                                    cardAgreementUrl = mParkingRequestCardConfigDTO.getCardAgreementUrl();
                                    AgreementActivity.actionActivity(ApplyCardActivity.this, parkingLotId, organizationId, plateNumber, organizationName,
                                            carSeriesId, carSeriesName, carBrand, carColor, mFlowMode, mInvoiceFlag, mCardTypeId, mAddressId, mInvoiceType, cardAgreementUrl);
                                    return;
                                }
                                UploadIDActivity.actionActivity(ApplyCardActivity.this, parkingLotId, organizationId, plateNumber, organizationName,
                                        carSeriesId, carSeriesName, carBrand, carColor, mFlowMode, mInvoiceFlag, mCardTypeId, mAddressId, mInvoiceType);
                                break;
                            // The queue flow sends the card request at once, using the applicant
                            // name shown on screen; an empty name means nothing is sent. The reply
                            // is handled as id 2000.
                            case QUEQUE:
                                String plateName = mTvUserName.getText().toString().trim();
                                if (TextUtils.isEmpty(plateName)) {
                                    break;
                                }
                                mHandler.requestParkingCard(ParkingOwnerType.COMMUNITY.getCode(),
                                        EntityHelper.getCurrentCommunityId(),
                                        mParkingLotId,
                                        mOrganizationDTO.getId(),
                                        plateNumber,
                                        mOrganizationDTO.getName(),
                                        plateName,
                                        LocalPreferences.getAccount(ApplyCardActivity.this),
                                        carSeriesId,
                                        carSeriesName,
                                        carBrand,
                                        carColor,
                                        mCardTypeId,
                                        mAddressId,
                                        mInvoiceType,
                                        null);
                                break;
                            case FORBIDDEN:
                                break;
                        }
                    }
                }).create();

        dialog.show();
    }

    /**
     * One listener serves the plate prefix and area code pickers, the brand row, the invoice row
     * and the apply button, told apart by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_car_area_prefix:
                    showDialog(mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    showDialog(mTvCarAreaCode, getResources().getStringArray(R.array.alphabet_items));
                    break;
                case R.id.brand_container:
                    // The brand fields and label are filled only by onGetBrandEvent, not by an
                    // activity result.
                    BrandActivity.actionActivity(ApplyCardActivity.this);
                    break;
                case R.id.invoice_container:
                    // Nothing opens until at least one invoice type is known.
                    if (CollectionUtils.isEmpty(mParkingInvoiceTypeDTOS)) {
                        break;
                    }
                    if (mInvoiceDialog == null) {
                        ArrayList<BottomDialogItem> items = new ArrayList<>();
                        for (ParkingInvoiceTypeDTO invoiceTypeDTO : mParkingInvoiceTypeDTOS) {
                            items.add(new BottomDialogItem(invoiceTypeDTO.getId().intValue(), invoiceTypeDTO.getName()));
                        }
                        // The fixed extra entry with id 0 lets the user choose no invoice; the
                        // listener then stores 0 as the invoice type.
                        items.add(new BottomDialogItem(0, "不需要发票"));
                        mInvoiceDialog = new BottomDialog(ApplyCardActivity.this, items, new InvoiceTypeChooseListener());
                    }
                    mInvoiceDialog.show();
                    break;
                case R.id.btn_apply:
                    // Only the typed part of the plate is checked for emptiness; prefix and area
                    // code come from the pickers.
                    String carNo = mEtCarNo.getText().toString().trim();
                    carColor = mEtColor.getText().toString().trim();
                    if (TextUtils.isEmpty(carNo)) {
                        ToastManager.showToastShort(ApplyCardActivity.this, R.string.please_enter_license_plate_number);
                        return;
                    } else {
                        //添加是否申请过月卡的检查
                        String plateNumber = TextUtils.concat(mTvCarAreaPrefix.getText().toString().trim()
                                , mTvCarAreaCode.getText().toString().trim()
                                , carNo).toString();

                        mHandler.listParkingCardRequests(mParkingLotId, plateNumber);

                    }
                    break;
            }
        }
    };

    /**
     * Shows a bottom grid of choices and writes the chosen item into the given view; the same
     * helper serves both plate pickers.
     */
    private void showDialog(final TextView view, final String[] items) {

        final Dialog dialog = new Dialog(this, R.style.DataSheet);

        //填充对话框的布局
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        GridView center = (GridView) inflater.inflate(R.layout.dialog_car_prefix, null);
        // The very large minimum width makes the grid ask for far more than the screen, so it
        // takes the full width the dialog window allows.
        center.setMinimumWidth(10000);
        // Eight columns fit the screen, for example 1080 px wide gives columns of 135 px.
        center.setColumnWidth(this.getResources().getDisplayMetrics().widthPixels / 8);
        center.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The position indexes the same array given to the adapter, so the text always
                // matches the tapped cell.
                view.setText(items[position]);
                dialog.dismiss();
            }
        });

        center.setAdapter(new ArrayAdapter<>(this, R.layout.grid_item_car_prefix, items));
        //获取Dialog的window窗口
        Window window = dialog.getWindow();
        //设置窗口的属性，让其一开始在底部显示
        WindowManager.LayoutParams param = window.getAttributes();
        param.x = 0;
        param.y = -1000;
        param.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(param);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(center);
        dialog.show();
    }


    /**
     * Runs on the main thread so the brand label can be updated directly. The label joins brand
     * and series with a space, for example "B S".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent getBrandEvent) {
        carBrand = getBrandEvent.carBrand;
        carSeriesName = getBrandEvent.name;
        carSeriesId = getBrandEvent.id;
        mTvBrand.setText(carBrand + " " + carSeriesName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity; the guard matches
        // the one in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Scroll offset accumulated across layout passes, so each pass only adds the distance still
     * missing.
     */
    int scrollToPosition = 0;

    /**
     * On every layout pass this compares the window's visible frame with the full root height.
     * When more than 150 px are hidden, as when the keyboard is up, it scrolls the root so the
     * target view's bottom sits 45 px above the visible bottom; otherwise it scrolls back to 0.
     */
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 150) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // The location already includes the current scroll, so only the remainder is
                    // added. For example, with a visible bottom of 1200 and a 100 px button at
                    // 1100, dis is 45, so the scroll becomes 45. On the next pass the button sits
                    // at 1055, dis is 0 and the scroll stays at 45.
                    int dis = location[1] + scrollToView.getHeight() + 45 - rect.bottom;
                    scrollToPosition = dis + scrollToPosition;
                } else {
                    scrollToPosition = 0;
                }
                root.scrollTo(0, scrollToPosition);
            }
        });
    }

    /**
     * Stores the picked invoice type and shows its title.
     */
    class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // An item with id 65536 is ignored and leaves the dialog open without changing the
            // selection.
            if (item.id == 65536) {
                return;
            }
            // The item id is widened back to long; choosing the no-invoice entry stores 0.
            mInvoiceType = (long) item.getId();
            mTvInvoiceType.setText(item.getTitle());
            mInvoiceDialog.dismiss();
        }
    }
}
