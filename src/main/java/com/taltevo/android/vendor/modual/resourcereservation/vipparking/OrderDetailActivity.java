/*
 * Shows one booking. actionActivity passes the order id as an intent extra, and onCreate sends a
 * detail request for that id. This activity is the request's callback, and the three text views of
 * activity_order_detail are filled when the answer arrives.
 */
package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalOrderDetailRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.GetRentalOrderDetailCommand;
import com.taltevo.rest.rentalv2.GetRentalOrderDetailRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;

/**
 * A booking's detail (route "resource-reservation/detail", long "orderId"; the rows of the
 * bookings list): what was booked, when, and its state, as the server has it.
 */
public class OrderDetailActivity extends BaseFragmentActivity implements RestCallback {

    private static final String KEY_ORDER_ID = "orderId";

    public static void actionActivity(Context context, Long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // A null id is stored as 0, so the extra is always a primitive long.
        intent.putExtra(KEY_ORDER_ID, orderId == null ? 0L : orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle(getString(R.string.order_detail));
        GetRentalOrderDetailCommand cmd = new GetRentalOrderDetailCommand();
        // A missing extra also reads as 0. Both cases send order id 0 to the server.
        cmd.setOrderId(getIntent().getLongExtra(KEY_ORDER_ID, 0L));
        GetRentalOrderDetailRequest request = new GetRentalOrderDetailRequest(this, cmd);
        request.setRestCallback(this);
        // The request is sent in every onCreate, so a re-created activity, for example after a
        // rotation, fetches the detail again.
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The reply is cast to the detail response, which matches the response class
        // GetRentalOrderDetailRequest sets.
        RentalBillDTO bill = ((GetRentalOrderDetailRestResponse) response).getResponse();
        // With no bill in the reply, the views keep whatever the layout shows.
        if (bill != null) {
            ((TextView) findViewById(R.id.tv_site_name)).setText(bill.getSiteName());
            ((TextView) findViewById(R.id.tv_use_detail)).setText(bill.getUseDetail());
            ((TextView) findViewById(R.id.tv_status)).setText(bill.getStatus());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Errors are not handled here. The screen stays as it is, and the false return leaves the
        // error to whoever receives it.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
