/*
 * Shows the outcome of a temporary-car recharge order. It reads the parking lot and order ids from
 * the launch intent, asks ParkHandler for the order result, and swaps in a failure or success
 * fragment when the response arrives. A UiSceneView attached to the root frame reports a failed
 * load, and a retry replays the same request with the ids saved by the first load. The anonymous
 * ParkHandler routes requests through the activity's executeRequest and executeCancel and hands
 * completed responses to onRequestComplete.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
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
 * 临时车充值结果界面
 */
public class TempCardRechargeResultActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener{

    private static final String TAG = TempCardRechargeResultActivity.class.getSimpleName();

    private static final String PARKING_LOT_ID_EXTRA_NAME = "parking_lot_id";
    private static final String ORDER_ID_EXTRA_NAME = "orderId";

    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;

    private UiSceneView mUiSceneView;

    /**
     * Launches the screen. SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second one. orderId is a boxed Long, so it goes through putExtra's Serializable
     * overload and may be null.
     */
    public static void actionActivity(Context context, long parkingLotId, Long orderId) {
        Intent intent = new Intent(context, TempCardRechargeResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARKING_LOT_ID_EXTRA_NAME, parkingLotId);
        intent.putExtra(ORDER_ID_EXTRA_NAME, orderId);
        context.startActivity(intent);
    }

    private long parkingLotId;
    private Long mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);
        initView();
        initListener();
        // The views and the retry listener must exist before loadData, because errors and results
        // both update mUiSceneView.
        loadData();
    }

    private void initView(){
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);

        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
    }

    private void initListener(){
        mUiSceneView.setOnRetryListener(this);
    }

    private void loadData() {
        parkingLotId = getIntent().getLongExtra(PARKING_LOT_ID_EXTRA_NAME, 0);
        // Read back as Serializable because the launcher stored a boxed Long. A null order id is
        // sent as 0, and so is a missing parking lot id.
        mOrderId = (Long) getIntent().getSerializableExtra(ORDER_ID_EXTRA_NAME);
        mHandler.getRechargeOrderResult(parkingLotId, mOrderId == null ? 0 : mOrderId);
    }

    @Override
    public void onUiSceneRetry() {
        mHandler.getRechargeOrderResult(parkingLotId, mOrderId == null ? 0 : mOrderId);
    }

    /**
     * Initialised with the field, so it already exists when onCreate calls loadData. The progress
     * and state callbacks are empty; only errors and completions change the screen.
     */
    private ParkHandler mHandler = new ParkHandler(this){

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void call(Request request) {
            TempCardRechargeResultActivity.this.executeRequest(request);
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
        public boolean onError(RestRequestBase request, int errCode, String errDesc) {
            // Any request error puts the scene into its failed state, and a retry from there comes
            // back through onUiSceneRetry.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        hideProgress();
        // The cast relies on getRechargeOrderResult being the only call this activity issues.
        ParkingRechargeOrderDTO parkingRechargeOrderDTO = ((GetRechargeOrderResultRestResponse)response).getResponse();
        // Serialised before the null check and passed to the fragments, which parse it back into
        // the DTO.
        String json = GsonHelper.toJson(parkingRechargeOrderDTO);
        // When there is no DTO or no status, the scene view keeps whatever state it had.
        if(parkingRechargeOrderDTO != null && parkingRechargeOrderDTO.getStatus() != null) {
            //检查充值状态
            Byte status = parkingRechargeOrderDTO.getStatus();
            // fromCode may return null for an unknown code, and switching on a null enum throws an
            // exception; the check below guards against that.
            ParkingRechargeOrderStatus orderStatus = ParkingRechargeOrderStatus.fromCode(status);
            if(orderStatus != null){
                switch (orderStatus){
                    // The failure fragment gets the server's error description plus the order
                    // JSON. Both branches replace android.R.id.content, the activity's whole
                    // content area, before marking the scene as loaded.
                    case FAILED:
                        //失败界面
                        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                                TempCardRechargeFailFragment.newInstance(parkingRechargeOrderDTO.getErrorDescription(), json)).commit();
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        break;
                    // Every recognised status other than FAILED shows the success page.
                    default:
                        //成功界面
                        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                                TempCardRechargeSuccessFragment.newInstance(json)).commit();
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        break;
                }
            }
        }
    }
}
