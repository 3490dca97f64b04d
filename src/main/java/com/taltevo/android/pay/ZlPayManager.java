package com.taltevo.android.pay;

import android.app.Activity;

import com.taltevo.android.pay.zuolin.ZLPayActivity;
import com.taltevo.rest.order.PreOrderDTO;

/**
 * Starts a payment in the pay hub (ZLPayActivity); the outcome comes back as a
 * {@link PaymentNotifyEvent}.
 */
public class ZlPayManager {

    /**
     * Created eagerly. The manager holds no state, so one shared instance is enough.
     */
    private static final ZlPayManager INSTANCE = new ZlPayManager();

    public static ZlPayManager getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, ZlPayOrderInfoDTO order) {
        // The fields go in the order ZLPayActivity.actionActivity takes them, and any that are
        // null are passed as null.
        ZLPayActivity.actionActivity(activity, order.orderType, order.subject, order.body, order.totalFee, order.orderNo,
                order.signature, order.appKey, order.timestamp, order.randomNum);
    }

    /** An order of the newer pay centre: paid in the hub under its order id. */
    public void pay(Activity activity, PreOrderDTO order) {
        // toPlainString avoids exponent form, so 1E+2 is sent as "100". A null amount sends a null
        // fee, and this path sends no signature, key, timestamp or random number.
        ZLPayActivity.actionActivity(activity, PayConstant.OrderType.DIANSHANG.getCode(), null, null,
                order.getAmount() == null ? null : order.getAmount().toPlainString(), String.valueOf(order.getOrderId()),
                null, null, null, null);
    }
}
