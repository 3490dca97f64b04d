/*
 * Shows a parking card passed in as JSON and lets the user pick a recharge rate and, when offered,
 * an invoice type, then creates a recharge order and hands it to the payment screen. onCreate
 * registers a local pay-success receiver, binds views and calls loadData, which fills in the card
 * details and starts the rates request and, if invoices are supported, the invoice-type request.
 * Responses come back through mHandler into onRequestComplete, which stores the selected rate,
 * invoice type and created order in fields that the click listener and the receiver read later.
 * When the pay-success broadcast arrives, the stored order opens the result screen and this
 * activity finishes.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.pay.zuolin.ZLPayActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.adapter.ParkingRechargeAdapter;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ListParkingRechargeRatesRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;
import com.taltevo.rest.parking.ParkingSupportOnlinePaidStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 停车卡充值
 */

public class CardRechargeActivity extends BaseFragmentActivity {

    /**
     * Key for the card JSON extra; the other three extras use literal keys written in
     * actionActivity and read in loadData, so both places must change together.
     */
    private static final String DATA_EXTRA_NAME = "data";

    private String json;

    /**
     * Card parsed from the JSON extra in loadData, before any request starts; the requests, the
     * confirm handler and the receiver read its lot id and other fields from here.
     */
    ParkingCardDTO parkingCardDTO;

    private LinearLayout mContentContainer;
    private FrameLayout mFrameRoot;
    private TextView mTvOwnerName;
    private TextView mTvPlateNumber;
    private TextView mTvCardType;
    private TextView mTvValidityPeriod;
    private GridView mGridCardRecharge;
    private LinearLayout mSpecialContainer;
    private TextView mTvSpecialPrice;
    private SubmitTextView mBtnConfirm;
    private TextView mTvTips;
    /**
     * Filled from intent extras in loadData; a flag stays null when the caller passed null, and
     * loadData treats null like any code other than SUPPORT.
     */
    private String monthlyDiscount;
    private Byte monthlyDiscountFlag;
    private Byte invoiceFlag;


    UiSceneView mUiSceneView;
    AlertDialog mAlertDialog;

    /**
     * Formats the card end time as a four-digit year, two-digit month and two-digit day, each
     * followed by its Chinese unit character; being static, one instance serves every activity
     * instance.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    /**
     * Rate currently selected in the grid; null until a non-empty rates response arrives, and the
     * confirm handler treats null as nothing to buy and closes the screen.
     */
    ParkingRechargeRateDTO parkingRechargeRateDTO;

    /**
     * Order from the create-order response (id 1004); the pay-success receiver needs it to open
     * the result screen.
     */
    CommonOrderDTO mCommonOrderDTO;

    /**
     * Invoice type id sent with the order: null unless invoice types load, then the first type's
     * id by default, or 0 when the user picks the no-invoice item.
     */
    Long mInvoiceType;
    private TextView mTvInvoiceType;
    private LinearLayout mInvoiceContainer;
    /**
     * Starts empty so the invoice tap check works before the response arrives; the response may
     * replace it with null, which CollectionUtils.isNotEmpty also treats as empty.
     */
    List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();
    /**
     * Built on the first tap from the types loaded at that moment, then reused on later taps.
     */
    BottomDialog mInvoiceDialog;

    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that comes before an order exists here has nothing to look up, so it is
            // dropped.
            if(mCommonOrderDTO == null){
                return;
            }

