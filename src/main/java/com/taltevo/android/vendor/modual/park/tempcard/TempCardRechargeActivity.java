/*
 * Shows the fee for one temporarily parked car and leads the user into payment. On create it reads
 * the lot id, plate and discount settings from the intent and sends the fee query (request 1006).
 * Its response fills the screen in one of three ways: free, discounted, or normal price. Tapping
 * confirm creates an order; the order response (1007 or 1008) is handed to ZlPayManager and its
 * order number stored. A later PaymentNotifyEvent for that number opens the result screen or shows
 * a dialog, while ParkHandler callbacks keep the confirm button's state in step with the order
 * requests.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.parking.CreateParkingTempOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingTempOrderV2RestResponse;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingTempFeeDTO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 临时车缴费最终确认界面
 */
public class TempCardRechargeActivity extends BaseFragmentActivity {
    /**
     * Shared formatter for entry and pay times: year-month-day, then 24-hour hour and minute.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Drops trailing zeros and keeps at most two decimals, so 12.50 shows as 12.5, 12.00 as 12 and
     * 3.456 as 3.46.
     */
    private static final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");
    private LinearLayout mContentContainer;
    private TextView mTvPlateNumber;
    private TextView mTvEntryTime;
    private TextView mTvPayTime;
    private TextView mTvElapsedTime;
    private TextView mTvPrice;
    private TextView mTvTips;
    private SubmitTextView mBtnConfirm;
    /**
     * Order number of the order created on this screen, set by the 1007 or 1008 response.
     * onPaymentNotifyEvent ignores every event until it is set, and any event for another order.
     */
    private Long mOrderId;
    private Long parkingLotId;
    private String plateNumber;
    /**
     * Copied from the launching intent. Together with tempFeeDiscount it decides whether the fee
     * is shown as an online discount and supplies the discount text for the tips line.
     */
    private Byte tempFeeDiscountFlag;
    private String tempFeeDiscount;
    private AlertDialog alertDialog;
    /**
     * Fee result of request 1006. The confirm listener reads its price, plate and order token, so
     * it has to be loaded before the button is tapped.
     */
    private ParkingTempFeeDTO parkingTempFeeDTO;
    private TextView mTvOriginalPrice;

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.btn_confirm:
                    // compareTo ignores scale, so 0.00 also counts as zero here; any other price
                    // starts order creation.
                    if(parkingTempFeeDTO.getPrice().compareTo(BigDecimal.ZERO) == 0){
                        //进行免费确认
                        showDialog();
                    }else{//进行支付
                        // The order is built from the fee response's plate, token and price, not
                        // from the plate number in the intent.
                        mHandler.createParkingTempOrder(parkingLotId, parkingTempFeeDTO.getPlateNumber(), parkingTempFeeDTO.getOrderToken(), parkingTempFeeDTO.getPrice());
                    }
                    break;
            }
        }
    };
    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        case 1007:
                        case 1008:
                            mBtnConfirm.updateState(2);
                            break;
                    }
                    break;
                case DONE:
                case QUIT:
                    switch (request.getId()) {
                        case 1007:
                        case 1008:
                            mBtnConfirm.updateState(1);
                            break;
                    }
                    break;
            }
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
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
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // A failed order request puts the button back to state 1, the same state DONE and QUIT
            // set.
            switch (request.getId()) {
                case 1007:
                case 1008:
                    mBtnConfirm.updateState(1);
                    break;
            }
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

    };

    /**
     * The plate number travels under the key "plateNumber", and loadData reads that same key,
     * so both must change together. SINGLE_TOP reuses an instance already at the top of the stack
     * instead of stacking a second one.
     */
    public static void actionActivity(Context context, Long parkingLotId, String plateNumber, String tempFeeDiscount, Byte tempFeeDiscountFlag) {
        Intent intent = new Intent(context, TempCardRechargeActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("tempFeeDiscount", tempFeeDiscount);
        intent.putExtra("tempFeeDiscountFlag", tempFeeDiscountFlag);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_card_recharge);
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvEntryTime = (TextView) findViewById(R.id.tv_entry_time);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mTvElapsedTime  = (TextView)findViewById(R.id.tv_elapsed_time);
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
        // putExtra with a boxed Long or Byte resolves to the Serializable overload, so these are
        // read back with getSerializableExtra and are null if the caller passed null.
        parkingLotId = (Long) intent.getSerializableExtra("parkingLotId");
        plateNumber = intent.getStringExtra("plateNumber");
        tempFeeDiscountFlag = (Byte) intent.getSerializableExtra("tempFeeDiscountFlag");
        tempFeeDiscount = intent.getStringExtra("tempFeeDiscount");

        // The fee query is the only request sent on create; everything shown on screen waits for
        // its response, handled in onRequestComplete under id 1006.
        mHandler.getParkingTempFee(parkingLotId, plateNumber);
    }

    /**
     * Payment results arrive on the main thread. Only the result of the order created here counts;
     * results of other orders (other screens' payments) are skipped. Status 0 is success, -2
     * is cancelled, -1 is failure; other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Matching compares text: a stored mOrderId of 123 matches only an event whose order
        // number is exactly "123".
        if (null == mOrderId || !String.valueOf(mOrderId).equals(event.getOrderNo()))
            return;
        if (event.getStatus() == 0) {
            // The lot and order go to the result screen, and this screen closes.
            TempCardRechargeResultActivity.actionActivity(this, parkingLotId, mOrderId);
            finish();
        } else if (event.getStatus() == -2) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage("您已取消支付")
                    .setPositiveButton("我知道了", null)
                    .create();
            alertDialog.show();
        } else if (event.getStatus() == -1) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage("支付失败，请重试")
                    .setPositiveButton("我知道了", null)
                    .create();
            alertDialog.show();
        }
    }



    private void showDialog() {
        // The dialog is built once and reused on later calls. Its OK button dismisses it and
        // closes the screen unless the screen is already finishing.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint)
                    .setMessage("缴费成功，请尽快离场，否则将额外产生费用。")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    }).create();
        }
        alertDialog.show();
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1006:
                GetParkingTempFeeRestResponse getParkingTempFeeRestResponse = (GetParkingTempFeeRestResponse) response;
                parkingTempFeeDTO = getParkingTempFeeRestResponse.getResponse();
                // A response with no fee object or no price is treated as no parking record: the
                // content is hidden and a dialog offers only to close the screen.
                if (parkingTempFeeDTO != null && parkingTempFeeDTO.getPrice() != null) {
                    if (!Utils.isNullString(parkingTempFeeDTO.getPlateNumber())) {
                        mTvPlateNumber.setText(parkingTempFeeDTO.getPlateNumber());
                    }
                    // Each field is filled only when present, so a missing value keeps whatever
                    // the layout shows.
                    if (parkingTempFeeDTO.getEntryTime() != null) {
                        mTvEntryTime.setText(DATE_FORMAT.format(new Date(parkingTempFeeDTO.getEntryTime())));
                    }
                    if (parkingTempFeeDTO.getPayTime() != null) {
                        mTvPayTime.setText(DATE_FORMAT.format(new Date(parkingTempFeeDTO.getPayTime())));
                    }
                    if (parkingTempFeeDTO.getParkingTime() != null) {
                        mTvElapsedTime.setText(parkingTempFeeDTO.getParkingTime()+"分钟");
                    }

                    //价格为0，是免费车
                    if (parkingTempFeeDTO.getPrice().compareTo(new BigDecimal(0)) == 0) {
                        mTvPrice.setText("¥0");
                        mTvOriginalPrice.setVisibility(View.GONE);
                        findViewById(R.id.img_discount).setVisibility(View.GONE);
                        mBtnConfirm.setText("确定");
                        // This replaces the shared click listener, so on a free car confirm just
                        // closes the screen and no order is created.
                        mBtnConfirm.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View view) {
                                finish();
                            }
                        });
                        findViewById(R.id.space).setVisibility(View.GONE);
                        //显示免费时间
                        findViewById(R.id.tr_free_time).setVisibility(View.VISIBLE);
                        // The free-time row shows the remaining minutes, or 无 (none) when the
                        // response has no remaining time.
                        if(parkingTempFeeDTO.getRemainingTime() != null){
                            ((TextView)findViewById(R.id.tv_free_time)).setText(parkingTempFeeDTO.getRemainingTime()+"分钟");
                        }else{
                            ((TextView)findViewById(R.id.tv_free_time)).setText("无");
                        }
                        mTvTips.setVisibility(View.GONE);

                    } else if (tempFeeDiscountFlag != null && ParkingConfigFlag.SUPPORT.getCode() == tempFeeDiscountFlag) {//线上缴费打折
                        if (parkingTempFeeDTO.getPrice() != null) {
                            mTvPrice.setText("¥" + mDecimalFormat.format(parkingTempFeeDTO.getPrice()) );
                        }

                        //原价
                        if(parkingTempFeeDTO.getOriginalPrice() != null){
                            mTvOriginalPrice.setText("原价：¥" + mDecimalFormat.format(parkingTempFeeDTO.getOriginalPrice()));
                        }

                        // The discount tip needs both the discount text and the delay minutes; if
                        // either is missing, the tips view keeps its layout text.
                        if(!Utils.isNullString(tempFeeDiscount) && parkingTempFeeDTO.getDelayTime() != null){
                            mTvTips.setText("注：线上缴费可享"+tempFeeDiscount+"折优惠，请在缴费成功后"+parkingTempFeeDTO.getDelayTime()+"分钟内离场，否则将继续计费");
                        }
                    } else {
                        if (parkingTempFeeDTO.getPrice() != null) {
                            mTvPrice.setText("¥" + mDecimalFormat.format(parkingTempFeeDTO.getPrice()));
                        }

                        mTvOriginalPrice.setVisibility(View.GONE);
                        findViewById(R.id.img_discount).setVisibility(View.GONE);

                        if (parkingTempFeeDTO.getDelayTime() != null) {
                            // The tip comes from a string resource formatted with the delay
                            // minutes and then parsed as HTML, so the resource may carry markup.
                            mTvTips.setText(Html.fromHtml(getString(R.string.temp_card_recharge_hint, parkingTempFeeDTO.getDelayTime())));
                        }
                    }
                    mContentContainer.setVisibility(View.VISIBLE);
                } else {
                    mContentContainer.setVisibility(View.GONE);
                    // The dialog is skipped when the screen is already finishing, since a dialog
                    // cannot reliably be shown over a finishing activity.
                    if (!isFinishing()) {
                        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint)
                                .setMessage("查询无此车辆停车记录，请确认车牌号是否有误。")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).create();
                        alertDialog.show();
                    }
                }
                break;
            case 1007:
                // Request 1007 returns a full signed order, whose fields are copied one by one
                // into a ZlPayOrderInfoDTO and handed to ZlPayManager with this activity.
                CreateParkingTempOrderRestResponse restResponse = (CreateParkingTempOrderRestResponse) response;
                CommonOrderDTO commonOrderDTO = restResponse.getResponse();
                if (commonOrderDTO != null) {
                    String orderId = commonOrderDTO.getOrderNo();
                    // An empty order number is stored as 0, so only an event whose order number is
                    // "0" would match it. A non-numeric number makes parseLong throw.
                    mOrderId = Utils.isNullString(orderId) ? 0 : Long.parseLong(orderId);
                    ZlPayOrderInfoDTO orderInfoDTO = new ZlPayOrderInfoDTO();
                    orderInfoDTO.orderType = commonOrderDTO.getOrderType();
                    orderInfoDTO.subject = commonOrderDTO.getSubject();
                    orderInfoDTO.body = commonOrderDTO.getBody();
                    orderInfoDTO.totalFee = String.valueOf(commonOrderDTO.getTotalFee());
                    orderInfoDTO.orderNo = commonOrderDTO.getOrderNo();
                    orderInfoDTO.signature = commonOrderDTO.getSignature();
                    orderInfoDTO.appKey = commonOrderDTO.getAppKey();
                    orderInfoDTO.timestamp = commonOrderDTO.getTimestamp();
                    orderInfoDTO.randomNum = commonOrderDTO.getRandomNum();
                    ZlPayManager.getInstance().pay(this, orderInfoDTO);
                }
                break;

            case 1008:
                // Request 1008 returns a pre-order. Its id is kept for event matching, and the
                // pre-order itself is passed to ZlPayManager unchanged.
                CreateParkingTempOrderV2RestResponse createParkingTempOrderV2RestResponse = (CreateParkingTempOrderV2RestResponse) response;
                PreOrderDTO preOrderDTO = createParkingTempOrderV2RestResponse.getResponse();
                if (preOrderDTO != null) {
                    mOrderId = preOrderDTO.getOrderId();
                    ZlPayManager.getInstance().pay(this, preOrderDTO);
                }
                break;
        }
    }
}
