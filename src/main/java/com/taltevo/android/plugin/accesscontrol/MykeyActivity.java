/*
 * Shows the user's available access keys in a pull-to-refresh list and lets each key send a remote
 * door-open command. loadData fetches the keys into dataList, which is the list the adapter draws
 * from. The UiSceneView overlay then shows an empty, failed, network-unavailable or loaded state.
 * remoteOpenDoor changes one entry's status while its request runs and puts it back when the
 * request ends. initView must run before loadData, because the request callbacks use the adapter,
 * the overlay and the refresh layout that it creates.
 */
package com.taltevo.android.plugin.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.accesscontrol.adapter.AvailablekeyAdapter;
import com.taltevo.android.plugin.accesscontrol.rest.AclinkRemoteOpenRequest;
import com.taltevo.android.plugin.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.main.view.UiSceneView.UiScene;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.RestRequestBase.RestState;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAdminAesUserKeyRestResponse;

import java.util.ArrayList;

public class MykeyActivity extends BaseFragmentActivity {

    private static final String TAG = MykeyActivity.class.getName();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout mTopLayout;
    private UiSceneView mUiSceneView;
    private ListView listView;
    private AvailablekeyAdapter keyAdapter;
    private ArrayList<AesUserKeyDTO> dataList;

    /**
     * The context is cast to Activity to set the open transition, so a context that is not an
     * Activity throws ClassCastException after the start call.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, MykeyActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_mykey);
        initView();
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_accesscontrol_mykey, menu);
        return true;
    }

    /**
     * The record menu item opens the authorization record screen and counts as handled; any other
     * item goes to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == R.id.action_record) {
            AuthorizerecordActivity.actionActivity(MykeyActivity.this);
        } else {
            handled = super.onOptionsItemMildSelected(item);
        }
        return handled;
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);//下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        listView = (ListView) findViewById(R.id.listView);
        // The adapter keeps this list instance, so later loads must clear and refill it rather
        // than replace it.
        dataList = new ArrayList<>();
        keyAdapter = new AvailablekeyAdapter(this, dataList);
        listView.setAdapter(keyAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // The overlay wraps the refresh layout and is added to the top frame, so state screens
        // appear in the list's place.
        mUiSceneView = new UiSceneView(MykeyActivity.this, mSwipeRefreshLayout);
        mUiSceneView.setEmptyMsg("暂无可用钥匙");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.img_loading_success_but_empty);
        mUiSceneView.setEmptyImage(R.drawable.img_loading_success_but_empty);
        // With retry on failure off, a failed load can only be repeated by pulling down to
        // refresh.
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());
    }

    public void loadData() {
        ListAdminAesUserKeyRequest request = new ListAdminAesUserKeyRequest(MykeyActivity.this);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A missing request or response reports the call as unhandled and leaves the list
                // and overlay unchanged.
                if (!(request != null && response != null)) {
                    return false;
                }
                // The list is replaced only when the body and its key list are both present, so a
                // response without them keeps the keys already shown.
                if (((ListAdminAesUserKeyRestResponse) response).getResponse() != null && ((ListAdminAesUserKeyRestResponse) response).getResponse().getAesUserKeys() != null){
                    dataList.clear();
                    dataList.addAll(((ListAdminAesUserKeyRestResponse) response).getResponse().getAesUserKeys());
                    keyAdapter.notifyDataSetChanged();
                }
                // The state follows the adapter count after any replacement: three returned keys
                // give LOADING_SUCCESS, an empty list gives EMPTY.
                if (keyAdapter.getCount() == 0){
                    mUiSceneView.updateUIStatus(UiScene.EMPTY);
                }else{
                    mUiSceneView.updateUIStatus(UiScene.LOADING_SUCCESS);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // The failure screen appears only when nothing is listed, so keys from an earlier
                // load stay visible after a failed refresh.
                if (keyAdapter.getCount() == 0){
                    mUiSceneView.updateUIStatus(UiScene.LOADING_FAILED);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestState state) {
                switch (state) {
                    // When the request quits, the spinner stops in every case. The no-network
                    // screen is chosen only when the device is offline and the list is empty; in
                    // every other case the loaded state is shown.
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiSceneView.updateUIStatus(UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiScene.LOADING_SUCCESS);
                        }
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    public void remoteOpenDoor(final int position, long authId) {
        // An authId of 0 sends nothing and shows no progress.
        if (0L != authId) {
            showProgress("开始远程开门");
            AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
            cmd.setAuthId(authId);
            // The entry at position is marked with status 100 before sending, and every ending
            // path below sets it back to 0.
            dataList.get(position).setStatus((byte)100);
            AclinkRemoteOpenRequest request = new AclinkRemoteOpenRequest(MykeyActivity.this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    if (!(request != null && response != null)) {
                        return false;
                    }
                    // Status is reset and the adapter refreshed before the success toast, so the
                    // row leaves its pending look as the message appears.
                    dataList.get(position).setStatus((byte)0);
                    keyAdapter.notifyDataSetChanged();
                    ToastManager.showToastShort(MykeyActivity.this, "开门指令发送成功");
                    hideProgress();
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                    // On error the entry is reset and the progress hidden, with no message shown.
                    dataList.get(position).setStatus((byte)0);
                    keyAdapter.notifyDataSetChanged();

                    hideProgress();
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestState state) {
                    switch (state) {
                        // A quit resets the entry and hides the progress, the same as an error, so
                        // the row does not stay at 100.
                        case QUIT:
                            dataList.get(position).setStatus((byte)0);
                            keyAdapter.notifyDataSetChanged();
                            hideProgress();
                            break;
                    }
                }
            });
            executeRequest(request.call());
        }
    }
}
