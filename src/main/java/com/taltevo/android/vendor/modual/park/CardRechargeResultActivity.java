/*
 * Shows the outcome of a parking recharge or payment. It reads the screen type, parking lot id and
 * order JSON from the launching intent, then asks the server for the recharge result. Depending on
 * the returned status, it swaps a failure or success fragment into the content container. onCreate
 * must build the views and attach the retry listener before loadData, because both the request
 * callbacks and the retry path drive mUiSceneView. The parsed order and lot id are kept so that
 * onUiSceneRetry can rebuild the same query after a failed load.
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

public class CardRechargeResultActivity extends BaseFragmentActivity implements RestCallback,
        UiSceneView.OnUiSceneRetryListener {

    /**
     *     月卡充值
     */
    public static final int TYPE_CARD_RECHARGE = 1;
    /**
     * 缴费流程
     */
    public static final int TYPE_APPLY_PROCESS = 2;

    private static final String DATA_EXTRA_TYPE = "type";
    private static final String DATA_EXTRA_DATA = "data";
    private static final String PARKING_LOT_ID_EXTRA_NAME = "parking_lot_id";

    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;
    private UiSceneView mUiSceneView;
    private int mType;
    /**
     * {@link CommonOrderDTO}
     */
    private String mJson;
    private CommonOrderDTO mCommonOrderDTO;
    private long parkingLotId;

    /**
     * Uses the single-top flag so an instance already on top of the task is reused rather than
     * stacked. type should be TYPE_CARD_RECHARGE or TYPE_APPLY_PROCESS, and data is the order JSON
     * that loadData parses into a CommonOrderDTO.
     */
    public static void actionActivity(Context context, int type, long parkingLotId, String data) {
        Intent intent = new Intent(context, CardRechargeResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(DATA_EXTRA_DATA, data);
        intent.putExtra(PARKING_LOT_ID_EXTRA_NAME, parkingLotId);
        intent.putExtra(DATA_EXTRA_TYPE, type);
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

    /**
     * Arguments are parsed first because the title, the order JSON and the lot id all come from
     * them. A type other than 1 or 2 leaves the title unchanged but still sends the query.
     */
    private void loadData() {
        parseArguments();
        if (mType == TYPE_CARD_RECHARGE) {
            setTitle("月卡充值");
        } else if (mType == TYPE_APPLY_PROCESS) {
            setTitle("缴费成功");
        }

        mCommonOrderDTO = GsonHelper.fromJson(mJson, CommonOrderDTO.class);
        String type = ParkingOwnerType.COMMUNITY.getCode();
        long id = EntityHelper.getCurrentCommunityId();
        long lotId = parkingLotId;
        // An empty or missing order number becomes order id 0 and the query is still sent.
        // Otherwise the string is parsed as a decimal long, e.g. "1024" gives 1024.
        long orderId = TextUtils.isEmpty(mCommonOrderDTO.getOrderNo()) ? 0 : Long.parseLong(mCommonOrderDTO.getOrderNo());
        getRechargeOrderResult(type, id, lotId, orderId);
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        // The scene view wraps the content container and is added to the root, so its loading,
        // empty and failed states appear in place of the content.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mUiSceneView.setFailedImage(R.drawable.ic_promotion_failed);
        mFrameRoot.addView(mUiSceneView.getView());
    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }

    /**
     * With no extras at all, the fields keep their defaults: type 0, lot id 0 and a null JSON
     * string.
     */
    private void parseArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            return;
        mType = extras.getInt(DATA_EXTRA_TYPE, 0);
        parkingLotId = getIntent().getLongExtra(PARKING_LOT_ID_EXTRA_NAME, 0L);
        mJson = extras.getString(DATA_EXTRA_DATA);
    }

    /**
     * The owner is the current community, identified by the COMMUNITY code and the current
     * community id. The request reports back to this activity through the RestCallback methods
     * below.
     */
    private void getRechargeOrderResult(String ownerType, long ownerId, long parkingLotId, long orderId) {
        GetRechargeResultCommand command = new GetRechargeResultCommand();
        command.setOwnerType(ownerType);
        command.setOwnerId(ownerId);
        command.setParkingLotId(parkingLotId);
        command.setOrderId(orderId);
        GetRechargeOrderResultRequest request = new GetRechargeOrderResultRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        // The cast relies on this activity issuing only GetRechargeOrderResultRequest.
        GetRechargeOrderResultRestResponse rechargeOrderResultRestResponse =
                (GetRechargeOrderResultRestResponse) response;
        ParkingRechargeOrderDTO orderDTO = rechargeOrderResultRestResponse.getResponse();
        String json = GsonHelper.toJson(orderDTO);
        // A null order or null status leaves the screen unchanged. A status code that fromCode
        // does not map also returns without showing any fragment.
        if (orderDTO != null && orderDTO.getStatus() != null) {
            Byte status = orderDTO.getStatus();
            ParkingRechargeOrderStatus parkingRechargeOrderStatus = ParkingRechargeOrderStatus.fromCode(status);
            if (parkingRechargeOrderStatus == null)
                return true;
            // FAILED shows the fail fragment with the server's error description. Every other
            // known status is treated as success and gets the screen type. Both fragments receive
            // the order re-serialized as JSON.
            switch (parkingRechargeOrderStatus) {
                case FAILED:
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_container
                            , CardRechargeFailFragment.newInstance(orderDTO.getErrorDescription(), json)).commit();
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    break;
                default:
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_container
                            , CardRechargeSuccessFragment.newInstance(mType, json)).commit();
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }

        return true;
    }


    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // The failed scene offers a retry action, which lands in onUiSceneRetry.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

    @Override
    public void onUiSceneRetry() {
        // Rebuilds the same query as loadData from the stored order and lot id, so it relies on
        // loadData having run first.
        String type = ParkingOwnerType.COMMUNITY.getCode();
        long id = EntityHelper.getCurrentCommunityId();
        long lotId = parkingLotId;
        long orderId = TextUtils.isEmpty(mCommonOrderDTO.getOrderNo()) ? 0 : Long.parseLong(mCommonOrderDTO.getOrderNo());
        getRechargeOrderResult(type, id, lotId, orderId);
    }
}
