/*
 * Runs the monthly parking card application form for one parking lot. The lot arrives as JSON with
 * an optional plate and card type id; loadData fills the form and fires the invoice-type, contact,
 * card-config and address lookups. Each reply comes back through mHandler into onRequestComplete,
 * which switches on the request id. Pressing apply asks the user to confirm the plate, then checks
 * for an existing application, then for an existing card, and only then submits or forwards. Queue
 * lots submit directly; semi-automatic and intelligent lots pass the shared bundle on to the
 * agreement, license upload or success screen.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.vendor.modual.park.BrandActivity;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.ParkApplyResultActivity;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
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
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingLotDTO;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.parking.ParkingRequestFlowType;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申请月卡基本信息
 */
public class ApplyCardActivity extends BaseFragmentActivity {

    private TextView mTvParkingLot;
    private TextView mTvCompanyName;
    private TextView mTvApartment;
    private TextView mTvUserName;
    private TextView mTvMobile;
    private TextView mTvCarAreaPrefix;
    private TextView mTvCarAreaCode;
    private EditText mEtCarNo;
    private SubmitTextView mBtnApply;

    private String mParkingPlateNumber;
    /**
     * Parsed from mJson in loadData; every later step reads the lot id, flow mode, licenses and
     * config flags from it.
     */
    private ParkingLotDTO mParkingLotDTO;
    /**
     * Kept in its raw form so it can be forwarded unchanged under the "json" key to the next
     * screens.
     */
    private String mJson;
    private LinearLayout mBrandContainer;
    private TextView mTvBrand;
    private EditText mEtColor;
    private String carBrand;
    private String carSeriesName;
    /**
     * Stays 0 until a brand event arrives, so a submit without a chosen brand sends series id 0.
     */
    private long carSeriesId;
    private String carColor;
    private TextView mTvCardRequestTip;
    /**
     * Comes from the launching intent and is sent with every submit and forwarded in the bundle.
     */
    private String mCardTypeId;

    /**
     * Stays null until the config reply arrives; the agreement check in the card-check branch
     * treats null as having no agreement.
     */
    private ParkingRequestCardConfigDTO mParkingRequestCardConfigDTO;

    /**
     * Routes request lifecycle events for this screen. Only ids 2002 and 9999, the two checks
     * started by the apply button, change the button state: 2 while running, and 1 once they
     * finish, quit or fail.
     */
    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            switch (restState) {
                case RUNNING:
                    switch (request.getId()) {
                        case 2002:
                        case 9999:
                            mBtnApply.updateState(2);
                            break;
                    }
                    break;
                case QUIT:
                case DONE:
                    switch (request.getId()) {
                        case 2002:
                        case 9999:
                            mBtnApply.updateState(1);
                            break;
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            // Requests built by mHandler run through the activity's own executor.
            ApplyCardActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestDefType) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ApplyCardActivity.this.onRequestComplete(request, response);
        }

