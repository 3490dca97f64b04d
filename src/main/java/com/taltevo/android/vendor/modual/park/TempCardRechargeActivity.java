/*
 * Shows the parking fee owed by one vehicle in a community parking lot and starts payment for it.
 * On create, it reads the lot id, plate number and discount settings from the launching intent,
 * shows a loading view and sends a fee query tagged 1005. onRestComplete fills the fee views, or,
 * when no price comes back, shows a dialog that closes the screen. The confirm button either shows
 * a paid notice for a zero price or sends an order request tagged 1006 with the token and price
 * from the fee reply, and that reply launches ZLPayActivity. A local pay-success broadcast then
 * hands the stored order, as JSON, to TempCardRechargeResultActivity and closes this screen.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.pay.zuolin.ZLPayActivity;
import com.taltevo.android.rest.techpark.park.CreateParkingTempOrderRequest;
import com.taltevo.android.rest.techpark.park.GetParkingTempFeeRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.ParkingTempFeeDTO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 * 1. 查询车辆缴费信息；
 * 2. 创建支付订单。
 * </pre>
 */
public class TempCardRechargeActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Intent extra keys written by actionActivity and read back by loadData; both sides must use
     * these same constants.
     */
    private static final String EXTRA_PARKING_LOT_ID = "parkingLotId";
    private static final String EXTRA_PARKING_LOT_NAME = "parkingLotName";
    private static final String EXTRA_TEMP_FEE_DISCOUNT_TYPE = "tempFeeDiscountFlag";
    private static final String EXTRA_TEMP_FEE_DISCOUNT = "tempFeeDiscount";

    /**
     * Built once by showDialog and reused, so repeated zero-price taps show the same dialog
     * instance.
     */
    private AlertDialog alertDialog;

    /**
     * Filled in loadData from the intent and reused unchanged by the retry query in onRestError
     * and by the order request.
     */
    Long parkingLotId;
    String plateNumber;
    /**
     * Compared with ParkingConfigFlag.SUPPORT when the fee arrives; null or any other value
     * selects the plain layout, which hides the original price and discount image.
     */
    private Byte tempFeeDiscountFlag;
    /**
     * Discount text placed into the tip sentence, so "8" gives "可享8折优惠"; when Utils.isNullString
     * reports it empty, the discount branch leaves the tip unset.
     */
    private String tempFeeDiscount;


    private LinearLayout mContentContainer;
    LinearLayout mLoadingContainer;
    private TextView mTvPlateNumber;
    private TextView mTvEntryTime;
    private TextView mTvPayTime;
    private TextView mTvElapsedTime;
    private TextView mTvPrice;
    private TextView mTvOriginalPrice;
    private TextView mTvTips;
    private SubmitTextView mBtnConfirm;

    /**
     * Result of the fee query; the confirm handler reads its price, plate number and order token.
     */
    ParkingTempFeeDTO parkingTempFeeDTO;
    /**
     * Order from the create-order reply; the pay-success receiver ignores broadcasts while this is
     * still null.
     */
    CommonOrderDTO commonOrderDTO;

    /**
     * Renders epoch milliseconds as year-month-day hour:minute for the entry and pay times.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Drops trailing zeros and keeps at most two decimals: 12.50 prints as "12.5", 12.00 as "12",
     * 3.456 as "3.46".
     */
    private final static DecimalFormat mDecimalFormat = new DecimalFormat("#.##");

    /**
     * The parkingLotName argument is stored under EXTRA_PARKING_LOT_NAME, which loadData reads
     * back as the plate number for the fee query.
     */
    public static void actionActivity(Context context, Long parkingLotId, String parkingLotName, String tempFeeDiscount, Byte tempFeeDiscountFlag) {
        Intent intent = new Intent(context, TempCardRechargeActivity.class);
        intent.putExtra(EXTRA_PARKING_LOT_ID, parkingLotId);
        intent.putExtra(EXTRA_PARKING_LOT_NAME, parkingLotName);
        intent.putExtra(EXTRA_TEMP_FEE_DISCOUNT, tempFeeDiscount);
        intent.putExtra(EXTRA_TEMP_FEE_DISCOUNT_TYPE, tempFeeDiscountFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_temp_card_recharge);

        // The receiver is registered before any request goes out, so a payment finished at any
        // point in this screen's life is heard; onDestroy unregisters it.
        initReceiver();
        initView();
        initListener();
        // Must run after initView, because it toggles the containers that initView looks up.
        loadData();
    }

    private void initReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaySuccessReceiver, new IntentFilter("com.taltevo.android.gdwg.localaction.pay_success"));
    }

    private void initView() {
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mLoadingContainer = (LinearLayout) findViewById(R.id.loading_container);


        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvEntryTime = (TextView) findViewById(R.id.tv_entry_time);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mTvElapsedTime = (TextView) findViewById(R.id.tv_elapsed_time);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvOriginalPrice = (TextView) findViewById(R.id.tv_original_price);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mBtnConfirm = (SubmitTextView) findViewById(R.id.btn_confirm);
    }

    private void initListener() {
        mBtnConfirm.setOnClickListener(mMildClickListener);
    }


    private void loadData() {
        Intent intent = getIntent();
        // Read as Serializable so that a missing extra gives null rather than a primitive default.
        parkingLotId = (Long) intent.getSerializableExtra(EXTRA_PARKING_LOT_ID);
        plateNumber = intent.getStringExtra(EXTRA_PARKING_LOT_NAME);
        tempFeeDiscountFlag = (Byte) intent.getSerializableExtra(EXTRA_TEMP_FEE_DISCOUNT_TYPE);
        tempFeeDiscount = intent.getStringExtra(EXTRA_TEMP_FEE_DISCOUNT);

        // Content stays hidden and the spinner and message stay shown until the fee reply arrives.
        mContentContainer.setVisibility(View.GONE);
        mLoadingContainer.setVisibility(View.VISIBLE);
        mLoadingContainer.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
        mLoadingContainer.findViewById(R.id.image_view).setVisibility(View.GONE);
        mLoadingContainer.findViewById(R.id.tv_msg).setVisibility(View.VISIBLE);

        // The owner is always the current community; the lot id and plate come from the intent.
        getParkingTempFee(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), parkingLotId, plateNumber);
    }

    /**
     * Tags the query with id 1005, the value that onRestComplete, onRestError and
     * onRestStateChanged switch on to route its outcome.
     */
    final void getParkingTempFee(String ownerType, Long ownerId, Long parkingLotId, String plateNumber) {
        GetParkingTempFeeCommand cmd = new GetParkingTempFeeCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        GetParkingTempFeeRequest request = new GetParkingTempFeeRequest(this, cmd);
        request.setId(1005);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Tagged 1006; the confirm handler passes the token and price from the earlier fee reply
     * unchanged.
     */
    final void createParkingTempOrder(String ownerType, Long ownerId, Long parkingLotId, String plateNumber, Long payerEnterpriseId, String orderToken, BigDecimal price) {
        CreateParkingTempOrderCommand cmd = new CreateParkingTempOrderCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPayerEnterpriseId(payerEnterpriseId);
        cmd.setOrderToken(orderToken);
        cmd.setPrice(price);
        CreateParkingTempOrderRequest request = new CreateParkingTempOrderRequest(this, cmd);
        request.setId(1006);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Routes by the id set when the request was built.
        switch (request.getId()){
            case 1005:
                parkingTempFeeDTO = ((GetParkingTempFeeRestResponse) response).getResponse();
                // A missing DTO or missing price is treated as no parking record: the loading area
                // stays and a dialog explains it.
                if (parkingTempFeeDTO == null || parkingTempFeeDTO.getPrice() == null) {
                    mContentContainer.setVisibility(View.GONE);
                    mLoadingContainer.setVisibility(View.VISIBLE);
                    //弹窗查询无此车辆停车记录，请确认车牌号是否有误。
                    if (isFinishing()) {
                        // Avoids attaching a dialog to an activity that is already going away.
                        return true;
                    }
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.dialog_title_hint)
                            .setMessage("查询无此车辆停车记录，请确认车牌号是否有误。")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .create()
                            .show();
                } else {
                    // Each field is set only when present, so a missing value leaves the layout's
                    // own text in place.
                    if (!TextUtils.isEmpty(parkingTempFeeDTO.getPlateNumber())) {
                        mTvPlateNumber.setText(parkingTempFeeDTO.getPlateNumber());
                    }
                    if (parkingTempFeeDTO.getEntryTime() != null) {
                        // Entry and pay times are treated as epoch milliseconds.
                        mTvEntryTime.setText(DATE_FORMAT.format(new Date(parkingTempFeeDTO.getEntryTime())));
                    }
                    if (parkingTempFeeDTO.getPayTime() != null) {
                        mTvPayTime.setText(DATE_FORMAT.format(new Date(parkingTempFeeDTO.getPayTime())));
                    }
                    if (parkingTempFeeDTO.getParkingTime() != null) {
                        mTvElapsedTime.setText(parkingTempFeeDTO.getParkingTime() + "分钟");
                    }
                    // A null flag is tested first and takes this non-discount branch, as does any
                    // code other than SUPPORT.
                    if (tempFeeDiscountFlag == null || ParkingConfigFlag.SUPPORT.getCode() != tempFeeDiscountFlag) {
                        if (parkingTempFeeDTO.getPrice() != null) {
                            mTvPrice.setText("¥" + mDecimalFormat.format(parkingTempFeeDTO.getPrice()));
                        }
                        mTvOriginalPrice.setVisibility(View.GONE);
                        findViewById(R.id.img_discount).setVisibility(View.GONE);
                        if (parkingTempFeeDTO.getDelayTime() != null) {
                            // The tip comes from an HTML string resource with the delay minutes
                            // substituted into it.
                            mTvTips.setText(Html.fromHtml(getString(R.string.temp_card_recharge_hint, parkingTempFeeDTO.getDelayTime())));
                        }
                    } else {
                        if (parkingTempFeeDTO.getPrice() != null) {
                            mTvPrice.setText("¥" + mDecimalFormat.format(parkingTempFeeDTO.getPrice()));
                        }
                        // The discount branch also shows the original price, prefixed "原价：¥",
                        // beside the charged price.
                        if (parkingTempFeeDTO.getOriginalPrice() != null) {
                            mTvOriginalPrice.setText("原价：¥" + mDecimalFormat.format(parkingTempFeeDTO.getOriginalPrice()));
                        }
                        if (!Utils.isNullString(tempFeeDiscount) && parkingTempFeeDTO.getDelayTime() != null) {
                            // With discount "8" and delay 15 this reads
                            // "注：线上缴费可享8折优惠，请在缴费成功后15分钟内离场，否则将继续计费".
                            mTvTips.setText("注：线上缴费可享"+tempFeeDiscount+"折优惠，请在缴费成功后"+parkingTempFeeDTO.getDelayTime()+"分钟内离场，否则将继续计费");
                        }
                    }
                    // Content is revealed only after a fee with a price has arrived.
                    mContentContainer.setVisibility(View.VISIBLE);
                    mLoadingContainer.setVisibility(View.GONE);
                }
                break;
            case 1006:
                // Kept in the field so that the pay-success receiver can forward it later.
                commonOrderDTO = ((CreateParkingRechargeOrderRestResponse) response).getResponse();
                if (commonOrderDTO != null) {
                    String orderType = commonOrderDTO.getOrderType();
                    String subject = commonOrderDTO.getSubject();
                    String body = commonOrderDTO.getBody();
                    // The amount is passed as the string form of the total fee.
                    String amount = commonOrderDTO.getTotalFee()+"";
                    String orderNo = commonOrderDTO.getOrderNo();
                    String signature = commonOrderDTO.getSignature();
                    String zlAppKey = commonOrderDTO.getAppKey();
                    Long timestamp = commonOrderDTO.getTimestamp();
                    Integer randomNum = commonOrderDTO.getRandomNum();
                    // Hands the signed order fields to the payment screen; this screen learns of
                    // success only through the local broadcast registered in initReceiver.
                    ZLPayActivity.actionActivity(this, orderType, subject, body, amount, orderNo, signature, zlAppKey, timestamp, randomNum);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()){
            case 1005:
                // A failed fee query turns the loading area into a tappable error state with an
                // image and the load-error message.
                mContentContainer.setVisibility(View.GONE);
                mLoadingContainer.setVisibility(View.VISIBLE);
                mLoadingContainer.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                mLoadingContainer.findViewById(R.id.image_view).setVisibility(View.VISIBLE);
                ((TextView)mLoadingContainer.findViewById(R.id.tv_msg)).setText(R.string.load_data_error);
                // Each tap restores the spinner and repeats the same query with the saved lot id
                // and plate; every failure installs a new listener in place of the old one.
                mLoadingContainer.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        mLoadingContainer.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
                        mLoadingContainer.findViewById(R.id.image_view).setVisibility(View.GONE);
                        ((TextView)mLoadingContainer.findViewById(R.id.tv_msg)).setText("非月卡车或月卡已过期，正在查询临时停车\\n费用，请稍候...");
                        getParkingTempFee(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), parkingLotId, plateNumber);
                    }
                });
                break;
            case 1006:
                // Returns the button to state 1, the same value set when an order request ends.
                mBtnConfirm.updateState(1);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only order requests (1006) drive the button, state 2 while running and 1 once done or
        // quit; fee queries leave it alone.
        switch (restState){
            case RUNNING:
                switch (request.getId()){
                    case 1006:
                        mBtnConfirm.updateState(2);
                        break;
                    default:
                        break;
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()){
                    case 1006:
                        mBtnConfirm.updateState(1);
                    default:
                        break;
                }
            default:break;
        }
    }

    /**
     * Shared click handler; only the confirm button is wired to it in initListener.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()){
                case R.id.btn_confirm:
                    //创建支付订单。
                    if (parkingTempFeeDTO.getPrice().compareTo(BigDecimal.ZERO) == 0) {
                        // A zero price needs no payment, so the paid notice shows instead of an
                        // order; compareTo is used so that 0 and 0.00 both count as zero, which
                        // equals would not do.
                        showDialog();
                    } else {
                        // The plate sent here comes from the fee reply rather than the intent, and
                        // the payer id is the current entity context id.
                        createParkingTempOrder(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), parkingLotId, parkingTempFeeDTO.getPlateNumber(), EntityHelper.getEntityContextId(), parkingTempFeeDTO.getOrderToken(), parkingTempFeeDTO.getPrice());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    final void showDialog() {
        // Built lazily on the first call; later calls only show it again.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("缴费成功，请尽快离场，否则将额外产生费用。")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The isFinishing check keeps finish from being called on a screen
                            // that is already closing.
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    })
                    .create();
        }
        alertDialog.show();
    }

    private BroadcastReceiver mPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives before any order exists has nothing to forward.
            if(commonOrderDTO == null)
                return;
            // The order is serialized with Gson so it can be passed to the result screen as a
            // string.
            String orderStr = GsonHelper.toJson(commonOrderDTO);
            TempCardRechargeResultActivity.actionActivity(TempCardRechargeActivity.this, parkingLotId, orderStr);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the broadcast manager from holding the
        // receiver, and with it this activity, after the screen is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaySuccessReceiver);
        super.onDestroy();
    }
}
