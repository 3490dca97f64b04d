/*
 * Looks up the outcome of a parking recharge order and shows either the failure or the success
 * fragment for it. actionActivity passes the parking lot id and the order as JSON. onCreate builds
 * a UiSceneView around the content container, and loadData then decodes the order and sends a
 * GetRechargeResultCommand for the current community. onRestComplete chooses the fragment from the
 * order status. onRestError switches the scene view to its failed state, and that state's retry
 * calls onUiSceneRetry to send the same query again from the stored lot id and order.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.rest.GetRechargeOrderResultRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;
import com.taltevo.rest.parking.GetRechargeResultCommand;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;

public class TempCardRechargeResultActivity extends BaseFragmentActivity implements RestCallback, UiSceneView.OnUiSceneRetryListener {
    private final static String TAG = TempCardRechargeResultActivity.class.getSimpleName();
    private static final String PARKING_LOT_ID_EXTRA_NAME = "parking_lot_id";
    private static final String DATA_EXTRA_NAME = "data";
    private UiSceneView mUiSceneView;
    private FrameLayout mContentContainer;
    private FrameLayout mFrameRoot;
    /**
     * Kept from loadData so onUiSceneRetry can rebuild the same command, and both must be set
     * before a retry can run.
     */
    private long parkingLotId;
    private CommonOrderDTO commonOrderDTO;

    public static void actionActivity(Context context, long parkingLotId, String json){
        Intent intent = new Intent(context, TempCardRechargeResultActivity.class);
        // With SINGLE_TOP, an instance already at the top of the task is reused instead of a
        // second one being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARKING_LOT_ID_EXTRA_NAME, parkingLotId);
        intent.putExtra(DATA_EXTRA_NAME, json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);
        initView();
        initListener();
        loadData();
    }


    private void initView(){
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        // The scene view wraps the content container and is added to the root frame, so its
        // loading, empty and failed states are shown within that frame.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());

    }

    private void initListener(){
        mUiSceneView.setOnRetryListener(this);
    }

    private void loadData(){
        // A missing lot id falls back to 0.
        parkingLotId = getIntent().getLongExtra(PARKING_LOT_ID_EXTRA_NAME, 0);
        String json = getIntent().getStringExtra(DATA_EXTRA_NAME);
        commonOrderDTO= GsonHelper.fromJson(json,CommonOrderDTO.class);
        // An empty order number is sent as order id 0; otherwise the number string is parsed, so
        // "1024" becomes 1024L.
        getRechargeOrderResult(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), parkingLotId, TextUtils.isEmpty(commonOrderDTO.getOrderNo()) ? 0 : Long.parseLong(commonOrderDTO.getOrderNo()));
    }

    private void getRechargeOrderResult(String ownerType, long ownerId, long parkingLotId, long orderId){
        GetRechargeResultCommand cmd = new GetRechargeResultCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setOrderId(orderId);
        GetRechargeOrderResultRequest request = new GetRechargeOrderResultRequest(TempCardRechargeResultActivity.this, cmd);
        request.setRestCallback(this);
        // The request reports back to this activity through onRestComplete or onRestError.
        executeRequest(request.call());
    }
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        GetRechargeOrderResultRestResponse restResponse = (GetRechargeOrderResultRestResponse) response;
        ParkingRechargeOrderDTO parkingRechargeOrderDTO = restResponse.getResponse();
        // The response order is turned back into JSON here because both fragments take it as a
        // string argument and decode it themselves.
        String json = GsonHelper.toJson(parkingRechargeOrderDTO);
        if(parkingRechargeOrderDTO == null){

        } else {
            if(parkingRechargeOrderDTO.getStatus() == null){

            }else {
                Byte status = parkingRechargeOrderDTO.getStatus();
                // The status is converted before the null check; a status fromCode does not
                // recognise changes no UI, and anything else not FAILED is shown as success.
                ParkingRechargeOrderStatus parkingRechargeOrderStatus = ParkingRechargeOrderStatus.fromCode(status);
                if(parkingRechargeOrderStatus != null) {
                    switch (parkingRechargeOrderStatus) {
                        case FAILED:
                            // The failed branch also passes the server's error description, which
                            // the fail fragment shows as its tip.
                            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, TempCardRechargeFailFragment.newInstance(parkingRechargeOrderDTO.getErrorDescription(), json)).commit();
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                            break;
                        default:
                            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, TempCardRechargeSuccessFragment.newInstance(json)).commit();
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                            break;

                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Only the scene view changes here, and its retry action leads to onUiSceneRetry.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onUiSceneRetry() {
        // Builds the command the same way loadData does, reusing the stored lot id and order,
        // while the community id is read again at this point.
        getRechargeOrderResult(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(), parkingLotId, TextUtils.isEmpty(commonOrderDTO.getOrderNo()) ? 0 : Long.parseLong(commonOrderDTO.getOrderNo()));
    }
}