            // The result screen asks the server for this order (its number is the order id), with
            // the parking lot id alongside it.
            CardRechargeResultActivity.actionActivity(CardRechargeActivity.this, parkingCardDTO.getParkingLotId(), Long.parseLong(mCommonOrderDTO.getOrderNo()));
            finish();
        }
    };

    /**
     * The data argument is the card as JSON, parsed back into ParkingCardDTO by GsonHelper; the
     * other three values are read back in loadData.
     */
    public static void actionActivity(Context context, String data, String monthlyDiscount, Byte monthlyDiscountFlag, Byte invoiceFlag){
        Intent intent = new Intent(context, CardRechargeActivity.class);
        intent.putExtra(DATA_EXTRA_NAME, data);
        intent.putExtra("monthlyDiscount", monthlyDiscount);
        // Byte is Serializable, so Java picks the Serializable putExtra overload without unboxing;
        // a null flag is stored as null and comes back as null from getSerializableExtra.
        intent.putExtra("monthlyDiscountFlag", monthlyDiscountFlag);
        intent.putExtra("invoiceFlag", invoiceFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        // Views must be bound before loadData, because loadData writes into them and starts
        // requests whose callbacks touch them.
        initReceiver();
        initView();
        initListener();
        loadData();
    }

    private void initReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Paired with unregisterReceiver in onDestroy; the action string must match the sender's
        // action exactly.
        localBroadcastManager.registerReceiver(mPaySuccessReceiver, new IntentFilter("com.taltevo.android.gdwg.localaction.pay_success"));
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        // The scene view wraps the content container and its view is added to the root frame; the
        // rates request later marks it loaded or failed.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mTvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvCardType = (TextView) findViewById(R.id.tv_card_type);
        mTvValidityPeriod = (TextView) findViewById(R.id.tv_validity_period);
        mGridCardRecharge = (GridView) findViewById(R.id.grid_card_recharge);
        mSpecialContainer = (LinearLayout) findViewById(R.id.special_price_container);
        mTvSpecialPrice = (TextView) findViewById(R.id.tv_special_price);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoiceType = (TextView) findViewById(R.id.tv_invoice_type);
        mBtnConfirm = (SubmitTextView) findViewById(R.id.btn_confirm);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
    }

    private void initListener() {
        // Both taps go through one MildClickListener, which dispatches on the view id.
        mBtnConfirm.setOnClickListener(mMildClickListener);
        mInvoiceContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Intent intent = getIntent();
        json = intent.getStringExtra(DATA_EXTRA_NAME);
        parkingCardDTO = GsonHelper.fromJson(json, ParkingCardDTO.class);

        monthlyDiscount = intent.getStringExtra("monthlyDiscount");
        monthlyDiscountFlag = (Byte) intent.getSerializableExtra("monthlyDiscountFlag");
        invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
        // The null check must come first, because comparing the boxed flag with the code unboxes
        // it and would throw on null; the tip shows only for SUPPORT with a non-empty discount,
        // which is inserted into the text as given.
        if (monthlyDiscountFlag != null
                && ParkingConfigFlag.SUPPORT.getCode() == monthlyDiscountFlag
                && !Utils.isNullString(monthlyDiscount)) {
            mTvTips.setText("注：线上充值月卡可享" + monthlyDiscount + "折优惠");
        }

        // A null flag or any code other than SUPPORT hides the invoice row; SUPPORT shows it and
        // requests invoice types (id 1013), whose empty result hides the row again.
        if (invoiceFlag == null) {
            mInvoiceContainer.setVisibility(View.GONE);
        } else if (invoiceFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), parkingCardDTO.getParkingLotId());
        } else {
            mInvoiceContainer.setVisibility(View.GONE);
        }

        // The owner name is trimmed before the emptiness test, so a name of only spaces (or no name)
        // hides the owner row.
        if (parkingCardDTO.getPlateOwnerName() != null && !Utils.isNullString(parkingCardDTO.getPlateOwnerName().trim())) {
            String plateOwnerName = parkingCardDTO.getPlateOwnerName().trim();
            int length = plateOwnerName.trim().length();
            // A one-character name becomes a single star; longer names go through ParkUtil.replace
            // with length minus two as the second argument, e.g. 1 for a three-character name.
            // Length 0 cannot get here, since an empty trimmed name was filtered above.
            if(length == 1){
                mTvOwnerName.setText("*");
            } else if(length > 1){
                plateOwnerName = ParkUtil.replace(plateOwnerName, plateOwnerName.length() - 2, '*');
                mTvOwnerName.setText(plateOwnerName);
            }
        } else {
            findViewById(R.id.owner_name_container).setVisibility(View.GONE);
        }
        // Plate, card type and end date are written only when present, so a missing value leaves
        // the layout's own text.
        if (!TextUtils.isEmpty(parkingCardDTO.getPlateNumber())) {
            mTvPlateNumber.setText(parkingCardDTO.getPlateNumber());
        }
        if (!TextUtils.isEmpty(parkingCardDTO.getCardType())) {
            mTvCardType.setText(parkingCardDTO.getCardType());
        }
        if (parkingCardDTO.getEndTime() != null) {
            mTvValidityPeriod.setText(SDF.format(parkingCardDTO.getEndTime()));
        }
        // The special price row shows only when the card has a non-empty free amount, displayed as
        // given.
        if (!TextUtils.isEmpty(parkingCardDTO.getFreeAmount())) {
            mSpecialContainer.setVisibility(View.VISIBLE);
            mTvSpecialPrice.setText(parkingCardDTO.getFreeAmount());
        } else {
            mSpecialContainer.setVisibility(View.GONE);
        }
        // The rates request (id 1003) starts last; its result fills the grid and decides the
        // confirm button label.
        mHandler.listParkingRechargeRates(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), parkingCardDTO.getParkingLotId(), parkingCardDTO.getCardNumber(), parkingCardDTO.getPlateNumber());
    }


    /**
     * Request ids 1003, 1004 and 1013 are the rates list, order creation and invoice types, as the
     * casts in onRequestComplete show.
     */
    ParkHandler mHandler = new ParkHandler(this){
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // While the order request (1004) runs the submit button is set to state 2, and it goes
            // back to state 1 once that request is done or quits.
            switch(state){
                case RUNNING:
                    switch(request.getId()){
                        case 1004:
                            mBtnConfirm.updateState(2);
                            break;
                    }
                    break;

                case DONE:
                case QUIT:
                    switch(request.getId()){
                        case 1003:
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                            break;
                        case 1004:
                            mBtnConfirm.updateState(1);
                            break;
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            // Requests run and cancel through the activity; the progress and requestForResult
            // hooks below do nothing here.
            CardRechargeActivity.this.executeRequest(request);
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
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            // Failures of the rates and order requests reset the scene or the button and return
            // true; any other id, including invoice types, returns false.
            boolean result = false;
            switch(request.getId()){
                case 1003:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    result = true;
                    break;
                case 1004:
                    mBtnConfirm.updateState(1);
                    result = true;
                    break;
            }
            return result;
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch(view.getId()){
                case R.id.invoice_container:

                    // With no invoice types loaded (empty or null) the tap does nothing.
                    if (!CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                        return;
                    }

                    if (mInvoiceDialog == null) {
                        // Each type's id becomes its item id, and a final no-invoice item uses id
                        // 0, so choosing it sends 0 as the invoice type.
                        List<BottomDialogItem> BottomDialogItems = new ArrayList<>();
                        for (ParkingInvoiceTypeDTO itemDTO : mParkingInvoiceTypeDTOs) {
                            BottomDialogItems.add(new BottomDialogItem(itemDTO.getId().intValue(), itemDTO.getName()));
                        }
                        BottomDialogItems.add(new BottomDialogItem(0, "不需要发票"));

                        mInvoiceDialog = new BottomDialog(CardRechargeActivity.this, BottomDialogItems, new InvoiceTypeChooseListener());
                    }

                    mInvoiceDialog.show();
                    break;
                case R.id.btn_confirm:
                    // No selected rate means the rates list was empty or never loaded; the tap
                    // then just closes the screen.
                    if(parkingRechargeRateDTO == null){
                        finish();
                        break;
                    }

                    // Cards flagged NOTSUPPORT get an alert instead of an order; its button closes
                    // the activity unless it is already finishing, and the dialog is built once
                    // and reused.
                    if (parkingCardDTO.getIsSupportOnlinePaid() != null
                            && parkingCardDTO.getIsSupportOnlinePaid() == ParkingSupportOnlinePaidStatus.NOTSUPPORT.getCode()) {
                        if (mAlertDialog == null) {
                            mAlertDialog = new AlertDialog.Builder(CardRechargeActivity.this)
                                    .setTitle(R.string.dialog_title_hint)
                                    .setMessage("抱歉，该车牌号不支持线上支付。")
                                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            if (isFinishing()) {
                                                return;
                                            }
                                            finish();
                                        }
                                    })
                                    .create();
                        }
                        mAlertDialog.show();
                        break;
                    }

                    // The order carries the selected rate's token, name, month count and price,
                    // plus mInvoiceType, which is still null when invoices are not offered.
                    mHandler.createParkingRechargeOrder(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), parkingCardDTO.getParkingLotId(),
                            parkingCardDTO.getPlateNumber(), parkingCardDTO.getPlateOwnerName(), parkingCardDTO.getPlateOwnerPhone(), EntityHelper.getEntityContextId(), parkingCardDTO.getCardNumber(),
                            parkingRechargeRateDTO.getRateToken(),parkingRechargeRateDTO.getRateName(), parkingRechargeRateDTO.getMonthCount().intValue(), parkingRechargeRateDTO.getPrice(),mInvoiceType);
                    break;
                default: break;
            }
        }
    };

    /**
     * Called from mHandler.onComplete and dispatches each successful response by request id.
     */
    final void onRequestComplete(RestRequestBase request, RestResponseBase response){
        switch(request.getId()){
            case 1003:
                ListParkingRechargeRatesRestResponse listParkingRechargeRatesRestResponse = (ListParkingRechargeRatesRestResponse)response;
                // A non-empty list fills the grid and preselects item 0 both on screen and in
                // parkingRechargeRateDTO, so confirm works without a tap; later taps replace the
                // selection. An empty list leaves the selection null and labels the button "返回".
                // Either way the scene is marked loaded.
                if(CollectionUtils.isNotEmpty(listParkingRechargeRatesRestResponse.getResponse())){
                    List<ParkingRechargeRateDTO> parkingRechargeRateDTOs = listParkingRechargeRatesRestResponse.getResponse();
                    ParkingRechargeAdapter adapter = new ParkingRechargeAdapter(parkingRechargeRateDTOs, monthlyDiscountFlag);
                    mGridCardRecharge.setAdapter(adapter);
                    mGridCardRecharge.setItemChecked(0, true);
                    mGridCardRecharge.setOnItemClickListener(new OnMildItemClickListener() {
                        @Override
                        public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            parkingRechargeRateDTO = (ParkingRechargeRateDTO)adapterView.getItemAtPosition(position);
                        }
                    });

                    parkingRechargeRateDTO = parkingRechargeRateDTOs.get(0);
                    mBtnConfirm.setText("确定");
                } else{
                    mBtnConfirm.setText("返回");
                }
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                break;
            case 1004:
                CreateParkingRechargeOrderRestResponse createParkingRechargeOrderRestResponse = (CreateParkingRechargeOrderRestResponse)response;
                mCommonOrderDTO = createParkingRechargeOrderRestResponse.getResponse();
                // With no order in the response nothing is launched, and the null field makes the
                // receiver ignore pay-success broadcasts.
                if(mCommonOrderDTO == null){
                    return;
                }
                // The total fee is turned into a string by concatenation; after this, the receiver
                // above handles the pay-success broadcast.
                ZLPayActivity.actionActivity(this, mCommonOrderDTO.getOrderType(), mCommonOrderDTO.getSubject(),
                        mCommonOrderDTO.getBody(), mCommonOrderDTO.getTotalFee() + "", mCommonOrderDTO.getOrderNo(), mCommonOrderDTO.getSignature(),
                        mCommonOrderDTO.getAppKey(), mCommonOrderDTO.getTimestamp(), mCommonOrderDTO.getRandomNum());
                break;

            case 1013:
                ListParkingInvoiceTypesRestResponse listParkingInvoiceTypesRestResponse = (ListParkingInvoiceTypesRestResponse) response;
                // The invoice type defaults to the first entry; an empty or null list hides the
                // invoice row and leaves mInvoiceType unchanged.
                mParkingInvoiceTypeDTOs = listParkingInvoiceTypesRestResponse.getResponse();
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    ParkingInvoiceTypeDTO itemDTO = mParkingInvoiceTypeDTOs.get(0);
                    mInvoiceType = itemDTO.getId();
                    mTvInvoiceType.setText(itemDTO.getName());
                } else {
                    mInvoiceContainer.setVisibility(View.GONE);
                }
                break;
        }
    }



    /**
     * Applies the chosen item to mInvoiceType and the row label, then closes the dialog; an item
     * with id 65536 is ignored and the dialog stays open.
     */
    class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem bottomDialogItem) {
            if (bottomDialogItem.id == 65536) {
                return;
            }

            mInvoiceType = (long) bottomDialogItem.getId();
            mTvInvoiceType.setText(bottomDialogItem.getTitle());
            mInvoiceDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the registration from initReceiver, so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }
}
