/*
 * Shows the result of one recharge order inside a UiSceneView. onCreate reads the lot and order
 * ids and calls onUiSceneRetry, which shows LOADING and asks ParkHandler for the order. The
 * handler's onComplete passes the order to showResult, which replaces content_container with the
 * failure or success fragment and gives either one the order as JSON. onError shows
 * LOADING_FAILED, and retrying from there runs the same request again.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.CardRechargeFailFragment;
import com.taltevo.android.vendor.modual.park.CardRechargeSuccessFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;

/**
 * Result of a month-card recharge (route "parking/monthCardRechargeStatus", long "orderId"): asks
 * the server for the order and shows the failure (a failed order) or the success screen.
 */
public class CardRechargeResultActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener {

    /**
     * Extra keys written by actionActivity and read back in onCreate.
     */
    private static final String ORDER_ID_EXTRA_NAME = "orderId";
    private static final String PARKING_LOT_ID_EXTRA_NAME = "parking_lot_id";

    private UiSceneView mUiSceneView;
    private long mParkingLotId;
    private long mOrderId;

    public static void actionActivity(Context context, long parkingLotId, long orderId) {
        Intent intent = new Intent(context, CardRechargeResultActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task, delivering the intent to
        // onNewIntent instead of onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARKING_LOT_ID_EXTRA_NAME, parkingLotId);
        intent.putExtra(ORDER_ID_EXTRA_NAME, orderId);
        context.startActivity(intent);
    }

    private final ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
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
            // The response is cast to GetRechargeOrderResultRestResponse; a response of any other
            // type would throw ClassCastException.
            showResult(((GetRechargeOrderResultRestResponse) response).getResponse());
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Switches to the failed scene, from which the retry listener can start the request
            // again.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);
        setTitle("月卡充值");
        FrameLayout frameRoot = (FrameLayout) findViewById(R.id.frame_root);
        // The scene view wraps content_container, and its view is added to frame_root next to the
        // content.
        mUiSceneView = new UiSceneView(this, findViewById(R.id.content_container));
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mUiSceneView.setOnRetryListener(this);
        frameRoot.addView(mUiSceneView.getView());
        // Missing extras default to 0 and are still sent to the server.
        mParkingLotId = getIntent().getLongExtra(PARKING_LOT_ID_EXTRA_NAME, 0);
        mOrderId = getIntent().getLongExtra(ORDER_ID_EXTRA_NAME, 0);
        // The first load goes through the retry path, so the loading scene is shown exactly as on
        // a retry.
        onUiSceneRetry();
    }

    @Override
    public void onUiSceneRetry() {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        mHandler.getRechargeOrderResult(mParkingLotId, mOrderId);
    }

    private void showResult(ParkingRechargeOrderDTO order) {
        // No order, or an order without a status, shows the empty scene with empty_hint_text.
        if (order == null || order.getStatus() == null) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            return;
        }
        // The order is handed to either fragment as a JSON string.
        String json = GsonHelper.toJson(order);
        // Only a status that maps to FAILED shows the failure screen with the order's error
        // description; every other status shows the success screen of type TYPE_CARD_RECHARGE.
        if (ParkingRechargeOrderStatus.fromCode(order.getStatus()) == ParkingRechargeOrderStatus.FAILED) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container,
                    CardRechargeFailFragment.newInstance(order.getErrorDescription(), json)).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container,
                    CardRechargeSuccessFragment.newInstance(CardRechargeSuccessFragment.TYPE_CARD_RECHARGE, json)).commit();
        }
        // commit() carries out the replace asynchronously, while the scene switches to success
        // right away.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }
}
