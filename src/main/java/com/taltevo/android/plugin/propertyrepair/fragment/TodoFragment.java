/*
 * Shows a paged, pull-to-refresh list of unprocessed tasks for a community whose id the owner
 * passes in through setOwnerId. onViewCreated calls loadData, which checks connectivity and calls
 * loadTasks; its callback merges each response into mDataList, the list TaskAdapter displays.
 * mPageAnchor is the paging cursor: 0 means the response replaces the list, any other value means
 * it is appended. Dragging to the bottom requests the next page, pull-to-refresh goes through
 * refreshData, and tapping a row records it in ConstantPR and opens TaskDetailsActivity.
 */
package com.taltevo.android.plugin.propertyrepair.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.plugin.propertyrepair.TaskDetailsActivity;
import com.taltevo.android.plugin.propertyrepair.adapter.TaskAdapter;
import com.taltevo.android.plugin.propertyrepair.common.ConstantPR;
import com.taltevo.android.plugin.propertyrepair.rest.ListUserTasksCommandRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.servicealliance.widget.LoadFooter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.ListUserTasksCommand;
import com.taltevo.rest.pmtask.ListUserTasksResponse;
import com.taltevo.rest.pmtask.ListUserTasksRestResponse;
import com.taltevo.rest.pmtask.PmTaskDTO;
import com.taltevo.rest.pmtask.PmTaskProcessStatus;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.ArrayList;
import java.util.List;

public class TodoFragment extends BaseFragment implements AbsListView.OnScrollListener {
    private static final String TAG = TodoFragment.class.getName();

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private UiSceneView mUiSceneView;
    private FrameLayout mTopLayout;
    private ListView mListView;
    private LoadFooter mLoadFooter;
    private TaskAdapter mAdapter;
    /**
     * Paging cursor: 0 means the next request asks for the first page and replaces the list;
     * otherwise it is the anchor from the last response and the result is appended.
     */
    private long mPageAnchor ;
    /**
     * The adapter is built on this same list object, so it is only changed in place and followed
     * by notifyDataSetChanged.
     */
    private ArrayList<PmTaskDTO> mDataList ;
    /**
     * Sent as owner id with owner type COMMUNITY; stays 0 unless setOwnerId is called.
     */
    private long ownerId ;
    public TodoFragment() {}

    public static TodoFragment newInstance() {
        TodoFragment fragment = new TodoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the done list, so both fragments rely on the same view ids in
        // initViews.
        View contentView = inflater.inflate(R.layout.fragment_done, container, false);
        // Must run before onViewCreated because loadData uses the mUiSceneView and mLoadFooter
        // created here.
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // There is no argument parsing here, so setOwnerId has to be called before the view is
        // created for the first request to carry the owner id.
        loadData();
    }

