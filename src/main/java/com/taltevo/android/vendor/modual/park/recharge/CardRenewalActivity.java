package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.park.CardRechargeActivity;

/**
 * Renewal of an expired month card whose lot still takes recharges: the recharge screen of the
 * card, titled as a renewal (the card's end time travels as "endTime").
 */
public class CardRenewalActivity extends CardRechargeActivity {

    /**
     * The extras follow CardRechargeActivity's, with "endTime" added. The boxed Byte and Long
     * values may be null and are stored as Serializable.
     */
    public static void actionActivity(Context context, String data, String monthlyDiscount, Byte monthlyDiscountFlag, Byte invoiceFlag, Long endTime) {
        Intent intent = new Intent(context, CardRenewalActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("monthlyDiscount", monthlyDiscount);
        intent.putExtra("monthlyDiscountFlag", monthlyDiscountFlag);
        intent.putExtra("invoiceFlag", invoiceFlag);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, so it replaces any title the recharge screen
        // sets.
        setTitle("月卡续费");
    }
}
