package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

/** A booking's detail (route "resource-reservation/detail", long "orderId"). */
public class OrderDetailActivity extends BaseFragmentActivity {

    private static final String KEY_ORDER_ID = "orderId";

    public static void actionActivity(Context context, Long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId == null ? 0L : orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.order_detail);
        TextView view = new TextView(this);
        view.setText("No." + getIntent().getLongExtra(KEY_ORDER_ID, 0L));
        setContentView(view);
    }
}
