/*
 * Shows the details of a monthly parking card and lets the user pay to open it. On creation it
 * reads the launch extras and registers a local pay-success receiver, then builds the views and
 * sends two requests: one for the card info and one for the prepayment config. onRestComplete
 * tells responses apart by request id: card info fills the labels and is kept in infoDTO, and the
 * config sets the tip text and mMonthCount and enables the pay button. A click creates a recharge
 * order from infoDTO and hands it to the payment screen. The pay-success broadcast then uses the
 * stored order to open the result screen and close this one.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.pay.zuolin.ZLPayActivity;
import com.taltevo.android.rest.techpark.park.CreateParkingRechargeOrderRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.rest.GetOpenCardInfoRequest;
import com.taltevo.android.vendor.modual.park.rest.GetParkingRequestCardConfigRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.rest.parking.GetOpenCardInfoRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.OpenCardInfoDTO;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.user.UserInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PaymentConfirmActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Extra keys written by actionActivityForResult and read back in parseArguments, so both sides
     * must use the same constants.
     */
    private static final String INTENT_OWNER_TYPE = "owner_type";
    private static final String INTENT_OWNER_ID = "owner_id";
    private static final String INTENT_PARKINGLOT_ID = "parkinglot_id";
    private static final String INTENT_PLATE_NUM = "plate_num";
    private static final String INTENT_FLOWCASE_ID = "flowcase_id";
    private static final String INTENT_REQUEST_ID = "request_id";

    /**
     * Ids set on each request so the shared RestCallback methods can tell responses apart; the
     * three values must stay distinct.
     */
    private final int REQUEST_LOAD_DATA = 1;
    private final int REQUEST_CREATE_ORDER = 2;
    private final int REQUEST_CARD_CONFIG = 3;
    /**
     * Assigned in onCreate, so it holds the most recently created instance of this screen.
     */
    public static PaymentConfirmActivity instance;
    /**
     * Renders the open and expire timestamps as year-month-day strings.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private FrameLayout mTopLayout;
    private TextView mTvMoney;
    private TextView mTvPlateNum;
    private TextView mTvCardType;
    private TextView mTvMonthly;
    private TextView mTvOpenDate;
    private TextView mTvEffectiveDate;
    private SubmitTextView mPayBtn;
    private TextView mTvTips;

    private String mOwnerType;
    private long mOwnerId;
    long mParkinglotId;
    private String mPlateNum;
    private long mParkingCardRequestId;
    private long mFlowId;

    private UiSceneView mUiSceneView;

    /**
     * commonOrderDTO is set by the create-order response and read by the pay-success receiver.
     * infoDTO holds the loaded card info and is what the pay click builds the order from.
     * mMonthCount comes from the card config and stays 0 until that response arrives.
     */
    CommonOrderDTO commonOrderDTO;
    OpenCardInfoDTO infoDTO;
    int mMonthCount;


    /**
     * Casts context to Activity, so it must be called with an Activity. The result comes back to
     * that caller's onActivityResult through finishActivityForResult.
     */
    public static void actionActivityForResult(
            Context context,
            int requestCode,
            String ownerType,
            long ownerId,
            long parkinglotId,
            String plateNum,
            long flowCaseId,
            long requestId) {

        Intent intent = new Intent(context, PaymentConfirmActivity.class);
        intent.putExtra(INTENT_OWNER_TYPE, ownerType);
        intent.putExtra(INTENT_OWNER_ID, ownerId);
        intent.putExtra(INTENT_PARKINGLOT_ID, parkinglotId);
        intent.putExtra(INTENT_PLATE_NUM, plateNum);
        intent.putExtra(INTENT_FLOWCASE_ID, flowCaseId);
        intent.putExtra(INTENT_REQUEST_ID, requestId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: parseArguments fills the fields the two requests send, and initView
        // creates mUiSceneView before loadData sets it to LOADING. The receiver is registered
        // before any order can exist, so no success broadcast is missed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirm);
        setTitle("开通月卡");
        instance = this;

        parseArguments();
        initReceiver();
        initView();
        loadData();
        requestCardConfig();
    }

    private void initView() {
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvPlateNum = (TextView) findViewById(R.id.tv_plate_num);
        mTvCardType = (TextView) findViewById(R.id.tv_card_type);
        mTvMonthly = (TextView) findViewById(R.id.tv_monthly);
        mTvOpenDate = (TextView) findViewById(R.id.tv_open_date);
        mTvEffectiveDate = (TextView) findViewById(R.id.tv_effective_date);
        mPayBtn = (SubmitTextView) findViewById(R.id.btn_pay);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // The status overlay sits inside the top layout; retry on failure is disabled, so a failed
        // load is not retried from this screen.
        mUiSceneView = new UiSceneView(this, mTopLayout);
        mUiSceneView.setEmptyMsg("数据加载失败");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.img_loading_success_but_empty);
        mUiSceneView.setEmptyImage(R.drawable.img_loading_success_but_empty);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());

        mPayBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With no cached user the click silently does nothing; otherwise the first stored
                // phone is used, and it stays null when the list is null or empty.
                UserInfo userInfo = UserCacheSupport.get(PaymentConfirmActivity.this);
                if (userInfo == null) {
                    return;
                }

                String phone = null;
                if (userInfo.getPhones() != null) {
                    if (userInfo.getPhones().size() > 0) {
                        phone = userInfo.getPhones().get(0);
                    }
                }

                String nickName = userInfo.getNickName();
                if (infoDTO!=null){
                    // Owner type and owner id are the COMMUNITY code and the current community id,
                    // not mOwnerType and mOwnerId from the intent. Price is the card's payMoney,
                    // the month count comes from the config, and a null invoice type means none is
                    // set on the command.
                    createParkingRechargeOrder(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(),infoDTO.getParkingLotId(),infoDTO.getPlateNumber(),
                            nickName, phone,EntityHelper.getEntityContextId(),infoDTO.getCardNumber(),infoDTO.getRateToken(),infoDTO.getRateName(), mMonthCount,
                            infoDTO.getPayMoney(),infoDTO.getOrderType(), null);

                }else {
                    // Reached when the card info response has not arrived or carried no DTO.
                    ToastManager.showToastShort(PaymentConfirmActivity.this,"充值出错");

                }
            }
        });


        // The button starts in state 0 and switches to 1 only when the card config response
        // arrives, so paying waits for the config.
        mPayBtn.updateState(0);
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default (null or 0), and both requests are still
        // sent with those values.
        if (bundle == null) {
            return;
        }
        mOwnerType = bundle.getString(INTENT_OWNER_TYPE);
        mOwnerId = bundle.getLong(INTENT_OWNER_ID,0);
        mParkinglotId = bundle.getLong(INTENT_PARKINGLOT_ID,0);
        mPlateNum = bundle.getString(INTENT_PLATE_NUM);
        mParkingCardRequestId = bundle.getLong(INTENT_REQUEST_ID,0);
        mFlowId = bundle.getLong(INTENT_FLOWCASE_ID,0);
    }


    private void initReceiver() {
        // Paired with the unregister in onDestroy; it listens for the local pay-success action.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mPaySuccessReceiver, new IntentFilter(
                        "com.taltevo.android.gdwg.localaction.pay_success"));
    }

    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives before an order exists is ignored, and the screen stays
            // open.
            if (commonOrderDTO == null) {
                return;
            }
            // 跳转支付成功页面
            String dtoJson = GsonHelper.toJson(commonOrderDTO);

            CardRechargeResultActivity.actionActivity(PaymentConfirmActivity.this,2,mParkinglotId,dtoJson);

            finish();
        }
    };

    private void loadData() {
        // The loading state is cleared either by LOADING_SUCCESS in onRestComplete or by the QUIT
        // branch in onRestStateChanged.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        GetOpenCardInfoCommand cmd = new GetOpenCardInfoCommand();
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerId(mOwnerId);
        cmd.setParkingLotId(mParkinglotId);
        cmd.setParkingRequestId(mParkingCardRequestId);
        cmd.setPlateNumber(mPlateNum);
        GetOpenCardInfoRequest request = new GetOpenCardInfoRequest(PaymentConfirmActivity.this,cmd);
        request.setId(REQUEST_LOAD_DATA);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(),this);
    }

    /**
     * This request shows no loading state. Its response sets the tip text, mMonthCount and the
     * enabled pay button.
     */
    private void requestCardConfig() {
        GetParkingRequestCardConfigCommand cmd = new GetParkingRequestCardConfigCommand();
        cmd.setFlowId(mFlowId);
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerId(mOwnerId);
        cmd.setParkingLotId(mParkinglotId);

        GetParkingRequestCardConfigRequest request = new GetParkingRequestCardConfigRequest(this, cmd);
        request.setId(REQUEST_CARD_CONFIG);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Runs through executeRequest rather than RestRequestManager.addRequest like the two loading
     * requests. Button states follow this request's RUNNING, DONE and QUIT states.
     */
    final void createParkingRechargeOrder(
            String ownerType, Long ownerId,Long parkingLotId,String plateNumber,String plateOwnerName,String plateOwnerPhone,
            Long payerEnterpriseId,String cardNumber,String rateToken,String rateName,
            Integer monthCount,BigDecimal price,Byte orderType, Long invoiceType) {

        CreateParkingRechargeOrderCommand cmd = new CreateParkingRechargeOrderCommand();

        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateOwnerName(plateOwnerName);
        cmd.setPlateOwnerPhone(plateOwnerPhone);
        cmd.setPayerEnterpriseId(payerEnterpriseId);
        cmd.setRateToken(rateToken);
        cmd.setRateName(rateName);
        cmd.setMonthCount(monthCount);
        cmd.setPrice(price);
        cmd.setCardNumber(cardNumber);
        cmd.setOrderType(orderType);
        // The null check comes before the comparison with 0, which unboxes the Long. For example,
        // the null passed from the pay click leaves the invoice type unset.
        if (invoiceType != null && invoiceType != 0) {
            cmd.setInvoiceType(invoiceType);
        }

        CreateParkingRechargeOrderRequest request = new CreateParkingRechargeOrderRequest(this, cmd);
        request.setId(REQUEST_CREATE_ORDER);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * Gives the caller of actionActivityForResult RESULT_OK and closes the screen.
     */
    public void finishActivityForResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {

        switch (request.getId()){
            case  REQUEST_LOAD_DATA:
                // A null result skips LOADING_SUCCESS here, leaving the overlay to the QUIT
                // handling.
                if(result == null){
                    break;
                }
                GetOpenCardInfoRestResponse response = (GetOpenCardInfoRestResponse) result;
                infoDTO = response.getResponse();
                if (infoDTO!=null){
                    Calendar calendar = Calendar.getInstance();

                    // For example, payMoney 300 shows "￥300元". A null payMoney shows "￥0" without
                    // the unit.
                    mTvMoney.setText(infoDTO.getPayMoney() == null?"￥0":"￥"+infoDTO.getPayMoney()+"元");
                    mTvPlateNum.setText(infoDTO.getPlateNumber() == null?" ":infoDTO.getPlateNumber());
                    mTvCardType.setText(infoDTO.getCardType() == null?" ":infoDTO.getCardType());
                    // Goes through floatValue, so a monthly price of 150 is shown as "150.0元/月".
                    mTvMonthly.setText(infoDTO.getPrice()==null?" ":infoDTO.getPrice().floatValue()+"元/月");


                    // Both dates are epoch milliseconds and reuse one Calendar. A missing date
                    // leaves that label's existing text unchanged.
                    if (infoDTO.getOpenDate()!=null){
                        calendar.setTimeInMillis(infoDTO.getOpenDate());
                        Date openDate = calendar.getTime();
                        String openString = FORMAT.format(openDate);
                        mTvOpenDate.setText(openString);
                    }

                    if (infoDTO.getExpireDate()!=null){
                        calendar.setTimeInMillis(infoDTO.getExpireDate());
                        Date endDate = calendar.getTime();
                        String endString = FORMAT.format(endDate);
                        mTvEffectiveDate.setText(endString);
                    }
                }

                // Success is shown even when the response held no DTO.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                break;
            case REQUEST_CREATE_ORDER:
                CreateParkingRechargeOrderRestResponse response1 = (CreateParkingRechargeOrderRestResponse) result;
                // Kept so that the pay-success receiver can pass the order to the result screen.
                commonOrderDTO = response1.getResponse();
                if (commonOrderDTO == null) {
                    break;
                }

                // The total fee is turned into a string. Moving on after payment is driven by the
                // pay-success broadcast, not by this call.
                ZLPayActivity.actionActivity(PaymentConfirmActivity.this,
                        commonOrderDTO.getOrderType(), commonOrderDTO.getSubject(), commonOrderDTO.getBody(),
                        commonOrderDTO.getTotalFee() + "", commonOrderDTO.getOrderNo(),
                        commonOrderDTO.getSignature(), commonOrderDTO.getAppKey(),
                        commonOrderDTO.getTimestamp(), commonOrderDTO.getRandomNum());

                break;
            case REQUEST_CARD_CONFIG:
                ParkingRequestCardConfigDTO dto = ((GetParkingRequestCardConfigRestResponse) result).getResponse();
                if (dto == null) {
                    break;
                }
                // A missing recharge type counts as 0 (first month by the actual days).
                byte rechargeType = dto.getRequestRechargeType() == null ? 0 : dto.getRequestRechargeType();
                // For example, type 1 with a month count of 3 shows the tip that 3 months must be
                // prepaid and the first month is charged in full. Any other type shows that the
                // first month is charged by actual days.
                mMonthCount = dto.getRequestMonthCount() == null ? 0 : dto.getRequestMonthCount();
                // recharge type 1: first month is charged as a whole month
                if (rechargeType == 1) {
                    mTvTips.setText("注：开通月卡前，需预交" + mMonthCount + "个月的费用，首月费用按整月计算");
                } else {
                    mTvTips.setText("注：开通月卡前，需预交" + mMonthCount + "个月的费用，首月费用按实际天数计算");
                }
                // Enables the pay button, which until now kept its initial state from initView.
                mPayBtn.updateState(1);
                break;
        }
        // Returns true for every id, including ids outside the three cases.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only a failed order restores the button; load and config failures leave the overlay to
        // the QUIT handling.
        switch (request.getId()){
            case REQUEST_CREATE_ORDER:
                mPayBtn.updateState(1);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        // For the order request the button goes to state 2 while it runs and back to 1 on DONE or
        // QUIT; other requests leave the button alone.
        switch (state){
            case RUNNING:
                switch (request.getId()){
                    case REQUEST_CREATE_ORDER:
                        mPayBtn.updateState(2);
                        break;
                }
                break;
            case DONE:
                switch (request.getId()){
                    case REQUEST_CREATE_ORDER:
                        mPayBtn.updateState(1);
                        break;
                }
                break;
            case QUIT:
                    // Runs on QUIT for any request. The network-unavailable scene appears only
                    // when offline and no card info is loaded; otherwise the overlay is hidden,
                    // even after a failed request.
                    if(!TaltevoApp.getNetHelper().isConnected() && infoDTO == null){
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                    }else{
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }

                switch (request.getId()){
                    case REQUEST_CREATE_ORDER:
                        mPayBtn.updateState(1);
                        break;
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the receiver from outliving the activity, which could otherwise
        // start the result screen from a destroyed one.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }
}
