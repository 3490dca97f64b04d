/*
 * Shows one parking lot's parking card requests for the current community as a list that loads ten
 * at a time from the server. loadData reads the lot id, binds ScheduleAdapter to the shared
 * mParkingCardRequestDTOs list, then sends the first request. Each request carries
 * mNextPageAnchor. onRestComplete appends the returned rows and stores the next anchor for the
 * following call. User scrolling to the bottom and the retry button trigger further requests,
 * while LoadingFooter and UiSceneView show loading, end, empty and failed states. Tapping a row
 * opens that request's flow case detail.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.rest.techpark.park.ListParkingCardRequestsRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.adapter.ScheduleAdapter;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.parking.ListParkingCardRequestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingFlowConstant;
import com.taltevo.rest.parking.ParkingOwnerType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ApplyProgressActivity extends BaseFragmentActivity implements RestCallback,
        AbsListView.OnScrollListener, UiSceneView.OnUiSceneRetryListener {


    FrameLayout mFrameRoot;
    LinearLayout mContentContainer;
    UiSceneView mUiSceneView;
    /**
     * Its state gates paging: while it is Loading or TheEnd, onScroll sends no request.
     */
    private LoadingFooter mLoadingFooter;

    private static final String PARKING_LOT_ID_EXTRA_NAME = "parkingLotId";

    private static final Integer PAGE_SIZE = 10;
    private Long parkingLotId;

    ListView mListView;
    private ScheduleAdapter mAdapter;
    /**
     * The adapter wraps this same list, so every change to it is followed by notifyDataSetChanged.
     */
    List<ParkingCardRequestDTO> mParkingCardRequestDTOs = new ArrayList<>();
    /**
     * A null anchor asks for the first page, and onRestComplete then clears the list before adding
     * rows.
     */
    private Long mNextPageAnchor;

    /**
     * The lot id travels as a Long extra, which loadData reads back with getSerializableExtra.
     */
    public static void actionActivity(Context context,Long parkingLotId){
        Intent driving = new Intent(context, ApplyProgressActivity.class);
        driving.putExtra(PARKING_LOT_ID_EXTRA_NAME,parkingLotId);
        context.startActivity(driving);
    }

    /**
     * Touch scrolling sets this and idle clears it. A fling leaves it unchanged, so momentum after
     * a drag can still trigger a load.
     */
    private boolean isUserOperation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Views must exist before initListener attaches listeners and before loadData sets the
        // adapter.
        initView();
        initListener();
        loadData();
    }

    private void initView(){

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mListView = (ListView) findViewById(R.id.list);
        mListView.addFooterView(new View(this), null, true);
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mLoadingFooter = new LoadingFooter(this);
        // Both footers are added here, before loadData calls setAdapter. The loading footer is
        // passed as not selectable.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);


    }

    private void initListener(){

        mListView.setOnScrollListener(this);
        mUiSceneView.setOnRetryListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The position indexes the list directly, and a null row is ignored.
                if(mParkingCardRequestDTOs == null || mParkingCardRequestDTOs.get(position) == null){
                    return;
                }

                FlowUserType flowUserType = FlowUserType.APPLIER;
                Long parkingRechargeModuleId = ParkingFlowConstant.PARKING_RECHARGE_MODULE;

                Bundle bundle = FlowCaseDetailActivity.getFlowCaseDetailBundle(
                        mParkingCardRequestDTOs.get(position).getFlowCaseId() == null ? 0L:mParkingCardRequestDTOs.get(position).getFlowCaseId(), flowUserType.getCode(), parkingRechargeModuleId, (byte) 0, (byte) 0);
                FlowCaseDetailActivity.actionActivityForResult(ApplyProgressActivity.this, bundle);

            }
        });
    }

    private void loadData() {
        Intent intent = getIntent();
        // If the extra is absent this is null, and the null lot id goes into every command.
        parkingLotId = (Long) intent.getSerializableExtra(PARKING_LOT_ID_EXTRA_NAME);
        mAdapter = new ScheduleAdapter(mParkingCardRequestDTOs);
        mListView.setAdapter(mAdapter);

        listParkingCardRequests();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit slides down while the next screen uses the no-op animation.
        overridePendingTransition(R.anim.nothing_anim, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }

        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }

        if(mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // This is the bottom check. For example, 10 rows plus 2 footers give a total of 12. With
        // the first visible item at 5 and 7 items visible, 5 + 7 = 12 is not below 12, so loading
        // continues.
        if (firstVisibleItem + visibleItemCount < totalItemCount) {
            return;
        }

        if (totalItemCount == 0) {
            return;
        }
        // A total made only of header and footer views means there are no data rows yet.
        if (totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
            return;
        }

        if (mAdapter.getCount() <= 0) {
            return;
        }
        listParkingCardRequests();
    }

    @Override
    public void onUiSceneRetry() {
        // Retry reuses the current anchor, so it repeats the page that failed rather than starting
        // over.
        listParkingCardRequests();
    }

    private void listParkingCardRequests() {
        ListParkingCardRequestsCommand cmd = new ListParkingCardRequestsCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        cmd.setOwnerId(EntityHelper.getCurrentCommunityId());
        cmd.setParkingLotId(parkingLotId);
        cmd.setPageAnchor(mNextPageAnchor);
        cmd.setPageSize(PAGE_SIZE);

        ListParkingCardRequestsRequest request = new ListParkingCardRequestsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The anchor comes from the command that was actually sent, so a first-page reply is
        // recognized even if the field has changed since.
        Long pageAnchor = ((ListParkingCardRequestsCommand) request.getCommand()).getPageAnchor();
        // A request without an anchor is the first page, so the list starts over
        if (null == pageAnchor) {
            mParkingCardRequestDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }

        ListParkingCardRequestResponse cardRequestResponse = ((ListParkingCardRequestsRestResponse)response).getResponse();
        if(cardRequestResponse != null){
            List<ParkingCardRequestDTO> cardRequestDTOS = cardRequestResponse.getRequests();
            // An empty or absent page leaves the anchor, footer and scene unchanged.
            if (CollectionUtils.isNotEmpty(cardRequestDTOS)) {
                mParkingCardRequestDTOs.addAll(cardRequestDTOS);
                mAdapter.notifyDataSetChanged();
                mNextPageAnchor = cardRequestResponse.getNextPageAnchor();
                // A null next anchor marks the last page. TheEnd then stops onScroll from asking
                // for more.
                if (mNextPageAnchor != null) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }

        // The empty scene is shown only for a first page that produced no rows. Later empty pages
        // keep the existing list.
        if (null == pageAnchor) {
            if (0 == mAdapter.getCount()) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Any REST error switches the whole screen to the failed scene, whatever page was being
        // loaded.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:

                // A quit request shows the failed scene only when nothing is listed. Rows already
                // loaded stay visible.
                if (0 == mAdapter.getCount()) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }

                break;
            case DONE:

                // Finishing returns the footer to Idle.
                mLoadingFooter.setState(LoadingFooter.State.Idle);

                break;
            case RUNNING:

                // Loading in the footer makes onScroll skip new requests until this one finishes.
                mLoadingFooter.setState(LoadingFooter.State.Loading);

                break;
            default:
                break;
        }
    }

}
