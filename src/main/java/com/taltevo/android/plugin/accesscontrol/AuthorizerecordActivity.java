/*
 * Lists the user's door authorization records page by page and opens the details screen for a
 * tapped record. loadPageAndScrollToTop resets paging, and loadData sends a request with the
 * current page anchor. Each response stores the next anchor, appends its records to dataList,
 * which the adapter shares, and updates the footer and the scene view. Scrolling near the end by
 * touch loads the next page. When the details screen returns RESULT_OK, the list is cleared and
 * reloaded from the first page.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.plugin.accesscontrol.adapter.AuthorizerecordAdapter;
import com.taltevo.android.plugin.accesscontrol.rest.ListAuthHistoryRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.ListViewUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAuthDTO;
import com.taltevo.rest.aclink.ListAuthHistoryRestResponse;
import com.taltevo.rest.aclink.ListDoorAuthCommand;

import java.util.ArrayList;

/**
 * 授权记录
 */
public class AuthorizerecordActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {
    private static final String TAG = AuthorizerecordActivity.class.getName();
    /**
     * Request code passed to AuthorizedetailsActivity.request and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    private ListView listView;
    private LoadingFooter loadingFooter;
    private AuthorizerecordAdapter authorizerecordAdapter;
    /**
     * The same list instance the adapter was built with, so adding to it or clearing it here and
     * then calling notifyDataSetChanged changes what is shown.
     */
    private ArrayList<DoorAuthDTO> dataList;
    /**
     * Set true by a touch scroll and false when the list comes to rest; a fling leaves it
     * unchanged.
     */
    private boolean isUserOperation;

    private FrameLayout mTopLayout;
    private UiSceneView mUiSceneView;
    /**
     * Anchor for the next request: null asks for the first page, and a null next anchor in a
     * response marks the last page.
     */
    private Long mPageAnchor = null;
    private boolean mHasNext = true;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AuthorizerecordActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_authorizerecord);
        initViews();
        loadPageAndScrollToTop();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        dataList = new ArrayList<>();
        authorizerecordAdapter = new AuthorizerecordAdapter(this, dataList);
        listView.setAdapter(authorizerecordAdapter);
        loadingFooter = new LoadingFooter(this);
        // The footer is added as not selectable after the data rows, and it is counted in
        // onScroll's totalItemCount.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, which holds because no header view is added
                // to this list.
                AuthorizedetailsActivity.request(AuthorizerecordActivity.this,
                        REQUEST_CODE,
                        (dataList.get(position)).getId(),
                        (dataList.get(position)).getStatus(),
                        (dataList.get(position)).getDoorName(),
                        (dataList.get(position)).getAddress(),
                        (dataList.get(position)).getOrganization(),
                        (dataList.get(position)).getNickname(),
                        (dataList.get(position)).getPhone(),
                        (dataList.get(position)).getValidFromMs(),
                        (dataList.get(position)).getValidEndMs(),
                        (dataList.get(position)).getDescription());
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // The scene view wraps the list and is placed in top_layout to show empty, failed or
        // offline states; retry on failure is turned off.
        mUiSceneView = new UiSceneView(this, listView);
        mUiSceneView.setEmptyMsg("暂无授权记录");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.img_loading_success_but_empty);
        mUiSceneView.setEmptyImage(R.drawable.img_loading_success_but_empty);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());

    }

    /**
     * Resets paging but does not clear dataList; a caller that wants a fresh list must clear it
     * first, as onActivityResult does.
     */
    public void loadPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(listView);
        loadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        mHasNext = true;
        loadData();
    }

    public void loadData() {
        // Setting Loading first keeps onScroll from sending a second request for the same page.
        loadingFooter.setState(LoadingFooter.State.Loading);
        ListDoorAuthCommand cmd = new ListDoorAuthCommand();
        cmd.setPageAnchor(mPageAnchor);
        ListAuthHistoryRequest request = new ListAuthHistoryRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (request == null || response == null) {
                    return false;
                } else {
                    mHasNext = true;
                    // A null response body is treated like the last page.
                    mPageAnchor = ((ListAuthHistoryRestResponse) response).getResponse() == null ? null
                            : ((ListAuthHistoryRestResponse) response).getResponse().getNextPageAnchor();

                    if (mPageAnchor == null) {
                        mHasNext = false;
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    } else {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    }

                    // Records are appended, so earlier pages stay in the list.
                    if (((ListAuthHistoryRestResponse) response).getResponse() != null &&
                            ((ListAuthHistoryRestResponse) response).getResponse().getDtos() != null) {
                        dataList.addAll(((ListAuthHistoryRestResponse) response).getResponse().getDtos());
                    }
                    authorizerecordAdapter.notifyDataSetChanged();
                    // The empty scene shows only when no record has arrived in any page loaded so
                    // far.
                    if (authorizerecordAdapter.getCount() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                // The footer goes back to Idle so a later scroll can request the same page again,
                // since mPageAnchor was not changed.
                loadingFooter.setState(LoadingFooter.State.Idle);
                // The failure scene shows only if nothing is listed yet; otherwise the loaded rows
                // stay visible.
                if (authorizerecordAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        // When the request quits, the offline scene is shown only if the device is
                        // not connected and the list is empty; every other case shows the success
                        // scene.
                        if (TaltevoApp.getNetHelper().isConnected()) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        } else if (authorizerecordAdapter.getCount() == 0) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        break;
                }
            }
        });
        executeRequest(request.call());

    }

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
    public void onScroll(AbsListView view, int VisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page only when all of these hold: a user touch scroll, no load running
        // and not at the end, the last row visible, more rows than header and footer, and data in
        // the adapter. Example: 10 records plus the footer give totalItemCount 11, and first
        // visible 5 with 6 visible gives 11, so loadData runs.
        if (isUserOperation
                && loadingFooter.getState() != LoadingFooter.State.Loading
                && loadingFooter.getState() != LoadingFooter.State.TheEnd
                && VisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && authorizerecordAdapter.getCount() > 0)
            loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen sets RESULT_OK only after a successful cancel, so the list is cleared
        // and fetched again from the first page.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            dataList.clear();
            loadPageAndScrollToTop();
        }
    }

}
