/*
 * Shows a paged list of parking recharge orders for one parking lot in the current community,
 * where the lot id arrives as an intent extra. Each request carries the stored page anchor, and
 * onRestComplete appends the returned orders, saves the next anchor and sets the loading footer to
 * Idle or TheEnd. The scroll listener asks for the next page only when a user-driven scroll
 * reaches the list bottom and the footer is neither Loading nor TheEnd. The Progress overlay shows
 * loading, empty and network-blocked states, and its retry callbacks resend the request with the
 * current anchor.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.rest.techpark.park.ListParkingRechargeOrdersRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.adapter.RechargeRecordAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersResponse;
import com.taltevo.rest.parking.ListParkingRechargeOrdersRestResponse;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class RechargeRecordActivity extends BaseFragmentActivity implements RestCallback, AbsListView.OnScrollListener,
        UiSceneView.OnUiSceneRetryListener, Progress.Callback {

    /**
     * Key shared by actionActivity and loadData, so both must use this same name.
     */
    private static final String PARKING_LOT_ID_EXTRA_NAME = "parkingLotId";
    private List<ParkingRechargeOrderDTO> mOrders;
    private RechargeRecordAdapter mAdapter;
    private LoadingFooter mLoadingFooter;
    /**
     * Set true on a touch scroll and false on idle; a fling falls to the default case and keeps
     * the earlier value.
     */
    private boolean isUserOperation;
    private Long parkingLotId;
    /**
     * Null means the first page is wanted; after each non-empty page it holds the server's next
     * anchor or null at the end.
     */
    private Long mNextPageAnchor;

    private FrameLayout mRootContainer;
    private Progress mProgress;
    private LinearLayout mContentContainer;
    private ListView mListView;

    public static void actionActivity(Context context, Long parkingLotId) {
        Intent intent = new Intent(context, RechargeRecordActivity.class);
        intent.putExtra(PARKING_LOT_ID_EXTRA_NAME, parkingLotId);
        context.startActivity(intent);
    }

    public RechargeRecordActivity() {
        // The list is created here so that the adapter built in loadData wraps the same instance
        // that onRestComplete clears and fills.
        mOrders = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mListView = (ListView) findViewById(R.id.lv_recharge_record);
        // The overlay is attached and put in loading state before any request is sent, so the
        // first response or error always has a state to replace.
        mProgress = new Progress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        mProgress.loading();
    }

    private void initListener() {
        mListView.setOnScrollListener(this);
    }

    private void loadData() {
        Intent intent = getIntent();
        // Read as a Serializable and cast, matching the Long that actionActivity puts; it stays
        // null if the extra was absent.
        parkingLotId = (Long) intent.getSerializableExtra(PARKING_LOT_ID_EXTRA_NAME);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added before setAdapter and marked not selectable; older ListView versions
        // accept footers only before an adapter is set.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mAdapter = new RechargeRecordAdapter(mOrders);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped order is serialized to JSON so the detail screen can rebuild it from
                // a string extra.
                ParkingRechargeOrderDTO order = (ParkingRechargeOrderDTO) parent.getItemAtPosition(position);
                String json = GsonHelper.toJson(order);
                RechargeOrderDetailActivity.actionActivity(RechargeRecordActivity.this, json);
            }
        });
        // mNextPageAnchor is still null here, so this is a first-page request.
        listParkingRechargeOrders(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(),
                parkingLotId, mNextPageAnchor);
    }

    @Override
    public void onUiSceneRetry() {
        // After a failed first page the anchor is still null, so a retry fetches the first page
        // again.
        listParkingRechargeOrders(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(),
                parkingLotId, mNextPageAnchor);
    }

    // AbsListView#OnScrollListener begin
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll also fires for layout changes such as notifyDataSetChanged; only a scroll the
        // user started may load more.
        if (!isUserOperation) {
            return;
        }

        // Footer state doubles as the request guard: RUNNING sets Loading, which stops a duplicate
        // request while one is in flight.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if (mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Continue only at the bottom, e.g. first 5 plus 8 visible is 13, which is less than a
        // total of 14 and returns; a total of 13 goes on. The total includes the footer row.
        if (firstVisibleItem + visibleItemCount < totalItemCount) {
            return;
        }

        if (totalItemCount == 0) {
            return;
        }

        // The list holds only header and footer rows, so there is no data yet to page after.
        if (totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
            return;
        }

        if (mAdapter.getCount() <= 0) {
            return;
        }
        listParkingRechargeOrders(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(),
                parkingLotId, mNextPageAnchor);
    }
    // AbsListView#OnScrollListener end

    private void listParkingRechargeOrders(String ownerType, Long ownerId, Long parkingLotId, Long pageAnchor) {
        ListParkingRechargeOrdersCommand cmd = new ListParkingRechargeOrdersCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParkingLotId(parkingLotId);
        cmd.setPageAnchor(pageAnchor);
        ListParkingRechargeOrdersRequest request = new ListParkingRechargeOrdersRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    // RestCallback#RestCallback#begin
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingRechargeOrdersCommand cmd = (ListParkingRechargeOrdersCommand) request.getCommand();
        // A null anchor marks a first-page load, so old rows are dropped before appending and a
        // retry cannot duplicate them.
        if (cmd.getPageAnchor() == null) {
            mOrders.clear();
            mAdapter.notifyDataSetChanged();
        }
        ListParkingRechargeOrdersRestResponse restResponse = (ListParkingRechargeOrdersRestResponse) response;
        ListParkingRechargeOrdersResponse businessResponse = restResponse.getResponse();
        if (businessResponse != null) {
            List<ParkingRechargeOrderDTO> orders = businessResponse.getOrders();
            // An empty or null page leaves the anchor and footer untouched; the DONE state change
            // then sets the footer to Idle.
            if (CollectionUtils.isNotEmpty(orders)) {
                mOrders.addAll(orders);
                mAdapter.notifyDataSetChanged();
                mNextPageAnchor = businessResponse.getNextPageAnchor();
                // A non-null anchor leaves the footer Idle so scrolling can load more; null sets
                // TheEnd, which makes onScroll stop requesting.
                if (mNextPageAnchor != null) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mProgress.loadingSuccess();
            }
        }
        // Later pages never show the empty state, even when they bring no rows.
        if (cmd.getPageAnchor() != null) {
            return true;
        }
        if (mAdapter.getCount() != 0) {
            return true;
        }
        // The empty state appears only for a first page with no rows, telling the user that only
        // this account's payment records can be queried.
        mProgress.loadingSuccessButEmpty(-1, "仅可查询本账号的缴费信息，暂无记录", null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mProgress.networkblocked();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Marking the footer Loading is what blocks onScroll from sending a second page
                // request.
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case QUIT:
                mProgress.networkblocked();
                break;
            case DONE:
                // DONE resets the footer to Idle unless onRestComplete already marked TheEnd.
                if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                }
                break;
            default:
                break;
        }
    }
    // RestCallback#RestCallback#end

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Resends with the stored anchor, so a retry repeats the page that failed.
        listParkingRechargeOrders(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(),
                parkingLotId, mNextPageAnchor);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        listParkingRechargeOrders(ParkingOwnerType.COMMUNITY.getCode(), EntityHelper.getCurrentCommunityId(),
                parkingLotId, mNextPageAnchor);
    }
}