    private void initViews(View contentView) {
        mTopLayout = (FrameLayout) contentView.findViewById(R.id.top_layout);
        mSwipeRefreshLayout  = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mListView = (ListView) contentView.findViewById(R.id.listView);
        mLoadFooter = new LoadFooter(getContext());
        // The footer is non-selectable and counts in getFooterViewsCount, which onScroll uses to
        // tell whether any data rows exist.
        mListView.addFooterView(mLoadFooter.getView(), null, false);
        mDataList = new ArrayList<>() ;
        mAdapter = new TaskAdapter(getContext(), mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // With no header views the position indexes mDataList directly; the selection is
                // stored statically as well as passed to actionActivity.
                ConstantPR.chooseTaskId = mDataList.get(position).getId() ;
                ConstantPR.chooseOwerId = mDataList.get(position).getOwnerId() ;
                ConstantPR.chooseOwnerType = mDataList.get(position).getOwnerType() ;
                TaskDetailsActivity.actionActivity(getContext(), mDataList.get(position).getId() , mDataList.get(position).getOwnerId(), mDataList.get(position).getOwnerType() );
            }
        });
        /***
         * 刷新
         */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The scene view wraps the swipe layout and switches it between loading, empty, failed and
        // network-unavailable states; with retry disabled, a failure only shows the message.
        mUiSceneView = new UiSceneView(getActivity(), mSwipeRefreshLayout);
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());
    }

    /**
     * Only stores the id; no reload is started, so a later change takes effect on the next refresh
     * or page request.
     */
    public void setOwnerId(long ownerId){
        this.ownerId = ownerId ;
    }

    public void loadData() {
        // When offline no request is sent and mPageAnchor is left unchanged.
        if (TaltevoApp.getNetHelper().isConnected()) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
            loadTasks();
        } else {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
        }
    }

    public void refreshData(){
        // Keeps the list scene visible during a pull-to-refresh instead of the full loading scene,
        // then resets the anchor so the response replaces the list.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        this.mPageAnchor = 0 ;
        loadTasks();
    }

    /***
     * 请求数据
     */
    private void loadTasks(){
        // A first-page load resets the footer. A later page marks it as loading.
        if (0 == mPageAnchor ){
            mLoadFooter.setState(LoadFooter.State.Idle);
        } else {
            mLoadFooter.setState(LoadFooter.State.Loading);
        }
        // Requests unprocessed tasks for this community owner within the current entity context
        // organization; the first page sends no anchor.
        ListUserTasksCommand cmd  = new ListUserTasksCommand() ;
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        cmd.setStatus(PmTaskProcessStatus.UNPROCESSED.getCode());
        if ( 0 != mPageAnchor){
            cmd.setPageAnchor(mPageAnchor);
        }
        ListUserTasksCommandRequest request =  new ListUserTasksCommandRequest(getContext(),cmd) ;
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                hideProgress();
                // The footer goes back to Idle before anything else, so when a next anchor arrives
                // it stays Idle and a further drag can load that page.
                mLoadFooter.setState(LoadFooter.State.Idle);
                boolean result = false;
                // If request or response is null nothing changes, the refresh spinner keeps
                // running and false is returned.
                if (request != null && response != null ){
                    ListUserTasksResponse listUserTasksResponse = ((ListUserTasksRestResponse) response).getResponse() ;
                    // A null body or null request list clears mDataList whatever page was asked
                    // for; otherwise page 0 replaces the rows and later pages add to them.
                    if (listUserTasksResponse != null && listUserTasksResponse.getRequests() != null){
                        List<PmTaskDTO> tempList = listUserTasksResponse .getRequests() ;
                        if ( 0 == mPageAnchor){
                            mDataList.clear();
                        }
                        mDataList.addAll(tempList) ;
                    }else {
                        mDataList.clear();
                    }
                    mAdapter.notifyDataSetChanged();
                    // The scene is switched only for the first page, so appending a page never
                    // flips the view to EMPTY.
                    if ( 0 == mPageAnchor){
                        if (mDataList.size() > 0 ){
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                        }
                    }

                    // A next anchor is stored; with no anchor and some rows the footer becomes
                    // LoadAll, which stops paging. For example, 20 rows with anchor 42 set
                    // mPageAnchor to 42; a following 5 rows with no anchor leave 42 and switch the
                    // footer to LoadAll.
                    if (listUserTasksResponse != null && listUserTasksResponse.getNextPageAnchor() != null ){
                        mPageAnchor =    listUserTasksResponse.getNextPageAnchor() != null ? listUserTasksResponse.getNextPageAnchor() : 0 ;
                    }else if ( mDataList.size() > 0){
                        mLoadFooter.setState(LoadFooter.State.LoadAll);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    result = true ;
                }
                return  result ;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errCode, String errDescription) {
                // Only a first-page failure shows the failed scene; a later-page failure keeps the
                // rows and the Idle footer lets the next drag retry with the same anchor.
                mLoadFooter.setState(LoadFooter.State.Idle);
                if( 0 == mPageAnchor ){
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState) {
                    case QUIT:
                        // When the request finishes, the network scene is shown only if the device
                        // is offline and nothing is loaded; otherwise the list scene is shown.
                        if (!TaltevoApp.getNetHelper().isConnected() && mDataList.size() == 0) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        // A footer still in Loading at this point would block onScroll from ever
                        // paging again, so it is reset to Idle.
                        if (mLoadFooter.getState() == LoadFooter.State.Loading) {
                            mLoadFooter.setState(LoadFooter.State.Idle);
                        }
                        mLoadFooter.getView().setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        executeRequest(request.call());
    }


    // ---------------- 滑动监听 ---------------------
    private boolean isUserOperation ;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 停止滑动时
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                //手指拖动页面的时候
                isUserOperation = true;
                break;
            // A fling leaves the flag as it was, so a fling that follows a drag can still trigger
            // loading until scrolling stops.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // 由于惯性抛动
                break;

        }
    }

    @Override
    public void onScroll(AbsListView view, int VisibleItem, int visibleItemCount, int totalItemCount) {
        if (isUserOperation) {
            // Loading blocks a second request while one is pending, and TheEnd or LoadAll mean no
            // more pages; the bottom test below fires when first visible plus visible count
            // reaches the total, e.g. 3 + 10 >= 13 for 12 rows plus the footer.
            if (mLoadFooter.getState() != LoadFooter.State.Loading
                    && mLoadFooter.getState() != LoadFooter.State.TheEnd
                    && mLoadFooter.getState() != LoadFooter.State.LoadAll
                    ) {
                // 到总数时
                if ((VisibleItem + visibleItemCount) >= totalItemCount && totalItemCount != 0) {
                    // A total equal to header plus footer count means no data rows are present.
                    if (totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
                        return;
                    }
                    // 列表已有数据时才加载更多
                    if (mAdapter.getCount() > 0) {
                        // Goes through the connectivity check and LOADING scene, then loadTasks
                        // uses the anchor left by the last response.
                        loadData();
                    }
                }
            }
        }
    }

}