        // Resets the apply button for the two checks so it is not left in state 2 after a failure;
        // every id returns false.
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            switch (request.getId()) {
                case 2002:
                case 9999:
                    mBtnApply.updateState(1);
                    break;
            }
            return false;
        }
    };

    /**
     * Dispatches each finished request by id and casts the response to the type that id returns.
     * The apply chain runs 2002, then 9999, then 2000. The other ids fill the form: 2001 is the
     * config tip, 2003 the contact name, 1012 the addresses and 1014 the invoice types.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 2001:
                GetParkingRequestCardConfigRestResponse getParkingRequestCardConfigRestResponse = (GetParkingRequestCardConfigRestResponse) response;
                mParkingRequestCardConfigDTO = getParkingRequestCardConfigRestResponse.getResponse();

                // The tip is shown only when the flag equals SUPPORT and the text is not empty. A
                // null config, a null or other flag, or an empty tip hides the view.
                if (mParkingRequestCardConfigDTO != null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag() != null
                        && mParkingRequestCardConfigDTO.getCardRequestTipFlag() == ParkingConfigFlag.SUPPORT.getCode()
                        && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardRequestTip())) {
                    mTvCardRequestTip.setText(mParkingRequestCardConfigDTO.getCardRequestTip());
                } else {
                    mTvCardRequestTip.setVisibility(View.GONE);
                }
                break;
            case 2000:
                // The submit reply is handled by the lot's flow mode; when the flow mode is null
                // nothing happens after submitting.
                Integer flowMode = mParkingLotDTO.getFlowMode();
                if (flowMode != null) {
                    ParkingRequestFlowType parkingRequestFlowType = ParkingRequestFlowType.fromCode(flowMode);
                    switch (parkingRequestFlowType) {
                        case QUEQUE:
                            RequestParkingCardRestResponse requestParkingCardRestResponse = (RequestParkingCardRestResponse) response;
                            ParkingCardRequestDTO parkingCardRequestDTO = requestParkingCardRestResponse.getResponse();
                            // The result screen opens only when the server returned a ranking,
                            // passed to it as a string, for example 3 becomes "3".
                            if (parkingCardRequestDTO != null && parkingCardRequestDTO.getRanking() != null) {
                                ParkApplyResultActivity.actionActivity(this,String.valueOf(parkingCardRequestDTO.getRanking()));
                            }
                            break;
                        case SEMI_AUTOMATIC:
                        case INTELLIGENT:
                            RestResponseBase restResponseBase = (RequestParkingCardRestResponse) response;
                            RequestParkingCardRestResponse requestParkingCardRestResponse1 = (RequestParkingCardRestResponse) restResponseBase;
                            ParkingCardRequestDTO parkingCardRequestDTO1 = requestParkingCardRestResponse1.getResponse();
                            // By now the bundle already holds the plate, car and invoice fields
                            // put there in the card-check branch; this step only adds the progress
                            // flag before opening the success screen.
                            bundle.putInt("progress_visible", View.GONE);
                            UploadSuccessActivity.actionActivity(ApplyCardActivity.this, bundle);
                            break;
                    }
                }

                break;
            case 2002:
                // 查询该车牌已有的月卡
                ListParkingCardRequestsRestResponse listParkingCardRequestsRestResponse = (ListParkingCardRequestsRestResponse) response;
                // An application already made for this plate blocks a second one; otherwise the
                // card check for the same plate follows, read back from the command sent.
                if (listParkingCardRequestsRestResponse.getResponse() != null
                        && CollectionUtils.isNotEmpty(listParkingCardRequestsRestResponse.getResponse().getRequests())) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage(R.string.park_apply_exists)
                            .setPositiveButton(R.string.button_confirm, null)
                            .create()
                            .show();
                    return;
                }
                // The plate is read from the sent command, not from the input, so the card check
                // covers exactly the plate the user confirmed even if the text has changed since.
                ListParkingCardRequestsCommand listParkingCardRequestsCommand = (ListParkingCardRequestsCommand) request.getCommand();
                mHandler.getParkingCards(mParkingLotDTO.getId(), listParkingCardRequestsCommand.getPlateNumber());
                break;
            case 9999:
                GetParkingCardsCommand getParkingCardsCommand = (GetParkingCardsCommand) request.getCommand();
                GetParkingCardsRestResponse getParkingCardsRestResponse = (GetParkingCardsRestResponse) response;
                List<ParkingCardDTO> parkingCardDTOS = getParkingCardsRestResponse.getResponse();
                String plateNumber = getParkingCardsCommand.getPlateNumber();
                // Any card already on the plate stops the flow; only the first card is passed to
                // the dialog.
                if (CollectionUtils.isNotEmpty(parkingCardDTOS)) {
                    showRechargeDialog(plateNumber,parkingCardDTOS.get(0));
                    return;
                }
                Integer flowMode2 = mParkingLotDTO.getFlowMode();
                if (flowMode2 != null) {
                    ParkingRequestFlowType parkingRequestFlowType2 = ParkingRequestFlowType.fromCode(flowMode2);
                    switch (parkingRequestFlowType2) {
                        case QUEQUE:
                            // Queue submits use the name currently on screen and quietly stop when
                            // it is blank.
                            String userName = mTvUserName.getText().toString().trim();
                            if (Utils.isNullString(userName)) {
                                return;
                            }
                            mHandler.requestParkingCard(mParkingLotDTO.getId(),plateNumber,userName,carSeriesId,carSeriesName,
                                    carBrand,carColor,mCardTypeId,mAddressId,mInvoiceType,null,"");
                            break;
                        case SEMI_AUTOMATIC:
                        case INTELLIGENT:
                            // The one bundle field collects the application data for whichever
                            // screen comes next. It is never cleared, so keys from an earlier
                            // attempt stay unless they are overwritten here.
                            bundle.putString("json", mJson);
                            bundle.putString("plateNumber", plateNumber);
                            // Uses the username field, which holds the cached nickname unless the
                            // contact lookup replaced it, not the text view.
                            bundle.putString("name", username);
                            bundle.putLong("carSeriesId", carSeriesId);
                            bundle.putString("carSeriesName", carSeriesName);
                            bundle.putString("carBrand", carBrand);
                            bundle.putString("carColor", carColor);
                            bundle.putString("cardTypeId",mCardTypeId);
                            // A missing address is stored as 0; the ternary promotes both sides to
                            // long, so the key always holds a Long.
                            bundle.putSerializable("addressId", mAddressId != null ? mAddressId : 0);
                            // The invoice key is added only after an invoice type is known. When
                            // the lot has no invoice support it is left out.
                            if (mInvoiceType != null) {
                                bundle.putLong("invoiceType",mInvoiceType);
                            }
                            // 有协议先看协议，否则上传车辆许可证
                            if (mParkingRequestCardConfigDTO != null
                                    && mParkingRequestCardConfigDTO.getCardAgreementFlag() != null
                                    && mParkingRequestCardConfigDTO.getCardAgreementFlag() == ParkingConfigFlag.SUPPORT.getCode()
                                    && !Utils.isNullString(mParkingRequestCardConfigDTO.getCardAgreementUrl())) {
                                bundle.putString("cardAgreement", mParkingRequestCardConfigDTO.getCardAgreementUrl());
                                AgreementActivity.actionActivity(ApplyCardActivity.this, bundle);
                            } else {
                                // The lot's data payload is treated as the list of license names
                                // to upload. Upload starts at index 1, and the progress bar is
                                // hidden when there is a single license, for example size 1 gives
                                // GONE and size 3 gives VISIBLE.
                                ArrayList<String> licenses = (ArrayList<String>) mParkingLotDTO.getData();
                                if (CollectionUtils.isNotEmpty(licenses)) {
                                    bundle.putStringArrayList("licenses", licenses);
                                    bundle.putInt("index", 1);
                                    bundle.putInt("progress_visible", licenses.size() == 1 ? View.GONE : View.VISIBLE);
                                    UploadLicenseActivity.actionActivity(ApplyCardActivity.this, bundle, null);
                                } else {
                                    // The success screen opens once the server has stored the
                                    // application (request 2000), with this bundle.
                                    mHandler.requestParkingCard(mParkingLotDTO.getId(),plateNumber,username,carSeriesId,carSeriesName,carBrand,
                                            carColor,mCardTypeId,mAddressId == null ? 0 : mAddressId,mInvoiceType,null,"");
                                    bundle.putInt("progress_visible", View.GONE);
                                }
                            }
                            break;
                    }
                }
                break;
            case 2003:
                ListOrganizationContactsRestResponse listOrganizationContactsRestResponse = (ListOrganizationContactsRestResponse) response;
                ListOrganizationContactCommandResponse listOrganizationContactCommandResponse = listOrganizationContactsRestResponse.getResponse();
                // Only the first contact is used, and only when its name is not empty; otherwise
                // the nickname from loadData stays.
                if (listOrganizationContactCommandResponse != null && CollectionUtils.isNotEmpty(listOrganizationContactCommandResponse.getMembers())) {
                    List<OrganizationContactDTO> listMember = listOrganizationContactCommandResponse.getMembers();
                    if (!Utils.isNullString(listMember.get(0).getContactName())) {
                        username = listMember.get(0).getContactName();
                        mTvUserName.setText(username);
                    }
                }
                break;
            case 1012:
                ListOrganizationAddressesRestResponse listOrganizationAddressesRestResponse = (ListOrganizationAddressesRestResponse) response;
                final List<OrgAddressDTO> orgAddressDTOs = listOrganizationAddressesRestResponse.getResponse();
                if (CollectionUtils.isNotEmpty(orgAddressDTOs)) {
                    // The first address is the default, and its id is the one sent unless the user
                    // picks another.
                    mAddressId = orgAddressDTOs.get(0).getAddressId();
                    // The label joins building and apartment with no separator.
                    mTvApartment.setText(orgAddressDTOs.get(0).getBuildingName() + orgAddressDTOs.get(0).getApartmentName());
                    // The arrow and the picker are added only when there is a choice to make,
                    // meaning two or more addresses. The picker gets all addresses as JSON plus
                    // the current id.
                    if (orgAddressDTOs.size() > 1) {
                        Drawable drawable = ContextCompat.getDrawable(ApplyCardActivity.this, R.drawable.ic_navigation_next);
                        mTvApartment.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        mTvApartment.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                ChooseOrgAddressActivity.actionActivity(ApplyCardActivity.this,GsonHelper.toJson(orgAddressDTOs),mAddressId);
                            }
                        });
                    }
                } else {
                    // No addresses leaves mAddressId null, which later submits turn into 0.
                    mTvApartment.setText("无");
                }
                break;
            case 1014:
                ListParkingInvoiceTypesRestResponse listParkingInvoiceTypesRestResponse = (ListParkingInvoiceTypesRestResponse) response;
                mParkingInvoiceTypeDTOs = listParkingInvoiceTypesRestResponse.getResponse();
                // The first invoice type is preselected; an empty reply leaves mInvoiceType null.
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    mInvoiceType = mParkingInvoiceTypeDTOs.get(0).getId();
                    mTvInvoiceType.setText(mParkingInvoiceTypeDTOs.get(0).getName());
                }
                break;
            default:

                break;
        }
    }

    /**
     * Set from the first address reply or from the address picker result in onActivityResult.
     */
    private Long mAddressId;
    private LinearLayout mInvoiceContainer;
    private TextView mTvInvoiceType;
    /**
     * Holds the chosen invoice type id, 0 for the no-invoice item, or null before any type is
     * known.
     */
    private Long mInvoiceType;
    private List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();

    /**
     * Starts the form with the lot JSON, an optional prefilled plate and the card type. With
     * SINGLE_TOP, an instance already on top of the stack is reused instead of a new one being
     * created.
     */
    public static void actionActivity(Context context, String json, String plateNumber,String cardTypeId) {
        Intent intent = new Intent(context, ApplyCardActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("cardTypeId",cardTypeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Shared across request completions, so the submit reply handler can open the success screen
     * with data put in during the card check.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window for the keyboard; autoScrollView adds extra scroll on top of
        // that.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_apply_card);
        // Registration is guarded so a second register call on the same instance cannot happen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must exist before loadData writes to them and fires requests, so loadData runs
        // last.
        initReceiver();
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
        // Plate letters are upper-cased as they are typed.
        mEtCarNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mBrandContainer = (LinearLayout) findViewById(R.id.brand_container);
        mTvCardRequestTip = (TextView) findViewById(R.id.tv_card_request_tip);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mEtColor = (EditText) findViewById(R.id.et_color);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoiceType = (TextView) findViewById(R.id.tv_invoice_type);
        // Clicking the plate or colour field adds a layout listener that scrolls the form when the
        // keyboard covers that field.
        mEtCarNo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                View view = findViewById(R.id.container);
                autoScrollView(view, mEtCarNo);
            }
        });
        mEtColor.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                View view = findViewById(R.id.container);
                autoScrollView(view, mEtColor);
            }
        });
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Handles every clickable form control from one listener, switching on the view id.
            switch (v.getId()) {
                case R.id.tv_car_area_prefix:
                    // The prefix picker uses the car_prefix_items array, and the area code picker
                    // uses alphabet_items; the chosen text lands in the matching view.
                    ParkUtil.showDialog(ApplyCardActivity.this, mTvCarAreaPrefix, getResources().getStringArray(R.array.car_prefix_items));
                    break;
                case R.id.tv_car_area_code:
                    ParkUtil.showDialog(ApplyCardActivity.this, mTvCarAreaCode,
                            getResources().getStringArray(R.array.alphabet_items));
                    break;
                case R.id.brand_container:
                    // The brand fields are filled later by onGetBrandEvent, not by a return value.
                    BrandActivity.actionActivity(ApplyCardActivity.this);
                    break;
                case R.id.invoice_container:
                    // The invoice dialog is built once, on first tap, from the list loaded at that
                    // time. It holds each type, with its id narrowed to int, plus a final
                    // no-invoice item with id 0.
                    if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                        if (mInvoiceDialog == null) {
                            ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<>();
                            for (ParkingInvoiceTypeDTO parkingInvoiceTypeDTO : mParkingInvoiceTypeDTOs) {
                                bottomDialogItems.add(new BottomDialogItem((int) parkingInvoiceTypeDTO.getId().longValue(), parkingInvoiceTypeDTO.getName()));
                            }
                            bottomDialogItems.add(new BottomDialogItem(0,"不需要发票"));
                            mInvoiceDialog = new BottomDialog(ApplyCardActivity.this, bottomDialogItems, new InvoiceTypeChooseListener());
                        }
                        mInvoiceDialog.show();
                    }
                    break;
                case R.id.btn_apply:
                    // Colour is captured at tap time, so later edits are not sent unless apply is
                    // pressed again.
                    String s = mEtCarNo.getText().toString().trim();
                    carColor = mEtColor.getText().toString().trim();
                    if (Utils.isNullString(s)) {
                        ToastManager.showToastShort(ApplyCardActivity.this, R.string.please_enter_license_plate_number);
                        return;
                    }
                    // The plate is prefix, then area code, then typed text; for example "A", "B"
                    // and "12345" give "AB12345".
                    String plateNumber = mTvCarAreaPrefix.getText().toString().trim()
                            + mTvCarAreaCode.getText().toString().trim()
                            + s;
                    showConfirmDialog(plateNumber);
                    break;
            }
        }
    };

    private void initListener() {
        mTvCarAreaPrefix.setOnClickListener(mMildClickListener);
        mTvCarAreaCode.setOnClickListener(mMildClickListener);
        mBtnApply.setOnClickListener(mMildClickListener);
        mBrandContainer.setOnClickListener(mMildClickListener);
        // Limits the colour to 10 characters, showing the given message when the limit is reached.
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

                //禁止输入回车键
                String str = s.toString();
                // setText re-enters this watcher, but the new text has no newline, so the second
                // pass does nothing. The cursor is then moved to the end.
                if(str.contains("\n")){
                    str = str.replaceAll("\n", "");
                    mEtColor.setText(str);
                    mEtColor.setSelection(str.length());
                }
            }
        });
        mInvoiceContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Intent intent = getIntent();
        mJson = intent.getStringExtra("json");
        mParkingPlateNumber = intent.getStringExtra("plateNumber");
        mCardTypeId = intent.getStringExtra("cardTypeId");

        // The lot JSON is required; every later step dereferences the parsed lot.
        mParkingLotDTO = GsonHelper.fromJson(mJson, ParkingLotDTO.class);
        // The invoice row and the invoice type request exist only when the lot's flag equals
        // SUPPORT.
        if (mParkingLotDTO.getInvoiceTypeFlag() != null
                && mParkingLotDTO.getInvoiceTypeFlag() == ParkingConfigFlag.SUPPORT.getCode()) {
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(mParkingLotDTO.getId());
        } else {
            mInvoiceContainer.setVisibility(View.GONE);
        }
        if (!Utils.isNullString(mParkingLotDTO.getName())) {
            mTvParkingLot.setText(mParkingLotDTO.getName());
        }
        // With no organization name, the whole company row is hidden rather than left blank.
        String organizationName = OrganizationHelper.getName();
        if (!Utils.isNullString(organizationName)) {
            mTvCompanyName.setVisibility(View.VISIBLE);
            mTvCompanyName.setText(organizationName);
        } else {
            findViewById(R.id.company_container).setVisibility(View.GONE);
        }
        String phone = LocalPreferences.getAccount(this);
        mTvMobile.setText(phone);
        // The nickname is the starting name; a later contact reply with a non-empty name replaces
        // it.
        UserInfo userCacheSupport = UserCacheSupport.get(this);
        username = userCacheSupport.getNickName();
        mTvUserName.setText(username);

        // A prefilled plate is split by position: the first character is the prefix, the second
        // the area code and the rest the input. For example "AB12345" gives "A", "B" and "12345".
        // The split needs at least two characters.
        if (!Utils.isNullString(mParkingPlateNumber)) {
            mTvCarAreaPrefix.setText(mParkingPlateNumber.substring(0, 1));
            mTvCarAreaCode.setText(mParkingPlateNumber.substring(1, 2));
            mEtCarNo.setText(mParkingPlateNumber.substring(2));
            mEtCarNo.setSelection(mEtCarNo.getText().length());
        } else {
            // Without a plate, the lot's province and city become the default prefix and code.
            if (!Utils.isNullString(mParkingLotDTO.getProvince())) {
                mTvCarAreaPrefix.setText(mParkingLotDTO.getProvince());
            }
            if (!Utils.isNullString(mParkingLotDTO.getCity())) {
                mTvCarAreaCode.setText(mParkingLotDTO.getCity());
            }
            mEtCarNo.setText("");
        }

        // These lookups run in parallel and their replies may arrive in any order.
        mHandler.listOrganizationContact();
        mHandler.getParkingRequestCardConfig(mParkingLotDTO.getId(),null);

        mHandler.listOrganizationAddresses();

    }

    /**
     * Tells the user the plate already has a card and offers only an OK button; the card object is
     * not read.
     */
    private void showRechargeDialog(String plateNumber, ParkingCardDTO parkingCardDTO) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage("车牌为" + plateNumber + "的车辆已申请月卡，无法重复申请。")
                .setPositiveButton(R.string.button_confirm, null)
                .create();
        alertDialog.show();
    }

    private void showConfirmDialog(final String plateNumber) {
        // The plate is shown in colour through Html.fromHtml. Only the positive button starts the
        // check chain, by listing existing requests for this lot and plate.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(Html.fromHtml("请确认您的车牌号<font color='#f58f3e'>" + plateNumber+"</font>，提交后不可修改。"))
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.listParkingCardRequests(mParkingLotDTO.getId(),plateNumber,null);
                    }
                })
                .create();
        alertDialog.show();
    }

    private String username;
    private BottomDialog mInvoiceDialog;


    /**
     * Runs on the main thread because it writes to mTvBrand. It stores the brand, series name and
     * series id that later submits send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBrandEvent(GetBrandEvent event) {
        carBrand = event.carBrand;
        carSeriesName = event.name;
        carSeriesId = event.id;
        mTvBrand.setText(carBrand + " " + carSeriesName);
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from onCreate so the receiver and the bus stop calling this
        // finished activity.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Running scroll offset shared by every layout listener that autoScrollView adds.
     */
    private int scrollToPosition = 0;

    /**
     * Each layout pass checks whether the keyboard is up. When it is, the root scrolls so the
     * field's bottom plus 45 pixels sits at the visible bottom. For example, with visible bottom
     * 1200 and a field top at 1150 and height 100, the root scrolls 95. On the next pass the field
     * is at 1055, which adds 0, so the offset settles.
     */
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于150，则键盘显示
                if (rootInvisibleHeight > 150) {
                    // The 150 pixel threshold separates a shown keyboard from small insets such as
                    // system bars.
                    int[] location = new int[2];
                    //获取scrollToView在窗体的坐标
                    scrollToView.getLocationInWindow(location);
                    //计算root滚动高度，使scrollToView在可见区域的可视范围
                    int scrollHeight = (location[1] + scrollToView.getHeight() + 45) - rect.bottom;
                    // The offset grows by each extra amount because the field's position is
                    // measured after earlier scrolls.
                    scrollToPosition += scrollHeight;
                } else {
                    //键盘隐藏时重置滚动的位置
                    scrollToPosition = 0;
                }
                root.scrollTo(0, scrollToPosition);
            }
        });
    }

    /**
     * Applies a choice from the invoice bottom dialog.
     */
    private class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 为取消项
            if (item.id == 65536) {
                // Cancel returns without calling dismiss here.
                return;
            }
            // The id becomes the invoice type sent on submit; the no-invoice item sets it to 0.
            mInvoiceType = (long) item.getId();
            mTvInvoiceType.setText(item.getTitle());
            mInvoiceDialog.dismiss();
        }
    }

    /**
     * Closes the form when the upload-finished local broadcast arrives, which ends the application
     * flow.
     */
    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ApplyCardActivity.this.finish();
        }
    };

    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens only for this action on the local broadcast manager, so only broadcasts sent
        // inside the app reach it.
        intentFilter.addAction("com.taltevo.android.gdwg.upload.finish");
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, intentFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 100 is read; it replaces the address id and label
        // with the picked address.
        if (resultCode == RESULT_OK && requestCode == 100){
            mAddressId = (Long) data.getSerializableExtra("id");
            String addressName = data.getStringExtra("addressName");
            mTvApartment.setText(addressName);
        }
    }
}
