/*
 * Shows the details of one parking recharge order passed in as a JSON string. The caller starts
 * the screen through actionActivity, which puts the JSON into the intent. onCreate then binds
 * every view, parses the JSON into dto and fills the labels, then attaches a click handler. The
 * handler reads dto later, when the customer-service row is tapped. Each detail row is filled when
 * its value is present and hidden otherwise, and the recharge type and order status decide which
 * titles, rows and notices appear.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.utils.DeviceUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.rest.parking.ParkingRechargeType;
import com.taltevo.rest.payment.PaidTypeStatus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RechargeOrderDetailActivity extends BaseFragmentActivity {
    /**
     * Set once in loadData and read again by the customer-service click handler, so it must hold
     * the parsed order before any click can happen.
     */
    ParkingRechargeOrderDTO dto;

    private TextView mTvPayNotification;
    private TextView mTvOrderStatus;
    private TextView mTvPlateNum;
    private TextView mTvPayType;
    private TextView mTvPayAmountTitle;
    private TextView mTvPayAmount;
    private LinearLayout mPayMonthContainer;
    private TextView mTvPayMonth;
    /**
     * Despite its name this is a TextView, and loadData uses it as the title of the time-range row
     * rather than as a container.
     */
    private TextView mTvPeriodContainer;
    private TextView mTvParkingStartEndTime;
    private LinearLayout mParkingDurationContainer;
    private TextView mTvParkingDuration;
    private TextView mTvParkingLot;
    private TextView mTvOrderNo;
    private TextView mTvPayTime;
    private TextView mTvPayMethod;

    /**
     * Tapping this row dials the order's contact number, and loadData shows it only for failed or
     * refunded orders that carry a non-empty contact.
     */
    private LinearLayout mCustomServiceContainer;

    /**
     * These formatters are static and shared by every instance of the screen, and all use the
     * Chinese locale.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    /**
     * Drops trailing zeros and keeps at most two decimals, so 12.50 shows as "12.5" and 12.0 as
     * "12".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    /**
     * The json extra must be the serialized form of a ParkingRechargeOrderDTO, because loadData
     * parses it back with that class.
     */
    public static void actionActivity(Context context, String json) {
        Intent i = new Intent(context, RechargeOrderDetailActivity.class);
        i.putExtra("json", json);
        context.startActivity(i);
    }

    /**
     * initView must run before loadData, because loadData writes into the view fields that
     * initView assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_detail);
        initView();
        loadData();
        initListener();
    }

    private void initView() {
        mTvPayNotification = findViewById(R.id.tv_pay_notification);
        mTvOrderStatus = findViewById(R.id.tv_order_status);
        mTvPlateNum = findViewById(R.id.tv_plate_num);
        mTvPayType = findViewById(R.id.tv_pay_type);
        mTvPayAmountTitle = findViewById(R.id.tv_pay_amount_title);
        mTvPayAmount = findViewById(R.id.tv_pay_amount);
        mPayMonthContainer = findViewById(R.id.pay_month_container);
        mTvPayMonth = findViewById(R.id.tv_pay_month);
        mTvPeriodContainer = findViewById(R.id.tv_period_container);
        mTvParkingStartEndTime = findViewById(R.id.tv_parking_start_end_time);
        mParkingDurationContainer = findViewById(R.id.parking_duration_container);
        mTvParkingDuration = findViewById(R.id.tv_parking_duration);
        mTvParkingLot = findViewById(R.id.tv_parking_lot);
        mTvOrderNo = findViewById(R.id.tv_order_no);
        mTvPayTime = findViewById(R.id.tv_pay_time);
        mTvPayMethod = findViewById(R.id.tv_pay_method);
        mCustomServiceContainer = findViewById(R.id.custom_service_container);

    }

    /**
     * Reads the order and sets each row in turn: first the type-specific rows, then the status
     * notice, then the plain value rows, and last the payment method.
     */
    private void loadData() {

        Intent intent = getIntent();
        String json = intent.getStringExtra("json");

        // Every later step dereferences dto, so the extra has to parse into a non-null object.
        dto = GsonHelper.fromJson(json, ParkingRechargeOrderDTO.class);

        // A null or unknown recharge type skips this block, which leaves the amount title, month
        // row and period row as the layout defines them.
        if (dto.getRechargeType() != null) {
            ParkingRechargeType type = ParkingRechargeType.fromCode(dto.getRechargeType());
            if (type != null) {
                switch (type) {
                    case TEMPORARY:
                        mTvPayAmountTitle.setText("缴费金额");
                        mPayMonthContainer.setVisibility(View.GONE);
                        mTvPeriodContainer.setText("停车时段");
                        // The time range appears only when both start and end are present, and a
                        // missing start or end hides the whole row.
                        if (dto.getStartPeriod() == null) {
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        } else if (dto.getEndPeriod() != null) {
                            // The temporary order shows its range as month-day hour:minute on each
                            // side, joined by the "至" separator.
                            String start_end = TIME_FORMAT.format(dto.getStartPeriod()) + "至" + TIME_FORMAT.format(dto.getEndPeriod());
                            mTvParkingStartEndTime.setText(start_end);
                            mTvParkingStartEndTime.setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        }
                        // The parking time is shown as given, with the "分钟" unit appended.
                        if (dto.getParkingTime() != null) {
                            mTvParkingDuration.setText(dto.getParkingTime() + "分钟");
                            mParkingDurationContainer.setVisibility(View.VISIBLE);
                        } else {
                            mParkingDurationContainer.setVisibility(View.GONE);
                        }
                        break;
                    case MONTHLY:
                        mTvPayAmountTitle.setText("充值金额");
                        // The month count row appears only for monthly recharges that carry a
                        // count.
                        if (dto.getMonthCount() != null) {
                            mTvPayMonth.setText(String.valueOf(dto.getMonthCount()));
                            mPayMonthContainer.setVisibility(View.VISIBLE);
                        } else {
                            mPayMonthContainer.setVisibility(View.GONE);
                        }
                        mTvPeriodContainer.setText("充值有效期");
                        if (dto.getStartPeriod() == null) {
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        } else if (dto.getEndPeriod() != null) {
                            // A monthly recharge shows the full year-month-day dates with no time,
                            // because its validity runs by day.
                            String start_end = DATE_FORMAT.format(dto.getStartPeriod()) + "至" + DATE_FORMAT.format(dto.getEndPeriod());
                            mTvParkingStartEndTime.setText(start_end);
                        } else {
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        }
                        // The duration row is always hidden for monthly recharges, even when the
                        // order carries a parking time.
                        mParkingDurationContainer.setVisibility(View.GONE);
                        break;
                }
            }
        }

        // The status description is always shown when the code resolves, but only the statuses
        // handled below change the notice and customer-service rows, and any other status leaves
        // them as laid out.
        if (dto.getStatus() != null) {
            ParkingRechargeOrderStatus status = ParkingRechargeOrderStatus.fromCode(dto.getStatus());
            if (status != null) {
                mTvOrderStatus.setText(status.getDescription());
                switch (status) {
                    case FAILED:
                        mTvPayNotification.setText("抱歉，订单出现异常，请联系客服");
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        // The customer-service row is offered only when there is a number to dial,
                        // which keeps the click handler from calling with an empty contact.
                        if (!TextUtils.isEmpty(dto.getContact())) {
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    // Successful orders need no notice or support link, so both are hidden.
                    case PAID:
                    case RECHARGED:
                        mTvPayNotification.setVisibility(View.GONE);
                        mCustomServiceContainer.setVisibility(View.GONE);
                        break;
                    case REFUNDED:
                        mTvPayNotification.setText("订单已退款，请注意接收到账通知");
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(dto.getContact())) {
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

        // The rows below are each shown with their value or hidden by their container id when the
        // value is missing or empty.
        if (!TextUtils.isEmpty(dto.getPlateNumber())) {
            mTvPlateNum.setText(dto.getPlateNumber());
        } else {
            findViewById(R.id.plate_num_container).setVisibility(View.GONE);
        }

        // The recharge type code is resolved a second time here to label the pay type row, and a
        // null or unknown code hides that row.
        if (dto.getRechargeType() != null) {
            ParkingRechargeType paidType = ParkingRechargeType.fromCode(dto.getRechargeType());
            if (paidType != null) {
                mTvPayType.setText(paidType.getDescribe());
            } else {
                findViewById(R.id.pay_type_container).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.pay_type_container).setVisibility(View.GONE);
        }

        if (dto.getPrice() != null) {
            mTvPayAmount.setText(DECIMAL_FORMAT.format(dto.getPrice()) + "元");
        } else {
            findViewById(R.id.pay_amount_container).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dto.getParkingLotName())) {
            mTvParkingLot.setText(dto.getParkingLotName());
        } else {
            findViewById(R.id.parking_lot_container).setVisibility(View.GONE);
        }

        if (dto.getOrderNo() != null) {
            // The order number is shown with toString, so no formatting or padding is applied to
            // it.
            mTvOrderNo.setText(dto.getOrderNo().toString());
        } else {
            findViewById(R.id.order_no_container).setVisibility(View.GONE);
        }

        if (dto.getPaidTime() != null) {
            // The paid time uses the full year-month-day hour:minute pattern.
            mTvPayTime.setText(FORMAT.format(dto.getPaidTime()));
        } else {
            findViewById(R.id.pay_time_container).setVisibility(View.GONE);
        }

        // A known payment code other than ALIPAY or WECHATPAY leaves the method text unset while
        // the row stays visible.
        if (dto.getPaidType() != null) {
            PaidTypeStatus status = PaidTypeStatus.fromCode(dto.getPaidType());
            if (status == null) {
                // An unknown payment code returns straight away, and because this is the last step
                // nothing else is skipped, though the method row keeps its layout default.
                return;
            }
            switch (status) {
                case ALIPAY:
                    mTvPayMethod.setText("支付宝");
                    break;
                case WECHATPAY:
                    mTvPayMethod.setText("微信");
                    break;
            }
        } else {
            findViewById(R.id.pay_method_container).setVisibility(View.GONE);
        }

    }

    private void initListener() {
        mCustomServiceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The contact is read from dto at tap time, and the row is visible only when
                // loadData found it non-empty.
                DeviceUtils.call(RechargeOrderDetailActivity.this, dto.getContact());
            }
        });
    }


}
