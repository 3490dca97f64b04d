/*
 * Shows the app categories for an item group and location taken from the intent, and lets the user
 * toggle a manage mode on them. onCreate reads the extras, builds the list and refresh views, and
 * requests all category items. The response is turned into AppCategoryBlock objects on a
 * background task and put into the shared list in onPostExecute. That step also enables the
 * options menu, which is built only from then on. The adapter holds the manage-mode flag, and the
 * menu items, back button and adapter callback keep it and the menu in step. On destroy the launch
 * pad is told to update for the same group and location.
 */
package com.taltevo.android.modual.business.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.business.adapter.AppCategoryBlockAdapter;
import com.taltevo.android.modual.business.modual.AppCategoryBlock;
import com.taltevo.android.modual.business.rest.GetAllCategryItemsBySceneRequest;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.CategryItemDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;
import com.taltevo.rest.ui.launchpad.LaunchpadGetAllCategryItemsBySceneRestResponse;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Router(value = "launcher/app-store",
        stringParams = {"itemLocation", "itemGroup", "displayName"})
public class AppManagementActivity extends BaseFragmentActivity
        implements SwipeRefreshLayout.OnRefreshListener, AppCategoryBlockAdapter.OnManageListener, UiSceneView.OnUiSceneRetryListener
        , RestCallback {

    private final static String KEY_ACTION_DATA = "action_data";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FrameLayout mTopLayout;
    private DividerItemDecoration mDividerItemDecoration;
    private AppCategoryBlockAdapter mAdapter;
    // Shared with the adapter and refilled in place on each response.
    private List<AppCategoryBlock> mDatas =new ArrayList<>();

    private UiSceneView mUiSceneView;
    // These stay null until onPrepareOptionsMenu inflates the menu, which happens only once
    // mMenuEnable is true.
    private MenuItem mMenuManage;
    private MenuItem mMenuComplete;

    private String mItemLocation;
    private String mItemGroup;

    // Tags the request so onRestComplete can route its response.
    private static final int REST_ID_GET_ALL_CATEGORY_ITEMS = 1;
    // False until the first category response is processed. Until then onPrepareOptionsMenu leaves
    // the menu empty.
    private boolean mMenuEnable = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_management);
        parseArguments();
        initViews();
        initListeners();
        // parseArguments must run first because the request uses the group and location. initViews
        // must precede initListeners, which attaches to the views it creates.
        loadDataFromRemote();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves manage mode and restores the menu. Only a second press, outside manage
        // mode, closes the screen.
        if (mAdapter.ismanageEnable()) {
            mAdapter.setManageEnable(false);
            updateMenuByManageStatus(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated invalidateOptionsMenu calls from stacking duplicate items.
        menu.clear();
        if(mMenuEnable) {
            getMenuInflater().inflate(R.menu.menu_manage, menu);
            mMenuManage = menu.findItem(R.id.menu_manage);
            mMenuComplete = menu.findItem(R.id.menu_complete);
        }
        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        boolean result;
        switch (item.getItemId()) {
            // Routing the home button through onBackPressed makes it also leave manage mode before
            // closing.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            case R.id.menu_manage:
                updateMenuByManageStatus(true);
                result = true;
                break;
            case R.id.menu_complete:
                updateMenuByManageStatus(false);
                result = true;
                break;
            default:
                result = super.onOptionsItemMildSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Uses the same group and location as the request so the launch pad reflects changes made
        // here.
        LaunchPadLayoutUtils.notifyUpdateLaunchPad(this, mItemGroup, mItemLocation);
        super.onDestroy();
    }

    // 解析参数
    private void parseArguments() {
        mItemGroup = getIntent().getStringExtra("itemGroup");
        mItemLocation = getIntent().getStringExtra("itemLocation");
    }

    // 初始化界面
    private void initViews(){
        String displayName = getIntent().getStringExtra("displayName");
        // The title is replaced only when a non-empty display name was passed.
        if (!Utils.isNullString(displayName)){
            setTitle(displayName);
        }
        mTopLayout= (FrameLayout) findViewById(R.id.top_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mAdapter = new AppCategoryBlockAdapter(this, mDatas);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The transparent drawable at the module divider height makes the decoration a plain gap
        // between category blocks.
        mDividerItemDecoration =new DividerItemDecoration(this, 1,
                new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        mDividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mUiSceneView = new UiSceneView(this, mSwipeRefreshLayout);
        mTopLayout.addView(mUiSceneView.getView());
        // Starts in the success scene so the refresh layout stays visible while the first request
        // runs.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    // 更新菜单样式
    private void updateMenuByManageStatus(boolean manageEnable) {
        // Each branch sets the two menu items and the adapter flag together so they cannot
        // disagree.
        if (manageEnable) {
            mMenuManage.setVisible(false);
            mMenuComplete.setVisible(true);
            mAdapter.setManageEnable(true);
        } else {
            mMenuManage.setVisible(true);
            mMenuComplete.setVisible(false);
            mAdapter.setManageEnable(false);
        }
    }

    // 初始化监听事件
    private void initListeners(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mUiSceneView.setOnRetryListener(this);
        mAdapter.setOnManageListener(this);
    }

    // 加载数据
    private void loadDataFromRemote() {
        GetLaunchPadItemsBySceneCommand command = new GetLaunchPadItemsBySceneCommand();
        // The scene token comes from SceneHelper, and group and location come from the intent
        // extras.
        command.setSceneToken(SceneHelper.getToken());
        command.setItemGroup(mItemGroup);
        command.setItemLocation(mItemLocation);

        GetAllCategryItemsBySceneRequest request = new GetAllCategryItemsBySceneRequest(this, command);
        request.setId(REST_ID_GET_ALL_CATEGORY_ITEMS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRefresh() {
        loadDataFromRemote();
    }

    @Override
    public void onUiSceneRetry() {
        loadDataFromRemote();
    }

    @Override
    public void onManage(boolean enable) {
        updateMenuByManageStatus(enable);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the category request is handled, matched by the id set in loadDataFromRemote. Any
        // other id is ignored but still reported as handled.
        switch (request.getId()) {
            case REST_ID_GET_ALL_CATEGORY_ITEMS:
                LaunchpadGetAllCategryItemsBySceneRestResponse rsp = (LaunchpadGetAllCategryItemsBySceneRestResponse) response;
                onGetAllCategryItemsBySceneResponse(rsp);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false for every error and changes no view. The QUIT state in onRestStateChanged
        // shows the failure.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // DONE stops the refresh spinner and shows content. QUIT stops it and shows the failed
            // scene, whose retry calls onUiSceneRetry and so reloads.
            case DONE:
                mSwipeRefreshLayout.setRefreshing(false);
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                break;
            case QUIT:
                mSwipeRefreshLayout.setRefreshing(false);
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            default:
                break;
        }
    }


    /**
     * 查询应用市场结果
     */
    private void onGetAllCategryItemsBySceneResponse(LaunchpadGetAllCategryItemsBySceneRestResponse response) {
        // A new list is built for each response, so blocks from earlier loads never mix in.
        List<AppCategoryBlock> appCategoryBlocks =new ArrayList<>();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<AppCategoryBlock>, Object>(this) {
            @Override
            protected List<AppCategoryBlock> doInBackground(Object instance, Object... objects) {
                List<CategryItemDTO> categryItemDTOs =response.getResponse();
                // A null or empty response yields an empty list, which then clears the screen in
                // onPostExecute.
                if (categryItemDTOs!=null&&categryItemDTOs.size()>0){
                    AppCategoryBlock appCategoryBlock;
                    for (CategryItemDTO categryItemDTO :categryItemDTOs){
                        appCategoryBlock=new AppCategoryBlock(categryItemDTO);
                        appCategoryBlocks.add(appCategoryBlock);
                    }
                }
                return appCategoryBlocks;
            }

            @Override
            protected void onPostExecute(Object instance, List<AppCategoryBlock> appCategoryBlocks) {
                super.onPostExecute(instance, appCategoryBlocks);
                // Contents are replaced in place because the adapter holds this same list. Manage
                // mode is switched off since the set of blocks may have changed.
                mDatas.clear();
                mDatas.addAll(appCategoryBlocks);
                mAdapter.setManageEnable(false);
                mAdapter.notifyDataSetChanged();

                // Enabling the flag and invalidating makes onPrepareOptionsMenu inflate the manage
                // and complete items.
                mMenuEnable = true;
                invalidateOptionsMenu();
            }
        });
    }
}
