/*
 * Shows a paged list of rental bills for one query scope, resource type and pay mode, loaded
 * lazily once the fragment is both visible and has its view. newInstance packs the filter into
 * arguments, and onCreate unpacks them. initData builds the adapter over rentalBillDTOs and a
 * ResourceReserveHandler whose callbacks feed onRequestComplete. pageAnchor holds the server's
 * next-page anchor: null asks for a first page that replaces the list, and a value lets the scroll
 * listener append the next page. Pull-to-refresh, the retry action and any RecordUpdateEvent on
 * the bus all restart from the first page through onRefresh.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OrderRecordAdapter;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.rentalv2.BillQueryStatus;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindRentalBillsCommandResponse;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.admin.PayMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiSceneView.OnUiSceneRetryListener{
    private static final String TAG = OrderRecordFragment.class.getSimpleName();
    private View mRootView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private OrderRecordAdapter mAdapter;
    /**
     * Rows given to the adapter and indexed by position in the click handler. The list is cleared
     * when a first page arrives and appended to for later pages.
     */
    private final List<RentalBillDTO> rentalBillDTOs = new ArrayList<>();

    private UiSceneView mUiSceneView;
    private ResourceReserveHandler mHandler;

    /**
     * Anchor for the next page, taken from the last response. It is null before the first load and
     * after a refresh, and a null anchor from the server stops the scroll listener from asking for
     * more.
     */
    private Long pageAnchor;
    private byte scope = BillQueryStatus.VALID.getCode();
    private Long resourceTypeId;
    private Byte payMode;
    /**
     * Set after the first response or error, so lazyLoad does not build the adapter and handler a
     * second time. Later reloads go through onRefresh.
     */
    private boolean isLoadData;
    /**
     * True once onCreateView has run, so setUserVisibleHint only loads after initView has created
     * the views that initData uses.
     */
    private boolean isCreateView;
    /**
     * Blocks a second next-page request while one is in flight. Complete, error and QUIT all clear
     * it.
     */
    private boolean isLoadingMore;

    /**
     * Null resource type and pay mode are stored as 0, because the Bundle holds primitives. After
     * parseArguments both fields are 0, never null.
     */
    public static Fragment newInstance(byte scope, Long resourceTypeId, Byte payMode){
        OrderRecordFragment fragment = new OrderRecordFragment();
        Bundle args = new Bundle();
        args.putByte("key_scope", scope);
        args.putLong("key_resource_type_id", resourceTypeId == null ? 0L : resourceTypeId);
        args.putByte("key_pay_mode", payMode == null ? (byte) 0 : payMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordUpdateEvent(RecordUpdateEvent event){
        // The event's content is not read: any non-null event reloads the first page.
        if(event != null){
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only if the view already exists. If the hint arrives before onCreateView,
        // onActivityCreated performs the load instead.
        if(isVisibleToUser && isCreateView)
            lazyLoad();
    }

    private void lazyLoad(){
        if(!isLoadData)
            initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation and wired up once per fragment instance.
        // The bus registration is renewed with every view, as onDestroyView ends it.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_order_record, container, false);
            initView(mRootView);
            initListener();
        }
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        isCreateView = true;
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is visible from the start, where setUserVisibleHint ran before
        // the view existed.
        if(getUserVisibleHint()){
            lazyLoad();
        }
    }

    private void parseArguments(){
        Bundle args = getArguments();
        // Expects the arguments set by newInstance. getArguments returns null for a fragment built
        // without them.
        scope = args.getByte("key_scope", BillQueryStatus.VALID.getCode());
        resourceTypeId = args.getLong("key_resource_type_id", 0L);
        payMode = args.getByte("key_pay_mode", (byte)0);
    }

    private void initView(View view){
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.layout_root);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mUiSceneView = new UiSceneView(getActivity(), mSwipeRefreshLayout);
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyMsg(R.string.order_record_empty_hint);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0L);
        frameLayout.addView(mUiSceneView.getView());

        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, new ColorDrawable(Color.TRANSPARENT));
        itemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
        mRecyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initListener(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position is used directly as an index into rentalBillDTOs, so rows
                // and list entries must line up one to one.
                int position = vh.getLayoutPosition();
                RentalBillDTO dto = rentalBillDTOs.get(position);
                // In the UNPAY scope, a bill whose pay mode is not ONLINE_PAY opens its flow case
                // by flow case id. Every other bill opens the order detail by bill id. For
                // example, an offline bill in UNPAY goes to the flow case screen, while the same
                // bill in VALID goes to the order detail.
                if(!Byte.valueOf(PayMode.ONLINE_PAY.getCode()).equals(dto.getPayMode()) && BillQueryStatus.UNPAY.getCode() == scope) {
                    FlowCaseSimpleDetailActivity.actionActivityForResult(OrderRecordFragment.this.getActivity(), dto.getFlowCaseId(),
                            FlowCaseSearchType.APPLIER.getCode(), 40400L,
                            FlowCaseStatus.PROCESS.getCode(), TrueOrFalseFlag.TRUE.getCode());
                } else {
                    OrderDetailActivity.actionActivity(OrderRecordFragment.this.getActivity(), dto.getRentalBillId());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Resting on the last row asks for the next page while the server has one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && null != pageAnchor && null != mHandler && !isLoadingMore
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    // Set before the request, so further idle events during the load do not send
                    // it again.
                    isLoadingMore = true;
                    mHandler.findRentalBills(resourceTypeId, pageAnchor, scope);
                }
            }
        });
        mUiSceneView.setOnRetryListener(this);
    }

    private void initData(){
        // The adapter and handler are created on the first load, not in initView. onRefresh checks
        // mHandler to tell whether this has happened.
        mAdapter = new OrderRecordAdapter(getActivity(), rentalBillDTOs, payMode);
        mRecyclerView.setAdapter(mAdapter);

        // A null anchor marks this request as a first page, and onRequestComplete uses that to
        // clear old rows.
        pageAnchor = null;
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // DONE only stops the spinner. QUIT also releases the load-more guard and shows
                // the failed scene when the adapter has at most one row.
                switch (state) {
                    case DONE:
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        isLoadingMore = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (mAdapter.getItemCount() <= 1)
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                }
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
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMsg) {
                // Marks data as loaded even on failure, so lazyLoad will not rebuild the handler
                // and only refresh or retry reloads. Returns true after showing the failed scene,
                // which happens only when the adapter has at most one row, and false otherwise.
                isLoadData = true;
                isLoadingMore = false;
                mSwipeRefreshLayout.setRefreshing(false);
                if (mAdapter.getItemCount() <= 1) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    return true;
                }
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };

        mHandler.findRentalBills(resourceTypeId, pageAnchor, scope);

    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        // The anchor sent with the request, not the one returned, decides whether this is a first
        // page. For example, a request sent with null clears the list, adds the rows and stores
        // the returned anchor of 100. The scroll request then sends 100 and only appends.
        Long anchor =((FindRentalBillsCommand) request.getCommand()).getPageAnchor();
        if (null == anchor) {
            rentalBillDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }

        FindRentalBillsCommandResponse findRentalBillsCommandResponse = ((FindUserRentalBillsRestResponse) response).getResponse();
        if (null != findRentalBillsCommandResponse) {
            // A null next anchor ends paging, because the scroll listener needs a non-null
            // pageAnchor.
            pageAnchor = findRentalBillsCommandResponse.getNextPageAnchor();

            if (findRentalBillsCommandResponse.getRentalBills() != null && findRentalBillsCommandResponse.getRentalBills().size() > 0) {
                rentalBillDTOs.addAll(findRentalBillsCommandResponse.getRentalBills());
                mAdapter.notifyDataSetChanged();
            }
        }

        // The empty scene appears only for a first page with no rows. An empty later page keeps
        // the success scene.
        if (null == anchor && 0 == mAdapter.getItemCount()) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
        isLoadData = true;
        isLoadingMore = false;
    }


    @Override
    public void onUiSceneRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A null anchor makes the next response replace the list instead of appending to it.
        pageAnchor = null;
        // Before the first load there is no handler yet: that load is the refresh.
        if (null == mHandler) {
            initData();
            return;
        }
        mHandler.findRentalBills(resourceTypeId, pageAnchor, scope);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
