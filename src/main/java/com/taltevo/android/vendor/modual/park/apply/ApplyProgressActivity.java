/*
 * Shows the parking-card applications for one parking lot as a paged list, and opens the flow-case
 * detail of a tapped application. Pages are fetched through a ParkHandler keyed by a page anchor:
 * a response to a request with a null anchor is treated as the first page, and each response
 * supplies the anchor for the next. The loading footer's state gates further loads triggered by
 * scrolling. It is set by the handler's RUNNING and DONE callbacks and by each response. A scene
 * view over the content shows the empty, failed or loaded state and offers a retry.
 */
package com.taltevo.android.vendor.modual.park.apply;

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
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.ScheduleAdapter;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.parking.ListParkingCardRequestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingFlowConstant;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 停车卡申请记录页
 */
public class ApplyProgressActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiSceneView.OnUiSceneRetryListener {

    private ListView mListView;
    private FrameLayout mFrameRoot;
    private LinearLayout mContentContainer;
    private LoadingFooter mLoadingFooter;
    private UiSceneView mUiSceneView;

    private static final String PARKING_LOT_ID_EXTRA_NAME = "parkingLotId";
    private ScheduleAdapter mAdapter;
    private List<ParkingCardRequestDTO> mParkingCardRequestDTOs = new ArrayList<ParkingCardRequestDTO>();
    /**
     * Anchor for the next page. It is null before the first response and after the last page, and
     * a request sent with null clears the list when its response arrives.
     */
    private Long mNextPageAnchor;
    /**
     * True from a touch scroll until the list goes idle. onScroll loads more only while it is set,
     * so scroll callbacks caused by layout changes do not start loads.
     */
    private boolean isUserOperation = false;
    /**
     * Read as a serializable Long extra, so it is null when the caller passes none. It is sent
     * unchanged with every page request.
     */
    private Long parkingLotId;

    public static void actionActivity(Context context, Long parkingLotId) {
        Intent intent = new Intent(context, ApplyProgressActivity.class);
        intent.putExtra(PARKING_LOT_ID_EXTRA_NAME, parkingLotId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mListView = (ListView) findViewById(R.id.list);
        // This empty footer (not selectable) is added first and the loading footer second; the scroll
        // check below counts both as non-data rows.
        mListView.addFooterView(new View(this), null, false);
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mLoadingFooter = new LoadingFooter(this);
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
    }

    private void initListener() {
        mListView.setOnScrollListener(this);
        mUiSceneView.setOnRetryListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the data list directly because the list has no header views
                // and both footers take no taps. A missing flow-case id is sent as 0.
                if (mParkingCardRequestDTOs != null && mParkingCardRequestDTOs.get(position) != null) {
                    Bundle bundle = FlowCaseSimpleDetailActivity.getFlowCaseDetailBundle(
                            mParkingCardRequestDTOs.get(position).getFlowCaseId() == null ? 0 : mParkingCardRequestDTOs.get(position).getFlowCaseId(),
                            FlowUserType.APPLIER.getCode(),
                            ParkingFlowConstant.PARKING_RECHARGE_MODULE,
                            (byte) 0,
                            (byte) 0
                    );
                    FlowCaseSimpleDetailActivity.actionActivityForResult(ApplyProgressActivity.this, bundle);
                }
            }
        });
    }

    private void loadData() {
        Intent intent = getIntent();
        parkingLotId = (Long) intent.getSerializableExtra(PARKING_LOT_ID_EXTRA_NAME);
        mAdapter = new ScheduleAdapter(mParkingCardRequestDTOs);
        mListView.setAdapter(mAdapter);
        // First request: mNextPageAnchor is still null here.
        mHandler.listParkingCardRequests(parkingLotId, "", mNextPageAnchor);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this screen slides down as it closes.
        overridePendingTransition(R.anim.nothing_anim, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // A fling that follows a touch scroll falls to default and leaves the flag set, so
            // loading can still trigger during the fling.
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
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
        // While a page is loading or after the last page, scrolling starts no request. Because
        // RUNNING sets Loading, a second page request cannot start while one is running.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        // Example: with 10 requests and the two footers, totalItemCount is 12. A view showing rows
        // 5 through 11 gives 5 + 7 = 12, so the next page is fetched. With no data the total
        // equals the footer count, 2, and nothing is sent.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0 && totalItemCount != mListView
                .getHeaderViewsCount() + mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
            mHandler.listParkingCardRequests(parkingLotId, "", mNextPageAnchor);
        }
    }

    @Override
    public void onUiSceneRetry() {
        // Retries with the current anchor, so after a failed later page that same page is
        // requested again rather than the first one.
        mHandler.listParkingCardRequests(parkingLotId, "", mNextPageAnchor);
    }

    public void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingCardRequestsCommand command = (ListParkingCardRequestsCommand) request.getCommand();
        // The anchor comes from the command that was sent, not from the field, so the first-page
        // check applies to the request that produced this response.
        Long anchor = command.getPageAnchor();
        if (anchor == null) {
            // Only a first-page response clears old rows, so reloading from the start replaces the
            // list instead of duplicating it.
            mParkingCardRequestDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }
        ListParkingCardRequestResponse resultResponse = ((ListParkingCardRequestsRestResponse) response).getResponse();
        if (resultResponse != null) {
            List<ParkingCardRequestDTO> parkingCardRequestDTOs = resultResponse.getRequests();
            if (CollectionUtils.isNotEmpty(parkingCardRequestDTOs)) {
                mParkingCardRequestDTOs.addAll(parkingCardRequestDTOs);
                mAdapter.notifyDataSetChanged();
                mNextPageAnchor = resultResponse.getNextPageAnchor();
                if (mNextPageAnchor != null) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    // A null next anchor marks the last page, and TheEnd stops onScroll from
                    // asking for more.
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }
        // The empty scene appears only when a first page yields no rows. An empty later page keeps
        // the rows already shown.
        if (anchor == null && mAdapter.getCount() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void call(Request request) {
            ApplyProgressActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                // On QUIT the failed scene is shown only when no rows are listed. Rows already
                // shown stay visible.
                case QUIT:
                    // The adapter's count leaves out the two footers.
                    if (mAdapter.getCount() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    }
                    break;
                case DONE:
                    // DONE returns the footer to Idle so scrolling can request again.
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Any error switches the scene to failed, and the scene's retry calls onUiSceneRetry
            // to request the same anchor again.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return true;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent requestContext,
                                     int requestCode) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

    };

}
